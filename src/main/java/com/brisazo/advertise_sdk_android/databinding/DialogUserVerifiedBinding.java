/*
 * Exposes the seven views of the user verification dialog layout, including two editable fields
 * for a code and a name. The static methods either inflate R.layout.dialog_user_verified or bind
 * to a view already inflated from it. The non-deprecated overloads fill in the default binding
 * component and then forward to the overload that takes a component.
 */
package com.brisazo.advertise_sdk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisazo.advertise_sdk_android.R;

/**
 * Both EditText fields are the only editable views here. Callers read whatever the user typed
 * through etCode and etName.
 */
public abstract class DialogUserVerifiedBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Receives views already cast to their widget types by the implementing class, whose slot order
   * decides which view lands in which field.
   */
  protected DialogUserVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etName, ImageView img1, TextView tv1, TextView tv2,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etName = etName;
    this.img1 = img1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Passing attachToRoot true adds the inflated layout to root straight away. With false, root
   * only shapes the layout parameters.
   */
  @NonNull
  public static DialogUserVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserVerifiedBinding>inflateInternal(inflater, R.layout.dialog_user_verified, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false for attaching, so the result is a detached view tree that the
   * caller places in a dialog or container.
   */
  @NonNull
  @Deprecated
  public static DialogUserVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserVerifiedBinding>inflateInternal(inflater, R.layout.dialog_user_verified, null, false, component);
  }

  public static DialogUserVerifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from dialog_user_verified. Otherwise the binding found for that
   * layout id does not fit this cast.
   */
  @Deprecated
  public static DialogUserVerifiedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserVerifiedBinding)bind(component, view, R.layout.dialog_user_verified);
  }
}
