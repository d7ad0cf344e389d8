package com.cyvalix.mobile.cyvalixPortal;

/**
 * A utility class that is used to refer to Android data binding artifacts.
 */
public class BR {
  /**
   * Zero is the data binding id that refers to all bindable properties.
   */
  public static final int _all = 0;
}
