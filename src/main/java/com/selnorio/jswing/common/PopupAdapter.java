/*
 * A mouse listener that forwards to PopupAcion.popup only when the event has the meta modifier,
 * the right mouse button, and is the platform's popup trigger.
 */
package com.selnorio.jswing.common;

import java.awt.Event;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;

public class PopupAdapter implements MouseListener, Serializable {
  protected PopupAcion popup;

  public PopupAdapter(PopupAcion popup){
    this.popup = popup;
  }

  public void mouseClicked(MouseEvent evt){
  }

  /**
   * Both release and press are checked, because platforms differ on which of the two events
   * reports isPopupTrigger.
   */
  public void mouseReleased(MouseEvent evt){
    if ((evt.getModifiers() & Event.META_MASK) == Event.META_MASK)
      if (evt.isPopupTrigger()) {
        popup.popup(evt);
      }
  }

  public void mousePressed(MouseEvent evt){
    if ((evt.getModifiers() & Event.META_MASK) == Event.META_MASK)
      if (evt.isPopupTrigger()) {
        popup.popup(evt);
      }
  }

  public void mouseExited(MouseEvent evt){
  }

  public void mouseEntered(MouseEvent evt){
  }

}
