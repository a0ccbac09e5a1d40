/*
 * Binds activity_web_view, made of a WebView and a banner container inside a root FrameLayout. The
 * constructor maps the three views in one pass, gives the two id-tagged ones to the base class,
 * and then calls invalidateAll to set 0x4 and request a rebind. executeBindings has no expressions
 * to evaluate and only zeroes the flags. setVariable routes the ac and vm ids to the setters and
 * rejects any other id.
 */
package com.brisazo.advertise_sdk_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisazo.advertise_sdk_android.BR;
import com.brisazo.advertise_sdk_android.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0, so webView takes 1, bannerContainer takes 2, and the array passed
        // to mapBindings has length 3.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.bannerContainer, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes bannerContainer before webView, so the slots are passed as 2
        // then 1. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 (ac) and 0x2 (vm) are never raised; 0x4 marks a full rebind.
                mDirtyFlags = 0x4L;
        }
        // Runs after the lock is released. It schedules the pass that calls executeBindings and
        // clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because the flags
            // start at all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ac == variableId) {
            // A value of the wrong type fails the cast to WebViewAc or WebViewVm with
            // ClassCastException.
            setAc((com.brisazo.advertise_sdk_android.view.WebViewAc) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brisazo.advertise_sdk_android.view.WebViewVm) variable);
        }
        else {
            // Ids other than ac and vm are not stored, and the caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    // ac and vm appear in no expression of this layout, so setting them only stores them.
    public void setAc(@Nullable com.brisazo.advertise_sdk_android.view.WebViewAc Ac) {
        this.mAc = Ac;
    }
    public void setVm(@Nullable com.brisazo.advertise_sdk_android.view.WebViewVm Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
