/*
 * Runs the startup sequence and then serves ad commands from a local web page. It requests the
 * INTERNET permission, checks connectivity and asks the view model for ad settings. When the
 * settings arrive, their observer shows the first-run notice and verification dialogs, initialises
 * one SDK per channel and calls onSplashSet. The splash end listeners and the no-splash paths lead
 * to onCheckNet, which watches the network, loads the page into the WebView and prepares reward,
 * banner and interstitial controllers. The page then sends JSON commands to AdvertiseManager, and
 * the MMKV keys isFirstRun, isVerified and InitMsg carry state between these steps and to the
 * page.
 */
package com.brisazo.advertise_sdk_android.view;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.admod.AdModBannerController;
import com.brisazo.advertise_sdk_android.admod.AdModInterstitialController;
import com.brisazo.advertise_sdk_android.admod.AdModRewardController;
import com.brisazo.advertise_sdk_android.admod.AdModSplashController;
import com.brisazo.advertise_sdk_android.base.BaseActivity;
import com.brisazo.advertise_sdk_android.base.BaseApplication;
import com.brisazo.advertise_sdk_android.csj.CSJBannerController;
import com.brisazo.advertise_sdk_android.csj.CSJInterstitialController;
import com.brisazo.advertise_sdk_android.csj.CSJRewardController;
import com.brisazo.advertise_sdk_android.csj.CSJSplashController;
import com.brisazo.advertise_sdk_android.data.bean.RequestData;
import com.brisazo.advertise_sdk_android.data.bean.UserVerifiedDT;
import com.brisazo.advertise_sdk_android.databinding.ActivityMainBinding;
import com.brisazo.advertise_sdk_android.gdt.GDTBannerController;
import com.brisazo.advertise_sdk_android.gdt.GDTInterstitialController;
import com.brisazo.advertise_sdk_android.gdt.GDTRewardController;
import com.brisazo.advertise_sdk_android.gdt.GDTSplashController;
import com.brisazo.advertise_sdk_android.util.NetStateReceiver;
import com.brisazo.advertise_sdk_android.util.RotateAnimationUtil;
import com.brisazo.advertise_sdk_android.view.dialog.NetCheckDialog;
import com.brisazo.advertise_sdk_android.view.dialog.UserNoticeDialog;
import com.brisazo.advertise_sdk_android.view.dialog.UserVerifiedDialog;
import com.brisazo.advertise_sdk_android.view.dialog.UserVerifiedErrorDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseActivity supplies the mViewModel and mViewDataBind fields used throughout; the type
 * arguments fix them to MainActivityVm and the generated ActivityMainBinding.
 */
public class MainActivity extends BaseActivity<MainActivityVm, ActivityMainBinding> {
    private String TAG = "MyApp";

    /**
     * Ad slot ids copied from settings entries' getAdvertid. onSplashSet writes posId and
     * onCheckNet writes the other three. Every later matching entry overwrites a field, so after
     * onCheckNet's loop each field holds the last id seen for its type, and BannerId is read again
     * when the page asks for a GDT banner.
     */
    private String posId = "";//splash
    private String RewardId = "";
    private String BannerId = "";
    private String InterstitialId = "";

    /**
     * Network broadcast receiver registered by onCheckNet; it stays null until that method first
     * passes its connectivity check, which is why both unregister sites test for null.
     */
    private NetStateReceiver receiver;


    /**
     * Intentionally empty; this activity needs no work at this hook.
     */
    @Override
    protected void onCreateFirst(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterCreate() {
        // Hands the activity and view model to the layout's ac and vm binding variables so layout
        // expressions can reach them.
        mViewDataBind.setAc(this);
        mViewDataBind.setVm(mViewModel);
    }

    @Override
    protected void initView() {
        // Resets isVerified on every creation, so a true value stored by an earlier launch is
        // discarded and the verification dialog is shown again on the first settings value of each
        // activity instance.
        MMKV.defaultMMKV().encode("isVerified",false);
        // Starts the rotating loading view; the splash controllers receive this view, and
        // onSplashSet clears its animation itself when no splash is shown.
        RotateAnimationUtil.getInstance().init(this, mViewDataBind.loading);
        // Starts the chain: permission, then connectivity, then the settings request whose result
        // reaches the observer below.
        onCheckPermission();
    }

    @Override
    protected void dataObserve() {
        // Registered but has no effect; verification results are not acted on here.
        mViewModel.getUserVerifiedDT().observe(this, new Observer<UserVerifiedDT>() {
            @Override
            public void onChanged(UserVerifiedDT userVerifiedDT) {

            }
        });

        // Fires on the main thread each time the settings LiveData gets a value: first after
        // onRequest, and again when the AdMod splash fail listener replaces the data with its
        // backup list.
        mViewModel.getRequestData().observe(this, new Observer<RequestData>() {
            @Override
            public void onChanged(RequestData requestData) {
                // A missing key counts as a first run. Only the confirm button writes false, so
                // cancelling keeps first-run status and the notice appears again on the next
                // launch.
                if(MMKV.defaultMMKV().decodeBool("isFirstRun",true)){//初次运行
                    UserNoticeDialog userNoticeDialog = new UserNoticeDialog();
                    userNoticeDialog.setOnAgreementClickListener(new UserNoticeDialog.OnAgreementClickListener() {
                        @Override
                        public void onAgreementClick() {
                            Intent intent = new Intent(MainActivity.this, AgreementAc.class);
                            intent.putExtra("title","用户协议");
                            // The URLs come from the first agreement entry. Request code 100 needs
                            // no handling in onActivityResult, so returning from the agreement
                            // page leaves the notice dialog on screen.
                            intent.putExtra("webUrl",mViewModel.getRequestData().getValue().getAgreement().get(0).getUser_agreement_url());
                            startActivityForResult(intent,100);
                        }
                    });
                    userNoticeDialog.setOnPolicyClickListener(new UserNoticeDialog.OnPolicyClickListener() {
                        @Override
                        public void onPolicyClick() {
                            Intent intent = new Intent(MainActivity.this, AgreementAc.class);
                            intent.putExtra("title","隐私政策");
                            intent.putExtra("webUrl",mViewModel.getRequestData().getValue().getAgreement().get(0).getPrivacy_agreement_url());
                            startActivityForResult(intent,100);
                        }
                    });
                    userNoticeDialog.setOnCancelClickListener(new UserNoticeDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            finish();
                        }
                    });
                    userNoticeDialog.setOnConfirmClickListener(new UserNoticeDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Written before anything else so that any later settings value, such
                            // as the AdMod fallback, takes the non-first-run branch and skips this
                            // dialog.
                            MMKV.defaultMMKV().encode("isFirstRun",false);
                            userNoticeDialog.dismiss();
                            // Each loop initialises only the first entry of its channel and then
                            // breaks; channels 1 and 2 pass that entry's appid, and channel 3
                            // needs none. Example: data [channel 2 appid A, channel 1 appid B,
                            // channel 2 appid C] gives initCSJ(B) and initGDT(A), and no AdMod
                            // call.
                            for (int i = 0; i < requestData.getData().size(); i++) {
                                if(requestData.getData().get(i).getChannel() == 1){
                                    ((BaseApplication) getApplication()).initCSJ(requestData.getData().get(i).getAppid());
                                    break;
                                }
                            }
                            for (int i = 0; i < requestData.getData().size(); i++) {
                                if(requestData.getData().get(i).getChannel() == 2){
                                    ((BaseApplication) getApplication()).initGDT(requestData.getData().get(i).getAppid());
                                    break;
                                }
                            }
                            for (int i = 0; i < requestData.getData().size(); i++) {
                                if(requestData.getData().get(i).getChannel() == 3){
                                    ((BaseApplication) getApplication()).initAdMod();
                                    break;
                                }
                            }
                            // Because initView resets the flag, this is false on the first value
                            // of each activity instance and true only on a later value that
                            // arrives after the confirm below.
                            if(MMKV.defaultMMKV().decodeBool("isVerified",false)){
                                onSplashSet();
                            }else{
                                UserVerifiedDialog userVerifiedDialog = new UserVerifiedDialog();
                                // The delete button does not return to the flow: it swaps in an
                                // error dialog whose only exit finishes the activity.
                                userVerifiedDialog.setOnDeleteClickListener(() -> {
                                    userVerifiedDialog.dismiss();
                                    UserVerifiedErrorDialog userVerifiedErrorDialog = new UserVerifiedErrorDialog();
                                    userVerifiedErrorDialog.setOnConfirmClickListener(() -> finish());
                                    userVerifiedErrorDialog.show(getSupportFragmentManager(),"");
                                });
                                userVerifiedDialog.setOnCancelClickListener(() -> {
                                    userVerifiedDialog.dismiss();
                                    finish();
                                });
                                // The splash starts before the flag is stored, so a settings value
                                // delivered afterwards (the AdMod fallback) skips this dialog and
                                // goes straight to onSplashSet.
                                userVerifiedDialog.setOnConfirmClickListener(() -> {
                                    userVerifiedDialog.dismiss();
                                    onSplashSet();
                                    MMKV.defaultMMKV().encode("isVerified",true);
                                });
                                userVerifiedDialog.show(getSupportFragmentManager(),"");
                            }
                        }
                    });
                    userNoticeDialog.show(getSupportFragmentManager(),"");
                }else{//非初次运行
                    for (int i = 0; i < requestData.getData().size(); i++) {
                        if(requestData.getData().get(i).getChannel() == 1){
                            ((BaseApplication) getApplication()).initCSJ(requestData.getData().get(i).getAppid());
                            break;
                        }
                    }
                    for (int i = 0; i < requestData.getData().size(); i++) {
                        if(requestData.getData().get(i).getChannel() == 2){
                            ((BaseApplication) getApplication()).initGDT(requestData.getData().get(i).getAppid());
                            break;
                        }
                    }
                    for (int i = 0; i < requestData.getData().size(); i++) {
                        if(requestData.getData().get(i).getChannel() == 3){
                            ((BaseApplication) getApplication()).initAdMod();
                            break;
                        }
                    }
                    if(MMKV.defaultMMKV().decodeBool("isVerified",false)){
                        onSplashSet();
                    }else{
                        UserVerifiedDialog userVerifiedDialog = new UserVerifiedDialog();
                        userVerifiedDialog.setOnDeleteClickListener(() -> {
                            userVerifiedDialog.dismiss();
                            UserVerifiedErrorDialog userVerifiedErrorDialog = new UserVerifiedErrorDialog();
                            userVerifiedErrorDialog.setOnConfirmClickListener(() -> finish());
                            userVerifiedErrorDialog.show(getSupportFragmentManager(),"");
                        });
                        userVerifiedDialog.setOnCancelClickListener(() -> {
                            userVerifiedDialog.dismiss();
                            finish();
                        });
                        userVerifiedDialog.setOnConfirmClickListener(() -> {
                            userVerifiedDialog.dismiss();
                            onSplashSet();
                            MMKV.defaultMMKV().encode("isVerified",true);
                        });
                        userVerifiedDialog.show(getSupportFragmentManager(),"");
                    }
                }
            }
        });
    }

    /**
     * Needs a non-null settings value; its callers are the observer and onDialogCheckNet, which
     * checks for null first.
     */
    private void onSplashSet(){//处理 splash
        if(mViewModel.getRequestData().getValue().getData().size() == 0){
            // Stores 2 so that a page command 98 reports that no ad slots were received.
            MMKV.defaultMMKV().encode("InitMsg",2);
            mViewDataBind.splashContainer.setVisibility(View.GONE);
            mViewDataBind.loading.clearAnimation();
            mViewDataBind.loading.setVisibility(View.GONE);
            onCheckNet();
        }else{
            // Only the first entry that supplies a splash slot is used, and the loop breaks after
            // it. An entry with another ad type is skipped.
            int i = 0;
            for (; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                // For channels 2 and 1 the ad-type test is nested, so an entry with another type
                // falls through and the loop goes on; channel 3 uses one combined test, and other
                // channels are skipped. Example: [channel 1 type 1, channel 3 type 4, channel 2
                // type 4] stops at index 1 with the AdMod splash, and the GDT entry is not used.
                if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2) {//gdt
                    if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 4) {//splash
                        posId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        // The GDT controller receives both the container and the loading view; its
                        // end listener also calls onEndSet, which the other two channels do not.
                        GDTSplashController.getInstance().GDTSplashInit(MainActivity.this, posId, mViewDataBind.splashContainer,mViewDataBind.loading);
                        GDTSplashController.getInstance().setOnGDTSplashEndListener(()->{
                            mViewDataBind.splashContainer.removeAllViews();
                            mViewDataBind.splashContainer.setVisibility(View.GONE);
                            GDTSplashController.getInstance().onEndSet();
                            onCheckNet();
                        });
                        break;
                    }
                }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1){//csj
                    if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 4) {//splash
                        posId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        CSJSplashController.getInstance().loadSplashAd(MainActivity.this, posId, mViewDataBind.splashContainer,mViewDataBind.loading);
                        CSJSplashController.getInstance().setOnCSJSplashEndListener(() -> {
                            mViewDataBind.splashContainer.removeAllViews();
                            mViewDataBind.splashContainer.setVisibility(View.GONE);
                            onCheckNet();
                        });
                        break;
                    }
                }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 3 && mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 4){//admod
                    posId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                    // The AdMod splash receives the loading view but not the container; it is
                    // fetched here and signals either the end or the fail listener registered
                    // below.
                    AdModSplashController.getInstance().init(this,posId,mViewDataBind.loading);
                    AdModSplashController.getInstance().fetchAd(this);
                    AdModSplashController.getInstance().setOnAdModSplashEndListener(() -> {
                        mViewDataBind.splashContainer.removeAllViews();
                        mViewDataBind.splashContainer.setVisibility(View.GONE);
                        onCheckNet();
                    });
                    // On failure the AdMod splash does not call onCheckNet directly; it
                    // republishes the settings with the backup list as data, so the observer runs
                    // again.
                    AdModSplashController.getInstance().setOnAdModSplashFailListener(() -> {
                        List<RequestData.DataDTO> data = new ArrayList<>();
                        for (int j = 0; j < mViewModel.getRequestData().getValue().getData_bak().size(); j++) {
                            // Round-tripping each backup entry through Gson builds new DataDTO
                            // objects with the same fields, so the new data list shares no entries
                            // with the backup list.
                            data.add(new Gson().fromJson(new Gson().toJson(mViewModel.getRequestData().getValue().getData_bak().get(j)),RequestData.DataDTO.class));
                        }
                        // The code, backup list and agreements carry over unchanged. The observer
                        // then takes the non-first-run branch, initialises the SDKs for the backup
                        // channels and, since confirm has stored isVerified as true, calls
                        // onSplashSet on the backup list. Example: data [channel 3 splash] and
                        // backup [channel 2 splash] lead to a GDT splash.
                        mViewModel.getRequestData().setValue(new RequestData(mViewModel.getRequestData().getValue().getCode(),data,mViewModel.getRequestData().getValue().getData_bak(),mViewModel.getRequestData().getValue().getAgreement()));
                    });
                    break;
                }
            }
            // No entry supplies a splash slot: no splash controller will end the loading view.
            if (i == mViewModel.getRequestData().getValue().getData().size()) {
                mViewDataBind.splashContainer.setVisibility(View.GONE);
                mViewDataBind.loading.clearAnimation();
                mViewDataBind.loading.setVisibility(View.GONE);
                onCheckNet();
            }
        }
    }

    /**
     * Reached after the splash step; when offline the activity finishes. Each successful call
     * reloads the page and re-initialises the controllers below.
     */
    private void onCheckNet() {
        if(!isConnectIsNormal()){
            finish();
        }else{
            // A new receiver is created and registered each time this method runs; the one from
            // an earlier run is unregistered first, so onDestroy has only the latest to unregister.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            receiver = new NetStateReceiver();
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, intentFilter);
            // Each connectivity broadcast while offline shows a new dialog. Cancel here only
            // dismisses it and the activity stays open, unlike the startup dialog, whose cancel
            // finishes.
            receiver.setOnNetworkChangeListener(new NetStateReceiver.OnNetworkChangeListener() {
                @Override
                public void onNetworkChange() {
                    if(!isConnectIsNormal()){
                        NetCheckDialog dialog = new NetCheckDialog();
                        dialog.setOnCancelClickListener(new NetCheckDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOnConfirmClickListener(new NetCheckDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                dialog.dismiss();
                                Intent intent;
                                // GINGERBREAD_MR1 is API level 10, so every later level opens the
                                // settings screen by its action.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                    //Android 3.0 及以上
                                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                } else {
                                    intent = new Intent();
                                    // Older levels get an explicit intent to the settings app's
                                    // WirelessSettings component.
                                    ComponentName component = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
                                    intent.setComponent(component);
                                }
                                // Request code 101 routes the return from settings to
                                // onActivityResult, which may run onDialogCheckNet.
                                startActivityForResult(intent,101);
                            }
                        });
                        dialog.show(getSupportFragmentManager(),"");
                    }
                }
            });
            Log.e(TAG,"各类广告初始化");

            ////////////////////////////////////////////////////各类广告 初始化
            // 1 when the settings hold ad slots; onSplashSet stores 2 for an empty list.
            MMKV.defaultMMKV().encode("InitMsg",mViewModel.getRequestData().getValue().getData().size() == 0 ? 2 : 1);


            // 设置webview
            WebSettings webSettings = mViewDataBind.webView.getSettings();
            // The page needs JavaScript to run and to reach the interface registered below; DOM
            // storage gives it localStorage.
            webSettings.setJavaScriptEnabled(true);
            mViewDataBind.webView.setWebChromeClient(new WebChromeClient());
            // The page is loaded from a file URL, so file-origin access settings govern what its
            // scripts may load.
            webSettings.setDomStorageEnabled(true);
            // 设置可以访问文件
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            // 注册 js 接口
            mViewDataBind.webView.addJavascriptInterface(new AdvertiseManager(),"AdvertiseManager");

            // 加载assets目录下的html
            mViewDataBind.webView.loadUrl("file:///android_asset/localhtml/index.html");

            ////////////////////////////////////////////////////////各类广告 初始化
            for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                // Unlike onSplashSet this loop does not break, so every entry is handled by its
                // channel and then by its ad type. Type 4 (splash) and unknown types are ignored,
                // and a later entry of the same type overwrites the id field and re-initialises
                // the controller.
                if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2){//GDT
                    if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 1) {//激励视频
                        RewardId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        GDTRewardController.getInstance().GDTRewardInit(MainActivity.this,RewardId,mViewDataBind.webView);
                        GDTRewardController.getInstance().load();
                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 3){//banner
                        // A GDT banner only records its id here; the banner view is built when the
                        // page sends command 2.
                        BannerId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 2){//插屏，分为全屏和半屏
                        // The sub-type string is passed to the controller as its mode; an entry
                        // whose sub-type is neither "1" nor "2" initialises no GDT or CSJ
                        // interstitial.
                        if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("1")){//全屏
                            InterstitialId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                            GDTInterstitialController.getInstance().GDTInterstitialInit(MainActivity.this,"1",InterstitialId);
                        }else if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("2")){//半屏
                            InterstitialId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                            GDTInterstitialController.getInstance().GDTInterstitialInit(MainActivity.this,"2",InterstitialId);
                        }
                    }
                }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1){//csj
                    if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 1) {//激励视频
                        RewardId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        CSJRewardController.getInstance().CSJRewardInit(MainActivity.this,RewardId,mViewDataBind.webView);
                        CSJRewardController.getInstance().load();
                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 3){//banner
                        BannerId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        // Unlike GDT, the CSJ banner is bound to the container now, and command 2
                        // only shows it.
                        CSJBannerController.getInstance().CSJBannerInit(MainActivity.this,BannerId,mViewDataBind.bannerContainer);
                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 2){//插屏，分为全屏和半屏
                        if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("1")){//全屏
                            InterstitialId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                            CSJInterstitialController.getInstance().CSJInterstitialInit(MainActivity.this,"1",InterstitialId);
                        }else if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("2")){//半屏
                            InterstitialId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                            CSJInterstitialController.getInstance().CSJInterstitialInit(MainActivity.this,"2",InterstitialId);
                        }
                    }
                }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 3){//admod
                    if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 1) {//激励视频
                        RewardId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        AdModRewardController.getInstance().init(MainActivity.this,RewardId,mViewDataBind.webView);
                        AdModRewardController.getInstance().onLoad();
                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 3){//banner
                        BannerId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        AdModBannerController.getInstance().init(this,BannerId,mViewDataBind.bannerContainer);
                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 2){//插屏，分为全屏和半屏
                        if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("1")){//全屏
                            InterstitialId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        }else if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("2")){//半屏
                            InterstitialId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        }
                        // Runs for any sub-type. When the sub-type is neither "1" nor "2",
                        // InterstitialId keeps its previous value: an empty string or the id of an
                        // earlier interstitial entry.
                        AdModInterstitialController.getInstance().init(this,InterstitialId);
                        AdModInterstitialController.getInstance().load();
                    }
                }
            }
        }
    }

    /**
     * Handles the return from the network settings screen: still offline finishes, no settings yet
     * requests them, and otherwise the splash step runs again.
     */
    private void onDialogCheckNet(){
        if(!isConnectIsNormal()){
            finish();
        }else if(mViewModel.getRequestData().getValue() == null){
            // Started offline: the settings were never requested, and their observer leads on to
            // the splash step.
            mViewModel.onRequest();
        }else{
            onSplashSet();
        }
    }

    /**
     * PermissionX runs the request and reports the outcome in a single callback; a denied
     * permission finishes the activity.
     */
    private void onCheckPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.INTERNET)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if(allGranted){
                            //网络检测
                            if(!isConnectIsNormal()){
                                // Cancel finishes the activity, while confirm opens network
                                // settings with request code 101 so the check resumes in
                                // onActivityResult.
                                NetCheckDialog dialog = new NetCheckDialog();
                                dialog.setOnCancelClickListener(() -> {
                                    dialog.dismiss();
                                    finish();
                                });
                                dialog.setOnConfirmClickListener(() -> {
                                    dialog.dismiss();
                                    Intent intent;
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                        //Android 3.0 及以上
                                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                    } else {
                                        intent = new Intent();
                                        ComponentName component = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
                                        intent.setComponent(component);
                                    }
                                    startActivityForResult(intent,101);
                                });
                                dialog.show(getSupportFragmentManager(),"");
                            }else{
                                // The response arrives through the settings observer in
                                // dataObserve, not as a return value.
                                mViewModel.onRequest();//在此请求SDK配置信息
                            }
                        }else{
                            //不同意网络权限 关闭应用
                            finish();
                        }
                    }
                });
    }

    /**
     * 以下为 activity 生命周期----------------------------------------------------------------------
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the CSJ controllers are released here; the GDT and AdMod controllers get no destroy
        // call in this class.
        CSJRewardController.getInstance().CSJDestroy();
        CSJBannerController.getInstance().CSJDestroy();
        CSJInterstitialController.getInstance().CSJDestroy();
        // Checked because the receiver is created only once onCheckNet passes its connectivity
        // check.
        if (receiver != null) {
            unregisterReceiver(receiver);//安全注销
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the agreement page needs no action; the notice dialog is still open.
        if(requestCode == 100){
            //协议 activity 关闭
        }else if(requestCode == 101){//网络设置页面
            // Only when the view model's open flag is not 1 does the return from settings re-run
            // the connectivity and settings checks.
            if(mViewModel.getIsOpen().getValue() != 1){
                onDialogCheckNet();
            }
        }
    }

    @Override
    protected void onRestart() {
        // Adds nothing to the default restart handling.
        super.onRestart();
    }

    /**
     * Registered on the WebView under the name AdvertiseManager, so the page calls
     * window.AdvertiseManager.onGetAdCmd with a JSON string. Being an inner class, it reaches the
     * activity's view model and binding directly.
     */
    public class AdvertiseManager {

        /**
         * 获取js请求
         */
        @JavascriptInterface
        public void onGetAdCmd(String ad_cmd){
            // WebView calls interface methods on a background thread, so all work, including
            // WebView calls and view changes, is posted to the UI thread.
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG,"js请求->"+ad_cmd);

                    // When parsing fails or "ad_cmd" is missing, cmd stays -1, no case matches,
                    // and the page gets no reply.
                    int cmd=-1;
                    try {
                        JSONObject json =  new JSONObject(ad_cmd);
                        cmd=json.getInt("ad_cmd");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Known commands are 98 (slot status), 1 (reward), 2 (show banner), 3 (close
                    // banner) and 0 (interstitial); only 98 and an offline reward get a reply from
                    // this method.
                    switch (cmd){
                        case 98://是否获取到广告位信息
                            Log.e(TAG,"js请求是否获取到广告位信息");
                            // A missing InitMsg reads as 2, so a page that asks before the
                            // settings step reports no slots. onCheckNet stores 1 when the list
                            // has entries.
                            if(MMKV.defaultMMKV().decodeInt("InitMsg",2) == 2){
                                Log.e(TAG,"后台没有获取到广告位信息");
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("ad_cmd",98);
                                    object.put("ad_status",2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The reply is the compact JSON text wrapped in single quotes and
                                // passed to the page's onGameCallBack function. Example: with
                                // InitMsg 1 the page runs
                                // onGameCallBack('{"ad_cmd":98,"ad_status":1}').
                                mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + object + "'))");
                            }else if(MMKV.defaultMMKV().decodeInt("InitMsg",2) == 1){
                                Log.e(TAG,"后台获取到广告位信息");
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("ad_cmd",98);
                                    object.put("ad_status",1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + object + "'))");
                            }
                            break;
                        case 1://激励视频
                            Log.e(TAG,"js请求激励视频");
                            // Offline requests are answered at once with ad_status 2 instead of
                            // trying to show an ad.
                            if(!isConnectIsNormal()){
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("ad_cmd",1);
                                    object.put("ad_status",2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + object + "'))");
                            }else{
                                // Every reward entry triggers its channel's show call, so two
                                // reward entries on different channels cause two show calls in
                                // list order.
                                for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                                    if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 1){//激励视频
                                        if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1){
                                            Log.e(TAG,"js请求穿山甲的激励视频");
                                            CSJRewardController.getInstance().CSJRewardShow();
                                        }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2){
                                            Log.e(TAG,"js请求广点通的激励视频");
                                            GDTRewardController.getInstance().GDTRewardShow();
                                        }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel()==3){
                                            Log.e(TAG,"js请求admod的激励视频");
                                            AdModRewardController.getInstance().onShow(MainActivity.this);
                                        }
                                    }
                                }
                            }
                            break;
                        case 2://BANNER
                            Log.e(TAG,"js请求banner广告");
                            for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                                if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 3){//banner
                                    if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1){
                                        Log.e(TAG,"js请求穿山甲的banner广告");
                                        CSJBannerController.getInstance().CSJBannerShow();
                                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2){
                                        Log.e(TAG,"js请求广点通的banner广告");
                                        // The GDT banner is built on each request from BannerId,
                                        // which holds the id of the last banner entry of any
                                        // channel seen by onCheckNet.
                                        GDTBannerController.getInstance().getBanner(MainActivity.this,BannerId,mViewDataBind.bannerContainer).loadAD();
                                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 3){
                                        Log.e(TAG,"js请求admod的banner广告");
                                        AdModBannerController.getInstance().load();
                                    }
                                }
                            }
                            break;
                        case 3://关闭BANNER
                            Log.e(TAG,"js请求关闭banner广告");
                            for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                                if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 3){//banner
                                    if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1){
                                        Log.e(TAG,"js请求穿山甲的关闭banner广告");
                                        // Closing differs by channel: CSJ only clears the
                                        // container, GDT also calls doCloseBanner before clearing,
                                        // and AdMod is left to its controller's dismiss.
                                        mViewDataBind.bannerContainer.removeAllViews();
                                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2){
                                        Log.e(TAG,"js请求广点通的关闭banner广告");
                                        GDTBannerController.getInstance().doCloseBanner();
                                        mViewDataBind.bannerContainer.removeAllViews();
                                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 3){
                                        Log.e(TAG,"js请求admod的关闭banner广告");
                                        AdModBannerController.getInstance().dismiss();
                                    }
                                }
                            }
                            break;
                        case 0://全屏广告
                            Log.e(TAG,"js请求全屏广告");
                            // Sub-types "1" and "2" reach the same show call for each channel; the
                            // full- or half-screen mode was fixed when the controller was
                            // initialised in onCheckNet.
                            for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                                if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 2){//插屏，分为全屏和半屏
                                    if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("1")){//全屏
                                        if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1){
                                            Log.e(TAG,"js请求穿山甲的全屏广告");
                                            CSJInterstitialController.getInstance().CSJInterstitialShow();
                                        }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2){
                                            Log.e(TAG,"js请求广点通的全屏广告");
                                            GDTInterstitialController.getInstance().GDTInterstitialShow();
                                        }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 3){
                                            Log.e(TAG,"js请求admod的全屏广告");
                                            AdModInterstitialController.getInstance().show();
                                        }
                                    }else if(mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("2")){//半屏
                                        if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1){
                                            Log.e(TAG,"js请求穿山甲的半屏广告");
                                            CSJInterstitialController.getInstance().CSJInterstitialShow();
                                        }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2){
                                            Log.e(TAG,"js请求广点通的半屏广告");
                                            GDTInterstitialController.getInstance().GDTInterstitialShow();
                                        }else if(mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 3){
                                            Log.e(TAG,"js请求admod的半屏广告");
                                            AdModInterstitialController.getInstance().show();
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            });
        }
    }
}
