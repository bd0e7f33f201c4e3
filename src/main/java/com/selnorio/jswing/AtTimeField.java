/*
 * Shows a 12-hour clock time as four text segments (hour, minute, second, AM/PM) and two separator
 * labels, all laid out inside a JSpinner whose arrow buttons step whichever segment last gained
 * focus. Each segment has its own SpinnerNumberModel. The getters read these models, and three
 * things write them: the public setters, the arrow buttons, and typing into the focused segment.
 * The nested Provider.TheProvider holds the logic: focus records the active segment and model,
 * spin wraps the value within that model's range and rewrites the text, and the documents push
 * typed values into the active model. getTime and getTimeInMillis copy the models into a private
 * Calendar.
 */
package com.selnorio.jswing;

import com.selnorio.jswing.common.AmPmDocument;
import com.selnorio.jswing.common.CommonDocument;
import com.selnorio.jswing.common.Debug;
import com.selnorio.jswing.common.IntegerRangeTypeDocument;
import com.selnorio.jswing.common.JSwingTextField;
import com.selnorio.jswing.resources.JSwingMessages;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSpinnerUI;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

public class AtTimeField extends JPanel {
	/**
	 * Represents the hour segment of a time.
	 */
	public static final int HOUR = 0;
	/**
	 * Represents the minute segment of a time.
	 */
	public static final int MINUTE = 1;
	/**
	 * Represents the seconds segment of a time.
	 */
	public static final int SECOND = 2;	
	/**
	 * Represents the AM/PM segment; with HOUR, MINUTE and SECOND these are the only values
	 * isBellEnabled accepts.
	 */
	public static final int AMPM = 3;
	/**
	 * Indicates spinner value is increasing.
	 */
	private static final int UP = 1;
	/**
	 * Indicates spinner value is decreasing.
	 */
	private static final int DOWN = 2;
	
	/**
	 * Hour model, kept in 1..12 as displayed; getHour maps 12 back to 0 for Calendar.HOUR. The
	 * getters read these models, not the segment text.
	 */
	private SpinnerNumberModel hourModel = new SpinnerNumberModel(1,1,12,1);	
	private SpinnerNumberModel minModel = new SpinnerNumberModel(1,0,59,1);
	private SpinnerNumberModel secModel = new SpinnerNumberModel(1,0,59,1);
	/**
	 * 0 stands for AM and 1 for PM, as setAmPm and spin map them to the AM and PM texts.
	 */
	private SpinnerNumberModel amPmModel = new SpinnerNumberModel(0,0,1,1);
	
	/**
	 * Private copy of the constructor's calendar. getTime and getTimeInMillis overwrite only its
	 * time-of-day fields, so its date and milliseconds come from the calendar passed in.
	 */
	private Calendar calendar;	
	/**
	 * Two-column segments; initialize gives each a name, a range document, a background and its
	 * place in the editor panel.
	 */
	private TextSegment hourEditor = new TextSegment(2);
	private TextSegment minEditor = new TextSegment(2);	
	private TextSegment secEditor = new TextSegment(2);	
	private TextSegment amPmEditor = new TextSegment(2);
	/**
	 * Used for its arrow buttons; this class never reads the spinner's own model, and initialize
	 * replaces its editor with the segment panel.
	 */
	private TimeSpinControl spinner = new TimeSpinControl();

	private JPanel editor = new EditorPanel();
	/**
	 * The segment that last gained focus and its model, set together in focus. Both stay null
	 * until a segment first gains focus, and spin and the documents act on them.
	 */
	private JTextComponent editableComponent;
	private SpinnerNumberModel editorModel;
	
	private JLabel hourSep = new JLabel(
		JSwingMessages.MESSAGE_RESOURCE.getText("TIME_SEP"),SwingConstants.CENTER);
	private JLabel minSep = new JLabel(
		JSwingMessages.MESSAGE_RESOURCE.getText("TIME_SEP"),SwingConstants.CENTER);	
    /**
     * Created by a field initializer, so it exists before the constructor body calls initialize;
     * every public setter and the bell methods delegate to provider.theProvider.
     */
    Provider provider = new Provider();
     

	public AtTimeField() {
		this(Calendar.getInstance());
	}
	
	/**
	 * The calendar must be assigned before initialize, which reads its hour, minute, second and
	 * AM/PM to seed the segments. Cloning keeps later changes to the caller's calendar out of this
	 * field.
	 */
	public AtTimeField(Calendar calendar) {
		this.calendar = (Calendar)calendar.clone();
        provider.theProvider.initialize();
	}
	
	public void setEditable(boolean editable) {
		provider.theProvider.setEditable(editable);
	}
	
	/**
	 * Delegates to the provider, which toggles each segment, both separators and the spinner's
	 * arrow buttons, rather than to JPanel.setEnabled.
	 */
	public void setEnabled(boolean enable) {
        provider.theProvider.setEnabled(enable);
	}
	
	public void setBellEnabled(boolean enable) {
		provider.theProvider.setBellEnabled(enable);
	}
	
	/**
	 * segment must be HOUR, MINUTE, SECOND or AMPM; any other value throws a RuntimeException.
	 */
	public boolean isBellEnabled(int segment) {
		return provider.theProvider.isBellEnabled(segment);
	}
	
	/**
	 * Each part is range-checked in turn, so an out-of-range minute throws after the hour has
	 * already been set.
	 */
	public void setValues(int hoursOfTheDay, int minutes, int seconds, int ampm) {		
		setHoursOfTheDay(hoursOfTheDay);
		setMinutes(minutes);
		setSeconds(seconds);
		setAmPm(ampm);
	}		

	/**
	 * Accepts the 0..11 hour that getHour returns as well as 1..12. For example 0 becomes 12,
	 * giving text "12" and model 12, and getHour then returns 0 again. Values above 12 throw in
	 * the provider.
	 */
	public void setHoursOfTheDay(int hoursOfTheDay) {
		int hour = hoursOfTheDay;
		
		// hour 0 (as returned by getHour) is shown as 12
		if (hour <= 0) {
			hour = 12;
		}
		
		provider.theProvider.setHoursOfTheDay(hour);	
	}
	
	/**
	 * Converts the 1..12 model value to the 0..11 range of Calendar.HOUR: 12 becomes 0, while
	 * 1..11 are returned unchanged.
	 */
	public int getHour() {			
		int hours = Integer.parseInt(hourModel.getValue().toString());
		
		if (hours == 12) {
			hours = 0;
		}
		
		return hours;
	}
	
	public void setMinutes(int minutes) {
		provider.theProvider.setMinutes(minutes);
	}
	
	public int getMinute() {
		int minute = Integer.parseInt(minModel.getValue().toString());
		return minute;
	}
	
	public void setSeconds(int seconds) {
		provider.theProvider.setSeconds(seconds);
	}

	public int getSecond() {
		int secs = Integer.parseInt(secModel.getValue().toString());
		return secs;
	}

	public void setAmPm(int ampm) {
		provider.theProvider.setAmPm(ampm);
	}
	
	public int getAmPm() {
		int retValue = Integer.parseInt(amPmModel.getValue().toString());
		return retValue;
	}

	/**
	 * Writes the four model values into the stored calendar and reads it back. For example, model
	 * hour 12 with AM/PM 1 sets HOUR 0 and AM_PM 1, which the Calendar reads as 12 noon. The
	 * stored calendar is mutated, so its other fields persist between calls.
	 */
	public long getTimeInMillis() {
		calendar.set(Calendar.HOUR,getHour());				
		calendar.set(Calendar.MINUTE,getMinute());
		calendar.set(Calendar.SECOND,getSecond());
		calendar.set(Calendar.AM_PM,getAmPm());		
		
		return calendar.getTimeInMillis();
	}
	
	/**
	 * Same steps as getTimeInMillis, returning a Date instead of milliseconds.
	 */
	public Date getTime() {
		calendar.set(Calendar.HOUR,getHour());				
		calendar.set(Calendar.MINUTE,getMinute());
		calendar.set(Calendar.SECOND,getSecond());
		calendar.set(Calendar.AM_PM,getAmPm());		
		
		return calendar.getTime();
	}

	/**
	 * Segment text field: gaining focus makes it the arrow buttons' target through the provider's
	 * focus method, and its text is centred.
	 */
	class TextSegment extends JSwingTextField {
		public TextSegment(int cols) {
			super(cols);
			super.addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent evt) {
				}

				public void focusGained(FocusEvent evt) {
        			AtTimeField.this.provider.theProvider.focus(evt.getComponent());
				}
			});
			super.setHorizontalAlignment(SwingConstants.CENTER);
		}

		/**
		 * Always an empty border, so the segments show no frame inside the spinner's editor.
		 */
		public Border getBorder() {
			return BorderFactory.createEmptyBorder();
		}	
	}

	/**
	 * JSpinner whose arrow buttons call the provider's spin with UP or DOWN.
	 */
	class TimeSpinControl extends JSpinner {
		int lastValue = -1;
		JButton upButton;
		JButton downButton;

		public TimeSpinControl() {
			setSpinnerUI();
		}

		public TimeSpinControl(SpinnerNumberModel model) {
			super(model);
			setSpinnerUI();
		}

		// Use Swing Spinner with our UI.
		private void setSpinnerUI() {
			// createNextButton and createPreviousButton run when setUI installs this UI, and they
			// store the buttons. setEnabled dereferences those buttons, which is why both
			// constructors call setSpinnerUI.
			BasicSpinnerUI ui = new BasicSpinnerUI() {
				public Component createNextButton() {
					upButton = (JButton)super.createNextButton();
					upButton.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                            provider.theProvider.spin(UP);
                        }                        
					});
					return upButton;
				}

				public Component createPreviousButton() {
					downButton = (JButton)super.createPreviousButton();
					downButton.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                            provider.theProvider.spin(DOWN);
                        }                           
					});
					return downButton;
				}
			};

			super.setUI(ui);
		}
	
		/**
		 * Toggles only the two arrow buttons; the JSpinner's own enabled state is left as it is.
		 */
		public void setEnabled(boolean enable) {
			upButton.setEnabled(enable);
			downButton.setEnabled(enable);
		}
	}

	/**
	 * Container for the segments and separators that initialize installs as the spinner's editor.
	 */
	class EditorPanel extends JPanel {
		JTextField tf = new JTextField(
			JSwingMessages.MESSAGE_RESOURCE.getText("TIME_SEP"));
		int minHeight;
		Dimension pSize = new Dimension(0,0);

		/**
		 * Fixed width of 80 and a height of one text line in the panel's font. The same Dimension
		 * object is updated and returned on each call.
		 */
		public Dimension getPreferredSize() {
			pSize.height = getControlHeight();
			pSize.width = 80;

			return pSize;
		}

		private int getControlHeight() {
			FontMetrics fm = getFontMetrics(getFont());
			return fm.getHeight();
		}
	}

	class AtTFAmPmDocument extends AmPmDocument {
		public void insertString(int offs,String str,AttributeSet attrs)
			throws BadLocationException {
			// After the text changes, the model follows it only while this is the focused
			// segment's document, so typing drives the model and text set by the setters leaves
			// the models to them. Text that matches neither AM nor PM changes no model.
			super.insertString(offs,str,attrs);
			if (editableComponent != null && editableComponent.getDocument() == this) {													
				String currValue = getCurrentValue();

				if (currValue.equals(AM)) {				
					editorModel.setValue(new Integer(0));
				} else if (currValue.equals(PM)) {
					editorModel.setValue(new Integer(1));									
				}
			}												
		}
	}

	/**
	 * Range document for a numeric segment; initialize passes it the same bounds as that segment's
	 * model.
	 */
	class AtTFIntegerRangeTypeDocument extends IntegerRangeTypeDocument {
		public AtTFIntegerRangeTypeDocument(int min,int max) {
			super(min,max);
		}

		public void insertString(int offs,String str,AttributeSet attrs)
			throws BadLocationException {
			// Writes into editorModel only while this is the document of the segment that last
			// gained focus, whose model editorModel is. An empty field leaves that model at its
			// previous value.
			super.insertString(offs,str,attrs);
			if (editableComponent != null && editableComponent.getDocument() == this) {
				String editedValueStr = getCurrentValue();

				if (editedValueStr == null || editedValueStr.equals("")) {
					return;
				}

				int editedValueInt = Integer.parseInt(editedValueStr);
				editorModel.setValue(new Integer(editedValueInt));
			}
		}
	}

	/**
	 * Wrapper holding the single TheProvider instance through which the outer class's setters and
	 * bell methods run.
	 */
	class Provider implements Serializable {
        TheProvider theProvider = new TheProvider();

        private Provider() {
        }
        
        class TheProvider implements Serializable {

            private TheProvider() {
            }

        	/**
        	 * Called once, from the constructor. Documents are installed before any text is set,
        	 * so the final setValues call already goes through the range documents.
        	 */
        	void initialize() {        	
        		// set control names, documents, etc.
        		hourEditor.setName("HOUR");
        		minEditor.setName("MIN");
        		secEditor.setName("SEC");        						
        		amPmEditor.setName("AMPM");
        		
        		hourEditor.setDocument(new AtTFIntegerRangeTypeDocument(1,12));
        		minEditor.setDocument(new AtTFIntegerRangeTypeDocument(0,59));
        		secEditor.setDocument(new AtTFIntegerRangeTypeDocument(0,59));
        		amPmEditor.setDocument(new AtTFAmPmDocument());

        		hourEditor.setBackground(SystemColor.white);
        		minEditor.setBackground(SystemColor.white);
        		secEditor.setBackground(SystemColor.white);
        		amPmEditor.setBackground(SystemColor.white);
        		editor.setBackground(SystemColor.white);        		
        		hourSep.setBackground(SystemColor.white);
        		minSep.setBackground(SystemColor.white);                        

        		// Segment order from left to right: hour, separator, minute, separator, second,
        		// AM/PM.
        		editor.setLayout(new BoxLayout(editor,BoxLayout.X_AXIS));
        		editor.add(hourEditor);
        		editor.add(hourSep);
        		editor.add(minEditor);
        		editor.add(minSep);        		
        		editor.add(secEditor);
        		editor.add(amPmEditor);
        		
        		spinner.setEditor(editor);
        		
                setLayout(new GridBagLayout());		
        		// The spinner sits at the panel's west edge at its preferred size, with no fill or
        		// insets.
        		add(spinner,new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));

                // Calendar.HOUR runs 0..11 while hourModel runs 1..12, so 0 (midnight or noon) is
                // shown as 12.
                int hourInt = calendar.get(Calendar.HOUR);
                if (hourInt == 0) {
                    hourInt = 12;
                }
                int minInt = calendar.get(Calendar.MINUTE);
                int secInt = calendar.get(Calendar.SECOND);
                int am_pm = calendar.get(Calendar.AM_PM);
                
                setValues(hourInt,minInt,secInt,am_pm);
        	}
        	
                /**
                 * Each segment and separator is given hourEditor's current background, so they
                 * share one colour. Because spinner.setEnabled receives the editable flag, making
                 * the field non-editable also disables the arrow buttons.
                 */
                void setEditable(boolean editable) {        	
                    AtTimeField.this.hourEditor.setEditable(editable);
                    AtTimeField.this.hourEditor.setBackground(AtTimeField.this.hourEditor.getBackground());        		
                    AtTimeField.this.minEditor.setEditable(editable);        		
                    AtTimeField.this.minEditor.setBackground(AtTimeField.this.hourEditor.getBackground());
                AtTimeField.this.secEditor.setEditable(editable);
                AtTimeField.this.secEditor.setBackground(AtTimeField.this.hourEditor.getBackground());                
                AtTimeField.this.amPmEditor.setEditable(editable);        		        
                        AtTimeField.this.amPmEditor.setBackground(AtTimeField.this.hourEditor.getBackground());        		
                        AtTimeField.this.hourSep.setBackground(AtTimeField.this.hourEditor.getBackground());
                AtTimeField.this.minSep.setBackground(AtTimeField.this.hourEditor.getBackground());               

                AtTimeField.this.spinner.setEnabled(editable);
        	}

                void setEnabled(boolean enable) {
                    hourEditor.setEnabled(enable);
                    minEditor.setEnabled(enable);
                    secEditor.setEnabled(enable);
                    amPmEditor.setEnabled(enable);
                    hourSep.setEnabled(enable);
                    minSep.setEnabled(enable);
                    spinner.setEnabled(enable);
                }

                /**
                 * Selecting all after a spin lets the next keystroke replace the whole segment;
                 * the public setters pass false.
                 */
                void setText(JTextComponent editor,String text,boolean select) {
                    editor.setText(text);
                    if (select) {
                        editor.selectAll();
                    }
                }

                /**
                 * Steps the focused segment's value, wrapping at its model's bounds, writes the
                 * model, then rewrites and selects the segment's text. Example: minute 59 with UP
                 * gives 0; hour 1 with DOWN gives 12. The AM/PM segment instead toggles amPmModel.
                 * This relies on focus having already set editableComponent and editorModel.
                 */
                void spin(int direction) {
                    if (editableComponent != amPmEditor) {
                        // Bounds come from the active model, so the same code serves hours in
                        // 1..12 and minutes and seconds in 0..59.
                        int currValue = Integer.parseInt(editorModel.getValue().toString());					
                        int max = Integer.parseInt(editorModel.getMaximum().toString());
                        int min = Integer.parseInt(editorModel.getMinimum().toString());

                        int value = currValue;	

                        if (direction == UP) {
                            if (currValue == max) {
                                value = min;
                            } else {
                                value = currValue+1;
                            }
                        } else if (direction == DOWN) {
                            if (currValue == min) {
                                value = max;
                            } else {
                                value = currValue-1;
                            }
                        } 
                    
                        editorModel.setValue(new Integer(value));													 				
                    // Values below 10 get the ZERO resource text as a prefix before being shown.
                    if (value < 10) {
                        setText(editableComponent,
                            new StringBuffer()
                            .append(JSwingMessages.MESSAGE_RESOURCE.getText("ZERO"))	
                            .append(String.valueOf(value))
                            .toString(),
                            true);
                        } else {
                            setText(editableComponent,String.valueOf(value),true);
                        }
                    } else if (editableComponent == amPmEditor) {
                        String am =	JSwingMessages.MESSAGE_RESOURCE.getText("AM");
                        String pm = JSwingMessages.MESSAGE_RESOURCE.getText("PM");

                        // Toggle: 0 (AM) becomes 1 with the PM text, and 1 becomes 0 with the AM
                        // text.
                        int ampm = Integer.parseInt(amPmModel.getValue().toString());						
                        String value = null;
                        if (ampm == 0) {
                            value = pm;
                            amPmModel.setValue(new Integer(1));
                        } else if (ampm == 1) {
                            value = am;
                            amPmModel.setValue(new Integer(0));
                        }
                        setText(editableComponent,value,true);
                    }
                }

                /**
                 * Only TextSegment's focus listener calls this, so the source is one of the four
                 * segments. The matching model is recorded alongside it for spin and the
                 * documents.
                 */
                void focus(Component source) {
                    if (source == hourEditor) {
                        editableComponent = hourEditor;
                        editorModel = hourModel;
                    } else if (source == minEditor) {
                        editableComponent = minEditor;
                        editorModel = minModel;
                    } else if (source == secEditor) {
                        editableComponent = secEditor;
                        editorModel = secModel;
                    } else if (source == amPmEditor) {
                        editableComponent = amPmEditor;
                        editorModel = amPmModel;
                    }

                    Debug.debug(new StringBuffer().append("editableComponent: ")
                        .append(editableComponent.getName()).toString());

                    Debug.debug(new StringBuffer().append("editorModel: ")
                        .append(editorModel).toString());
                }
        	
                /**
                 * Sets the same bell flag on all four segment documents. Each cast throws
                 * ClassCastException if that segment's document is not a CommonDocument.
                 */
                void setBellEnabled(boolean enable) {
                    CommonDocument hDoc = (CommonDocument)hourEditor.getDocument();
                    CommonDocument mDoc = (CommonDocument)minEditor.getDocument();
                    CommonDocument sDoc = (CommonDocument)secEditor.getDocument();
                    CommonDocument ampmDoc = (CommonDocument)amPmEditor.getDocument();
                    
                    hDoc.setBellEnabled(enable);
                    
                     mDoc.setBellEnabled(enable);
                    
                     sDoc.setBellEnabled(enable);
                    
                     ampmDoc.setBellEnabled(enable);
                }

                /**
                 * Maps HOUR, MINUTE, SECOND and AMPM to the bell flag of the matching segment's
                 * document.
                 */
                boolean isBellEnabled(int segment) {
                    if (segment != HOUR && segment != MINUTE && segment != SECOND && segment != AMPM) {
                        throw new RuntimeException(
                            new StringBuffer()
                            .append(JSwingMessages.MESSAGE_RESOURCE.getText("ILLEGAL_TIME_SEGMENT"))
                            .append(" ")
                            .append(segment)
                            .toString());
                    } else {
                        if (segment == HOUR) {
                            return ((CommonDocument)hourEditor.getDocument()).isBellEnabled();
                        } else if (segment == MINUTE) {
                            return ((CommonDocument)minEditor.getDocument()).isBellEnabled();
                        } else if (segment == SECOND) {
                            return ((CommonDocument)secEditor.getDocument()).isBellEnabled();
                        } else if (segment == AMPM) {
                            return ((CommonDocument)amPmEditor.getDocument()).isBellEnabled();
                        }
                        
                        return false;
                    }
                }

                /**
                 * Range 1..12, matching hourModel. An out-of-range value throws a
                 * RuntimeException, with the RANGE_VALUE_ERROR text followed by the value, before
                 * any text or model changes. Text is written before the model, hours below 10 get
                 * the ZERO resource text as a prefix, and nothing is selected.
                 */
                void setHoursOfTheDay(int hoursOfTheDay) {
                    if (hoursOfTheDay < 1 || hoursOfTheDay > 12) {
                        throw new RuntimeException(
                            new StringBuffer()
                            .append(JSwingMessages.MESSAGE_RESOURCE.getText("RANGE_VALUE_ERROR"))
                            .append(" ")
                            .append(hoursOfTheDay).toString());				
                    } else {
                        if (hoursOfTheDay < 10) {
                            setText(hourEditor,
                                new StringBuffer()
                                .append(JSwingMessages.MESSAGE_RESOURCE.getText("ZERO"))
                                .append(String.valueOf(hoursOfTheDay))
                                .toString(),
                                false);
                        } else {
                            setText(hourEditor,String.valueOf(hoursOfTheDay),false);
                        }
                    } 
                
                    hourModel.setValue(new Integer(hoursOfTheDay));
                }

                /**
                 * Same pattern as setHoursOfTheDay, using the 0..59 range of minModel.
                 */
                void setMinutes(int minutes) {
                    if (minutes < 0 || minutes > 59) {
                        throw new RuntimeException(
                            new StringBuffer()
                            .append(JSwingMessages.MESSAGE_RESOURCE.getText("RANGE_VALUE_ERROR"))
                            .append(" ")
                            .append(minutes).toString());				
                    } else {
                        if (minutes < 10) {
                            setText(minEditor,
                                new StringBuffer()
                                .append(JSwingMessages.MESSAGE_RESOURCE.getText("ZERO"))
                                .append(String.valueOf(minutes))
                            .toString(),
                            false);
                        } else {
                            setText(minEditor,String.valueOf(minutes),false);
                        }
                    }
                
                    minModel.setValue(new Integer(minutes));	
                }

                /**
                 * Same pattern as setHoursOfTheDay, using the 0..59 range of secModel.
                 */
                void setSeconds(int seconds) {
                     if (seconds < 0 || seconds > 59) {
                        throw new RuntimeException(
                            new StringBuffer()
                            .append(JSwingMessages.MESSAGE_RESOURCE.getText("RANGE_VALUE_ERROR"))
                            .append(" ")
                            .append(seconds)
                            .toString());				
                     } else {
                        if (seconds < 10) {
                            setText(secEditor,
                                new StringBuffer()
                                .append(JSwingMessages.MESSAGE_RESOURCE.getText("ZERO"))
                                .append(String.valueOf(seconds))
                                .toString(),
                                false);
                        } else {
                            setText(secEditor,String.valueOf(seconds),false);
                        }
                     }
                
                    secModel.setValue(new Integer(seconds));
                }

                /**
                 * Only 0 (AM text) and 1 (PM text) are accepted; the segment text is set first,
                 * then amPmModel.
                 */
                void setAmPm(int ampm) {
                    if (ampm != 0 && ampm != 1) {
                        throw new RuntimeException(
                            new StringBuffer()
                           .append(JSwingMessages.MESSAGE_RESOURCE.getText("RANGE_VALUE_ERROR"))
                            .append(" ")
                            .append(ampm).toString());
                    } else {
                        String amPmStr = JSwingMessages.MESSAGE_RESOURCE.getText("AM");

                        if (ampm == 0) {						
                            amPmStr =  JSwingMessages.MESSAGE_RESOURCE.getText("AM");
                        } else if (ampm == 1) {
                            amPmStr =  JSwingMessages.MESSAGE_RESOURCE.getText("PM");
                        }
                    
                        setText(amPmEditor,amPmStr,false);
                        amPmModel.setValue(new Integer(ampm));		
                    }
                }
            }

        }

}
