package com.selnorio.jswing.common;

import com.selnorio.jswing.resources.JSwingMessages;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Takes input only while the whole text is the start of the AM or the PM text.
 */
public class AmPmDocument extends CommonDocument {
  protected static final String AM = JSwingMessages.MESSAGE_RESOURCE.getText("AM");
  protected static final String PM = JSwingMessages.MESSAGE_RESOURCE.getText("PM");

  public boolean isValidCharacter(char aCh) {
    return AM.indexOf(aCh) >= 0 || PM.indexOf(aCh) >= 0;
  }

  public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException {
    if (str == null)
      return;

    String derived = getDerivedString(offs, str);
    if (!AM.startsWith(derived) && !PM.startsWith(derived)) {
      bell();
      return;
    }
    super.insertString(offs, str, attrs);
  }
}
