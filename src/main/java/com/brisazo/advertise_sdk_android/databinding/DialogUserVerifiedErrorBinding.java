/*
 * Exposes the image, the two text views and the confirm button of the verification error dialog.
 * Its static methods either inflate R.layout.dialog_user_verified_error or bind to a view built
 * from it. The overloads without a component use the default component from DataBindingUtil and
 * forward to the deprecated ones.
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

public abstract class DialogUserVerifiedErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Keeps the four views passed in by the implementing class. The superclass receives the
   * component, the root and the local field count.
   */
  protected DialogUserVerifiedErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTop, TextView tv1, TextView tv2, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTop = imgTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvConfirm = tvConfirm;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the caller still has to
   * add the returned root view.
   */
  @NonNull
  public static DialogUserVerifiedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserVerifiedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserVerifiedErrorBinding>inflateInternal(inflater, R.layout.dialog_user_verified_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserVerifiedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and no attaching, which suits content placed in a dialog
   * later.
   */
  @NonNull
  @Deprecated
  public static DialogUserVerifiedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserVerifiedErrorBinding>inflateInternal(inflater, R.layout.dialog_user_verified_error, null, false, component);
  }

  public static DialogUserVerifiedErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from dialog_user_verified_error for the binding found for that layout to
   * match this cast.
   */
  @Deprecated
  public static DialogUserVerifiedErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserVerifiedErrorBinding)bind(component, view, R.layout.dialog_user_verified_error);
  }
}
