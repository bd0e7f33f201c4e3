package com.selnorio.jswing.resources;

import java.util.Locale;

/**
 * This class keeps track of global static variables for all text strings used
 * inside of the Java Swing components. 
 *
 */
public class JSwingMessages
	{

	/**
	 * A Resource Loader object that can find and retrieve any text String used in
	 * any individual Java Swing component.
	 *
	 */
	public static final MessageResourceLoader MESSAGE_RESOURCE =
		new MessageResourceLoader(Locale.US, "com.selnorio.jswing.resources.properties.JSwingResourceBundle");
	}
