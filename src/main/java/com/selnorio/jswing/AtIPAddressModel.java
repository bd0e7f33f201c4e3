/*
 * Holds an IP address as four string segments joined by a separator taken from message resources,
 * checks that each segment is empty or an integer from 0 to 255, and tells registered
 * IPChangeListeners about changes. setIPAddress parses a full address, stores all four segments
 * and then fires one event per segment. modifySegment changes and announces a single segment,
 * while setSegment only stores it. getAtString and toString rebuild the text by joining the
 * segments.
 */
package com.selnorio.jswing;

import com.selnorio.jswing.common.Debug;
import com.selnorio.jswing.common.IPChangeEvent;
import com.selnorio.jswing.common.IPChangeListener;
import com.selnorio.jswing.common.JSwingConstants;
import com.selnorio.jswing.resources.JSwingMessages;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

public class AtIPAddressModel
   implements Serializable
   {
   /**
    * Loaded when the class loads and shared by every instance; setIPAddress compares it with one
    * character at a time, so only a one-character value can split an address.
    */
   public static String fieldSeparator =
      JSwingMessages.MESSAGE_RESOURCE.getText("IPSegmentSeparator");

   public static final int SEGMENT1 = 0;
   public static final int SEGMENT2 = 1;
   public static final int SEGMENT3 = 2;
   public static final int SEGMENT4 = 3;

   protected Vector listeners = new Vector();
   /**
    * Entries are null until first set and may hold "" for an empty segment; indexes are SEGMENT1
    * to SEGMENT4.
    */
   protected String[] segments = new String[4];
   private static String ZERO =  JSwingConstants.ZERO;

   /////////////////////////   Constructors   ////////////////////////

   public AtIPAddressModel()
      {
      // The default address of four ZERO values is parsed through setIPAddress, so it passes the
      // same checks as any other address.
      this(new StringBuffer().append(ZERO)
                             .append(fieldSeparator)
                             .append(ZERO)
                             .append(fieldSeparator)
                             .append(ZERO)
                             .append(fieldSeparator)
                             .append(ZERO).toString());
      }


    public AtIPAddressModel(String s1,String s2,String s3,String s4)
        {
        this.setSegment(SEGMENT1,s1);
        this.setSegment(SEGMENT2,s2);
        this.setSegment(SEGMENT3,s3);
        this.setSegment(SEGMENT4,s4);
        }


    public AtIPAddressModel(String ipAddress)
        {
        setIPAddress(ipAddress);

        }

	public void setIPAddress(String newIpAddress)
     	{
      String s1 = null;
      String s2 = null;
      String s3 = null;
      String s4 = null;
    	int sepCount = 0;
      ArrayList al = new ArrayList();
      StringBuffer segment = new StringBuffer();
      // split the address on the separator character
      for (int i = 0; (newIpAddress != null) && (i < newIpAddress.length()); i++)
      	{
         char c = newIpAddress.charAt(i);
         String s = String.valueOf(c);
         if (s.equals(this.fieldSeparator))
            {
           	sepCount++;
           	al.add(segment.toString());
           	segment.delete(0,segment.length());

            }
         else
            {
           	segment.append(c);
            }
      	}
      // The piece after the last separator is always added, so n separators give n+1 pieces; a
      // null address leaves one empty piece.
      al.add(segment.toString());

      // Exactly three separators are required, so "1.2.3" and "1.2.3.4.5" are rejected before any
      // segment changes. Empty pieces, as in "1..2.3", pass here and are stored as "".
      if (sepCount != 3)
         throw new IllegalArgumentException("Incorrect segments in: " + newIpAddress);
      s1 = (String)al.get(0);
      s2 = (String)al.get(1);
      s3 = (String)al.get(2);
      s4 = (String)al.get(3);

      // Captured before overwriting so each event can report the prior value; during construction
      // these are null.
      String oldSegment1 = getSegment(SEGMENT1);
      String oldSegment2 = getSegment(SEGMENT2);
      String oldSegment3 = getSegment(SEGMENT3);
      String oldSegment4 = getSegment(SEGMENT4);

      // All four are stored before any event fires, so a listener reading the model sees the whole
      // new address. If one segment fails validation, the segments set before it keep their new
      // values and no events are sent.
      setSegment(SEGMENT1,s1);
      setSegment(SEGMENT2,s2);
      setSegment(SEGMENT3,s3);
      setSegment(SEGMENT4,s4);

     notifyListeners(SEGMENT1,oldSegment1,s1);
     notifyListeners(SEGMENT2,oldSegment2,s2);
     notifyListeners(SEGMENT3,oldSegment3,s3);
     notifyListeners(SEGMENT4,oldSegment4,s4);

    }

   public boolean addIPAddressChangeListener(IPChangeListener l)
      {
      // A listener already registered is refused with false, so each listener gets one event per
      // change.
      if(!listeners.contains(l))
         return listeners.add(l);
      else
         return false;
      }

   public boolean removeIPAddressChangeListener(IPChangeListener l)
      {
      if(listeners.contains(l))
         return listeners.remove(l);
      else
         return false;
      }

   private void notifyListeners(int idx,String oldValue,String newValue)
      {
      // One event object, carrying the segment index, is passed to every listener in registration
      // order.
      IPChangeEvent evt = new IPChangeEvent(oldValue,newValue,idx);
      for(int i = 0; i < listeners.size(); i ++)
         {
         IPChangeListener l =
            (IPChangeListener)listeners.elementAt(i);
         l.contentChanged(evt);
         }
      }


    public static AtIPAddressModel getIPAddressFromString(String s)
        {
        try
            {
            return new AtIPAddressModel(s);
            }
        catch(Exception	 e)
            {
            // A wrong separator count or an out-of-range segment yields null instead of an
            // exception.
            return null;
            }
        }

	public String getFieldSeparator()
		{
		return this.fieldSeparator;
		}

	public String getAtString()
		{
		StringBuffer buf =  new StringBuffer();
		buf.append(this.getSegment(this.SEGMENT1));
		buf.append(this.getFieldSeparator());
		buf.append(this.getSegment(this.SEGMENT2));
		buf.append(this.getFieldSeparator());
		buf.append(this.getSegment(this.SEGMENT3));
		buf.append(this.getFieldSeparator());
		buf.append(this.getSegment(this.SEGMENT4));
		// A null segment appears as "null", because StringBuffer appends null that way.
		return buf.substring(0);
		}


    public void setSegment(int idx,String value)
        {
        // An empty value skips the range check, and a null value throws NullPointerException at
        // equals. Unlike modifySegment, this path never notifies listeners.
        if(!value.equals("") && !(this.isSegmentValid(value)))
            {
            throw new RuntimeException(getClass().getName() +
                " invalid segment: " + value + " at index: " + idx);
            }
        segments[idx] = value;
        // Runs after each store, so during the four-argument constructor the segments not yet set
        // print as "null".
        Debug.debug("model.setSegment()...field Value: " + this.getAtString());
        }


    public String getSegment(int i)
        {
        // Only the upper bound is checked; a negative index fails at the array access with
        // ArrayIndexOutOfBoundsException.
        if(i > 3)
            {
            throw new IllegalArgumentException(
                "IP address has > 4 segments");
            }
        return segments[i];
        }



    /**
     * Modifies segment value of IP address.
     * @return TRUE if modification valid; FALSE if fails.
     */
    public boolean modifySegment(int segmentIdx,String newValue)
        {
        // An empty value is accepted, so a segment can be cleared; on false, the segment is
        // unchanged and no listener is called.
        if(!isSegmentValid(newValue))
            {
            return false;
            }
        else
            {
            String oldValue = segments[segmentIdx];
            segments[segmentIdx] = newValue;
            notifyListeners(segmentIdx,oldValue,newValue);
            return true;
            }
        }


    public boolean isSegmentsValid()
        {
        for(int i = 0; i < segments.length; i ++)
            {
            // A null segment fails here because parseInt rejects null.
            if(!isSegmentValid(segments[i]))
                {
                return false;
                }
            }
        return true;
        }


    public boolean isSegmentValid(String text)
        {
        // Empty text counts as valid, while null falls through to parseInt, which throws
        // NumberFormatException and so returns false.
        if(text != null)
            if(text.equals(""))
                return true;
        int value = -1;
        try
            {
            value = Integer.parseInt(text);
            }
        catch(Exception e)
            {
            return false;
            }
        // For example, "007" parses to 7 and passes, "256" and "-1" parse but fail the range, and
        // "abc" already failed at parsing.
        if(value <= 255 && value >= 0)
            {
            return true;
            }
        else
            {
            return false;
            }
        }

    public String toString()
        {
        return this.getAtString();
        }
   }
