/*
 * Abstract binding base for the connect-guide screen. The generated subclass passes three views,
 * and this class keeps only the toolbar as a field. clickProxy is a @Bindable field that the
 * subclass sets and binds to the toolbar's navigation click.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.librarybase.base.ClickProxy;

public abstract class ConnectGuideActivityBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public ClickProxy clickProxy;
    public ConnectGuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container, com.syretro.nebula.librarybase.widget.StatusBarView sbStatus, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
