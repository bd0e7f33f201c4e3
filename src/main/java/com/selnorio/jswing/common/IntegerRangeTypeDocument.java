package com.selnorio.jswing.common;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Takes digits only, and only while the whole text stays a number from min to max.
 */
public class IntegerRangeTypeDocument extends CommonDocument {
  protected int min;
  protected int max;

  public IntegerRangeTypeDocument(int min, int max) {
    this.min = min;
    this.max = max;
  }

  public boolean isValidCharacter(char aCh) {
    return Character.isDigit(aCh);
  }

  public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException {
    if (str == null)
      return;

    if (hasIllegalChars(str) || !isInRange(getDerivedString(offs, str))) {
      bell();
      return;
    }
    super.insertString(offs, str, attrs);
  }

  private boolean isInRange(String text) {
    try {
      int value = Integer.parseInt(text);
      return value >= min && value <= max;
    } catch (NumberFormatException e) {
      // Too many digits for an int.
      return false;
    }
  }
}
