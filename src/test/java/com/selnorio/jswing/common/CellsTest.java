/*
 * Tests the calendar cell widgets by driving them with synthetic mouse events and checking the
 * results. The checks cover action listeners, the pushed flag and the pixels of an offscreen
 * paint. The mouse helper sends an event straight through dispatchEvent. The paint helper renders
 * a widget into an RGB image so that a test can read single pixel colours.
 */
package com.selnorio.jswing.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import org.junit.Test;

public class CellsTest {
  private static void mouse(Component c, int id) {
    // The arguments are time 0, no modifiers, point (1,1), click count 1 and not a popup trigger,
    // so one helper covers click, press, release, enter and exit.
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false));
  }

  private static BufferedImage paint(CommonWidget cell) {
    // A new component is 0x0, so without this size the paint would cover no pixels and every read
    // would find black.
    cell.setSize(20, 20);
    // TYPE_INT_RGB has no alpha, so getRGB values compare directly with the opaque Color.getRGB
    // values used in the asserts.
    BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
    cell.paint(image.getGraphics());
    return image;
  }

  @Test
  public void aClickSendsTheActionCommandToTheListeners() {
    StringCellComponent cell = new StringCellComponent("7");
    cell.setActionCommand("DAY");
    final List<ActionEvent> heard = new ArrayList<ActionEvent>();
    cell.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        heard.add(e);
      }
    });

    // One click gives exactly one event, whose source is the cell and whose command is the one set
    // above.
    mouse(cell, MouseEvent.MOUSE_CLICKED);
    assertEquals(1, heard.size());
    assertSame(cell, heard.get(0).getSource());
    assertEquals("DAY", heard.get(0).getActionCommand());

    // A disabled cell drops the click, so the count stays at 1.
    cell.setEnabled(false);
    mouse(cell, MouseEvent.MOUSE_CLICKED);
    assertEquals(1, heard.size());
  }

  @Test
  public void pressingShowsThePushedLookOnlyWhereTheMouseIsEnabled() {
    ImageCellComponent button = new ImageCellComponent(new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)));
    StringCellComponent day = new StringCellComponent("7");
    mouse(button, MouseEvent.MOUSE_PRESSED);
    mouse(day, MouseEvent.MOUSE_PRESSED);
    // The same press sets the pushed flag on the image cell but leaves it false on the string
    // cell.
    assertTrue(button.mousePressed);
    assertFalse(day.mousePressed);
    mouse(button, MouseEvent.MOUSE_RELEASED);
    assertFalse(button.mousePressed);
  }

  @Test
  public void paintsSelectionHoverBorderAndGreyIcon() {
    StringCellComponent cell = new StringCellComponent("");
    cell.setBackground(Color.white);
    // With empty text, pixel (10,3) is plain background.
    assertEquals(Color.white.getRGB(), paint(cell).getRGB(10, 3));
    cell.setSelected(true);
    cell.setSelectedBackground(Color.blue);
    // Once the cell is selected, the selected background replaces the normal one at the same
    // pixel.
    assertEquals(Color.blue.getRGB(), paint(cell).getRGB(10, 3));

    StringCellComponent hover = new StringCellComponent("7");
    hover.setBackground(Color.white);
    mouse(hover, MouseEvent.MOUSE_ENTERED);
    // Hover alone draws no border, so corner pixel (0,0) keeps the background until focus drawing
    // is enabled.
    assertEquals(Color.white.getRGB(), paint(hover).getRGB(0, 0));
    hover.setFocusEnabled(true);
    assertEquals(hover.getFocusBorderColor().getRGB(), paint(hover).getRGB(0, 0));
    mouse(hover, MouseEvent.MOUSE_EXITED);
    assertEquals(Color.white.getRGB(), paint(hover).getRGB(0, 0));

    BufferedImage red = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    Graphics g = red.getGraphics();
    g.setColor(Color.red);
    g.fillRect(0, 0, 16, 16);
    ImageCellComponent button = new ImageCellComponent(new ImageIcon(red));
    assertEquals(Color.red.getRGB(), paint(button).getRGB(10, 10));
    button.setEnabled(false);
    // A disabled icon paints grey: it is no longer red, and its green and blue channels are equal.
    Color grey = new Color(paint(button).getRGB(10, 10));
    assertNotEquals(Color.red, grey);
    assertEquals(grey.getGreen(), grey.getBlue());

    ImageCellComponent empty = new ImageCellComponent();
    empty.setBackground(Color.white);
    // An image cell with no icon still fills its background.
    assertEquals(Color.white.getRGB(), paint(empty).getRGB(10, 10));
  }

  @Test
  public void monthComponentShowsTheFirstLetterOfEachLabel() {
    String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    MonthComponent header = new MonthComponent(days);
    StringBuilder letters = new StringBuilder();
    for (Component c : header.getComponents()) {
      letters.append(((StringCellComponent) c).getText());
      // Header cells are labels only and do not react to the mouse.
      assertFalse(((StringCellComponent) c).isMouseEnabled());
    }
    assertEquals("SMTWTFS", letters.toString());

    String[] shortNames = {"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
    // setDays keeps the given array itself, and the second cell then reads the full "Mo" rather
    // than only its first letter.
    header.setDays(shortNames);
    assertSame(shortNames, header.getDays());
    assertEquals("Mo", ((StringCellComponent) header.getComponent(1)).getText());
  }
}
