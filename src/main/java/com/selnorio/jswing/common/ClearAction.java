package com.selnorio.jswing.common;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

/**
 * Context-menu action that empties the target component, unless it is read-only, as Cut and Paste
 * leave a read-only component alone.
 */
public class ClearAction extends CommonAction {
  protected JTextComponent ui = null;

  public ClearAction(JTextComponent ui) {
    super("clearAction_NAME");
    this.ui = ui;

    putValue(SHORT_DESCRIPTION, resource.getText("clearAction_TOOLTIP"));
    putValue(LONG_DESCRIPTION, resource.getText("clearAction_CONTEXT_HELP"));
  }

  public void actionPerformed(ActionEvent evt) {
    if (ui.isEditable())
      ui.setText("");
  }
}
