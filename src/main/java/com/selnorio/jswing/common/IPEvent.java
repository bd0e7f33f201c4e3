package com.selnorio.jswing.common;

import java.util.EventObject;

/**
 * This class encapsulate the information that an IP segment event generates. What changed in the segment (user input,
 * text updated and the key that generated the event.)
 */
public class IPEvent extends EventObject {
  /**
   * Event types for getEventType. Cursor moves ask the owner to shift to a neighbouring segment.
   * VALUE_CHANGED reports new segment text.
   */
  public static final int CURSOR_MOVE_PREVIOUS = 1;
  public static final int CURSOR_MOVE_NEXT     = 2;
  public static final int VALUE_CHANGED        = 3;
  
  private int    type;
  private String text;
  /**
   * Stays -1 when the event is built without a key code.
   */
  private int    keyCode = -1;
    
  public IPEvent(Object source, int eType, int keyCode, String text) {
    super(source);
    type = eType;
    this.keyCode = keyCode;
    this.text    = text;
  }
  
  public IPEvent(Object source, int eType, String text) {
    super(source);
    type = eType;
    this.text = text;
  }
  
  public int getEventType() {
    return type;
  }
  
  public void setKeyCode(int keyCode) {
    this.keyCode = keyCode;
  }
  
  public int getKeyCode() {
    return keyCode;
  }
  
  public void setEventType(int eType) {
    type = eType;
  }
  
  public void setText(String text) {
    this.text = text;    
  }

  public String getText() {
    return text;
  }
}
