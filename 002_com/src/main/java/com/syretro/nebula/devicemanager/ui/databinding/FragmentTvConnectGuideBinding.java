/*
 * Abstract data-binding base for the TV connect guide layout. It keeps the guide image, the
 * two-button action bar and the title text as typed view fields, and holds a ConnectGuideViewModel
 * as its bindable variable.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.viewmodel.ConnectGuideViewModel;
import com.syretro.nebula.librarybase.widget.TwoButtonView;

public abstract class FragmentTvConnectGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TwoButtonView actionButtons;

  @NonNull
  public final TextView titleText;

  /**
   * Starts null; the constructor does not set it.
   */
  @Bindable
  public ConnectGuideViewModel viewModel;

  /**
   * Receives the layout's mapped views in this parameter order and stores guideImage,
   * actionButtons and titleText as fields.
   */
  public FragmentTvConnectGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView ivTvArrowDown, ImageView guideImage, ScrollView scrollView,
      TwoButtonView actionButtons, TextView titleText, TextView tvConnectHint1,
      TextView tvConnectHint2, TextView tvConnectHint3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideImage = guideImage;
    this.actionButtons = actionButtons;
    this.titleText = titleText;
  }
}
