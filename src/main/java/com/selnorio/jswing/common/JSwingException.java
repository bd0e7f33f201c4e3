package com.selnorio.jswing.common;

/**
 *  Object to represent errors raised by the JSwing components
 */
 public class JSwingException extends Exception {
   /**
    * Checked exception raised by these components, optionally wrapping a cause.
    */
   public JSwingException() {
   }
   
   public JSwingException(String message) {
     super(message);
   }

   public JSwingException(String message, Throwable cause) {
     super(message, cause);
   }

   public JSwingException(Throwable cause) {
     super(cause);
   }
 }
