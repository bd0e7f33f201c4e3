package com.selnorio.jswing.common;

import com.selnorio.jswing.resources.JSwingMessages;
import com.selnorio.jswing.resources.MessageResourceLoader;

import javax.swing.AbstractAction;

/**
 * Action named by the text of a message resource key.
 */
public abstract class CommonAction extends AbstractAction {
  protected MessageResourceLoader resource = JSwingMessages.MESSAGE_RESOURCE;

  public CommonAction(String nameKey) {
    super(JSwingMessages.MESSAGE_RESOURCE.getText(nameKey));
  }
}
