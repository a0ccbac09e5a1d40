/*
 * Declares the three views of dialog_net_check and the static inflate and bind entry points that
 * produce a binding for that layout. The layout has no variables, so there are no @Bindable fields
 * and no setters. Each inflate overload ends in inflateInternal with R.layout.dialog_net_check.
 * Each bind overload passes an existing view to the base bind, and the overloads without a
 * component use DataBindingUtil's default.
 */
package com.brisazo.advertise_sdk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisazo.advertise_sdk_android.R;

/**
 * Base binding for dialog_net_check: the confirm and cancel buttons and the layout around cancel.
 * Each field is set once in the constructor.
 */
public abstract class DialogNetCheckBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, from the FrameLayout with R.id.layoutCancel.
   */
  @NonNull
  public final FrameLayout layoutCancel;

  /**
   * The cancel TextView, kept apart from the FrameLayout around it, so listeners may go on either
   * view.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogNetCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutCancel, TextView tvCancel, TextView tvConfirm) {
    // The three views are stored in the order the subclass passes them: layoutCancel, tvCancel,
    // tvConfirm.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCancel = layoutCancel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNetCheckBinding>inflateInternal(inflater, R.layout.dialog_net_check, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attach leaves the root unattached.
    return ViewDataBinding.<DialogNetCheckBinding>inflateInternal(inflater, R.layout.dialog_net_check, null, false, component);
  }

  public static DialogNetCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind's result for R.layout.dialog_net_check to this type.
    return (DialogNetCheckBinding)bind(component, view, R.layout.dialog_net_check);
  }
}
