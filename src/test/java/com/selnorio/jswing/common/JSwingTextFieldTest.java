/*
 * Tests that each text-field edit action captures the selection when it is built. Cut and copy
 * therefore still work after focusLost clears the field's selection. Also checks that focusGained
 * selects all, that paste goes to a set position, and that clear leaves a read-only field
 * unchanged.
 */
package com.selnorio.jswing.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JSwingTextFieldTest {
  @Test
  public void menuActionsWorkOnTheSelectionTheMenuWasBuiltFor() {
    JSwingTextField source = new JSwingTextField("hello world");
    JSwingTextField target = new JSwingTextField("");
    source.focusGained(null);
    assertEquals("hello world", source.getSelectedText());

    // As popup() builds the menu, and then the menu takes the focus.
    source.select(0, 6);
    CutAction cut = new CutAction(source);
    source.focusLost(null);
    assertNull(source.getSelectedText());
    cut.actionPerformed(null);
    assertEquals("world", source.getText());
    // Paste places the cut "hello " into the empty field.
    new PasteAction(target).actionPerformed(null);
    assertEquals("hello ", target.getText());

    source.select(0, 5);
    CopyAction copy = new CopyAction(source);
    source.focusLost(null);
    copy.actionPerformed(null);
    assertEquals("world", source.getText());
    PasteAction paste = new PasteAction(target);
    // With start and end both at 6, the copied "world" is inserted after "hello " and nothing is
    // replaced.
    paste.setSelectionStart(6);
    paste.setSelectionEnd(6);
    paste.actionPerformed(null);
    assertEquals("hello world", target.getText());

    new SelectAllAction(target).actionPerformed(null);
    assertEquals("hello world", target.getSelectedText());
    target.setEditable(false);
    // The field is not editable, so clear changes nothing.
    new ClearAction(target).actionPerformed(null);
    assertEquals("hello world", target.getText());
    target.setEditable(true);
    new ClearAction(target).actionPerformed(null);
    assertEquals("", target.getText());
    assertEquals("Cut", cut.getValue(CutAction.NAME));
  }
}
