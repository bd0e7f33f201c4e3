/*
 * Shows one IP address as four three-column text segments separated by centered labels, and keeps
 * them in step with an AtIPAddressModel. Edits flow from each segment's AtIPAddressDocument and
 * document listener into the model through updateModel, and model changes come back through
 * contentChanged into the matching segment. Key presses and document events reach this panel as
 * IPEvents via segmentDone, which moves focus between neighbouring segments. All work is done by
 * the nested TheProvider, whose initialize must run before anything else because it assigns the
 * model and creates the four segments.
 */
package com.selnorio.jswing;

import com.selnorio.jswing.common.CommonDocument;
import com.selnorio.jswing.common.Debug;
import com.selnorio.jswing.common.IPChangeEvent;
import com.selnorio.jswing.common.IPChangeListener;
import com.selnorio.jswing.common.IPEvent;
import com.selnorio.jswing.common.IPListener;
import com.selnorio.jswing.common.JSwingTextField;
import com.selnorio.jswing.resources.JSwingMessages;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;

public class AtIPAddressField extends JPanel implements IPListener, IPChangeListener{

  private Provider.TheProvider.IPTextSegmentField tf1;
  private Provider.TheProvider.IPTextSegmentField tf2;
  private Provider.TheProvider.IPTextSegmentField tf3;
  private Provider.TheProvider.IPTextSegmentField tf4;
  /**
   * Each separator label takes its text from the same message resource that getFieldSeparator
   * returns, so the displayed separator and the reported one always match.
   */
  private JLabel    l1  = new JLabel(JSwingMessages.MESSAGE_RESOURCE.getText(
      "IPSegmentSeparator"), JLabel.CENTER);
  private JLabel    l2  = new JLabel(JSwingMessages.MESSAGE_RESOURCE.getText(
      "IPSegmentSeparator"), JLabel.CENTER);
  private JLabel    l3  = new JLabel(JSwingMessages.MESSAGE_RESOURCE.getText(
      "IPSegmentSeparator"), JLabel.CENTER);
  /**
   * Set only by initialize or setModel; every view method reads it, so it must not be null once
   * construction has finished.
   */
  private AtIPAddressModel ipAddress;
  private JPanel top = new JPanel();
  /**
   * Field initializers run before the constructor body, so provider and parent both exist when the
   * third constructor calls initialize.
   */
  private Provider provider = new Provider();

  public AtIPAddressField() {
    this(new AtIPAddressModel());
  }

  public AtIPAddressField(String text) {
    this(new AtIPAddressModel(text));
  }

  public AtIPAddressField(AtIPAddressModel ipAddress) {
    // initialize assigns ipAddress, so it has to come before the listener registration below,
    // which would otherwise dereference a null model.
    this.provider.theProvider.initialize(ipAddress);
    this.ipAddress.addIPAddressChangeListener(this);
  }

  /**
   * The view is not touched here; the segments change only if the model reports the new value back
   * through contentChanged.
   */
  public void setIPAddress(String newIPAddress) {
    this.getModel().setIPAddress(newIPAddress);
  }

  protected boolean editable = true;

  /**
   * The flag is stored for isEditable, and the provider pushes the same value to each of the four
   * segments.
   */
  public void setEditable(boolean editable){
    this.editable = editable;
    this.provider.theProvider.setEditable(editable);
  }

  public boolean isEditable(){
    return this.editable;
  }

  protected boolean enabled = true;

  /**
   * Component's own enabled handling is replaced: the state lives in this flag, isEnabled reports
   * it, and the provider applies it to every child component.
   */
  public void setEnabled(boolean enable){
    this.enabled = enable;
    this.provider.theProvider.setEnabled(enable);
  }

  public boolean isEnabled(){
    return this.enabled;
  }

  /**
   * A new etched border is built on each call, whatever border was set earlier.
   */
  public Border getBorder(){
    return BorderFactory.createEtchedBorder();
  }

  /**
   * Called by the model; the provider picks the segment by the event's index and writes the new
   * value only if it passes segment validation.
   */
  public void contentChanged(IPChangeEvent e){
    this.provider.theProvider.contentChanged(e);
  }

  public void updateView() {
    this.provider.theProvider.updateView();
  }

  public void setBellEnabled(boolean enable) {
    this.provider.theProvider.setBellEnabled(enable);
  }

  /**
   * Accepts indexes 0 to 3; for example, 4 makes the provider throw a RuntimeException whose
   * message ends in "4".
   */
  public boolean isBellEnabled(int segment) {
    return this.provider.theProvider.isBellEnabled(segment);
  }

  /**
   * The field stops listening to the replaced model and follows the new one, and the view is
   * refilled from the new model's segments right away.
   */
  public void setModel(AtIPAddressModel model) {
    // The model must be non-null, because registration is called on it directly after the swap.
    this.ipAddress.removeIPAddressChangeListener(this);
    this.ipAddress = model;
    this.ipAddress.addIPAddressChangeListener(this);
    this.updateView();
  }

  public String getFieldSeparator() {
    return JSwingMessages.MESSAGE_RESOURCE.getText("IPSegmentSeparator");
  }

  public AtIPAddressModel getModel() {
    return this.ipAddress;
  }

  /**
   * Validity is decided wholly by the model's segments, not by the text currently shown in the
   * fields.
   */
  public boolean isEntryValid() {
    return this.ipAddress.isSegmentsValid();
  }

  private boolean isSegmentValid(String text) {
    return this.ipAddress.isSegmentValid(text);
  }

  /**
   * Only sources that are one of the four current segment documents map to an index in
   * updateModel.
   */
  public void segmentChanged(IPEvent e){
    String value = e.getText();
    Object src = e.getSource();
    this.provider.theProvider.updateModel(src,value);
  }

  /**
   * Document events and key events both arrive here, and the source type decides which handler
   * runs; any other source is ignored.
   */
  public void segmentDone(IPEvent e){
    Object source = e.getSource();
    if (source instanceof AtIPAddressDocument) {
      this.provider.theProvider.handleDocumentEvent(e);
    }
    else if (source instanceof Provider.TheProvider.IPTextSegmentField) {
      this.provider.theProvider.handleKeyEvent(e);
    }
  }

  /**
   * Kept so that code inside the nested classes can register this panel as a listener without
   * qualifying this.
   */
  AtIPAddressField parent = this;
  /**
   * Both nested classes are serializable holders of the panel's behaviour, working directly on the
   * outer instance's fields.
   */
  class Provider implements java.io.Serializable{

    TheProvider theProvider = new TheProvider();

    class TheProvider implements java.io.Serializable{

      /**
       * Order matters here: each segment gets its document before listeners are attached, because
       * setDocument would leave listeners on a replaced document behind.
       */
      private void initialize(AtIPAddressModel ipAddr){
        AtIPAddressField.this.ipAddress = ipAddr;
        AtIPAddressField.this.tf1 = new IPTextSegmentField("",3,parent);
        AtIPAddressField.this.tf2 = new IPTextSegmentField("",3,parent);
        AtIPAddressField.this.tf3 = new IPTextSegmentField("",3,parent);
        AtIPAddressField.this.tf4 = new IPTextSegmentField("",3,parent);
        AtIPAddressField.this.tf1.setName("segment1");
        AtIPAddressField.this.tf2.setName("segment2");
        AtIPAddressField.this.tf3.setName("segment3");
        AtIPAddressField.this.tf4.setName("segment4");
        AtIPAddressField.this.tf1.addIPAddressListener(parent);
        AtIPAddressField.this.tf2.addIPAddressListener(parent);
        AtIPAddressField.this.tf3.addIPAddressListener(parent);
        AtIPAddressField.this.tf4.addIPAddressListener(parent);
        // Each segment gets its own AtIPAddressDocument, which later casts to AtIPAddressDocument
        // and CommonDocument rely on.
        AtIPAddressField.this.tf1.setDocument(new AtIPAddressDocument());
        AtIPAddressField.this.tf2.setDocument(new AtIPAddressDocument());
        AtIPAddressField.this.tf3.setDocument(new AtIPAddressDocument());
        AtIPAddressField.this.tf4.setDocument(new AtIPAddressDocument());
        ( (AtIPAddressDocument) AtIPAddressField.this.tf1.getDocument()).
            addIPAddressListener(parent);
        ( (AtIPAddressDocument) AtIPAddressField.this.tf2.getDocument()).
            addIPAddressListener(parent);
        ( (AtIPAddressDocument) AtIPAddressField.this.tf3.getDocument()).
            addIPAddressListener(parent);
        ( (AtIPAddressDocument) AtIPAddressField.this.tf4.getDocument()).
            addIPAddressListener(parent);

        // One listener instance is shared by all four documents; e.getDocument() tells updateModel
        // which segment changed.
        DocumentListener documentListener = new DocumentListener() {
          public void changedUpdate(DocumentEvent e) {
            //Plain text components do not fire these events
            Debug.debug("changedUpdate()");
          }

          // Insertions are only logged here, so they reach the model only through the document's
          // own IPListener calls.
          public void insertUpdate(DocumentEvent e) {
            Debug.debug("insertUpdate()");
          }

          // Deletions re-read the whole document and write it as the segment value, so removing
          // the last digit of "192" stores "19".
          public void removeUpdate(DocumentEvent e) {
            Document doc = e.getDocument();
            String text = null;
            try {
              text = doc.getText(0, doc.getLength());
            }
            catch (Throwable ex) {
              Debug.debug(getClass().getName() + " " + ex.getMessage());
            }
            Debug.debug("removeUpdate()...text=|" + text + "|");
            // A failed read leaves text null, and the model is then left unchanged.
            if (text == null) {
              return;
            }
            updateModel(doc, text);
          }
        };
        AtIPAddressField.this.tf1.getDocument().addDocumentListener(
            documentListener);
        AtIPAddressField.this.tf2.getDocument().addDocumentListener(
            documentListener);
        AtIPAddressField.this.tf3.getDocument().addDocumentListener(
            documentListener);
        AtIPAddressField.this.tf4.getDocument().addDocumentListener(
            documentListener);

        // Listeners are already attached here, but the segments are still empty, so clearing them
        // in updateView removes nothing and no removeUpdate fires.
        updateView();

        // The inner panel lays out fields and labels alternately in grid columns 0 to 6 of one
        // row, with no weights, so each keeps its preferred size.
        AtIPAddressField.this.top.setBackground(SystemColor.white);
        AtIPAddressField.this.top.setLayout(new GridBagLayout());
        AtIPAddressField.this.top.add(AtIPAddressField.this.tf1,
                                           new GridBagConstraints(0, 0, 1, 1,
                                               0.0, 0.0,
                                               GridBagConstraints.EAST,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
        AtIPAddressField.this.top.add(AtIPAddressField.this.l1,
                                           new GridBagConstraints(1, 0, 1, 1,
                                               0.0, 0.0,
                                               GridBagConstraints.EAST,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
        AtIPAddressField.this.top.add(AtIPAddressField.this.tf2,
                                           new GridBagConstraints(2, 0, 1, 1,
                                               0.0, 0.0,
                                               GridBagConstraints.EAST,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
        AtIPAddressField.this.top.add(AtIPAddressField.this.l2,
                                           new GridBagConstraints(3, 0, 1, 1,
                                               0.0, 0.0,
                                               GridBagConstraints.EAST,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
        AtIPAddressField.this.top.add(AtIPAddressField.this.tf3,
                                           new GridBagConstraints(4, 0, 1, 1,
                                               0.0, 0.0,
                                               GridBagConstraints.EAST,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
        AtIPAddressField.this.top.add(AtIPAddressField.this.l3,
                                           new GridBagConstraints(5, 0, 1, 1,
                                               0.0, 0.0,
                                               GridBagConstraints.EAST,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
        AtIPAddressField.this.top.add(AtIPAddressField.this.tf4,
                                           new GridBagConstraints(6, 0, 1, 1,
                                               0.0, 0.0,
                                               GridBagConstraints.EAST,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
        // The outer layout centres the row with a 2-pixel margin on each side and does not stretch
        // it.
        AtIPAddressField.this.setLayout(new GridBagLayout());
        AtIPAddressField.this.add(AtIPAddressField.this.top,
                                       new GridBagConstraints(0, 0, 1, 1, 0.0,
            0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(2, 2, 2, 2), 0, 0));
      }

      /**
       * After each segment's editable change, tf1's background is taken as the shared colour for
       * the other segments, the labels and the top panel, so the row stays uniform.
       */
      void setEditable(boolean editable){
        AtIPAddressField.this.tf1.setEditable(editable);
        AtIPAddressField.this.tf1.setBackground(AtIPAddressField.this.tf1.getBackground());
        AtIPAddressField.this.tf2.setEditable(editable);
        AtIPAddressField.this.tf2.setBackground(AtIPAddressField.this.tf1.getBackground());
        AtIPAddressField.this.tf3.setEditable(editable);
        AtIPAddressField.this.tf3.setBackground(AtIPAddressField.this.tf1.getBackground());
        AtIPAddressField.this.tf4.setEditable(editable);
        AtIPAddressField.this.tf4.setBackground(AtIPAddressField.this.tf1.getBackground());
        AtIPAddressField.this.l1.setBackground(AtIPAddressField.this.tf1.getBackground());
        AtIPAddressField.this.l2.setBackground(AtIPAddressField.this.tf1.getBackground());
        AtIPAddressField.this.l3.setBackground(AtIPAddressField.this.tf1.getBackground());
        AtIPAddressField.this.top.setBackground(AtIPAddressField.this.tf1.getBackground());
      }

      void setEnabled(boolean enable){
        AtIPAddressField.this.tf1.setEnabled(enable);
        AtIPAddressField.this.tf2.setEnabled(enable);
        AtIPAddressField.this.tf3.setEnabled(enable);
        AtIPAddressField.this.tf4.setEnabled(enable);
        AtIPAddressField.this.l1.setEnabled(enable);
        AtIPAddressField.this.l2.setEnabled(enable);
        AtIPAddressField.this.l3.setEnabled(enable);
        AtIPAddressField.this.top.setEnabled(enable);
      }

      /**
       * The event's index is matched against the model's segment constants; a value that passes
       * isSegmentValid replaces that segment's text.
       */
      void contentChanged(IPChangeEvent e){
        int segmentIdx = e.getChangedSegmentIndex();
        String value = e.getNewValue();
        IPTextSegmentField field = null;
        switch (segmentIdx) {
          case AtIPAddressModel.SEGMENT1:
            field = AtIPAddressField.this.tf1;
            break;
          case AtIPAddressModel.SEGMENT2:
            field = AtIPAddressField.this.tf2;
            break;
          case AtIPAddressModel.SEGMENT3:
            field = AtIPAddressField.this.tf3;
            break;
          case AtIPAddressModel.SEGMENT4:
            field = AtIPAddressField.this.tf4;
            break;
          default:
            break;

        }
        // Anything thrown here, including a failure from an index that matches no segment, is only
        // logged and does not reach the model's notifier.
        try {
          if (AtIPAddressField.this.isSegmentValid(value)) {
            field.setText(value);
          }
        }
        catch (Throwable ex) {
          Debug.debug("2. AtIPAddressField.contentChanged(), " + ex.getMessage());
        }
      }

      /**
       * All four values are read before any field is cleared, because clearing a non-empty field
       * fires removeUpdate, which writes an empty segment back into the model.
       */
      void updateView() {
        String s1 = String.valueOf(AtIPAddressField.this.ipAddress.getSegment(
            AtIPAddressModel.SEGMENT1));
        String s2 = String.valueOf(AtIPAddressField.this.ipAddress.getSegment(
            AtIPAddressModel.SEGMENT2));
        String s3 = String.valueOf(AtIPAddressField.this.ipAddress.getSegment(
            AtIPAddressModel.SEGMENT3));
        String s4 = String.valueOf(AtIPAddressField.this.ipAddress.getSegment(
            AtIPAddressModel.SEGMENT4));
        try {
          AtIPAddressField.this.tf1.setText("");
          AtIPAddressField.this.tf2.setText("");
          AtIPAddressField.this.tf3.setText("");
          AtIPAddressField.this.tf4.setText("");
          // Text is inserted through each document rather than with setText, so the
          // AtIPAddressDocument's insert handling applies to the refilled value.
          AtIPAddressField.this.tf1.getDocument().insertString(0, s1,
              new SimpleAttributeSet());
          AtIPAddressField.this.tf2.getDocument().insertString(0, s2,
              new SimpleAttributeSet());
          AtIPAddressField.this.tf3.getDocument().insertString(0, s3,
              new SimpleAttributeSet());
          AtIPAddressField.this.tf4.getDocument().insertString(0, s4,
              new SimpleAttributeSet());

        }
        catch (Exception e) {
        }
      }

      /**
       * Each document must be a CommonDocument; initialize's AtIPAddressDocument is cast here, and
       * any other document type would throw ClassCastException.
       */
      void setBellEnabled(boolean enable) {
        CommonDocument segment1Doc = (CommonDocument) AtIPAddressField.this.tf1.
            getDocument();
        CommonDocument segment2Doc = (CommonDocument) AtIPAddressField.this.tf2.
            getDocument();
        CommonDocument segment3Doc = (CommonDocument) AtIPAddressField.this.tf3.
            getDocument();
        CommonDocument segment4Doc = (CommonDocument) AtIPAddressField.this.tf4.
            getDocument();
        segment1Doc.setBellEnabled(enable);
        segment2Doc.setBellEnabled(enable);
        segment3Doc.setBellEnabled(enable);
        segment4Doc.setBellEnabled(enable);
      }

      /**
       * Segment indexes are zero-based: 0 reads tf1's document and 3 reads tf4's.
       */
      boolean isBellEnabled(int segment) {
        if (segment != 0 && segment != 1 && segment != 2 && segment != 3) {
          throw new RuntimeException(JSwingMessages.MESSAGE_RESOURCE.getText(
              "ILLEGAL_IP_SEGMENT") + " " + segment);
        }
        if (segment == 0) {
          return ( (CommonDocument) AtIPAddressField.this.tf1.getDocument()).
              isBellEnabled();
        }
        else if (segment == 1) {
          return ( (CommonDocument) AtIPAddressField.this.tf2.getDocument()).
              isBellEnabled();
        }
        else if (segment == 2) {
          return ( (CommonDocument) AtIPAddressField.this.tf3.getDocument()).
              isBellEnabled();
        }
        else if (segment == 3) {
          return ( (CommonDocument) AtIPAddressField.this.tf4.getDocument()).
              isBellEnabled();
        }
        return false;
      }

      /**
       * The source is compared by identity with each field's current document, giving 0 for tf1
       * through 3 for tf4, and a source that matches none leaves -1 in segmentIdx.
       */
      void updateModel(Object src, String value){
        int segmentIdx = -1;
        if (src == AtIPAddressField.this.tf1.getDocument()) {
          segmentIdx = 0;
        }
        else if (src == AtIPAddressField.this.tf2.getDocument()) {
          segmentIdx = 1;
        }
        else if (src == AtIPAddressField.this.tf3.getDocument()) {
          segmentIdx = 2;
        }
        else if (src == AtIPAddressField.this.tf4.getDocument()) {
          segmentIdx = 3;
        }
        AtIPAddressField.this.ipAddress.setSegment(segmentIdx, value);
      }

      /**
       * Only CURSOR_MOVE_NEXT is handled; an event from tf4's document has no next segment and
       * does nothing.
       */
      void handleDocumentEvent(IPEvent de) {
        int type = de.getEventType();
        Object source = de.getSource();
        String text = de.getText();
        if (type == IPEvent.CURSOR_MOVE_NEXT) {
          if (source == AtIPAddressField.this.tf1.getDocument()) {
            AtIPAddressField.this.tf2.grabFocus();
            // The event's text fills the next segment only when that segment is empty and the text
            // is a valid segment, so existing input is never overwritten.
            if (AtIPAddressField.this.tf2.getText() == null ||
                AtIPAddressField.this.tf2.getText().equals("")) {
              if (AtIPAddressField.this.isSegmentValid(text)) {
                AtIPAddressField.this.tf2.setText(text);
              }
            }
          }
          else if (source == AtIPAddressField.this.tf2.getDocument()) {
            AtIPAddressField.this.tf3.grabFocus();
            if (AtIPAddressField.this.tf3.getText() == null ||
                AtIPAddressField.this.tf3.getText().equals("")) {
              if (AtIPAddressField.this.isSegmentValid(text)) {
                AtIPAddressField.this.tf3.setText(text);
              }
            }
          }
          else if (source == AtIPAddressField.this.tf3.getDocument()) {
            AtIPAddressField.this.tf4.grabFocus();
            if (AtIPAddressField.this.tf4.getText() == null ||
                AtIPAddressField.this.tf4.getText().equals("")) {
              if (AtIPAddressField.this.isSegmentValid(text)) {
                AtIPAddressField.this.tf4.setText(text);
              }
            }
          }
        }
      }

      /**
       * Here the source is the field itself, not its document, because IPTextSegmentField sets
       * itself as the event source.
       */
      void handleKeyEvent(IPEvent fe) {
        int type = fe.getEventType();
        Object source = fe.getSource();
        if (type == IPEvent.CURSOR_MOVE_NEXT) {
          JTextField segField = null;
          if (source == AtIPAddressField.this.tf1) {
            segField = AtIPAddressField.this.tf2;
          }
          else if (source == AtIPAddressField.this.tf2) {
            segField = AtIPAddressField.this.tf3;
          }
          else if (source == AtIPAddressField.this.tf3) {
            segField = AtIPAddressField.this.tf4;
          }
          // Moving next from tf4, or from an unknown source, stops here without changing focus.
          if (segField == null) {
            return;
          }
          segField.grabFocus();
          // For Space, the newly focused field runs a clipboard copy and paste on itself, and the
          // caret is then set to the start of the segment.
          if (fe.getKeyCode() == KeyEvent.VK_SPACE) {
            segField.copy();
            segField.paste();
            segField.setCaretPosition(0);
          }
        }
        else if (type == IPEvent.CURSOR_MOVE_PREVIOUS) {
          // At most one of these independent checks can match a given source, so at most one
          // segment gains focus; Left from tf1 does nothing.
          if (source == AtIPAddressField.this.tf4) {
            AtIPAddressField.this.tf3.grabFocus();
          }
          if (source == AtIPAddressField.this.tf3) {
            AtIPAddressField.this.tf2.grabFocus();
          }
          if (source == AtIPAddressField.this.tf2) {
            AtIPAddressField.this.tf1.grabFocus();
          }
        }
      }

      /**
       * A centred, borderless text field that turns edge-of-text arrow and space presses into
       * IPEvents for its listeners.
       */
      class IPTextSegmentField extends JSwingTextField {
        private Vector listeners = new Vector();
        /**
         * parentComp is accepted but not stored; listeners are registered separately through
         * addIPAddressListener.
         */
        public IPTextSegmentField(String text, int cols,
                                          JComponent parentComp) {
          super(text, cols);
          this.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent ke) {
              handleKeyPressEvent(ke);
            }
          });
          super.setHorizontalAlignment(JTextField.CENTER);
        }

        /**
         * Duplicates are skipped, so a listener added twice still gets each event only once.
         */
        public void addIPAddressListener(IPListener l) {
          if (!this.listeners.contains(l)) {
            this.listeners.addElement(l);
          }
        }

        public void removeIPAddressListener(IPListener l) {
          if (this.listeners.contains(l)) {
            this.listeners.remove(l);
          }
        }

        /**
         * Listeners are called in registration order, and each receives the same event object
         * through segmentDone.
         */
        protected void notifyListeners(IPEvent e) {
          for (int i = 0; i < this.listeners.size(); i++) {
            IPListener l = (IPListener) this.listeners.elementAt(i);
            l.segmentDone(e);
          }
        }

        /**
         * Right or Space becomes CURSOR_MOVE_NEXT and Left becomes CURSOR_MOVE_PREVIOUS, but only
         * when the caret is already at the matching end. Otherwise the key moves the caret inside
         * the segment as usual.
         */
        public void handleKeyPressEvent(KeyEvent e) {
          // Key listeners run before the key's own caret action, so the check sees the caret where
          // it was: in "192" with the caret at 2, Right just moves to 3, and a second Right fires
          // the event.
          int keyCode = e.getKeyCode();
          if (keyCode == KeyEvent.VK_RIGHT || keyCode == KeyEvent.VK_SPACE) {
            if (this.isMovingNext()) {
              // The event carries this field as its source and the key code, which handleKeyEvent
              // uses to tell Space from Right.
              IPEvent ipEvt = new IPEvent(this, IPEvent.CURSOR_MOVE_NEXT, keyCode,
                                          null);
              this.notifyListeners(ipEvt);
            }
          }
          else if (keyCode == KeyEvent.VK_LEFT) {
            if (this.isMovingPrevious()) {
              IPEvent ipEvt = new IPEvent(this, IPEvent.CURSOR_MOVE_PREVIOUS,
                                          keyCode, null);
              this.notifyListeners(ipEvt);
            }
          }

        }

        /**
         * True only when the caret is past the last character; for "19" that means position 2, and
         * an empty segment is always at its end.
         */
        protected boolean isMovingNext() {
          Document doc = this.getDocument();
          int textLen = doc.getLength();
          int caretPos = this.getCaretPosition();
          if (caretPos == textLen) {
            return true;
          }
          return false;
        }

        /**
         * True only at position 0, which an empty segment is always at.
         */
        protected boolean isMovingPrevious() {
          int caretPos = this.getCaretPosition();
          if (caretPos == 0) {
            return true;
          }
          return false;
        }

        /**
         * Segments have no border of their own, so the row shows just the outer panel's etched
         * border.
         */
        public Border getBorder() {
          return BorderFactory.createEmptyBorder();
        }
      }
    }
  }
}
