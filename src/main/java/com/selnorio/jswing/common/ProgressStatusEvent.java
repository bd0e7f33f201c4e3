package com.selnorio.jswing.common;

import java.util.EventObject;

/**
 * Progress reported by a long-running process to its ProgressStatusListeners.
 */
public class ProgressStatusEvent extends EventObject {
  public ProgressStatusEvent(Object source) {
    super(source);
  }
}
