/*
 * Gives each screen a data-bound layout and a view model in protected fields, both set before
 * afterCreate, initView and dataObserve run, plus a check for an active network. onCreateFirst is
 * the one hook called before setContentView, so it sees neither field yet.
 */
package com.brisazo.advertise_sdk_android.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * Base screen: binds the layout, creates the view model named by the VM type argument, then runs
 * afterCreate, initView and dataObserve in that order.
 */
public abstract class BaseActivity<VM extends BaseActivityViewModel, DB extends ViewDataBinding> extends AppCompatActivity {
    protected VM mViewModel;
    protected DB mViewDataBind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateFirst(savedInstanceState);
        mViewDataBind = DataBindingUtil.setContentView(this, getLayoutId());
        // VM 的类型取自子类声明的泛型参数
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(vmClass);
        // Lets LiveData used in binding expressions update the views while this screen is active.
        mViewDataBind.setLifecycleOwner(this);
        afterCreate();
        initView();
        dataObserve();
    }

    protected abstract void onCreateFirst(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract void afterCreate();

    protected abstract void initView();

    protected abstract void dataObserve();

    /**
     * 网络是否可用
     */
    public boolean isConnectIsNormal() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active.
        return info != null && info.isConnected();
    }
}
