/*
 * A text field that selects all its text on focus gain and clears the selection on focus loss. A
 * right-click popup menu is built fresh on each trigger from the enabled flags. initialize, which
 * every constructor reaches, registers a PopupAdapter that calls popup and registers the field as
 * its own focus listener. The setters only change flags, so they take effect the next time the
 * menu opens.
 */
package com.selnorio.jswing.common;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class JSwingTextField extends JTextField implements PopupAcion, FocusListener {
  boolean clear  = true;
  boolean copy   = true;
  boolean cut    = true;
  boolean paste  = true;
  boolean popup  = true;
  boolean selectAll = true;

  public JSwingTextField() {
    this("", 0);
  }

  public JSwingTextField(String text) {
    this(text, 0);
  }
  
  public JSwingTextField(int columns) {
    this("", columns);
  }
  
  public JSwingTextField(String text, int columns) {
    super(text, columns);
    initialize();
  }
  
  public JSwingTextField(Document doc, String text, int columns) {
    super(doc, text, columns);    
    initialize();
  }
  
  /**
   * Called once from each constructor; a subclass override must call this version, or the popup
   * and focus handling are lost.
   */
  protected void initialize() {
    PopupAdapter adapter = new PopupAdapter(this);
    addMouseListener(adapter);
    
    addFocusListener(this);
  }
    
  public void focusGained(FocusEvent e) {
    selectAll();
  }
  
  public void focusLost(FocusEvent e) {
    // Collapses the selection to the start, so tabbing back in and out never leaves stale
    // highlighted text.
    select(0, 0);
  }
  
  public void setClear(boolean clear) {
    this.clear = clear;
  }

  public void setCut(boolean cut) {
    this.cut = cut;
  }

  public void setCopy(boolean copy) {
    this.copy = copy;
  }

  public void setPaste(boolean paste) {
    this.paste = paste;
  }

  public void setSelectAll(boolean selectAll) {
    this.selectAll = selectAll;
  }

  public void setPopup(boolean popup){
      this.popup = popup;
  }

  public boolean isCutEnabled(){
      return this.cut;
  }

  public boolean isCopyEnabled(){
      return this.copy;
  }

  public boolean isClearEnabled(){
      return this.clear;
  }

  public boolean isPasteEnabled(){
      return this.paste;
  }

  public boolean isSelectAllEnabled(){
      return this.selectAll;
  }

  /**
   * Returns without a menu when popups are disabled. Otherwise each item is added only if its flag
   * is set.
   */
  public void popup(MouseEvent evt) {    
    if(!this.popup)
      return;
  
    PopupMenu popup = new PopupMenu();
    if(cut) {
      CutAction action = new CutAction(this);
      popup.add(action);
      
      // Cut and copy stay visible but greyed when nothing is selected, so the menu layout does not
      // change.
      if(getSelectedText() == null)
        action.setEnabled(false);
    }
    
    if(copy) {
      CopyAction action = new CopyAction(this);
      popup.add(action);
      
      if(getSelectedText() == null)
        action.setEnabled(false);
    }
    
    if(paste) {
      PasteAction action = new PasteAction(this);
      // Records the selection as it is now, so a paste replaces the range selected when the menu
      // opened, even if focusLost has collapsed the selection since.
      action.setSelectionStart(getSelectionStart());
      action.setSelectionEnd(getSelectionEnd());
      popup.add(action);
    }
        
    if(clear) {
      ClearAction action = new ClearAction(this);
      popup.addSeparator();
      popup.add(action);
    }

    // Clear already added a separator, so one is added here only when clear is off. Either way a
    // single separator comes before these last items.
    if(selectAll) {
      if(!clear)
        popup.addSeparator();
      
      SelectAllAction action = new SelectAllAction(this);
      popup.add(action);
    }
        
    Point pt = evt.getPoint();
    popup.show(this, pt.x, pt.y);
  }
}
