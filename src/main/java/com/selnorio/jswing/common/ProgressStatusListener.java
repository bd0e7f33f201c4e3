package com.selnorio.jswing.common;

import java.io.Serializable;

/**
 * Serializable listener for progress reports from a long-running process.
 */
public interface ProgressStatusListener extends Serializable {
  /**
   * Notify some progress of a process
   * @param psEvt ProgressStatusEvent
  */
 void progressReported(ProgressStatusEvent psEvt);
}
