/*
 * Shows a web page in a WebView under a title, both passed in as the intent extras "title" and
 * "webUrl". initView copies the extras into AgreementVm, the observer set up in dataObserve loads
 * whatever URL the view model holds, and onFinishClick closes the screen.
 */
package com.brisazo.advertise_sdk_android.view;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.base.BaseActivity;
import com.brisazo.advertise_sdk_android.databinding.ActivityAgreementBinding;

public class AgreementAc extends BaseActivity<AgreementVm, ActivityAgreementBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void afterCreate() {
        mViewDataBind.setAc(this);
        mViewDataBind.setVm(mViewModel);
    }

    @Override
    protected void onCreateFirst(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mViewModel.getTitle().setValue(getIntent().getStringExtra("title"));
        mViewModel.getWebUrl().setValue(getIntent().getStringExtra("webUrl"));
    }

    @Override
    protected void dataObserve() {
        mViewModel.getWebUrl().observe(this, s -> {
            mViewDataBind.webView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            mViewDataBind.webView.setWebViewClient(new WebViewClient());
            mViewDataBind.webView.loadUrl(mViewModel.getWebUrl().getValue());
        });
    }


    public void onFinishClick() {
        finish();
    }


}
