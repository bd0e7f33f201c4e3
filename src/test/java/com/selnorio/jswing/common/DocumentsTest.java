/*
 * Tests the input-filtering documents by inserting strings one call at a time at the end, as
 * typing would, and then reading getCurrentValue. The bell is turned off so that rejected input
 * stays silent.
 */
package com.selnorio.jswing.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DocumentsTest {
  private static String type(CommonDocument doc, String... inserts) throws Exception {
    doc.setBellEnabled(false);
    for (String s : inserts)
      doc.insertString(doc.getLength(), s, null);
    return doc.getCurrentValue();
  }

  @Test
  public void integerRangeTakesOnlyDigitsThatStayInRange() throws Exception {
    // "3" is refused because 123 would pass the maximum of 12.
    assertEquals("12", type(new IntegerRangeTypeDocument(1, 12), "1", "2", "3"));
    assertEquals("", type(new IntegerRangeTypeDocument(1, 12), "0", "x", "-1"));
    assertEquals("05", type(new IntegerRangeTypeDocument(0, 59), "05"));
    // An eleven-digit insert is rejected whole.
    assertEquals("", type(new IntegerRangeTypeDocument(0, 59), "99999999999"));
  }

  @Test
  public void amPmTakesOnlyTheStartOfAmOrPm() throws Exception {
    assertEquals("PM", type(new AmPmDocument(), "P", "A", "M", "M"));
    assertEquals("A", type(new AmPmDocument(), "A", "P"));
  }
}
