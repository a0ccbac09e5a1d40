/*
 * Supplies SplashAc with the request data that decides which splash ad, if any, is shown. SplashAc
 * calls onRequest and observes getRequestData; the value is set inside a posted task, so observers
 * receive it on a later turn of the message loop, after onRequest has returned.
 */
package com.brisazo.advertise_sdk_android.view;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.brisazo.advertise_sdk_android.base.BaseActivityViewModel;
import com.brisazo.advertise_sdk_android.data.bean.RequestData;

import java.util.ArrayList;
import java.util.List;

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
     * Posts a task to a Handler on the calling thread that sets the ad settings on getRequestData:
     * empty ad lists and one agreement entry, as MainActivityVm.onRequest gives them.
     */
    public void onRequest() {
        // A no-argument Handler binds to the calling thread's Looper, so onRequest needs a Looper
        // thread, and the main one because setValue below requires it.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Because this list is empty, SplashAc finds no matching ad entry and opens the
                // next screen directly.
                List<RequestData.DataDTO> data = new ArrayList<>();
                List<RequestData.DataBakDTO> dataBak = new ArrayList<>();
                List<RequestData.AgreementDTO> agreement = new ArrayList<>();
                agreement.add(new RequestData.AgreementDTO("http://agreement.example/app/payment_agreement.html",
                        "http://agreement.example/app/privacy_agreement.html",
                        "http://agreement.example/app/user_agreement.html"));
                getRequestData().setValue(new RequestData(1, data, dataBak, agreement));
            }
        });


    }


}
