/*
 * Static drawing and window helpers for the widgets. One rendering-hint set is built at class load
 * and handed out as copies, and applyAntiAlias installs it on a Graphics2D. The remaining helpers
 * draw a small triangle icon, turn a throwable's stack trace into text, centre one component over
 * another, and find a component's enclosing Window.
 */
package com.selnorio.jswing.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.ImageIcon;

public final class Utils {
  private static RenderingHints hints = null;
  
  static {
    // Built once in the static block, with bilinear interpolation, quality rendering and colour,
    // antialiasing, dithering and fractional metrics all on.
    hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION
                                        , RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    hints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
    hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
    hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
  }
  
  public static final RenderingHints getRenderingHints() {
    // Returns a clone, so a caller that edits its hints cannot change those given to later
    // callers.
    return (RenderingHints)hints.clone();
  }
  
  /**
   * setRenderingHints replaces every hint on the graphics, so hints set earlier are dropped. A
   * plain Graphics is left as it is.
   */
  public static void applyAntiAlias(Graphics g) {
    if(g instanceof Graphics2D) {
      RenderingHints hints = Utils.getRenderingHints();
      ((Graphics2D)g).setRenderingHints(hints);
    }
  }
  
  /**
   * Returns a 10x10 image filled with the component's background. A dark triangle points down from
   * the row y=3 (x 0 to 10) to the tip at (5,8).
   */
  public static ImageIcon getDefaultImageIcon(Component comp) {
    BufferedImage defaultIcon = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        
    Graphics2D g = (Graphics2D)defaultIcon.getGraphics();
    
    Utils.applyAntiAlias(g);    
    g.setColor(comp.getBackground());   
    g.fillRect(0, 0, defaultIcon.getWidth(), defaultIcon.getHeight());
    
    int iconw = defaultIcon.getWidth();
    int iconh = defaultIcon.getHeight();
    
    int[] x = {0,10,5};
    int[] y = {3,3,8};
    
    Polygon polygon = new Polygon(x, y, 3);
    g.setColor(new Color(0, 51, 51, 255));
    // Clipping to the triangle and then filling the whole image paints only the triangle's
    // interior.
    g.setClip(polygon);
    g.fillRect(0 , 0, iconw, iconh);    
    g.dispose();
    
    return new ImageIcon(defaultIcon);
  }
  
  /**
   * The text printStackTrace writes, with the surrounding whitespace, including the final line
   * break, trimmed off.
   */
  public static String getStackTrace(Throwable aThrowable) {
    StringWriter result = new StringWriter();
    PrintWriter printWriter = new PrintWriter(result);
    aThrowable.printStackTrace(printWriter);
    printWriter.flush();
    
    String stackTrace = result.getBuffer().toString();
    if(stackTrace != null)
      stackTrace = stackTrace.trim();
      
    return stackTrace;
  } 
  
  /**
   * This method centers a window in its parent.
   * 
   * @param where reference Component
   * @param who the component that should be centered
   */
  public static void centerOnContainer(Container where, Component who) {
    if(where == null || who == null)
      return;
    
    try {
      Rectangle bounds = where.getBounds();
      Point locOnScreen = where.getLocationOnScreen();
      if(locOnScreen == null) {
        locOnScreen = bounds.getLocation();
      }
      
      Dimension whoSize = who.getSize();
      
      // The halves use integer division. Where at (100,100) on screen and 400x300 in size puts the
      // centre at (300,250), so a 200x100 component goes to (200,200).
      double whereCx = locOnScreen.getX() + bounds.width/2;
      double whereCy = locOnScreen.getY() + bounds.height/2;
      
      double whox = whereCx - whoSize.width/2;
      double whoy = whereCy - whoSize.height/2;
      
      // Clamped only at the left and top edges, so a large component over a container near the
      // corner stays at 0 and is not pushed off screen.
      if (whox < 0)
        whox = 0;
      
      if(whoy < 0)
        whoy = 0;
      
      who.setLocation((int)whox, (int)whoy);
    } catch (Throwable t) {
      // Don't prevent operation from continuing if center fails
    }
  }
  
  /**
   * This method return the Window ancestor of a component
   * 
   * @param comp the component
   * @return the ancestor Window of the component
   */
  public static Window getWindowForComponent(Component comp) {
    // Returns comp itself if it is a Window, otherwise the nearest Window among its parents, or
    // null when the chain ends without one.
    if (comp == null)
      return null;

    if (comp instanceof Window)
      return (Window)comp;

    Component parent = comp.getParent();
    while (parent != null) {
      if (parent instanceof Window)
        return (Window)parent;
      parent = parent.getParent();
    }

    return null;
  }  
}
