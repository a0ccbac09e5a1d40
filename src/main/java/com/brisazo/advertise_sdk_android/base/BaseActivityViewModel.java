/*
 * Common base for the screens' view models; BaseActivity's AndroidViewModelFactory calls the
 * one-argument constructor with the Application, which getContext returns.
 */
package com.brisazo.advertise_sdk_android.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base view model; getContext gives the application context.
 */
public class BaseActivityViewModel extends AndroidViewModel {

    public BaseActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public Context getContext() {
        return getApplication();
    }
}
