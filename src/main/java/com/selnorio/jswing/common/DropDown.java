package com.selnorio.jswing.common;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the chosen item and drops down the list of items to pick from. A pick by the user tells
 * the selection listeners the range between the previous and the new index, lower index first;
 * setSelectedItem changes the shown item without telling anyone.
 */
public class DropDown extends JPanel {
  private JComboBox combo;
  private Vector listeners = new Vector();
  private int lastIndex;
  private boolean notify = true;

  public DropDown(String[] items) {
    super(new BorderLayout());
    combo = new JComboBox(items);
    lastIndex = combo.getSelectedIndex();
    combo.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED)
          selectionChanged();
      }
    });
    add(combo, BorderLayout.CENTER);
  }

  public void addSelectionListener(ListSelectionListener l) {
    listeners.addElement(l);
  }

  public void setSelectedItem(Object item) {
    notify = false;
    combo.setSelectedItem(item);
    notify = true;
  }

  private void selectionChanged() {
    int index = combo.getSelectedIndex();
    ListSelectionEvent evt = new ListSelectionEvent(this, Math.min(lastIndex, index), Math.max(lastIndex, index), false);
    lastIndex = index;
    if (!notify)
      return;

    for (int i = 0; i < listeners.size(); i++) {
      ListSelectionListener l = (ListSelectionListener) listeners.elementAt(i);
      l.valueChanged(evt);
    }
  }
}
