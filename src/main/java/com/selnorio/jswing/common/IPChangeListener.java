package com.selnorio.jswing.common;

import java.io.Serializable;

/**
 * Told of every segment change of an IP address model.
 */
public interface IPChangeListener extends Serializable {
  /**
   * Notify that a segment of the address changed
   * @param e - the event!
   */
  void contentChanged(IPChangeEvent e);
}
