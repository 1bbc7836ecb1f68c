/*
 * Abstract data binding base for one row of a device-list dialog. It keeps the icon, extra-text
 * and name views passed in by a subclass. It also holds three @Bindable variables, a view model,
 * scanned device info and an item click listener, which subclass setters fill and then read when
 * binding and on taps.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.device.WelifeDevice;
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceListDialogViewModel;
import com.syretro.nebula.librarybase.abs.ItemViewClickListener;

public abstract class ModuleDeviceMangerDialogDeviceListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView nameText;
    /**
     * These start null; both subclasses check for null before reading a device or calling the
     * listener.
     */
    @Bindable
    public DeviceListDialogViewModel mViewModel;
    @Bindable
    public WelifeDevice.IScannedDeviceInfo mDeviceInfo;
    @Bindable
    public ItemViewClickListener mItemClickListener;

    public ModuleDeviceMangerDialogDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView extraText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.extraText = extraText;
        this.nameText = nameText;
    }
}
