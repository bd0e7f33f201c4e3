package com.selnorio.jswing.resources;

import com.selnorio.jswing.common.Debug;

import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * This class contains methods to extract the resource file
 * for text components.
 *
 */

public class MessageResourceLoader
    implements java.io.Serializable
    {
    /**
     * StringTokenizer skips empty tokens, so "Open||Tip" yields two tokens and "Tip" is read as
     * the mnemonic. Keep every field non-empty.
     */
    private static final String delimiter = "|";

    protected java.util.ResourceBundle bundle;

    /**
     * Constructs a MessageResourceLoader for the specified locale,
     * and attempts to load the resources for the locale.
     * If no resources are found for the specified locale, then
     * it tries to load the English resources.
     *
     * @param locale the locale for this object
     * @param resourceFile the resource file whose resources are
     * to be loaded
     */
    public MessageResourceLoader(java.util.Locale locale, String resourceFile)
        {
        //1.attempt to load the resources for this locale
        this.bundle = loadResourceBundle(resourceFile, locale);

        // ResourceBundle.getBundle already tries the default locale and the base bundle. This
        // retry matters only if that failed; if it fails again, bundle stays null and lookups
        // return the placeholder.
        if (this.bundle == null)
            {
            //2. Prepare to defer to English Resources
            locale = java.util.Locale.ENGLISH;
            //3. Attempt to load the English resources Bundle
            this.bundle = loadResourceBundle(resourceFile, locale);
            }
        }

    /**
     * Loads the specified resource for the specified locale.
     *
     * @param resourceFile the name of the resource to be loaded
     * @param locale the locale for the resources that should be loaded
     *
     * @return the resource in the <em>ResourceBundle</em> format,
     * or null if it could not be loaded.
     */
    protected ResourceBundle loadResourceBundle(String resourceFile, java.util.Locale locale)
        {
        java.util.ResourceBundle resBundle = null;

        try
            {
            // MissingResourceException from getBundle is logged and becomes a null return.
            resBundle = ResourceBundle.getBundle(resourceFile, locale);
            } catch (Throwable t)
            {
        	Debug.debug(t);
            }

        return resBundle;
        }

    /**
     * Returns the text string that should be displayed for this component.
     * @param tag  the resource key
     * @return The text string, the first token of the resource value.
     */
    public String getText(String tag)
        {
        String value = this.getResourceValue(tag);
        // Quotes are stripped before splitting, so only the first and last characters of the whole
        // value are checked. "\"Open\"|O" gives the text Open".
        value = trimDoubleQuotes(value);
        StringTokenizer tokenizer = new StringTokenizer(value, delimiter);
        // This throws NoSuchElementException when the value is empty or holds only delimiters.
        return tokenizer.nextToken();
        }
        
    /**
     * Removes the beginning and trailing double quotes if found.
     * Example:  Input  - "Go to Edit Mode"
     *           Output - Go to Edit Mode
     */
    public static String trimDoubleQuotes(String s)
        {
        if (s == null)
            {
            return null;
            }
        // strip quotes from beginning
        s = trimLeadingCharacter(s, "\"");
        s = trimTrailingCharacter(s, "\"");
        return s;
        }
    
    /**
     *  Removes the specified leading character in the 
     *  input String (if any)
     *  Example:  
     *  Input    -  trimLeadingCharacter("QTPS", "Q")        
     *  Output   -  "TPS"      
     */
    public static String trimLeadingCharacter(String s, String c) 
       {
       if (s == null) 
           {
           return null;
           }
       if (s.startsWith(c)) 
           {
           // This drops exactly one character whatever the length of c, so c should be a single
           // character.
           s = s.substring(1, s.length());
           }
       return s;
       }
    
    /**
     *  Removes the specified trailing character in the 
     *  input String (if any)
     *  Example:  
     *  Input   -  trimTrailingCharacter("QTPS", "S")        
     *  Output  -  "QTP"      
     */
    public static final String trimTrailingCharacter(String s, String c) 
        {
        if (s == null) 
            {
            return null;
            }
        if (s.endsWith(c)) 
            {
            // As in trimLeadingCharacter, exactly one character is dropped.
            s = s.substring(0, s.length() - 1);
            }
        return s;
        }

    /**
     * Returns the mnemonic (hot key) that is bound to the text string
     * that should be displayed for this component
     *
     * @param tag  the resource key
     * @return char  the hot key, or a space if no key is available
     *
     */
    public char getMnemonic(String tag)
        {
        String value = getResourceValue(tag);
        StringTokenizer tokenizer = new StringTokenizer(value, delimiter);

        try
            {
            tokenizer.nextToken(); // text string
            String mnemonicString = tokenizer.nextToken();
            // Only the first character of the second field counts, so "Save|Sv" gives 'S'.
            return mnemonicString.charAt(0);
            } catch (java.util.NoSuchElementException nsee)
            {
            // A value with no second field, including the no-bundle placeholder, has no mnemonic.
            return ' ';
            }
        }

    /**
     * Convenience method.
     * Gets the tooltip string for this component, or returns null if no tooltip
     * 
     * @param tag  the resource key
     * @return A tooltip string
     *
     */
    public String getTooltip(String tag)
        {
        try
            {
            String value = getResourceValue(tag);
            StringTokenizer tokenizer = new StringTokenizer(value, delimiter);
            String tooltip = null;

            tokenizer.nextToken(); // text string
            tokenizer.nextToken(); // mnemonic char
            // Catching Exception here also turns a missing key into null. getText, getMnemonic and
            // getShortcut let that RuntimeException through.
            tooltip = tokenizer.nextToken();

            return tooltip;
            } catch (Exception e)
            {
            return null;
            }
        }

    /**
     * Convenience method.
     * Returns the accelerator (short cut) key that is bound to the text string
     * that should be displayed for this component
     * 
     * @param tag  the resource key
     * @return javax.swing.KeyStroke  An accelerator key stroke, or null if no key available 
     *
     */
    public javax.swing.KeyStroke getShortcut(String tag)
        {
        String value = getResourceValue(tag);
        StringTokenizer tokenizer = new StringTokenizer(value, delimiter);

        try
            {
            tokenizer.nextToken(); // text string
            tokenizer.nextToken(); // mnemonic char
            tokenizer.nextToken(); // tooltip
            String keyStrokeString = tokenizer.nextToken();

            // KeyStroke.getKeyStroke returns null for text it cannot parse; a parseable value
            // looks like "ctrl S".
            return javax.swing.KeyStroke.getKeyStroke(keyStrokeString);
            } catch (java.util.NoSuchElementException nsee)
            {
            return null;
            }
        }

    /**
     * Returns the String property in the resource bundle for this key
     * 
     * @param key  Key for the String property bundle
     * @return Returns a message  
     */
    private String getResourceValue(String key)
        {
        String value = "";
        if (this.bundle == null)
        	{
        	// This placeholder has no delimiter, so getText shows it, the mnemonic is ' ', and the
        	// tooltip and shortcut are null.
        	return "No Resource String";
        	}
        try
            {
            value = bundle.getString(key);
            } catch (java.util.MissingResourceException ex)
            {
            // A missing key is rethrown unchecked, with the original exception as its cause.
            throw new RuntimeException(ex);           
            }

        return value;
        }

    }
