/*
 * Abstract data binding base for the footer row of a device list. The constructor receives a root
 * LinearLayout, an icon and a label, but only passes the component, root and field count to
 * ViewDataBinding. Two @Bindable fields hold a DeviceViewModel and a ClickProxy for subclasses.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;

public abstract class ModuleDeviceMangerRecycleItemDeviceListFootBinding extends ViewDataBinding {
    @Bindable
    public DeviceViewModel mViewModel;
    @Bindable
    public ClickProxy mClickProxy;

    public ModuleDeviceMangerRecycleItemDeviceListFootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutRoot, ImageView iconView, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
