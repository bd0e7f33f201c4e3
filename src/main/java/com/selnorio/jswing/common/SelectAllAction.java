/*
 * A menu action that selects all the text in its component. Its label, tooltip and help text are
 * resource keys resolved through CommonAction.
 */
package com.selnorio.jswing.common;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

public class SelectAllAction extends CommonAction {
  protected JTextComponent ui = null;

  public SelectAllAction(JTextComponent ui) {
    super("selectAllAction_NAME");
    this.ui = ui;

    putValue(SHORT_DESCRIPTION, resource.getText("selectAllAction_TOOLTIP"));
    putValue(LONG_DESCRIPTION, resource.getText("selectAllAction_CONTEXT_HELP"));
  }

  /**
   * Runs on the stored component, which the constructor set, and not on the event source.
   */
  public void actionPerformed(ActionEvent evt) {
    ui.selectAll();
  }
}
