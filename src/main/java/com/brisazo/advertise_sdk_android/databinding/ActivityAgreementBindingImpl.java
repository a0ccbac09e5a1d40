/*
 * Keeps the agreement layout's views in step with ac and vm through bit flags: setters and title
 * changes set bits in mDirtyFlags and request a rebind, and executeBindings reapplies only the
 * expressions whose bits are set. The title text follows vm and its LiveData title; the back
 * control's listener is attached on the first pass.
 */
package com.brisazo.advertise_sdk_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisazo.advertise_sdk_android.BR;
import com.brisazo.advertise_sdk_android.R;

public class ActivityAgreementBindingImpl extends ActivityAgreementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the bound views, found by their "binding_N" tags; the page view is
        // found by id in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root in slot 0, the two tagged text views in 1 and
        // 2, the page view in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the vm.title LiveData the title text observes.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags served only the lookup in mapBindings, so they are cleared once the views are
        // held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, where bind and DataBindingUtil.getBinding look for
        // it.
        setRootTag(root);
        // listeners
        // android:onClick="@{() -> ac.onFinishClick()}" on the back control; ac is read at click
        // time, so it may be set after the listener is attached.
        mCallback1 = callbackArg_0 -> {
            com.brisazo.advertise_sdk_android.view.AgreementAc ac = mAc;
            if (ac != null) {
                ac.onFinishClick();
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing leaves just 0x8; since 0x8 & 0xd = 0x8, the first
                // pass runs both the title and the listener branches.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout lacks returns false, so a generic caller can tell the variable was not
        // set.
        if (BR.ac == variableId) {
            setAc((com.brisazo.advertise_sdk_android.view.AgreementAc) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brisazo.advertise_sdk_android.view.AgreementVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAc(@Nullable com.brisazo.advertise_sdk_android.view.AgreementAc Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // 0x2 is outside both masks executeBindings tests (0xd = 0x1 | 0x4 | 0x8, and 0x8), so
            // a new ac rebinds nothing; the click still reaches it because mCallback1 reads mAc
            // when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }
    public void setVm(@Nullable com.brisazo.advertise_sdk_android.view.AgreementVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is inside 0xd, so a new vm re-reads its title and moves the observer to the new
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the id given to updateLiveDataRegistration for vm.title.
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-object change marks flag 0x1 and returns true; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGetValue = null;
        com.brisazo.advertise_sdk_android.view.AgreementVm vm = mVm;

        if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Observes vm.title, so a new value marks flag 0x1 (onChangeVmTitle) and rebinds
                // while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmTitle);
                // A null vm leaves vmTitle null: the registration above is removed and the title
                // text is set to null.
                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback1 never changes, so it is attached only on the pass that carries 0x8.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): ac
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
