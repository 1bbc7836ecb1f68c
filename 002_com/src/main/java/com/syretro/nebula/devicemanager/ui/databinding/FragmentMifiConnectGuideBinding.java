/*
 * Declares the views of a guide layout that a subclass fills from the layout, and keeps only the
 * guide picture as a field.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMifiConnectGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuidePic;

  /**
   * The three TextView arguments are accepted but not stored on this class.
   */
  public FragmentMifiConnectGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuidePic, TextView tvFirstGuide, TextView tvNext, TextView tvSecondGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuidePic = ivGuidePic;
  }
}
