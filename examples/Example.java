/*
 * Builds a demo window with a calendar, a time field, an IP address field and a plain text field,
 * one labelled row each in a two-column grid. All of it is created and shown inside a task handed
 * to the Swing event thread. The calendar's action listener is the only place the fields are read:
 * on the OK command it prints the calendar date, the IP model with its validity and the time-field
 * time, and on any other command it prints a cancel line.
 */
import com.selnorio.jswing.AtCalendar;
import com.selnorio.jswing.AtIPAddressField;
import com.selnorio.jswing.AtTimeField;
import com.selnorio.jswing.common.JSwingTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows the components in one window. Start it after the build with
 * java -cp target/classes examples/Example.java
 */
public class Example {
  public static void main(String[] args) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Declared final so the anonymous listener below can read these fields when a calendar
        // action arrives.
        final AtCalendar calendar = new AtCalendar(Calendar.getInstance());
        final AtTimeField timeField = new AtTimeField();
        final AtIPAddressField ipField = new AtIPAddressField();
        JSwingTextField textField = new JSwingTextField(20);

        calendar.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            // Only the OK command prints the values; every other command, not just Cancel, takes
            // the else branch.
            if (e.getActionCommand().equals(AtCalendar.OK_ACTION_COMMAND)) {
              System.out.println("Date: " + calendar.getTime());
              System.out.println("IP address: " + ipField.getModel() + ", valid: " + ipField.isEntryValid());
              System.out.println("Time: " + timeField.getTime());
            } else {
              System.out.println("Cancelled");
            }
          }
        });

        JPanel panel = new JPanel(new GridBagLayout());
        // Each call fills one grid row, so the rows run 0 to 3 from top to bottom in this call
        // order.
        add(panel, 0, "Date:", calendar);
        add(panel, 1, "Time:", timeField);
        add(panel, 2, "IP address:", ipField);
        add(panel, 3, "Text:", textField);

        JFrame frame = new JFrame("jswing example");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(panel);
        // pack sizes the frame to the panel's preferred size, so it must run after every row has
        // been added and before the frame is shown.
        frame.pack();
        frame.setVisible(true);
      }
    });
  }

  /**
   * Puts the label in column 0 and the component in column 1 of the given row. Both have zero
   * weight and no fill, so each keeps its preferred size, with 5-pixel insets on every side. The
   * label is anchored top-right so it sits against its component at the top of a taller row.
   */
  private static void add(JPanel panel, int row, String label, java.awt.Component comp) {
    panel.add(new JLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    panel.add(comp, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
  }
}
