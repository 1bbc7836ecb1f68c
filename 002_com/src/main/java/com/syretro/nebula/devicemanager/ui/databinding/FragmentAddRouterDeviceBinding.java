/*
 * Abstract binding base for the add-router-device screen. A generated subclass passes twelve
 * layout views in constructor order, and this class keeps seven of them as public fields. It also
 * declares viewModel and clickProxy as @Bindable fields, which gives them ids in the generated BR
 * class for use by subclass setters and change notifications.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.viewmodel.AddRouterDeviceViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.TwoButtonView;

public abstract class FragmentAddRouterDeviceBinding extends ViewDataBinding {
    @NonNull
    public final TwoButtonView buttons;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View separatorView;
    @Bindable
    public AddRouterDeviceViewModel viewModel;
    @Bindable
    public ClickProxy clickProxy;
    /**
     * The argument order follows the layout. viewSeparator is stored as separatorView, while the
     * tips image, loading animation, status bar and the two device-id text views are accepted but
     * not kept as fields.
     */
    public FragmentAddRouterDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.syretro.nebula.librarybase.widget.TwoButtonView buttons, androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , android.widget.EditText inputEdit, android.widget.ImageView ivTips, com.airbnb.lottie.LottieAnimationView lavLoading
        , android.widget.ImageView icon, com.syretro.nebula.librarybase.widget.StatusBarView sbStatus, androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvDevId, android.widget.TextView tvDevIdText, android.widget.TextView titleText, android.view.View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.containerLayout = containerLayout;
        this.inputEdit = inputEdit;
        this.icon = icon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.separatorView = viewSeparator;
    }
}
