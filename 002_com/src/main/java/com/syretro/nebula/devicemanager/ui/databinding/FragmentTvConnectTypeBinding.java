/*
 * Abstract data binding base for a connection-type layout. The constructor takes the six typed
 * views but only hands the component, root and local field count to ViewDataBinding, and it keeps
 * no view references.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTvConnectTypeBinding extends ViewDataBinding {
    public FragmentTvConnectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTypeAp, ConstraintLayout clTypeWifi, ImageView ivTypeAp, ImageView ivTypeWifi , TextView tvApConnectTips
        , TextView tvConnectTypeDesc) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
