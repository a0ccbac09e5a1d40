/*
 * Holds the agreement screen's title and URL as LiveData that is created on first access.
 */
package com.brisazo.advertise_sdk_android.view;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brisazo.advertise_sdk_android.base.BaseActivityViewModel;

public class AgreementVm extends BaseActivityViewModel {

    private MutableLiveData<String> webUrl;
    private MutableLiveData<String> title;

    public AgreementVm(Application application) {
        super(application);
    }

    public MutableLiveData<String> getWebUrl() {
        if (webUrl == null) {
            webUrl = new MutableLiveData<>();
            // Starts as an empty string, so a binding that reads it before AgreementAc sets the
            // extra sees "" rather than null.
            webUrl.setValue("");
        }
        return webUrl;
    }

    public MutableLiveData<String> getTitle() {
        if (title == null) {
            title = new MutableLiveData<>();
            title.setValue("");
        }
        return title;
    }
}
