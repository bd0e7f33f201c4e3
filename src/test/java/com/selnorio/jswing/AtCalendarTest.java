/*
 * Drives AtCalendar through its package-visible cells, buttons, drop-down and time field, and
 * checks the date it reports. Day cells are clicked with synthetic mouse events and the OK and
 * Cancel buttons with doClick. Calendars are built with every field cleared first, so getTime
 * results can be compared exactly.
 */
package com.selnorio.jswing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selnorio.jswing.common.StringCellComponent;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

public class AtCalendarTest {
  static Calendar date(int year, int month, int day, int hour, int minute, int second) {
    Calendar cal = Calendar.getInstance();
    // clear() zeroes every field, milliseconds included; without it the current time's
    // milliseconds would remain and equal dates would not compare equal.
    cal.clear();
    cal.set(year, month, day, hour, minute, second);
    return cal;
  }

  static void click(Component c) {
    // A one-click MOUSE_CLICKED event at (1,1), delivered synchronously to the component's own
    // mouse listeners without a window or the event queue.
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
  }

  private static StringCellComponent dayCell(AtCalendar cal, String day) {
    // Returns the first cell whose text matches; blank cells hold empty text, so a search for ""
    // would return a blank cell.
    for (StringCellComponent cell : cal.days) {
      if (cell.getText().equals(day))
        return cell;
    }
    throw new AssertionError("no cell " + day);
  }

  private static JComboBox monthList(AtCalendar cal) {
    // Assumes the combo box is the first child of cal.combo.
    return (JComboBox) cal.combo.getComponent(0);
  }

  @Test
  public void clickingADaySelectsItAndGetTimeAddsTheTimeFieldsTime() {
    AtCalendar cal = new AtCalendar(date(2025, Calendar.JULY, 4, 14, 5, 10));
    // July 1, 2025 is a Tuesday: the third column of the first row.
    assertEquals("", cal.days[1].getText());
    assertEquals("1", cal.days[2].getText());
    assertEquals("31", cal.days[32].getText());
    assertEquals("July", monthList(cal).getSelectedItem());
    assertTrue(dayCell(cal, "4").isSelected());

    // Only the day changes; the hour, minute and second given to the constructor must carry into
    // getTime.
    click(dayCell(cal, "15"));

    assertTrue(dayCell(cal, "15").isSelected());
    assertFalse(dayCell(cal, "4").isSelected());
    assertEquals(15, cal.getSelectedDayOfMonth());
    assertEquals(date(2025, Calendar.JULY, 15, 14, 5, 10).getTime(), cal.getTime());

    try {
      // An impossible day must throw and leave the earlier selection of 15 in place.
      cal.setDayOfMonth("32");
      fail();
    } catch (RuntimeException e) {
      assertEquals(15, cal.getSelectedDayOfMonth());
    }
  }

  @Test
  public void monthDropDownAndArrowsMoveTheMonthOnce() {
    AtCalendar cal = new AtCalendar(date(2025, Calendar.JULY, 10, 0, 0, 0));

    // Each arrow click or list pick must land on exactly the chosen month, one step for an arrow
    // and the picked index for the list.
    click(cal.nextMonthButton);
    assertEquals(Calendar.AUGUST, cal.getSelectedMonthIndex());
    assertEquals("August", monthList(cal).getSelectedItem());
    monthList(cal).setSelectedIndex(Calendar.MARCH);
    assertEquals(Calendar.MARCH, cal.getSelectedMonthIndex());
    monthList(cal).setSelectedIndex(Calendar.SEPTEMBER);
    assertEquals(Calendar.SEPTEMBER, cal.getSelectedMonthIndex());

    // The year step keeps both month and day, and the day grid is rebuilt for the new month, which
    // here starts in the first column.
    click(cal.prevYearButton);
    assertEquals(2024, cal.getSelectedYear());
    assertEquals(Calendar.SEPTEMBER, cal.getSelectedMonthIndex());
    assertEquals(10, cal.getSelectedDayOfMonth());
    // September 1, 2024 is a Sunday.
    assertEquals("1", cal.days[0].getText());
    assertTrue(dayCell(cal, "10").isSelected());
  }

  @Test
  public void theLastDayOfTheMonthStaysTheLastDay() {
    AtCalendar cal = new AtCalendar(date(2024, Calendar.JANUARY, 5, 0, 0, 0));
    // From the 31st, moving forward gives 29 in a leap-year February, and moving again gives 31,
    // not 29. The test expects the last day of each month rather than a day clamped once and kept.
    click(dayCell(cal, "31"));

    click(cal.nextMonthButton);
    assertEquals(29, cal.getSelectedDayOfMonth());
    click(cal.nextMonthButton);
    assertEquals(31, cal.getSelectedDayOfMonth());
    click(cal.prevMonthButton);
    assertEquals(Calendar.FEBRUARY, cal.getSelectedMonthIndex());
    assertEquals(29, cal.getSelectedDayOfMonth());
  }

  @Test
  public void okAndCancelReachEachListenerOnce() {
    AtCalendar cal = new AtCalendar(Calendar.getInstance());
    final List<String> heard = new ArrayList<String>();
    ActionListener listener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        heard.add(e.getActionCommand());
      }
    };
    // The second add of the same listener returns false, so each button press below is heard once.
    assertTrue(cal.addActionListener(listener));
    assertFalse(cal.addActionListener(listener));

    // doClick fires the buttons' actions synchronously, so heard is filled by the next line.
    cal.okButton.doClick();
    cal.cancelButton.doClick();
    assertEquals(Arrays.asList(AtCalendar.OK_ACTION_COMMAND, AtCalendar.CANCEL_ACTION_COMMAND), heard);

    // Once the listener is removed, OK adds nothing and the list keeps its two entries.
    assertTrue(cal.removeActionListener(listener));
    cal.okButton.doClick();
    assertEquals(2, heard.size());
  }

  @Test
  public void setCalendarAfterAClickIntoTheHourKeepsTheTime() {
    AtCalendar cal = new AtCalendar(date(2025, Calendar.JANUARY, 1, 0, 0, 0));
    // Focuses the hour segment as a click would. setCalendar must then still take its hour from
    // the new calendar.
    JTextField hour = AtTimeFieldTest.segment(cal.timeField, AtTimeField.HOUR);
    AtTimeFieldTest.focus(hour);

    cal.setCalendar(date(2025, Calendar.JULY, 4, 9, 5, 10));

    assertEquals(date(2025, Calendar.JULY, 4, 9, 5, 10).getTime(), cal.getTime());
  }
}
