/*
 * Tracks whether the mouse is over a CommonWidget. Entering and leaving set the flag and repaint
 * the widget, so its painting can read isFocusGained and draw hover focus.
 */
package com.selnorio.jswing.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class WidgetFocusListener extends MouseAdapter {
  private boolean focus = false;
  
  protected CommonWidget widget = null;
  
  public WidgetFocusListener(CommonWidget widget) {
    this.widget = widget;
  }
  
  public void mouseEntered(MouseEvent e) {
    focus = true;
    
    widget.repaint();
  }

  public void mouseExited(MouseEvent e) {
    focus = false;
    
    widget.repaint();
  }
  
  public boolean isFocusGained() {
    return focus;
  }
}
