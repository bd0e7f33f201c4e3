package com.selnorio.jswing;

import com.selnorio.jswing.common.CommonDocument;
import com.selnorio.jswing.common.IPEvent;
import com.selnorio.jswing.common.IPListener;
import com.selnorio.jswing.resources.JSwingMessages;

import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Document class for IP Address. It notifies when a field is done.
 * 
 */
public class AtIPAddressDocument extends CommonDocument {

	/**
	 * The string used to separate the segments of the ip address. This is taken from the message resources.
	 */
	private static String IPSegmentSeperator = JSwingMessages.MESSAGE_RESOURCE.getText("IPSegmentSeparator");

	/** The segment separator character. */
	public static final char FIELD_SEPERATOR = IPSegmentSeperator.charAt(0);

	/** The current value of this document as per the length. */
	private String value;

	/** List of IPListeners. */
	private Vector listeners = new Vector();

	/**
	 * Adding a listener who would like to be informed about the IP segments.
	 */
	public boolean addIPAddressListener(IPListener l) {
		// A listener already registered is not added twice, and false is returned.
		if (!listeners.contains(l)) {
			listeners.addElement(l);
			return true;
		}
		return false;
	}

	/** Takes back an added listener. */
	public boolean removeIPAddressListener(IPListener l) {
		if (listeners.contains(l)) {
			listeners.remove(l);
			return true;
		}
		return false;
	}

	/**
	 * An event about supposedly completed segment. This tells registered listeners about the completion.
	 */
	private void notifyFocusChanged(IPEvent e) {

		for (int i = 0; i < listeners.size(); i++) {
			IPListener l = (IPListener) listeners.elementAt(i);
			l.segmentDone(e);
		}
	}

	/**
	 * An event about a changed segment value. This tells registered listeners about the change.
	 */
	private void notifySegmentChanged(IPEvent e) {

		for (int i = 0; i < listeners.size(); i++) {
			IPListener l = (IPListener) listeners.elementAt(i);
			l.segmentChanged(e);
		}
	}

	/**
	 * Inserting strings into the document who belong to the IP Address Text Field.
	 * 
	 * @param offs
	 *            int representing the caret position of the segment.
	 * @param strIn
	 *            String representing the value.
	 * @param attrs
	 *            AttributeSet passed on to the document.
	 */
	public void insertString(int offs, String strIn, AttributeSet attrs) throws BadLocationException {
		// Check for null value string.
		if (strIn == null) {
			// Null input is ignored without a beep.
			return;
		}
		// Reject illegal characters.
		else if (hasIllegalChars(strIn)) {
			// Rejected characters beep and leave the document unchanged.
			bell();
			return;
		}

		// Check whether the resulting segment is at most 3 characters long.
		if (!isLengthValid(offs, strIn)) {
			// A segment longer than 3 characters is not inserted; if the text was typed at the
			// end of a segment that holds text, it is passed on to listeners as a segment-done
			// event, otherwise the bell sounds.
			processFocusMove(offs, strIn);
			return;
		}

		// Text that does not parse as a number or exceeds 255 is handled the same way: a value
		// such as 300 is not inserted.
		if (!isValid(offs, strIn)) {
			processFocusMove(offs, strIn);
			return;
		}
		// Call the super class insert String method.
		super.insertString(offs, strIn, attrs);

		// value is updated only after a successful insert, so rejected input never changes it.
		value = getCurrentValue();
		processSegmentChanged();

		if (isValueMatured(value)) {
			// Tell listeners that the segment might be completed.
			IPEvent e = new IPEvent(this, IPEvent.CURSOR_MOVE_NEXT, "");
			notifyFocusChanged(e);
		}
	}

	protected boolean isValueMatured(String value) {
		if ((value == null) || (value.equals(""))) {
			return false;
		} // a single digit never completes the segment.
		else if (value.length() == 1) {
			return false;
		} else if (value.length() == 3) {
			return true;
		} // if the value entered is two digits then we assume that user may
		// move to
		// next field in case the value is more than 25.
		else if (value.length() == 2) {
			// Above 25, any third digit would exceed 255 (26 followed by 0 gives 260), so two
			// digits already complete the segment; 25 can still become 250..255.
			int currVal = Integer.parseInt(value);
			if (currVal > 25) {
				return true;
			} else {
				return false;
			}
		}
		// Values longer than 3 characters are not treated as complete.
		return false;
	}

	/** Processes the event of a segment has changed. */
	protected void processSegmentChanged() {
		IPEvent e = new IPEvent(this, IPEvent.VALUE_CHANGED, value);
		notifySegmentChanged(e);
	}

	protected void processFocusMove(int offs, String strIn) {
		// Only a segment that holds text is completed by a refused append. An empty one swallows
		// it, so a separator typed right after an automatic move does not skip a segment.
		if (getLength() > 0 && isAppend(offs, strIn)) {
			// Notify the listeners that the segment is completed.
			IPEvent e = new IPEvent(this, IPEvent.CURSOR_MOVE_NEXT, strIn);
			notifyFocusChanged(e);
			return;
		}
		// If the value cannot be entered the beep is initiated.
		bell();
	}

	/** Gets the value of the segment. */
	public String getValue() {
		return value;
	}

	/** Is the char valid as per the constraints? */
	public boolean isValidCharacter(char aCh) {
		// Checks for FIELD_SEPERATOR and digits.
		if ((aCh != FIELD_SEPERATOR) && (!Character.isDigit(aCh))) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Checks for the length of the caret string.
	 * 
	 * @param offs
	 * @param strIn
	 * @return boolean the length is valid or not.
	 */
	public boolean isLengthValid(int offs, String strIn) {
		// Get the derived string.
		String derivedStr = getDerivedString(offs, strIn);
		boolean valid = true;
		if (derivedStr.length() > 3) {
			valid = false;
		}
		return valid;
	}

	/**
	 * Is this an Append operation?
	 */
	private boolean isAppend(int offs, String strIn) {
		if (strIn == null) {
			return false;
		}
		// If the caret is at the end then it is an append operation.
		if (offs >= getLength()) {
			return true;
		}
		return false;
	}

	/** Is input valid for the numeric and length boundaries? */
	private boolean isValid(int offs, String strIn) {
		if (strIn == null) {
			return false;
		}
		// To get the derived string.
		String derivedStr = getDerivedString(offs, strIn);

		if (derivedStr.length() > 3) {
			return false;
		}

		int intValue = -1;

		try {
			// Any text that does not parse as an integer, including text containing the separator,
			// is invalid.
			intValue = Integer.parseInt(derivedStr);
		} catch (NumberFormatException e) {
			return false;
		}

		// Only digits can reach here, so the value cannot be negative; 255 is the largest accepted
		// segment.
		if (intValue > 255) {
			return false;
		}
		return true;
	}

}
