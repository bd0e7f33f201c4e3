/*
 * A JPanel whose getInsets returns a stored Insets object, 5 pixels on each side unless another is
 * given, so its layout manager keeps that margin around the children.
 */
package com.selnorio.jswing.common;

import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class InsetsPane extends JPanel {
  protected Insets insets;
  
  public InsetsPane(LayoutManager l) {
    // The call to this(...) must come first, so the layout is set only after the insets have been
    // stored.
    this(new Insets(5,5,5,5));
    super.setLayout(l);
  }
  
  public InsetsPane() {
    this(new Insets(5,5,5,5));
  }
  
  public InsetsPane(Insets insets) {
    this.insets = insets;
  }
  
  /**
   * Returns the stored instance itself, so a caller that edits it changes this pane's margins.
   */
  public Insets getInsets() {
    return insets;
  }
  
  public void setInsets(Insets insets) {
    this.insets = insets;
  }
}
