/*
 * Holds one int id per binding variable, numbered in sorted order of the variable names. Layouts
 * and DataBindingConfig calls such as BR.viewModel or BR.clickProxy pass these ids to choose which
 * variable of a binding gets a value, so the numbers must match the ids the generated bindings
 * were built with.
 */
package com.syretro.nebula.devicemanager.ui;

/**
 * The binding variable ids of this module's layouts, in the form the data-binding compiler writes
 * (DataBinderMapperImpl.InnerBrLookup names the same ids).
 */
public class BR {
  /**
   * _all takes id 0, so the named variables run from 1 to 22.
   */
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int baseItem = 2;
  public static final int bottomButton = 3;
  public static final int cardInfo = 4;
  public static final int click = 5;
  public static final int clickListener = 6;
  public static final int clickProxy = 7;
  public static final int deviceInfo = 8;
  public static final int deviceItem = 9;
  public static final int deviceModel = 10;
  public static final int deviceType = 11;
  public static final int footItem = 12;
  public static final int headData = 13;
  public static final int headInfo = 14;
  public static final int headerItem = 15;
  public static final int item = 16;
  public static final int itemClickListener = 17;
  public static final int itemData = 18;
  public static final int itemDecoration = 19;
  public static final int layoutManager = 20;
  public static final int listener = 21;
  public static final int viewModel = 22;
}
