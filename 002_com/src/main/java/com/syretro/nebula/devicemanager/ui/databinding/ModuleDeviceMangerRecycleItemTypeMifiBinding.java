/*
 * Abstract base for a binding with a BatteryView, three icons and five text views. The constructor
 * stores those views, and the class holds three bindable values: the card item data, the
 * DeviceViewModel and an ItemViewClickListener.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel;
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel;
import com.syretro.nebula.librarybase.abs.ItemViewClickListener;
import com.welife.widgetlib.BatteryView;

public abstract class ModuleDeviceMangerRecycleItemTypeMifiBinding extends ViewDataBinding {
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * Bindable card data; stays null until assigned.
   */
  @Bindable
  public HomeCardUIModel.HomeCardItemData mItemData;

  @Bindable
  public DeviceViewModel mDeviceViewModel;

  @Bindable
  public ItemViewClickListener mItemClickListener;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount goes to
   * ViewDataBinding as the number of observable slots.
   */
  public ModuleDeviceMangerRecycleItemTypeMifiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BatteryView batteryView, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
