/*
 * Holds three LiveData values for a main screen: a user verification result, an isOpen flag that
 * starts at 0, and request data. onUserVerified sends a code and a name through HttpManager and
 * turns the JSON reply into UserVerifiedDT. onRequest fills the request data from fixed values
 * instead of a network call.
 */
package com.brisazo.advertise_sdk_android.view;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.brisazo.advertise_sdk_android.base.BaseActivityViewModel;
import com.brisazo.advertise_sdk_android.data.bean.RequestData;
import com.brisazo.advertise_sdk_android.data.bean.UserVerifiedDT;
import com.brisazo.advertise_sdk_android.data.net.HttpCallBackListener;
import com.brisazo.advertise_sdk_android.data.net.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivityVm extends BaseActivityViewModel {

    private MutableLiveData<UserVerifiedDT> userVerifiedDT;
    private MutableLiveData<Integer> isOpen;
    private MutableLiveData<RequestData> requestData;

    public MainActivityVm(Application application) {
        super(application);
    }

    /**
     * Has no initial value, so observers get nothing until a verification reply arrives.
     */
    public MutableLiveData<UserVerifiedDT> getUserVerifiedDT() {
        if (userVerifiedDT == null) {
            userVerifiedDT = new MutableLiveData<>();
        }
        return userVerifiedDT;
    }


    public MutableLiveData<Integer> getIsOpen() {
        if (isOpen == null) {
            isOpen = new MutableLiveData<>();
            isOpen.setValue(0);
        }
        return isOpen;
    }

    public MutableLiveData<RequestData> getRequestData() {
        if (requestData == null) {
            requestData = new MutableLiveData<>();
        }
        return requestData;
    }

    public void onUserVerified(String code, String name) {
        HttpManager.getInstance().UserVerified(getContext(), code, name, new HttpCallBackListener() {

            @Override
            public void onFinish(String msg) {
                // postValue delivers the parsed object on the main thread, whichever thread this
                // callback runs on.
                getUserVerifiedDT().postValue(new Gson().fromJson(msg, UserVerifiedDT.class));
            }

            @Override
            public void onError(String msg) {
                // Failures are only logged, so observers of getUserVerifiedDT receive no value.
                Log.e("MyApp", msg);
            }
        });
    }

    public void onRequest() {
        List<RequestData.DataDTO> data = new ArrayList<>();
        List<RequestData.DataBakDTO> dataBak = new ArrayList<>();
        List<RequestData.AgreementDTO> agreement = new ArrayList<>();
        agreement.add(new RequestData.AgreementDTO("http://agreement.example/app/payment_agreement.html",
                "http://agreement.example/app/privacy_agreement.html",
                "http://agreement.example/app/user_agreement.html"));
        // postValue may be called from any thread; observers get the value on a later main-thread
        // turn, not before onRequest returns.
        getRequestData().postValue(new RequestData(1, data, dataBak, agreement));
    }
}
