/*
 * A cell widget that draws a string centred in its bounds and sizes itself to the string width
 * plus the widget margin. setText recomputes the preferred size and repaints. An empty or null
 * value draws nothing, and it suppresses the focus mark unless setFocusOnEmptyWidget(true) was
 * called. Mouse handling is off after construction.
 */
package com.selnorio.jswing.common;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class StringCellComponent extends CommonWidget {
  protected String value;
  
  private boolean showFocusOnEmptyWidget = false;
  
  public StringCellComponent() {
    this("");
  }
  
  public StringCellComponent(String value) {
    this.value = value;
    // The initial text also becomes the action command; setText later leaves actionCmd unchanged.
    actionCmd = value;
    calculateWidgetSize();
    setMouseEnaled(false);
  }

  protected void calculateWidgetSize() {
    pSize.width  = getWidgetWidth();
    pSize.height = getWidgetHeight();
  }
  
  public int getWidgetWidth() {
    FontMetrics fm = getFontMetrics(getFont());
    
    // A null value is measured as an empty string, as paintForeground draws it.
    int width = fm.stringWidth(value == null ? "" : value) + getWidgetMargin();      
    return width;
  }
  
  public void setFocusOnEmptyWidget(boolean enabled) {
    showFocusOnEmptyWidget = enabled;
  }
  
  public boolean isFocusOnEmptyWidget() {
    return showFocusOnEmptyWidget;
  }
  
  public boolean isEmptyWidget() {
    return value == null || value.equals("");
  }
  
  protected void paintForeground(Graphics2D g2d) {
    Dimension d = getSize();
    FontMetrics fm = getFontMetrics(getFont());
    int fontHeight = fm.getHeight();
    
    String displayValue = "";
    if(value != null)
      displayValue = value;
    
    int strWidth = fm.stringWidth(displayValue);
    // The baseline sits a third of the font height below centre. For a 30x20 cell, a 12-pixel
    // string and a 15-pixel font height, drawing starts at (9,15), and at (10,16) while pressed.
    int start_x = (d.width/2) - (strWidth/2);
    int start_y = (d.height/2) + (fontHeight/3);
    
    if(isSelected())
      g2d.setPaint(getSelectedForeground());
    else
      g2d.setPaint(getForeground());
    
    if(mousePressed)
      g2d.drawString(displayValue, start_x+1, start_y+1);
    else 
      g2d.drawString(displayValue, start_x, start_y);
  }

  public void paintFocus(Graphics2D g2d) {
    // A disabled empty cell still gets the focus mark; only an enabled empty cell skips it.
    if(!isFocusOnEmptyWidget() && isEmptyWidget() && super.isEnabled())
      return;
    
    super.paintFocus(g2d);
  }
  
  public void setText(String text) {
    value = text;
    calculateWidgetSize();
    repaint();
  }
  
  public String getText() {
    return value;
  }
}
