/*
 * Draws an image icon centred in a cell widget and swaps in a gray-filtered copy while the
 * component is disabled. Setting an icon, through the constructor or setIcon, rebuilds the gray
 * copies and recomputes the preferred size as the icon size plus 5 pixels. Before each paint,
 * paintComponent copies either orgIcon or disabledIcon into defaultIcon, which paintForeground
 * then draws. The icon must be an ImageIcon because the gray copies and the drawing both cast to
 * it.
 */
package com.selnorio.jswing.common;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageCellComponent extends CommonWidget {
  protected Icon orgIcon;

  protected Icon defaultIcon;
  protected Icon selectedDisabledIcon;
  protected Icon disabledIcon;

  public ImageCellComponent() {
  }

  public ImageCellComponent(ImageIcon imageIcon) {
    resetImageProperties(imageIcon);
  }
  
  /**
   * Sets defaultIcon before calculateWidgetSize runs, because getWidgetWidth measures defaultIcon;
   * a 16x16 icon gives a preferred size of 21x21.
   */
  private void resetImageProperties(ImageIcon imageIcon) {
    orgIcon = imageIcon;

    defaultIcon = orgIcon;
    // GrayFilter needs the underlying Image, so the icon is cast to ImageIcon; any other Icon type
    // would fail here.
    selectedDisabledIcon = new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)orgIcon).getImage()));
    disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon) orgIcon).getImage()));
    
    calculateWidgetSize();
  }

  protected void calculateWidgetSize() {
    pSize.width  = getWidgetWidth();
    pSize.height = getWidgetHeight();
  }
  
  public void setIcon(ImageIcon icon) {
    resetImageProperties(icon);
  }
  
  public ImageIcon getIcon() {
    return (ImageIcon)orgIcon;
  }
  
  /**
   * Picks the icon for this paint before the inherited painting runs, so enabling or disabling the
   * widget needs only a repaint to change the image.
   */
  public void paintComponent(Graphics g) {
    if (!super.isEnabled())
      defaultIcon = disabledIcon;
    else 
      defaultIcon = orgIcon;

    super.paintComponent(g);
  }

  /**
   * Adds the same 5-pixel margin as getWidgetHeight, but measures defaultIcon, so the width can
   * follow the disabled copy once painting has swapped it in.
   */
  public int getWidgetWidth() {
    int width = defaultIcon.getIconWidth() + 5; 
    
    return width;
  }

  public int getWidgetHeight() {
    if(orgIcon != null)
      return orgIcon.getIconHeight() + 5;
    
    return 0;
  }
  
  /**
   * Centres the icon. For a 30x30 cell and a 16x16 icon, the origin is (7,7). It is drawn at (8,8)
   * while pressed and at (6,7) otherwise, giving a pushed look. A cell without an icon draws
   * none.
   */
  protected void paintForeground(Graphics2D g2d) {
    if(defaultIcon == null)
      return;
    
    Dimension d = getSize();
    int start_x = (d.width/2) - (defaultIcon.getIconWidth()/2);
    int start_y = (d.height/2) - (defaultIcon.getIconHeight()/2);

    if(mousePressed)
      g2d.drawImage(((ImageIcon)defaultIcon).getImage(), start_x+1, start_y+1, defaultIcon.getIconWidth(), defaultIcon.getIconHeight(), this);
    else
      g2d.drawImage(((ImageIcon)defaultIcon).getImage(), start_x-1, start_y, defaultIcon.getIconWidth(), defaultIcon.getIconHeight(), this);
  }

  /**
   * Uses the focus border colour both for hover focus on an enabled widget and for a selected
   * widget, so the two states look the same.
   */
  protected void paintCellBorder(Graphics2D g2d) {
    Dimension d = this.getSize();
    if (isFocusEnabled() && isFocusGained() && super.isEnabled()) {
      g2d.setColor(getFocusBorderColor());
      g2d.drawRect(0, 0, d.width - 1, d.height - 1);
    }
    else if(isSelected()) {
      g2d.setColor(getFocusBorderColor());
      g2d.drawRect(0, 0, d.width - 1, d.height - 1);
    }
  }
}
