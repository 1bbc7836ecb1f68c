/*
 * Supplies the data-binding lookups for this module and lists the other module mappers to consult.
 * tagRequiredFlags and LayoutIdMap start empty and nothing here fills them. As a result, both
 * getDataBinder overloads fall through to return null, and getLayoutId returns 0 for any tag.
 * convertBrIdToString reads the four-entry variable name table.
 */
package com.syretro.nebula.main.devicesmanager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so with no entries every layout id counts as
   * needing no tag.
   */
  public static final SparseIntArray tagRequiredFlags;
  static  {
    final SparseIntArray newTagRequiredFlags= new SparseIntArray(0);
    tagRequiredFlags = newTagRequiredFlags;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      default:{
        // The tag check runs only when the flag is above 0; for example, layoutId 7 reads 0 and
        // skips straight to the null return.
        if ((0)<tagRequiredFlags.get(layoutId)) {
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard protects the views[0] access below, so a null or empty array returns null before
    // any flag lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    switch(layoutId) {
      default:{
        if ((0)<tagRequiredFlags.get(layoutId)) {
          if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Unboxing a null Integer would throw, so an unknown tag maps to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 return null, because SparseArray.get yields null for absent keys.
    String tmpVal = BindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below, which the data-binding runtime asks
    // about layouts this mapper does not resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.transsion.iot.commons.DataBinderMapperImpl());
    result.add(new com.transsion.iot.widget.adapter.DataBinderMapperImpl());
    result.add(new com.transsion.iot.widget.head.DataBinderMapperImpl());
    result.add(new com.welife.widgetlib.DataBinderMapperImpl());
    return result;
  }

  public static class BindingVariableNames {
    public static final SparseArray<String> variableNames = new SparseArray<String>(4);

    static {
      // Id 0 is the data-binding catch-all name, used when every variable of a binding is reported
      // changed at once.
      variableNames.put(0, "_all");
      variableNames.put(1, "baseItem");
      variableNames.put(2, "clickListener");
      variableNames.put(3, "headData");
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
