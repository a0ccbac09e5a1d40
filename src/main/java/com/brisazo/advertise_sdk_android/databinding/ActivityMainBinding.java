/*
 * Declares the typed binding for the main layout: four views found by id and exposed as final
 * fields, the bindable screen and view model, and static factories that all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main.
 */
package com.brisazo.advertise_sdk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.view.MainActivity;
import com.brisazo.advertise_sdk_android.view.MainActivityVm;

/**
 * Base binding for activity_main: the game page, the banner and splash containers and the loading
 * image. ac and vm hold the screen and its view model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final WebView webView;

  @Bindable
  protected MainActivity mAc;

  @Bindable
  protected MainActivityVm mVm;

  /**
   * The views arrive already resolved from the subclass and are stored once; _localFieldCount is
   * the number of observable values the subclass tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView loading, FrameLayout splashContainer,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.loading = loading;
    this.splashContainer = splashContainer;
    this.webView = webView;
  }

  public abstract void setAc(@Nullable MainActivity ac);

  public abstract void setVm(@Nullable MainActivityVm vm);

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent() and forward to
    // the deprecated variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_main layout, since the layout id passed here picks
    // the binding class that is built.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
