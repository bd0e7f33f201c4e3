/*
 * A menu action that pastes the clipboard into a text component over a stored range. The caller
 * sets the start and end before the action runs. actionPerformed re-selects that range and then
 * pastes, so the clipboard replaces those characters. Equal bounds simply insert at that position.
 */
package com.selnorio.jswing.common;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

public class PasteAction extends CommonAction {
  protected JTextComponent ui = null;
  /**
   * Both default to 0, so if the setters are never called the paste goes in at the start of the
   * text.
   */
  protected int selectionStart;
  protected int selectionEnd;

  public PasteAction(JTextComponent ui) {
    super("pasteAction_NAME");
    this.ui = ui;

    putValue(SHORT_DESCRIPTION, resource.getText("pasteAction_TOOLTIP"));
    putValue(LONG_DESCRIPTION, resource.getText("pasteAction_CONTEXT_HELP"));
  }

  public void setSelectionStart(int selectionStart) {
    this.selectionStart = selectionStart;
  }

  public int getSelectionStart() {
    return selectionStart;
  }

  public int getSelectionEnd() {
    return selectionEnd;
  }

  public void setSelectionEnd(int selectionEnd) {
    this.selectionEnd = selectionEnd;
  }

  /**
   * With start 2 and end 5, characters 2 to 4 are replaced by the clipboard contents.
   */
  public void actionPerformed(ActionEvent evt) {
    ui.select(getSelectionStart(), getSelectionEnd());
    ui.paste();
  }
}
