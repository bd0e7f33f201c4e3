/*
 * Exercises AtTimeField through the text fields inside its spinner editor. Helpers fetch a
 * segment, imitate the focus a click gives, type keys through the editor kit's key-typed action
 * and press the spinner's arrow buttons by name. The tests cover range limits while typing,
 * wrap-around stepping of the focused segment, setters that ignore which segment has focus, and
 * the messages thrown for bad values and segment indices. Every field built by the field helper
 * has its bell off.
 */
package com.selnorio.jswing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultEditorKit;

import org.junit.Test;

public class AtTimeFieldTest {
  /** The hour, minute, second and AM/PM text fields, in that order, between the separators. */
  static JTextField segment(AtTimeField field, int segment) {
    JSpinner spinner = (JSpinner) field.getComponent(0);
    // Maps a segment constant used as an array index to an editor child: hour 0, minute 2, second
    // 4, AM/PM 5. The second and AM/PM fields are adjacent, with no separator between them. Only
    // the indices 0 to 3 work.
    return (JTextField) spinner.getEditor().getComponent(new int[] {0, 2, 4, 5}[segment]);
  }

  /** What a click into the segment does: its focus listeners hear of the focus. */
  static void focus(JTextField segment) {
    // Calls the listeners directly rather than moving real focus, so no window needs to be shown.
    FocusEvent evt = new FocusEvent(segment, FocusEvent.FOCUS_GAINED);
    for (FocusListener l : segment.getFocusListeners())
      l.focusGained(evt);
  }

  /**
   * Types key by key, through the text field's key-typed action. Off the event thread the caret
   * would not follow the text, so it is told to, as it does for real keys.
   */
  static void type(JTextField segment, String keys) {
    ((DefaultCaret) segment.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
    // Each character becomes the command of an ActionEvent; the key-typed action inserts it at the
    // caret through the document, so the document's refusals apply.
    for (char c : keys.toCharArray())
      new DefaultEditorKit.DefaultKeyTypedAction().actionPerformed(
          new ActionEvent(segment, ActionEvent.ACTION_PERFORMED, String.valueOf(c)));
  }

  private static void spin(AtTimeField field, String buttonName) {
    // Looks the arrow buttons up by the names the spinner UI gives them; if no name matches,
    // nothing is clicked.
    for (Component c : ((JSpinner) field.getComponent(0)).getComponents()) {
      if (buttonName.equals(c.getName()))
        ((JButton) c).doClick();
    }
  }

  private static AtTimeField field(int hourOfDay, int minute, int second) {
    // Only the time parts matter; the date is fixed so getTime can be compared.
    AtTimeField field = new AtTimeField(AtCalendarTest.date(2025, Calendar.JULY, 4, hourOfDay, minute, second));
    field.setBellEnabled(false);
    return field;
  }

  @Test
  public void typingInRangeReachesTheGettersAndOutOfRangeIsRefused() {
    AtTimeField field = field(9, 5, 10);
    JTextField hour = segment(field, AtTimeField.HOUR);
    JTextField minute = segment(field, AtTimeField.MINUTE);
    JTextField ampm = segment(field, AtTimeField.AMPM);
    // The hour is shown with two digits.
    assertEquals("09", hour.getText());

    focus(hour);
    // The first key replaces the old text, and the 3 is refused because 13 is above the 12-hour
    // range.
    type(hour, "13");
    assertEquals("1", hour.getText());
    focus(minute);
    // A 5 after the 7 would make 75, above 59, so it is refused.
    type(minute, "75");
    assertEquals("7", minute.getText());
    focus(ampm);
    // X is refused as no start of AM or PM; the M typed next completes PM.
    type(ampm, "PX");
    assertEquals("P", ampm.getText());
    type(ampm, "M");

    assertEquals(1, field.getHour());
    assertEquals(7, field.getMinute());
    assertEquals(1, field.getAmPm());
    // Hour 1 with PM gives 13 in getTime; the seconds keep their starting 10.
    assertEquals(AtCalendarTest.date(2025, Calendar.JULY, 4, 13, 7, 10).getTime(), field.getTime());

    // Once not editable, a typed key must leave the minute at 7.
    field.setEditable(false);
    focus(minute);
    type(minute, "3");
    assertEquals(7, field.getMinute());
  }

  @Test
  public void arrowsStepTheFocusedSegmentWithWrapAround() {
    AtTimeField field = field(11, 59, 0);

    focus(segment(field, AtTimeField.MINUTE));
    // Stepping up from 59 wraps to 00, and one step back returns to 59.
    spin(field, "Spinner.nextButton");
    assertEquals(0, field.getMinute());
    assertEquals("00", segment(field, AtTimeField.MINUTE).getText());
    spin(field, "Spinner.previousButton");
    assertEquals(59, field.getMinute());

    focus(segment(field, AtTimeField.HOUR));
    // From 11, one step shows twelve o'clock, which getHour gives as 0; the next gives 1, and one
    // step back shows 12 again.
    spin(field, "Spinner.nextButton");
    assertEquals(0, field.getHour());
    spin(field, "Spinner.nextButton");
    assertEquals(1, field.getHour());
    spin(field, "Spinner.previousButton");
    assertEquals("12", segment(field, AtTimeField.HOUR).getText());

    focus(segment(field, AtTimeField.AMPM));
    // One step back on the AM/PM segment must end at PM, shown as its text.
    spin(field, "Spinner.previousButton");
    assertEquals(1, field.getAmPm());
    assertEquals("PM", segment(field, AtTimeField.AMPM).getText());
  }

  @Test
  public void settersKeepTheirValuesWhateverSegmentIsFocused() {
    AtTimeField field = field(0, 0, 0);
    focus(segment(field, AtTimeField.HOUR));
    // Sets all four values while the hour is focused; no segment may keep its old value.
    field.setValues(7, 8, 9, 0);
    assertEquals("07", segment(field, AtTimeField.HOUR).getText());
    assertEquals(7, field.getHour());
    assertEquals(8, field.getMinute());
    assertEquals(9, field.getSecond());
    assertEquals(0, field.getAmPm());

    focus(segment(field, AtTimeField.MINUTE));
    // Changes only the hour even though the minute segment has focus.
    field.setHoursOfTheDay(5);
    assertEquals(5, field.getHour());
    assertEquals(8, field.getMinute());

    JTextField ampm = segment(field, AtTimeField.AMPM);
    focus(ampm);
    field.setSeconds(42);
    assertEquals(42, field.getSecond());
    assertEquals(0, field.getAmPm());
    // Typing into the focused AM/PM segment still switches it after a setter ran.
    type(ampm, "PM");
    assertEquals(1, field.getAmPm());
  }

  @Test
  public void outOfRangeValuesThrowWithTheRangeText() {
    AtTimeField field = field(0, 0, 0);
    // Each pair is a segment and a value just outside its range.
    int[][] calls = {{AtTimeField.HOUR, 13}, {AtTimeField.MINUTE, 60}, {AtTimeField.SECOND, -1}, {AtTimeField.AMPM, 2}};
    for (int[] call : calls) {
      try {
        if (call[0] == AtTimeField.HOUR) field.setHoursOfTheDay(call[1]);
        if (call[0] == AtTimeField.MINUTE) field.setMinutes(call[1]);
        if (call[0] == AtTimeField.SECOND) field.setSeconds(call[1]);
        if (call[0] == AtTimeField.AMPM) field.setAmPm(call[1]);
        fail("accepted " + call[1]);
      } catch (RuntimeException e) {
        assertEquals("Value out of range: " + call[1], e.getMessage());
      }
    }
    // Zero or less is twelve o'clock, which getHour gives as 0.
    field.setHoursOfTheDay(0);
    assertEquals("12", segment(field, AtTimeField.HOUR).getText());
    assertEquals(0, field.getHour());

    try {
      // Segment indices run 0 to 3; index 4 must throw with a message naming it.
      field.isBellEnabled(4);
      fail();
    } catch (RuntimeException e) {
      assertEquals("Illegal time segment: 4", e.getMessage());
    }
  }
}
