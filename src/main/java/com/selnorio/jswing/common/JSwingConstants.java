/*
 * Holds the shared colours and the zero text for the widgets, all fixed when the class loads.
 * Table colours come from the current look-and-feel through UIManager, so they follow the
 * look-and-feel that is active at load time. A key the look-and-feel does not define yields null.
 */
package com.selnorio.jswing.common;

import com.selnorio.jswing.resources.JSwingMessages;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIManager;

public class JSwingConstants {
  public static final Color DEFAULT_BACKGROUND = UIManager.getColor("Table.background");
  public static final Color DEFAULT_FOREGROUND = UIManager.getColor("Table.foreground");
  public static final Color GRID_COLOR = UIManager.getColor("Table.gridColor");  

  public static final Color SELECTION_FOREGROUND = UIManager.getColor("Table.selectionForeground");
  /**
   * Fixed, not taken from the look-and-feel, so selection keeps this light blue under any theme.
   */
  public static final Color SELECTION_BACKGROUND = new Color(153, 153, 255);
  
  public static final Color FOCUS_BORDER = SystemColor.YELLOW.darker();
  public static final Color BUTTON_FOCUS_BORDER = SystemColor.blue.darker().darker();

  /**
   * The control shadow colour with alpha 150 of 255, so the focus background lets what is
   * underneath show through.
   */
  public static final Color BUTTON_FOCUS_BG = new Color(SystemColor.controlShadow.getRed(),SystemColor.controlShadow.getGreen(),
                                                        SystemColor.controlShadow.getBlue(),150);
  public static final Color BUTTON_PRESS_BG = BUTTON_FOCUS_BG.darker();
  
  /**
   * Read from the message resource under the key ZERO, so the text can be localised.
   */
  public static final String ZERO = JSwingMessages.MESSAGE_RESOURCE.getText("ZERO");
}
