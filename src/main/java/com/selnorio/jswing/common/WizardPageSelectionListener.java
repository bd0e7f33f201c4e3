package com.selnorio.jswing.common;

import java.io.Serializable;

/**
 * Serializable listener told when the wizard moves forward to a page or back.
 */
public interface WizardPageSelectionListener extends Serializable {
  /**
   * Notify if a new wizard page is called or the user clicks on the back button.
   * @param e - the event!
   */
  void wizardPageSelectionChanged(WizardPageSelectionEvent e);
}
