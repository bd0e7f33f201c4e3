/*
 * Loads a fixed set of GIF icons from the classpath into one shared instance. IconLoader opens
 * each named resource and decodes it with ImageIO, and the icon fields call it as the instance is
 * built. A missing resource or a read error is rethrown as a RuntimeException, so building the
 * instance fails if one of those icons cannot be read.
 */
package com.selnorio.jswing.resources;

import java.io.Serializable;

public class JSwingIcons implements Serializable {
  static class IconLoader {
      public static java.io.InputStream getResource(String resName) {
          // A leading "/" resolves the name from the classpath root, and a missing resource gives
          // null.
          return IconLoader.class.getResourceAsStream(resName);
      }
      
      public static java.awt.image.BufferedImage getIconResource(String iconName) {
          // The stream is closed after reading, since ImageIO.read leaves it open.
          try (java.io.InputStream is = getResource(iconName)) {
              // A null stream from a missing resource makes ImageIO.read throw, which the catch
              // below turns into the RuntimeException. A null result, when no registered reader
              // handles the format, is returned as is.
              java.awt.image.BufferedImage bi = javax.imageio.ImageIO.read(is);
              return bi;
          }
          catch (Throwable t) {
              throw new RuntimeException("ERROR: could not load icon from jar \"" + iconName + "\"");
          }
      }
  }

  /**
   * Built during class initialization, so an icon load failure appears as
   * ExceptionInInitializerError when the class is first used.
   */
  public static JSwingIcons IMAGE_LIST = new JSwingIcons();

  /**
   * Instance fields initialize in declaration order, so the icons load one after another and the
   * first failure stops the rest.
   */
  public final javax.swing.ImageIcon LEFT_DOUBLE_ARROW_16 = new javax.swing.ImageIcon(IconLoader.getIconResource(
              "/com/selnorio/jswing/resources/icon/left_double_arrow_16.gif"));
  public final javax.swing.ImageIcon LEFT_ARROW_16 = new javax.swing.ImageIcon(IconLoader.getIconResource(
              "/com/selnorio/jswing/resources/icon/left_arrow_16.gif"));
  public final javax.swing.ImageIcon RIGHT_DOUBLE_ARROW_16 = new javax.swing.ImageIcon(IconLoader.getIconResource(
              "/com/selnorio/jswing/resources/icon/right_double_arrow_16.gif"));
  public final javax.swing.ImageIcon RIGHT_ARROW_16 = new javax.swing.ImageIcon(IconLoader.getIconResource(
              "/com/selnorio/jswing/resources/icon/right_arrow_16.gif"));
  public final javax.swing.ImageIcon ARROW_DOWN_16 = new javax.swing.ImageIcon(IconLoader.getIconResource(
              "/com/selnorio/jswing/resources/icon/arrow_down_16.gif"));
  public final javax.swing.ImageIcon ARROW_UP_16 = new javax.swing.ImageIcon(IconLoader.getIconResource(
              "/com/selnorio/jswing/resources/icon/arrow_up_16.gif"));
  public final javax.swing.ImageIcon SELNORIO_ICON_SMALL = new javax.swing.ImageIcon(IconLoader.getIconResource(
              "/com/selnorio/jswing/resources/icon/selnorio.gif"));
  public final javax.swing.ImageIcon CALENDAR = new javax.swing.ImageIcon(IconLoader.getIconResource(
              "/com/selnorio/jswing/resources/icon/calendar.gif"));
}
