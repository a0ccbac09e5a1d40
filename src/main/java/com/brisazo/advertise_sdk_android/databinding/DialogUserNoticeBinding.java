/*
 * Holds typed references to the seven views of the user notice dialog layout, and offers static
 * entry points that either inflate that layout or attach to a view that is already inflated. Every
 * inflate path ends in ViewDataBinding.inflateInternal with R.layout.dialog_user_notice. Overloads
 * without a component argument first supply DataBindingUtil.getDefaultComponent() and then
 * delegate to the deprecated overload that takes one.
 */
package com.brisazo.advertise_sdk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisazo.advertise_sdk_android.R;

public abstract class DialogUserNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutCancel;

  @NonNull
  public final ImageView layoutConfirm;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Stores each view the concrete subclass resolved from the layout. The superclass keeps the
   * binding component, the root view and the count of observed local fields.
   */
  protected DialogUserNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layoutCancel, ImageView layoutConfirm, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCancel = layoutCancel;
    this.layoutConfirm = layoutConfirm;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static DialogUserNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserNoticeBinding>inflateInternal(inflater, R.layout.dialog_user_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogUserNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserNoticeBinding>inflateInternal(inflater, R.layout.dialog_user_notice, null, false, component);
  }

  public static DialogUserNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from dialog_user_notice, so the binding returned
   * for that layout id is of this type.
   */
  @Deprecated
  public static DialogUserNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserNoticeBinding)bind(component, view, R.layout.dialog_user_notice);
  }
}
