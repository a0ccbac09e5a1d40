package com.brisazo.advertise_sdk_android.view;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.brisazo.advertise_sdk_android.base.BaseActivityViewModel;
import com.brisazo.advertise_sdk_android.data.bean.RequestData;

/**
 * Holds the request data for the web view screen.
 */
public class WebViewVm extends BaseActivityViewModel {

    private MutableLiveData<RequestData> requestData;

    public WebViewVm(Application application) {
        super(application);
    }

    public MutableLiveData<RequestData> getRequestData() {
        if (requestData == null) {
            requestData = new MutableLiveData<>();
        }
        return requestData;
    }


    /**
     * Posts an empty task to a Handler tied to the calling thread's Looper, so getRequestData is
     * left unchanged and observers are not notified.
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
