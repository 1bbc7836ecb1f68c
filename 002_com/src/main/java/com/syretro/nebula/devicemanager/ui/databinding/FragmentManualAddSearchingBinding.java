/*
 * Abstract data-binding base for the manual-add searching screen. It declares the bindable
 * viewModel, clickProxy and adapter variables for a subclass to bind, and keeps five of the
 * constructor's views in final fields.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.syretro.nebula.librarybase.widget.TwoButtonView;

public abstract class FragmentManualAddSearchingBinding extends ViewDataBinding {
  @Bindable
  public SearchViewModel viewModel;

  @Bindable
  public ClickProxy clickProxy;

  @Bindable
  public RecyclerView.Adapter adapter;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TwoButtonView twoButtonView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor takes twelve views but stores only rootLayout, searchIcon, resultList,
   * twoButtonView and toolbar. iconConnect, searchingLoading, statusBar and the four TextViews are
   * not kept.
   */
  public FragmentManualAddSearchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView iconConnect,
      ImageView searchIcon, ImageView searchingLoading, RecyclerView resultList,
      StatusBarView statusBar, TwoButtonView twoButtonView, Toolbar toolbar, TextView tvDeviceName,
      TextView tvInfo, TextView tvSearching, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchIcon = searchIcon;
    this.resultList = resultList;
    this.twoButtonView = twoButtonView;
    this.toolbar = toolbar;
  }
}
