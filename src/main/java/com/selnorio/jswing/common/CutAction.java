package com.selnorio.jswing.common;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

/**
 * Cuts the selection the component had when this action was built. Opening the menu moves the
 * focus, and focusLost may clear the selection before the action runs.
 */
public class CutAction extends CommonAction {
  protected JTextComponent ui = null;
  protected int selectionStart;
  protected int selectionEnd;

  public CutAction(JTextComponent ui) {
    super("cutAction_NAME");
    this.ui = ui;
    selectionStart = ui.getSelectionStart();
    selectionEnd = ui.getSelectionEnd();

    putValue(SHORT_DESCRIPTION, resource.getText("cutAction_TOOLTIP"));
    putValue(LONG_DESCRIPTION, resource.getText("cutAction_CONTEXT_HELP"));
  }

  public void actionPerformed(ActionEvent evt) {
    ui.select(selectionStart, selectionEnd);
    ui.cut();
  }
}
