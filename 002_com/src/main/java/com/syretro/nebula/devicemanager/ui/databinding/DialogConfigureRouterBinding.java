/*
 * Abstract binding base for the router-configuration dialog. The generated subclass passes four
 * views, and this class keeps three of them as fields. titleText holds the view passed as
 * tvContent, which is the view the subclass writes the formatted tip text into.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfigureRouterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView linkText;
    public DialogConfigureRouterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose, android.widget.TextView tvContent, android.widget.TextView tvLink, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = ivClose;
        this.titleText = tvContent;
        this.linkText = tvLink;
    }
}
