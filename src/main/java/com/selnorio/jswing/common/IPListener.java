package com.selnorio.jswing.common;

import java.io.Serializable;

/**
 * Callbacks for segment edits. segmentChanged reports edits in progress; segmentDone reports a
 * finished segment.
 */
public interface IPListener extends Serializable {
  /**
   * Notify if a change at the segment data is done
   * @param e - the event!
   */
  void segmentDone(IPEvent e);
  
  /**
   * Notify if a change at the segment data is performed
   * @param e - the event!
   */
  void segmentChanged(IPEvent e);
}
