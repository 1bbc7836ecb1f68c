/*
 * Gives each layout variable a fixed int id. Bindings use these ids to choose the variable to set
 * in setVariable and to report which property changed through notifyPropertyChanged. A layout that
 * lacks a variable ignores its id: setVariable returns false.
 */
package com.syretro.nebula.family;

/**
 * The data-binding variable ids of this module's layouts, as the data-binding compiler numbers them
 * (the names in DataBinderMapperImpl.InnerBrLookup).
 */
public class BR {
  /**
   * Id 0 stands for a change to the whole observed object, not to one property;
   * FragmentMainBindingImpl.onFieldChange acts only on this id.
   */
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int baseItem = 2;
  public static final int checkedChangeListener = 3;
  public static final int clickListener = 4;
  public static final int clickProxy = 5;
  public static final int defaultRoomBean = 6;
  public static final int device = 7;
  public static final int family = 8;
  public static final int familyConstants = 9;
  public static final int familyDeviceBean = 10;
  public static final int familyMemberViewModel = 11;
  public static final int familyViewModel = 12;
  public static final int headData = 13;
  public static final int isChecked = 14;
  public static final int itemClickListener = 15;
  public static final int itemDecoration = 16;
  public static final int layoutManager = 17;
  public static final int longClickListener = 18;
  public static final int memberViewModel = 19;
  public static final int message = 20;
  public static final int messageViewModel = 21;
  public static final int roomViewModel = 22;
  public static final int routerViewModel = 23;
  public static final int text = 24;
  public static final int viewModel = 25;
}
