/*
 * A JPopupMenu whose default constructor gives it an empty label; show simply passes through to
 * the standard one.
 */
package com.selnorio.jswing.common;

import java.awt.Component;

import javax.swing.JPopupMenu;

public class PopupMenu extends JPopupMenu {
  public PopupMenu() {
    this("");
  }
  
  public PopupMenu(String label) {
    super(label);
  }

  public void show(Component where, int x, int y){
    super.show(where, x, y);
  }
}
