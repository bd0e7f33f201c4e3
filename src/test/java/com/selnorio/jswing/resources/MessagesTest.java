/*
 * Tests MessageResourceLoader, which reads a text, mnemonic, tooltip and shortcut for each key
 * from a resource bundle, and also the shared JSwingIcons list. An absent mnemonic comes back as a
 * space and an absent tooltip or shortcut as null. An unknown key makes getText throw, but
 * getTooltip still returns null. A bundle that cannot be found gives placeholder text.
 */
package com.selnorio.jswing.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import org.junit.Test;

public class MessagesTest {
  @Test
  public void theBundleGivesTextAndMnemonic() {
    MessageResourceLoader messages = JSwingMessages.MESSAGE_RESOURCE;
    assertEquals("OK", messages.getText("Ok"));
    assertEquals('O', messages.getMnemonic("Ok"));
    assertNull(messages.getTooltip("Ok"));
    assertNull(messages.getShortcut("Ok"));
    // A key without a mnemonic gives a space rather than null.
    assertEquals(' ', messages.getMnemonic("January"));
    try {
      messages.getText("NoSuchKey");
      fail();
    } catch (RuntimeException e) {
      assertNull(messages.getTooltip("NoSuchKey"));
    }
  }

  @Test
  public void allFourFieldsAreRead() {
    // TestMessages supplies all four fields for the key Save.
    MessageResourceLoader messages = new MessageResourceLoader(Locale.US, "com.selnorio.jswing.resources.TestMessages");
    assertEquals("Save", messages.getText("Save"));
    assertEquals('S', messages.getMnemonic("Save"));
    assertEquals("Save the file", messages.getTooltip("Save"));
    assertEquals(KeyStroke.getKeyStroke("ctrl S"), messages.getShortcut("Save"));
    // The quoted value comes back without its surrounding quotes.
    assertEquals("Go to Edit Mode", messages.getText("Quoted"));
  }

  @Test
  public void aMissingBundleGivesThePlaceholder() {
    MessageResourceLoader messages = new MessageResourceLoader(Locale.US, "no.such.Bundle");
    assertEquals("No Resource String", messages.getText("Ok"));
    assertEquals(' ', messages.getMnemonic("Ok"));
  }

  @Test
  public void trimHelpersDropOneCharacterAtTheEnds() {
    // Only the outer pair of quotes is removed, and the inner quotes stay.
    assertEquals("a \"b\"", MessageResourceLoader.trimDoubleQuotes("\"a \"b\"\""));
    assertEquals("TPS", MessageResourceLoader.trimLeadingCharacter("QTPS", "Q"));
    // The string is returned unchanged when it does not start with the given character.
    assertEquals("QTPS", MessageResourceLoader.trimLeadingCharacter("QTPS", "T"));
    assertEquals("QTP", MessageResourceLoader.trimTrailingCharacter("QTPS", "S"));
    assertNull(MessageResourceLoader.trimDoubleQuotes(null));
  }

  @Test
  public void theEightIconsLoadFromTheJar() {
    JSwingIcons icons = JSwingIcons.IMAGE_LIST;
    ImageIcon[] all = {icons.LEFT_DOUBLE_ARROW_16, icons.LEFT_ARROW_16, icons.RIGHT_DOUBLE_ARROW_16, icons.RIGHT_ARROW_16,
        icons.ARROW_DOWN_16, icons.ARROW_UP_16, icons.SELNORIO_ICON_SMALL, icons.CALENDAR};
    // Every one of the eight icons must load and report a width of 16.
    for (ImageIcon icon : all)
      assertEquals(16, icon.getIconWidth());
  }
}
