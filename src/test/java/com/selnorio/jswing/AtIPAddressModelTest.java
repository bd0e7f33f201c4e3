/*
 * Checks AtIPAddressModel parsing and formatting and its change notification. It also checks that
 * the static parser returns null for text it refuses, and that a segment must be empty or a number
 * from 0 to 255.
 */
package com.selnorio.jswing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selnorio.jswing.common.IPChangeEvent;
import com.selnorio.jswing.common.IPChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AtIPAddressModelTest {
  @Test
  public void parsesAndFormatsAnAddress() {
    AtIPAddressModel model = new AtIPAddressModel("192.168.1.20");
    // The second dotted part of the text.
    assertEquals("168", model.getSegment(AtIPAddressModel.SEGMENT2));
    assertEquals("192.168.1.20", model.getAtString());
    assertEquals("192.168.1.20", model.toString());
    assertEquals("0.0.0.0", new AtIPAddressModel().toString());
  }

  @Test
  public void listenersAreToldOfEveryChange() {
    AtIPAddressModel model = new AtIPAddressModel();
    final List<String> heard = new ArrayList<String>();
    IPChangeListener listener = new IPChangeListener() {
      public void contentChanged(IPChangeEvent e) {
        heard.add(e.getChangedSegmentIndex() + "=" + e.getNewValue());
      }
    };
    assertTrue(model.addIPAddressChangeListener(listener));
    // A duplicate add returns false, so each change is heard once.
    assertFalse(model.addIPAddressChangeListener(listener));

    // Setting a whole address reports all four segments in order, even segment 2, whose 0 did not
    // change.
    model.setIPAddress("1.2.0.4");
    assertTrue(model.modifySegment(2, "99"));
    // An out-of-range value returns false, fires no event and leaves 99 in place.
    assertFalse(model.modifySegment(2, "300"));
    assertEquals(Arrays.asList("0=1", "1=2", "2=0", "3=4", "2=99"), heard);
    assertEquals("1.2.99.4", model.toString());

    assertTrue(model.removeIPAddressChangeListener(listener));
    model.setIPAddress("5.6.7.8");
    assertEquals(5, heard.size());
  }

  @Test
  public void badTextGivesNoModel() {
    for (String bad : new String[] {"1.2.3", "1.2.3.4.5", "1.2.3.256", "a.b.c.d", null})
      assertNull(bad, AtIPAddressModel.getIPAddressFromString(bad));
    // Empty segments are valid, so text with one parses and formats back unchanged.
    assertEquals("1.2..4", AtIPAddressModel.getIPAddressFromString("1.2..4").toString());
    assertNotNull(AtIPAddressModel.getIPAddressFromString("255.0.0.0"));
  }

  @Test
  public void segmentsAreEmptyOrFrom0To255() {
    AtIPAddressModel model = new AtIPAddressModel();
    // Leading zeros are accepted, as "007" shows.
    for (String good : new String[] {"", "0", "255", "007"})
      assertTrue(good, model.isSegmentValid(good));
    for (String bad : new String[] {"256", "-1", "x", null})
      assertFalse(bad, model.isSegmentValid(bad));
    try {
      // Unlike modifySegment, setSegment throws on a bad value, and the model must stay unchanged.
      model.setSegment(0, "256");
      fail();
    } catch (RuntimeException e) {
      assertEquals("0.0.0.0", model.toString());
    }
  }
}
