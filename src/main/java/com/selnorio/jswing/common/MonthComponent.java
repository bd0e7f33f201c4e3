package com.selnorio.jswing.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JPanel;

/**
 * One row of seven grey header cells, each showing the first character of its label.
 */
public class MonthComponent extends JPanel {
  protected String[] days;
  
  private StringCellComponent[] dayControls = new StringCellComponent[7]; 
  
  public MonthComponent(String[] daysOfWeek) {
    days = daysOfWeek;
    
    setupContentPane(daysOfWeek);
  }

  /**
   * Takes at most 7 labels, each non-empty, because of the fixed array and substring(0, 1).
   */
  protected void setupContentPane(String[] daysOfWeek) {
    setLayout(new GridLayout(1, 7));
  
    for(int i=0; i<daysOfWeek.length; i++) {
      dayControls[i] = createMonthCell(daysOfWeek[i].substring(0, 1)); 
      add(dayControls[i]);
    }
  }
  
  /**
   * The width is the panel's current size, which is 0 before layout. The height comes from the
   * first cell, so at least one label must exist.
   */
  public Dimension getPreferredSize() {
    Dimension d = super.getSize();
    d.height  = dayControls[0].getWidgetHeight();
    return d;
  }
  
  protected StringCellComponent createMonthCell(String text) {
    StringCellComponent aDayControl = new StringCellComponent(text) {
      private Color fgColor = SystemColor.white;
        
      protected void paintCellBorder(Graphics2D g) {
      }
      
      protected void paintBackground(Graphics2D g2d) {
        Dimension d = getSize();
        
        g2d.setPaint(SystemColor.gray);
        g2d.fill(new Rectangle(0, 0, d.width, d.height));
      }
      
      public Color getForeground() {
        return fgColor;
      }

      public boolean isMouseEnabled() {
        return false;
      }
    };
    
    return aDayControl;
  }
  
  /**
   * Needs at least 7 entries. It shows the full strings, not just their first character as the
   * constructor does.
   */
  public void setDays(String[] days) {
    this.days = days;
    for(int i=0; i<dayControls.length; i++) {
      dayControls[i].setText(days[i]);
      dayControls[i].repaint();
    }
  }
  
  public String[] getDays() {
    return days;
  }
}
