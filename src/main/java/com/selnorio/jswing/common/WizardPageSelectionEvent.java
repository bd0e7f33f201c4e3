package com.selnorio.jswing.common;

import java.awt.Component;
import java.util.EventObject;

/**
 * An event describing a wizard page change: the page component, its index and whether the move was
 * PREVIOUS or NEXT. The fields are mutable, so one event object can be updated and sent again.
 */
public class WizardPageSelectionEvent extends EventObject {
  public static final int PREVIOUS = 1;
  public static final int NEXT     = 2;

  private int changeType;
  private int pageIndex;
  private Component page;

  /**
   * The index is stored as given and is not checked against the page or the constants.
   */
  public WizardPageSelectionEvent(Object source, Component page, int pageIndex, int changeType) {
    super(source);
    this.page = page;
    this.pageIndex = pageIndex;
    this.changeType = changeType;
  }

  public void setChangeType(int changeType) {
    this.changeType = changeType;
  }

  public int getChangeType() {
    return changeType;
  }

  public void setPage(Component page) {
    this.page = page;
  }

  public Component getPage() {
    return page;
  }

  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }

  public int getPageIndex() {
    return pageIndex;
  }
}
