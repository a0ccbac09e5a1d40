/*
 * Declares the view and the two variables of activity_splash, plus the static ways to get a
 * binding for that layout. Each inflate overload ends in inflateInternal with
 * R.layout.activity_splash. Each bind overload hands an existing view to the base bind. The
 * overloads without a component argument fill in DataBindingUtil's default component. A subclass
 * must supply setAc and setVm and pass the splash container into the constructor.
 */
package com.brisazo.advertise_sdk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.view.SplashAc;
import com.brisazo.advertise_sdk_android.view.SplashVm;

/**
 * Base binding for activity_splash: the container the splash ad is shown in. ac and vm hold the
 * screen and its view model.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, from the view the subclass found for
   * R.id.splashContainer.
   */
  @NonNull
  public final FrameLayout splashContainer;

  @Bindable
  protected SplashAc mAc;

  @Bindable
  protected SplashVm mVm;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashContainer) {
    // _localFieldCount is the number of observable fields the binding will watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.splashContainer = splashContainer;
  }

  public abstract void setAc(@Nullable SplashAc ac);

  public abstract void setVm(@Nullable SplashVm vm);

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, if one was set through DataBindingUtil, and keeps the caller's
    // parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attach gives a root view that is not added to any view
    // group.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for this view and R.layout.activity_splash to the
    // splash binding type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
