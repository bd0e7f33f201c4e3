/*
 * Tests the static helpers in Utils: stack-trace text, window lookup, the default arrow icon and
 * the rendering hints.
 */
package com.selnorio.jswing.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.junit.Test;

public class UtilsTest {
  @Test
  public void stackTraceTextStartsWithTheExceptionAndIsTrimmed() {
    String trace = Utils.getStackTrace(new IllegalStateException("boom"));
    assertTrue(trace.startsWith("java.lang.IllegalStateException: boom"));
    // The trace carries no leading or trailing whitespace.
    assertEquals(trace.trim(), trace);
  }

  @Test
  public void aComponentOutsideAnyWindowHasNoWindow() {
    JPanel outer = new JPanel();
    JPanel inner = new JPanel();
    outer.add(inner);
    // No ancestor of inner is a Window, so the lookup gives null, and a null component also gives
    // null.
    assertNull(Utils.getWindowForComponent(inner));
    assertNull(Utils.getWindowForComponent(null));
  }

  @Test
  public void defaultArrowIconIsADownTriangleOnTheBackground() {
    JPanel panel = new JPanel();
    panel.setBackground(Color.white);
    ImageIcon icon = Utils.getDefaultImageIcon(panel);
    BufferedImage image = (BufferedImage) icon.getImage();
    assertEquals(10, icon.getIconWidth());
    // In the 10-pixel icon, the centre (5,5) has the arrow colour, while (5,1) near the top keeps
    // the panel background, which fits a triangle pointing down.
    assertEquals(new Color(0, 51, 51).getRGB(), image.getRGB(5, 5));
    assertEquals(Color.white.getRGB(), image.getRGB(5, 1));
  }

  @Test
  public void antiAliasingIsSwitchedOnWithACopyOfTheHints() {
    Graphics2D g = (Graphics2D) new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
    Utils.applyAntiAlias(g);
    assertEquals(RenderingHints.VALUE_ANTIALIAS_ON, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
    // Each call returns a separate copy, so clearing one copy still leaves six hints in the next.
    Utils.getRenderingHints().clear();
    assertEquals(6, Utils.getRenderingHints().size());
  }
}
