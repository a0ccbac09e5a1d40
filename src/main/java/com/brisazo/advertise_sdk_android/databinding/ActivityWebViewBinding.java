/*
 * Declares the web view, the banner container and the two variables of activity_web_view, plus the
 * static ways to get a binding for that layout. The inflate overloads end in inflateInternal with
 * R.layout.activity_web_view, and the bind overloads pass an existing view to the base bind. The
 * forms without a component use DataBindingUtil's default. A subclass provides setAc and setVm and
 * passes both views into the constructor.
 */
package com.brisazo.advertise_sdk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.view.WebViewAc;
import com.brisazo.advertise_sdk_android.view.WebViewVm;

/**
 * Base binding for activity_web_view: the game page and the banner container. ac and vm hold the
 * screen and its view model.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, from the view the subclass found for
   * R.id.bannerContainer.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * The WebView found for R.id.webView; like bannerContainer, it is set only in the constructor.
   */
  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewAc mAc;

  @Bindable
  protected WebViewVm mVm;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, WebView webView) {
    // The view arguments are stored in the order given, so the subclass must pass the banner
    // container first and the web view second.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.webView = webView;
  }

  public abstract void setAc(@Nullable WebViewAc ac);

  public abstract void setVm(@Nullable WebViewVm vm);

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attach, the root is left unattached for the caller to
    // place.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind's result for R.layout.activity_web_view to this binding type.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
