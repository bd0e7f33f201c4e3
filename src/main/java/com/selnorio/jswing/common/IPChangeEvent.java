package com.selnorio.jswing.common;

import java.io.Serializable;

/**
 * A change of one segment of an IP address model. Listeners read the segment's index and new text;
 * the old text is taken by the constructor but not kept.
 */
public class IPChangeEvent implements Serializable {
  private String newValue;
  private int    segmentIndex;

  public IPChangeEvent(String oldValue, String newValue, int segmentIndex) {
    this.newValue     = newValue;
    this.segmentIndex = segmentIndex;
  }

  public String getNewValue() {
    return newValue;
  }

  public int getChangedSegmentIndex() {
    return segmentIndex;
  }
}
