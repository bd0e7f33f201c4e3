package com.selnorio.jswing.internal;

import java.io.Serializable;

/**
 * VERSION is a compile-time constant; dependent classes keep the old value until recompiled.
 */
public class Version implements Serializable {
   /**
   * Represents the current version of the Selnorio Java Swing Java Client
   */
  public static final String VERSION = "1.8";

}
