/*
 * Declares the typed binding for the agreement layout: the page WebView found by id, the two
 * bindable variables, and static factories that all end in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_agreement. ActivityAgreementBindingImpl fills in the setters and the
 * update logic.
 */
package com.brisazo.advertise_sdk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.view.AgreementAc;
import com.brisazo.advertise_sdk_android.view.AgreementVm;

/**
 * Base binding for activity_agreement: the page view; the title and back control are bound
 * through vm.title and ac.onFinishClick() in the Impl.
 */
public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Set through setAc and read by the back control's click callback.
   */
  @Bindable
  protected AgreementAc mAc;

  @Bindable
  protected AgreementVm mVm;

  /**
   * _localFieldCount is how many observable values the subclass tracks;
   * ActivityAgreementBindingImpl passes 1.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setAc(@Nullable AgreementAc ac);

  public abstract void setVm(@Nullable AgreementVm vm);

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent() and forward to
    // the deprecated variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  public static ActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_agreement layout, because the layout id passed here
    // selects which binding class is built.
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
