/*
 * Declares the view references and bindable variables for a device card binding. These are a
 * battery view, a main icon, two detail icons, and percent, status, name and two label texts, plus
 * the item, view model and click listener that a subclass binds into them. The constructor only
 * stores the views it is handed; the binding logic lives in the subclass.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.librarybase.abs.ItemViewClickListener;

public abstract class ModuleDeviceMangerRecycleItemTypeWearableDeviceBinding extends ViewDataBinding {

    @NonNull
    public final com.welife.widgetlib.BatteryView batteryView;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.ImageView firstIcon;

    @NonNull
    public final android.widget.ImageView secondIcon;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * Bindable variables assigned by the subclass setters and read both when binding and at click
     * time; they start as null.
     */
    @Bindable
    public com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData item;

    @Bindable
    public com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel viewModel;

    @Bindable
    public ItemViewClickListener listener;

    /**
     * The subclass passes the views in this parameter order. The local field count goes to
     * ViewDataBinding, which keeps that many observer slots.
     */
    public ModuleDeviceMangerRecycleItemTypeWearableDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welife.widgetlib.BatteryView batteryView
        , android.widget.ImageView iconImage
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , TextView percentText
        , TextView statusLabel
        , TextView nameText
        , TextView firstLabel
        , TextView secondLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryView = batteryView;
        this.iconImage = iconImage;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.percentText = percentText;
        this.statusLabel = statusLabel;
        this.nameText = nameText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
