package com.selnorio.jswing.common;

import java.awt.Toolkit;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Base of the typed-input documents. Subclasses say which characters they take; refused input
 * rings the bell while it is enabled.
 */
public abstract class CommonDocument extends PlainDocument {
  private boolean bellEnabled = true;

  public abstract boolean isValidCharacter(char aCh);

  public boolean hasIllegalChars(String str) {
    for (int i = 0; i < str.length(); i++) {
      if (!isValidCharacter(str.charAt(i)))
        return true;
    }
    return false;
  }

  public void bell() {
    if (bellEnabled)
      Toolkit.getDefaultToolkit().beep();
  }

  public void setBellEnabled(boolean enable) {
    bellEnabled = enable;
  }

  public boolean isBellEnabled() {
    return bellEnabled;
  }

  /**
   * The text this document would hold with str inserted at offs.
   */
  public String getDerivedString(int offs, String str) {
    return new StringBuffer(getCurrentValue()).insert(offs, str).toString();
  }

  public String getCurrentValue() {
    try {
      return getText(0, getLength());
    } catch (BadLocationException e) {
      // 0..getLength() is always inside the document.
      throw new IllegalStateException(e);
    }
  }
}
