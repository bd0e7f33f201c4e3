/*
 * The callback that PopupAdapter invokes with the triggering mouse event when a popup menu should
 * open.
 */
package com.selnorio.jswing.common;

import java.awt.event.MouseEvent;
import java.io.Serializable;

public interface PopupAcion extends Serializable {
  void popup(MouseEvent evt);
}
