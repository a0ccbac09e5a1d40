package com.brisazo.advertise_sdk_android.view;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.brisazo.advertise_sdk_android.base.BaseActivityViewModel;
import com.brisazo.advertise_sdk_android.data.bean.RequestData;

/**
 * Holds the request data for SplashAc.
 */
public class SplashVm extends BaseActivityViewModel {

    private MutableLiveData<RequestData> requestData;

    public SplashVm(Application application) {
        super(application);
    }

    public MutableLiveData<RequestData> getRequestData() {
        if (requestData == null) {
            requestData = new MutableLiveData<>();
        }
        return requestData;
    }


    /**
     * Posts an empty task to a Handler on the calling thread, so it sets no value; an observer of
     * getRequestData is not triggered by this call.
     */
    public void onRequest() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });


    }


}
