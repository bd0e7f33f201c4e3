package com.selnorio.jswing;

import com.selnorio.jswing.common.Debug;
import com.selnorio.jswing.common.DropDown;
import com.selnorio.jswing.common.ImageCellComponent;
import com.selnorio.jswing.common.InsetsPane;
import com.selnorio.jswing.common.JSwingConstants;
import com.selnorio.jswing.common.MonthComponent;
import com.selnorio.jswing.common.StringCellComponent;
import com.selnorio.jswing.resources.JSwingIcons;
import com.selnorio.jswing.resources.JSwingMessages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A date picker instance.
 * 
 */
public class AtCalendar extends JPanel implements ActionListener {

	/** Standard Ok action event command string. */
	public static final String OK_ACTION_COMMAND = JSwingMessages.MESSAGE_RESOURCE.getText("Ok");

	/** Standard Cancel action event command string. */
	public static final String CANCEL_ACTION_COMMAND = JSwingMessages.MESSAGE_RESOURCE.getText("Cancel");

	/** Action command string for day chosen event. */
	private static final String DAY_ACTION_COMMAND = "DAY";

	/** Action command string for previous month event. */
	private static final String PREV_MONTH_ACTION_COMMAND = "PrevMonth";

	/** Action command string for next month event. */
	private static final String NEXT_MONTH_ACTION_COMMAND = "NextMonth";

	/** Action command string for previous year event. */
	private static final String PREV_YEAR_ACTION_COMMAND = "PrevYear";

	/** Action command string for next year event. */
	private static final String NEXT_YEAR_ACTION_COMMAND = "NextYear";

	/** Main container. */
	private JPanel mainPanel;

	/** Button panel container. */
	JPanel buttonContainer;

	/** Last selected day. Reset to -1 when a new calendar is set. */
	private int lastSelectedDay = -1;

	/** If was on last day of month, then stays on last day of new month. */
	private boolean isLastDayOfMonth = false;

	/** Day UI controls. */
	protected StringCellComponent[] days;

	/** Control to display a drop-down menu month names. */
	protected DropDown combo;

	/** Control to display year. */
	protected StringCellComponent yearLabel;

	/** Control for time fields. */
	protected AtTimeField timeField;

	/** Panel for displaying time fields. */
	InsetsPane timePanel;

	/** OK button control. */
	protected JButton okButton;

	/** Cancel button control. */
	protected JButton cancelButton;

	/** The month previous button control. */
	protected ImageCellComponent prevMonthButton;

	/** The month next button control. */
	protected ImageCellComponent nextMonthButton;

	/** The year previous button control. */
	protected ImageCellComponent prevYearButton;

	/** The year next button control. */
	protected ImageCellComponent nextYearButton;

	/** The current calendar to represent. */
	protected Calendar calendar;

	/** Array of months for display. */
	protected static String months[] = { JSwingMessages.MESSAGE_RESOURCE.getText("January"),
			JSwingMessages.MESSAGE_RESOURCE.getText("February"), JSwingMessages.MESSAGE_RESOURCE.getText("March"),
			JSwingMessages.MESSAGE_RESOURCE.getText("April"), JSwingMessages.MESSAGE_RESOURCE.getText("May"),
			JSwingMessages.MESSAGE_RESOURCE.getText("June"), JSwingMessages.MESSAGE_RESOURCE.getText("July"),
			JSwingMessages.MESSAGE_RESOURCE.getText("August"), JSwingMessages.MESSAGE_RESOURCE.getText("September"),
			JSwingMessages.MESSAGE_RESOURCE.getText("October"), JSwingMessages.MESSAGE_RESOURCE.getText("November"),
			JSwingMessages.MESSAGE_RESOURCE.getText("December") };

	/** Array of days of the week for display. */
	protected static String daysOfWeek[] = { JSwingMessages.MESSAGE_RESOURCE.getText("Sunday"),
			JSwingMessages.MESSAGE_RESOURCE.getText("Monday"), JSwingMessages.MESSAGE_RESOURCE.getText("Tuesday"),
			JSwingMessages.MESSAGE_RESOURCE.getText("Wednesday"), JSwingMessages.MESSAGE_RESOURCE.getText("Thursday"),
			JSwingMessages.MESSAGE_RESOURCE.getText("Friday"), JSwingMessages.MESSAGE_RESOURCE.getText("Saturday") };

	/** Default background color. */
	protected Color defaultBgColor;

	/** Default foreground color. */
	protected Color defaultFgColor;

	/** Selected background color. */
	protected Color selectionBg = JSwingConstants.SELECTION_BACKGROUND;

	/** Selected foreground color. */
	protected Color selectionFg = JSwingConstants.SELECTION_FOREGROUND;

	/** List of registered OK and Cancel listeners. */
	protected Vector listeners = new Vector();

	/** Day selection grid should be drawn or not? */
	protected boolean drawGrid = true;

	/**
	 * Class constructor.
	 * 
	 * @param calendar
	 *            Initial calendar to represent.
	 */
	public AtCalendar(Calendar calendar) {
		// Grid borders are drawn around each day cell unless the two-argument constructor says
		// otherwise.
		this(calendar, true);
	}

	/**
	 * Called by other constructors.
	 * 
	 * @param calendar
	 *            Initial calendar to represent.
	 * @param drawGrids
	 *            Whether a border is drawn around each day cell.
	 */
	public AtCalendar(Calendar calendar, boolean drawGrids) {
		// A null calendar is rejected before any control is built.
		if (calendar == null) {
			throw new NullPointerException("Calendar is null.");
		}
		this.drawGrid = drawGrids;
		// The caller's calendar is stored without a copy, and navigation edits it in place, so the
		// caller's instance changes as the user picks dates.
		this.calendar = calendar;
		// initialize() must run first: it creates timeField, which initTime() fills, and it lays
		// out the day cells from the calendar.
		initialize();
		initTime();
	}

	/** Is there a grid line displayed on calendar pane? */
	public boolean isDrawGrid() {
		return drawGrid;
	}

	/** Sets the initial time values from the given calendar. */
	private void initTime() {
		// HOUR runs 0..11, so 0 is shown as 12 on the 12-hour time field; 00:30 becomes 12:30 AM.
		int hour = calendar.get(Calendar.HOUR);

		if (hour == 0) {
			hour = 12;
		}
		int minute = calendar.get(Calendar.MINUTE);
		int sec = calendar.get(Calendar.SECOND);
		int ampm = calendar.get(Calendar.AM_PM);
		timeField.setValues(hour, minute, sec, ampm);
	}

	/** Initializes ui elements. */
	private void initialize() {

		ImageIcon arrow2Left = JSwingIcons.IMAGE_LIST.LEFT_DOUBLE_ARROW_16;
		ImageIcon arrowLeft = JSwingIcons.IMAGE_LIST.LEFT_ARROW_16;
		ImageIcon arrow2Right = JSwingIcons.IMAGE_LIST.RIGHT_DOUBLE_ARROW_16;
		ImageIcon arrowRight = JSwingIcons.IMAGE_LIST.RIGHT_ARROW_16;

		prevMonthButton = createFlatButton(PREV_MONTH_ACTION_COMMAND, arrowLeft);
		nextMonthButton = createFlatButton(NEXT_MONTH_ACTION_COMMAND, arrowRight);
		prevYearButton = createFlatButton(PREV_YEAR_ACTION_COMMAND, arrow2Left);
		nextYearButton = createFlatButton(NEXT_YEAR_ACTION_COMMAND, arrow2Right);

		int year = getCalendar().get(Calendar.YEAR);
		String yearStr = String.valueOf(year);
		yearLabel = new StringCellComponent(yearStr);
		yearLabel.setPreferredSize(new Dimension(30, 18));

		// The month names are in Calendar.MONTH order, so a combo index equals the calendar's
		// month value, with January at 0.
		combo = new DropDown(months);
		combo.addSelectionListener(new MonthSelectionChangeListener());

		JPanel northPanel = new JPanel(new GridBagLayout());

		northPanel.add(prevMonthButton,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		northPanel.add(combo,
				new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		northPanel.add(nextMonthButton,
				new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		northPanel.add(prevYearButton,
				new GridBagConstraints(3, 0, 1, 1, 0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		northPanel.add(yearLabel,
				new GridBagConstraints(4, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		northPanel.add(nextYearButton,
				new GridBagConstraints(5, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		JPanel dayPanel = new JPanel();
		// Six rows of seven weekday columns give 42 cells, enough for any month: a 31-day month
		// whose 1st falls on Saturday fills cells 6..36.
		dayPanel.setLayout(new GridLayout(6, 7));

		days = new StringCellComponent[42];

		for (int i = 0; i < days.length; i++) {
			// The index text is only a placeholder; resetUIControlValues() at the end of
			// initialize() overwrites every cell.
			StringCellComponent dayButton = new StringCellComponent(String.valueOf(i));
			dayButton.setPreferredSize(new Dimension(16, 16));
			if (isDrawGrid()) {
				dayButton.setBorder(new EtchedBorder());
			}
			dayButton.setActionCommand(DAY_ACTION_COMMAND);
			dayButton.addActionListener(this);
			dayButton.setMouseEnaled(false);
			days[i] = dayButton;
			dayPanel.add(dayButton);
		}

		defaultBgColor = JSwingConstants.DEFAULT_BACKGROUND;
		defaultFgColor = JSwingConstants.DEFAULT_FOREGROUND;

		okButton = new JButton(OK_ACTION_COMMAND);
		okButton.setActionCommand(OK_ACTION_COMMAND);
		okButton.setMnemonic(JSwingMessages.MESSAGE_RESOURCE.getMnemonic("Ok"));
		okButton.addActionListener(this);
		cancelButton = new JButton(CANCEL_ACTION_COMMAND);
		cancelButton.setActionCommand(CANCEL_ACTION_COMMAND);
		cancelButton.setMnemonic(JSwingMessages.MESSAGE_RESOURCE.getMnemonic("Cancel"));
		cancelButton.addActionListener(this);

		JPanel southPanel = new JPanel(new GridBagLayout());

		southPanel.add(okButton,
				new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 5), 0, 0));

		southPanel.add(cancelButton,
				new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		
		buttonContainer = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		buttonContainer.add(southPanel);

		JPanel centerPanel = new JPanel(new BorderLayout(0, 0));
		centerPanel.setBorder(new EtchedBorder());
		MonthComponent monthNameControl = new MonthComponent(daysOfWeek);
		centerPanel.add(monthNameControl, BorderLayout.NORTH);
		centerPanel.add(dayPanel, BorderLayout.CENTER);
		// timeField is created here and must exist before initTime() runs.
		timeField = new AtTimeField(calendar);

		timePanel = new InsetsPane(new BorderLayout(0, 0));
		timePanel.setInsets(new Insets(0, 5, 5, 5));
		timePanel.add(timeField);

		centerPanel.add(timePanel, BorderLayout.SOUTH);

		mainPanel = new JPanel(new BorderLayout(5, 5));
		mainPanel.add(northPanel, BorderLayout.NORTH);
		mainPanel.add(centerPanel, BorderLayout.CENTER);
		mainPanel.add(buttonContainer, BorderLayout.SOUTH);

		setLayout(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);

		// All controls exist by now, so the cells, year label and month selection can be filled
		// from the calendar.
		resetUIControlValues();
	}

	/** Sets if the time input panel will be visible. */
	public void setTimeFieldVisible(boolean visible) {
		timePanel.setVisible(visible);
	}

	/** Sets if the button panel will be visible. */
	public void setButtonPaneVisible(boolean visible) {
		buttonContainer.setVisible(visible);
	}

	/** Sets if the ok button will be visible. */
	public void setOkButtonVisible(boolean visible) {
		okButton.setVisible(visible);
	}

	/** Sets if the cancel button will be visible. */
	public void setCancelButtonVisible(boolean visible) {
		cancelButton.setVisible(visible);
	}

	/** Creates a flat-looking button. */
	private ImageCellComponent createFlatButton(final String caption, ImageIcon image) {
		ImageCellComponent button = new ImageCellComponent(image) {
			public int getWidgetWidth() {
				return super.getWidgetWidth();
			}
		};
		button.setActionCommand(caption);
		button.setFocusEnabled(true);
		button.setFont(getFont());
		button.addActionListener(this);
		return button;
	}

	/** The selection listener for the Month names pair. */
	protected class MonthSelectionChangeListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			Object src = e.getSource();

			// Process only if it is the right control that calls...

			if (src != combo) {
				return;
			} else {
				// The event gives the lower index first, so the previous month is the calendar's
				// and the new one is the other index; going from July (6) to March (2) rolls the
				// month by -4.
				int lastMonIdx = getSelectedMonthIndex();
				int currMonIdx = (e.getFirstIndex() == lastMonIdx) ? e.getLastIndex() : e.getFirstIndex();

				// Calculate how much to roll month.
				int monRolling = currMonIdx - lastMonIdx;

				monthSelectionChanged(monRolling);
			}
		}
	}

	/** Performs actions for the GUI controls. */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();

		// If it is a day selection...
		if (cmd.equals(DAY_ACTION_COMMAND)) {
			Debug.debug("Action cmd: " + cmd);
			// Only day cells carry DAY_ACTION_COMMAND, so the source is always a
			// StringCellComponent here.
			StringCellComponent dayButton = (StringCellComponent) e.getSource();
			String text = dayButton.getText();
			// if the day button has a value (it is not an extra grid)...
			if (text.length() > 0) {
				setDayOfMonth(text);
				// Remembered so that later month or year navigation can keep the selection on the
				// month's last day.
				isLastDayOfMonth = isLastDayOfMonthSelected();
			} // if the day button is empty (it is an extra grid)...
			else {
				dayButton.setBackground(defaultBgColor);
				dayButton.setForeground(defaultFgColor);
				dayButton.setSelected(false);
				dayButton.repaint();
			}
		} // It is not a day selection...
		else if (cmd.equals(OK_ACTION_COMMAND)) {
			okActionPerformed(e);
		} else if (cmd.equals(CANCEL_ACTION_COMMAND)) {
			cancelActionPerformed(e);
		} else {
			// Evaluated before the calendar moves, against the current month's length: with
			// January 31 selected this is true, so the next month shows its own last day.
			isLastDayOfMonth = isLastDayOfMonthSelected();
			Debug.debug("isLastDayOfMonth ? " + isLastDayOfMonth);
			changeCalendar(e.getActionCommand());
		}
	}

	/** Is the "last day of the month" selected? */
	private boolean isLastDayOfMonthSelected() {
		Calendar cal = this.getCalendar();
		// getActualMaximum accounts for month length and leap years, for example 29 for February
		// 2024.
		int noOfDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		int selDay = getSelectedDayOfMonth();
		if (selDay == noOfDaysInMonth) {
			return true;
		}
		return false;
	}

	/** Refreshes year, month, day cells and selection from the calendar. */
	private void resetUIControlValues() {

		Calendar cal = this.getCalendar();

		// The panel is hidden while all cells are rewritten and made visible again at the end of
		// this method.
		mainPanel.setVisible(false);
		int monthNo = cal.get(Calendar.MONTH);
		int yearNo = cal.get(Calendar.YEAR);
		int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
		int noOfDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		Debug.debug("moNo: " + monthNo + ", yr: " + yearNo + ", dayOfMonth: " + dayOfMonth + ", noOfdayInMon=" + noOfDaysInMonth);
		// -1 means no day has been picked for this calendar yet, so the calendar's own day is
		// used.
		if (lastSelectedDay == -1) {
			lastSelectedDay = dayOfMonth;
		}

		// Clamp to the new month's length; a selected 31 becomes 30 when moving to April.
		if (lastSelectedDay > noOfDaysInMonth) {
			lastSelectedDay = noOfDaysInMonth;
		}

		// reset the lastSelectedDay when month is changed.
		if (isLastDayOfMonth) {
			lastSelectedDay = noOfDaysInMonth;
		}

		yearLabel.setText(String.valueOf(yearNo));
		combo.setSelectedItem(months[monthNo]);

		// After the clamping above, the day can no longer exceed the month length, so this check
		// passes.
		verifyDayNumber(lastSelectedDay);

		Debug.debug("resetUIControlValues(): noOfDaysInMonth: " + noOfDaysInMonth + ", lastselectedDay=" + lastSelectedDay);

		// Every cell is cleared first so that cells outside the month stay empty, which the click
		// and selection code treat as padding.
		for (int i = 0; i < days.length; i++) {
			days[i].setText("");
		}

		// The calendar is moved to day 1 only to read which weekday the 1st falls on; the selected
		// day is restored below.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		int startDay = cal.get(Calendar.DAY_OF_WEEK);

		Debug.debug("startDay=" + startDay);

		int dayNumber = 1;
		// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), matching the Sunday-first header, so
		// startDay - 1 is the column of day 1. A 31-day month starting on Wednesday (4) fills
		// cells 3..33.
		int start = startDay - 1;
		int end = noOfDaysInMonth + start;

		for (int i = start; i < end; i++) {
			days[i].setText(String.valueOf(dayNumber++));
		}

		// Puts the calendar back on the already clamped selected day.
		cal.set(Calendar.DAY_OF_MONTH, lastSelectedDay);

		setDaySelected(lastSelectedDay);

		mainPanel.setVisible(true);
	}

	/** Verifies the given day for valid range. */
	private void verifyDayNumber(int selectedDayNo) {
		Calendar cal = this.getCalendar();
		int noOfDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (selectedDayNo > noOfDaysInMonth) {
			// Guards callers such as setDayOfMonth() from placing the calendar on a day the month
			// does not have.
			throw new RuntimeException("Selected day: " + selectedDayNo + " more than: " + noOfDaysInMonth);
		}

	}

	/** Sets the selection appearance of the given day. */
	private void setDaySelected(int selDay) {
		Debug.debug("setDaySelected()");
		for (int i = 0; i < days.length; i++) {
			String dayValue = days[i].getText();
			int dayValueNo = -1;
			// Empty cells get -1, which never equals a day number of 1 or more.
			if (!(dayValue.equals(""))) {
				dayValueNo = Integer.parseInt(dayValue);
			}
			if (dayValueNo == selDay) {
				Debug.debug("\tselecting...day: " + dayValueNo);
				days[i].setSelectedBackground(selectionBg);
				days[i].setSelectedForeground(selectionFg);
				days[i].setSelected(true);
				days[i].repaint();
			} else {
				days[i].setBackground(defaultBgColor);
				days[i].setForeground(defaultFgColor);
				days[i].setSelected(false);
				days[i].repaint();
			}
		}
	}

	/** Rolls the month by the given amount after a month selection change. */
	protected void monthSelectionChanged(int rollingAmount) {
		Debug.debug("dateChoosr.monthSelectionChanged()...rollingAmt:" + rollingAmount);
		Calendar cal = this.getCalendar();
		// roll changes the month without carrying into the year: rolling December by +1 gives
		// January of the same year.
		cal.roll(Calendar.MONTH, rollingAmount);
		Debug.debug("After resetting the cal: yr=" + cal.get(Calendar.YEAR) + ", mon=" + cal.get(Calendar.MONTH) + ", dt=" + cal.get(Calendar.DATE));

		resetUIControlValues();
		setDaySelected(lastSelectedDay);
	}

	/** Changes the calendar from UI control events. */
	private void changeCalendar(String action) {
		Calendar cal = this.getCalendar();
		// The month is remembered so that a year change can be kept from shifting it.
		int monthNo = cal.get(Calendar.MONTH);
		if (action.equals(PREV_MONTH_ACTION_COMMAND)) {
			// Rolling wraps within the same year: previous month from January shows December with
			// the year unchanged.
			cal.roll(Calendar.MONTH, false);
		} else if (action.equals(NEXT_MONTH_ACTION_COMMAND)) {
			cal.roll(Calendar.MONTH, true);
		} else {
			if (action.equals(PREV_YEAR_ACTION_COMMAND)) {
				cal.roll(Calendar.YEAR, false);
			} else if (action.equals(NEXT_YEAR_ACTION_COMMAND)) {
				cal.roll(Calendar.YEAR, true);
			}

			int newMonthNo = cal.get(Calendar.MONTH);

			// If the year roll also moved the month, the month is rolled back by the difference so
			// the displayed month stays the same.
			if (newMonthNo != monthNo) {
				cal.roll(Calendar.MONTH, monthNo - newMonthNo);
			}
		}

		resetUIControlValues();
	}

	/** Transfers the selection event to registered listeners. */
	private void okActionPerformed(ActionEvent e) {
		notifyListeners(e);
	}

	/** Transfers the cancellation event to registered listeners. */
	private void cancelActionPerformed(ActionEvent e) {
		notifyListeners(e);
	}

	/** Adds an action listener. */
	public boolean addActionListener(ActionListener l) {
		// A listener already registered is not added again, and false is returned.
		if (!listeners.contains(l)) {
			return listeners.add(l);
		}
		return false;
	}

	/** Removes an action listener. */
	public boolean removeActionListener(ActionListener l) {
		if (listeners.contains(l)) {
			return listeners.remove(l);
		}
		return false;
	}

	/** Notifies all listeners. */
	private void notifyListeners(ActionEvent e) {
		// Listeners are called in registration order with the original event, whose source is the
		// clicked OK or Cancel button.
		for (int i = 0; i < listeners.size(); i++) {
			ActionListener l = (ActionListener) listeners.get(i);
			l.actionPerformed(e);
		}
	}

	/** Returns the latest calendar value. */
	private Calendar getCalendar() {
		// Lazily falls back to a calendar for the current time if none is set.
		if (calendar == null) {
			Debug.debug("CREATING a NEW CALENDAR!!!");
			calendar = Calendar.getInstance();
		}
		return calendar;
	}

	/** Gets the date time resulting from the calendar and the time fields. */
	public Date getTime() {
		// The stored calendar is cloned so that reading the time does not change it.
		Calendar cal = (Calendar) calendar.clone();

		// The date comes from the stored calendar and the time from the time field.
		cal.set(Calendar.YEAR, getSelectedYear());
		cal.set(Calendar.MONTH, getSelectedMonthIndex());
		cal.set(Calendar.DATE, getSelectedDayOfMonth());

		cal.set(Calendar.HOUR, getHour());
		cal.set(Calendar.MINUTE, getMinute());
		cal.set(Calendar.SECOND, getSecond());
		cal.set(Calendar.AM_PM, getAmPm());
		Date date = cal.getTime();
		return date;
	}

	/** Gets the date time resulting from the calendar and the time fields in milliseconds. */
	public long getTimeInMillis() {
		Date date = getTime();
		return date.getTime();
	}

	/** Gets the selected hour. */
	public int getHour() {
		return timeField.getHour();
	}

	/** Gets the selected minute. */
	public int getMinute() {
		return timeField.getMinute();
	}

	/** Gets the selected second. */
	public int getSecond() {
		return timeField.getSecond();
	}

	/** Gets the selected a.m./p.m. value. */
	public int getAmPm() {
		return timeField.getAmPm();
	}

	/**
	 * Sets a new calendar.
	 * 
	 * @param newCalendar
	 *            The date to use for initial presentation.
	 */
	public void setCalendar(Calendar newCalendar) {
		if (newCalendar == null) {
			throw new NullPointerException("Calendar is null.");
		}

		// A new calendar resets the selection memory: -1 selects the new calendar's own day, and
		// the last-day flag no longer forces the end of the month.
		this.calendar = newCalendar;
		this.lastSelectedDay = -1;
		this.isLastDayOfMonth = false;
		resetUIControlValues();
		// Time fields are reloaded after the day grid, from the new calendar.
		initTime();
	}

	/** Updates the ui controls from the calendar. */
	public void updateUiControls() {
		resetUIControlValues();
	}

	/** Gets the currently selected day of month. */
	public int getSelectedDayOfMonth() {
		return getCalendar().get(Calendar.DAY_OF_MONTH);
	}

	/** Gets the currently selected month index. */
	public int getSelectedMonthIndex() {
		return getCalendar().get(Calendar.MONTH);
	}

	/** Gets the currently selected month string. */
	public String getSelectedMonth() {
		// The index is a Calendar.MONTH value (0..11), the same order as the months array.
		return months[getSelectedMonthIndex()];
	}

	/** Gets the currently selected year. */
	public int getSelectedYear() {
		return getCalendar().get(Calendar.YEAR);
	}

	/** Gets the month name at the given index. */
	public String getMonthName(int monthIdx) {
		// An index outside 0..11 throws ArrayIndexOutOfBoundsException.
		return months[monthIdx];
	}

	/** Sets the current selected day of month. */
	public void setDayOfMonth(String day) {
		// Non-numeric text throws NumberFormatException, and a day beyond the month length throws
		// from verifyDayNumber, both before the calendar is changed.
		int selectedDay = Integer.parseInt(day);
		verifyDayNumber(selectedDay);
		Calendar cal = this.getCalendar();
		// Only the date part is set; the time fields of the calendar are kept.
		cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), selectedDay);
		lastSelectedDay = selectedDay;
		setDaySelected(lastSelectedDay);
	}

}
