package com.selnorio.jswing.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Lightweight clickable cell. It paints its background, foreground, border and hover focus in
 * turn, and a mouse click sends an ActionEvent with its action command to its listeners.
 * Subclasses fill pSize in calculateWidgetSize(); it is the preferred size unless one is set.
 */
public abstract class CommonWidget extends JComponent {
  protected Dimension pSize = new Dimension(0, 0);
  protected String actionCmd;
  protected boolean mousePressed = false;

  private Vector listeners = new Vector();
  private WidgetFocusListener focusListener = new WidgetFocusListener(this);
  private boolean mouseEnabled = true;
  private boolean focusEnabled = false;
  private boolean selected = false;
  private Color selectedBackground = JSwingConstants.SELECTION_BACKGROUND;
  private Color selectedForeground = JSwingConstants.SELECTION_FOREGROUND;

  public CommonWidget() {
    // Subclasses measure their text in their constructors, before the cell has a parent to take
    // a font from.
    setFont(UIManager.getFont("Label.font"));
    addMouseListener(focusListener);
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        mousePressed = isMouseEnabled();
        repaint();
      }

      public void mouseReleased(MouseEvent e) {
        mousePressed = false;
        repaint();
      }

      // Fires whether or not the mouse is enabled: that only switches the pushed look.
      public void mouseClicked(MouseEvent e) {
        if (isEnabled())
          fireActionPerformed();
      }
    });
  }

  private void fireActionPerformed() {
    ActionEvent evt = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCmd);
    for (int i = 0; i < listeners.size(); i++) {
      ActionListener l = (ActionListener) listeners.elementAt(i);
      l.actionPerformed(evt);
    }
  }

  public void addActionListener(ActionListener l) {
    listeners.addElement(l);
  }

  public void setActionCommand(String actionCmd) {
    this.actionCmd = actionCmd;
  }

  public void setMouseEnaled(boolean enabled) {
    mouseEnabled = enabled;
  }

  public boolean isMouseEnabled() {
    return mouseEnabled;
  }

  public void setFocusEnabled(boolean enabled) {
    focusEnabled = enabled;
  }

  public boolean isFocusEnabled() {
    return focusEnabled;
  }

  /**
   * True while the mouse is over the cell.
   */
  public boolean isFocusGained() {
    return focusListener.isFocusGained();
  }

  public Color getFocusBorderColor() {
    return JSwingConstants.FOCUS_BORDER;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelectedBackground(Color color) {
    selectedBackground = color;
  }

  public void setSelectedForeground(Color color) {
    selectedForeground = color;
  }

  public Color getSelectedForeground() {
    return selectedForeground;
  }

  public int getWidgetMargin() {
    return 4;
  }

  /**
   * One line of the cell's font plus the margin.
   */
  public int getWidgetHeight() {
    return getFontMetrics(getFont()).getHeight() + getWidgetMargin();
  }

  public abstract int getWidgetWidth();

  public Dimension getPreferredSize() {
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    return new Dimension(pSize);
  }

  protected void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;
    paintBackground(g2d);
    paintForeground(g2d);
    paintCellBorder(g2d);
    paintFocus(g2d);
  }

  protected void paintBackground(Graphics2D g2d) {
    Dimension d = getSize();
    g2d.setPaint(isSelected() ? selectedBackground : getBackground());
    g2d.fill(new Rectangle(0, 0, d.width, d.height));
  }

  protected abstract void paintForeground(Graphics2D g2d);

  /**
   * Draws nothing here; a border set with setBorder is painted by Swing itself.
   */
  protected void paintCellBorder(Graphics2D g2d) {
  }

  /**
   * The hover border, while focus is enabled and the mouse is over the cell.
   */
  public void paintFocus(Graphics2D g2d) {
    if (isFocusEnabled() && isFocusGained()) {
      Dimension d = getSize();
      g2d.setColor(getFocusBorderColor());
      g2d.drawRect(0, 0, d.width - 1, d.height - 1);
    }
  }
}
