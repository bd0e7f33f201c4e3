package com.selnorio.jswing.common;

/**
 * Debug output of the components. Silent unless the JVM runs with -Djswing.debug=true; then
 * messages and stack traces go to System.err.
 */
public class Debug {
  private static final boolean ENABLED = Boolean.getBoolean("jswing.debug");

  public static void debug(String message) {
    if (ENABLED)
      System.err.println(message);
  }

  public static void debug(Throwable t) {
    if (ENABLED)
      t.printStackTrace();
  }
}
