/*
 * Tests AtIPAddressField through its four segment text fields, and AtIPAddressDocument directly,
 * typing key by key with AtTimeFieldTest's helper. The checks cover the model, the text shown and
 * the segment-done events. The bell is switched off wherever input is refused on purpose.
 */
package com.selnorio.jswing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.selnorio.jswing.common.IPEvent;
import com.selnorio.jswing.common.IPListener;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.SimpleAttributeSet;

import org.junit.Test;

public class AtIPAddressFieldTest {
  /** The four segment fields sit between the separators of the inner panel. */
  private static JTextField segment(AtIPAddressField field, int index) {
    // Segments sit at even child indices with separators between them, so segment 3 is child 6.
    return (JTextField) ((JPanel) field.getComponent(0)).getComponent(2 * index);
  }

  private static String shown(AtIPAddressField field) {
    return segment(field, 0).getText() + "." + segment(field, 1).getText() + "."
        + segment(field, 2).getText() + "." + segment(field, 3).getText();
  }

  /** Collects the texts of the segment-done events of a document. */
  private static List<String> segmentsDone(AtIPAddressDocument doc) {
    final List<String> done = new ArrayList<String>();
    // Only segmentDone events are recorded, by their text; segmentChanged is ignored.
    doc.addIPAddressListener(new IPListener() {
      public void segmentDone(IPEvent e) {
        done.add(e.getText());
      }

      public void segmentChanged(IPEvent e) {
      }
    });
    return done;
  }

  @Test
  public void typedSegmentsReachTheModelAndBadInputIsRefused() {
    AtIPAddressField field = new AtIPAddressField();
    field.setBellEnabled(false);
    List<String> firstDone = segmentsDone((AtIPAddressDocument) segment(field, 0).getDocument());

    // Each segment is focused as a move or a click focuses it: its text selected.
    segment(field, 0).selectAll();
    // Three digits complete the first segment, giving exactly one done event.
    AtTimeFieldTest.type(segment(field, 0), "192");
    assertEquals(1, firstDone.size());
    // The field moved on to segment 2 after "192"; the "." typed next is swallowed there.
    segment(field, 1).selectAll();
    AtTimeFieldTest.type(segment(field, 1), ".168");
    segment(field, 2).selectAll();
    // x is no digit and a 6 after 25 would exceed 255, so both are refused; the untouched fourth
    // segment still shows 0.
    AtTimeFieldTest.type(segment(field, 2), "25x6");
    assertEquals("192.168.25.0", field.getModel().toString());
    assertEquals("192.168.25.0", shown(field));

    // While not editable, a typed digit must not reach the model.
    field.setEditable(false);
    segment(field, 3).selectAll();
    AtTimeFieldTest.type(segment(field, 3), "7");
    assertEquals("192.168.25.0", field.getModel().toString());

    field.setIPAddress("10.0.0.9");
    assertEquals("10.0.0.9", shown(field));
    try {
      // Segment indices run 0 to 3; index 4 must throw with a message naming it.
      field.isBellEnabled(4);
      fail();
    } catch (RuntimeException e) {
      assertEquals("Illegal IP address segment: 4", e.getMessage());
    }
  }

  @Test
  public void theFieldFollowsTheModelItWasGiven() {
    AtIPAddressField field = new AtIPAddressField("1.1.1.1");
    // Keeps the first model so the test can show that later changes to it no longer reach the
    // field.
    AtIPAddressModel replaced = field.getModel();
    field.setModel(new AtIPAddressModel("1.2.3.4"));
    assertEquals("1.2.3.4", shown(field));

    field.setIPAddress("10.0.0.9");
    assertEquals("10.0.0.9", shown(field));
    replaced.setIPAddress("5.5.5.5");
    assertEquals("10.0.0.9", shown(field));
    assertEquals("10.0.0.9", field.getModel().toString());
  }

  @Test
  public void aRefusedAppendCompletesOnlyASegmentThatHoldsText() throws Exception {
    AtIPAddressDocument doc = new AtIPAddressDocument();
    doc.setBellEnabled(false);
    List<String> done = segmentsDone(doc);
    SimpleAttributeSet attrs = new SimpleAttributeSet();

    // A refused dot in an empty document completes nothing, because the segment holds no text.
    doc.insertString(0, ".", attrs);
    assertEquals(0, done.size());
    assertEquals("", doc.getCurrentValue());

    doc.insertString(0, "12", attrs);
    // The dot is refused at the end of "12" but completes the segment; the event carries the
    // refused text "." and the document keeps "12".
    doc.insertString(2, ".", attrs);
    assertEquals(1, done.size());
    assertEquals(".", done.get(0));
    assertEquals("12", doc.getCurrentValue());
    // Refused inside the text: no move, the text stays.
    doc.insertString(0, "9", attrs);
    assertEquals(1, done.size());
    assertEquals("12", doc.getCurrentValue());
  }

  @Test
  public void aSegmentIsCompleteAtThreeDigitsOrTwoAbove25() throws Exception {
    // Each case pairs the typed text with the expected number of done events. "25" can still grow
    // to 250 to 255, so it is not complete. "26" cannot take a third digit without passing 255, so
    // it completes at two digits. Three digits always complete the segment.
    String[][] cases = {{"25", "0"}, {"26", "1"}, {"255", "1"}};
    for (String[] c : cases) {
      AtIPAddressDocument doc = new AtIPAddressDocument();
      doc.setBellEnabled(false);
      List<String> done = segmentsDone(doc);
      for (char ch : c[0].toCharArray())
        doc.insertString(doc.getLength(), String.valueOf(ch), null);
      assertEquals(c[0], Integer.parseInt(c[1]), done.size());
    }
  }
}
