/*
 * Collects an ID number and a name, sends them to a verification request through HttpManager, and
 * routes the user by the result. Adults go to the confirm callback and those under 18 go to the
 * delete callback; rejected input is cleared and a toast is shown. A confirm tap calls onGetData,
 * whose network callback parses the JSON with Gson and posts it into a lazily created LiveData. An
 * observer registered in initView reacts to each posted value on the main thread. Cancel goes
 * straight to its callback, and back presses and outside taps are blocked.
 */
package com.brisazo.advertise_sdk_android.view.dialog;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.data.bean.UserVerifiedDT;
import com.brisazo.advertise_sdk_android.data.net.HttpCallBackListener;
import com.brisazo.advertise_sdk_android.data.net.HttpManager;
import com.brisazo.advertise_sdk_android.databinding.DialogUserVerifiedBinding;
import com.brisazo.advertise_sdk_android.util.AgeUtils;

public class UserVerifiedDialog extends DialogFragment {
    private DialogUserVerifiedBinding binding;
    private OnConfirmClickListener onConfirmClickListener;
    private OnCancelClickListener onCancelClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private MutableLiveData<UserVerifiedDT> userVerifiedDT;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_user_verified, null, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Creates the LiveData on first use, so the observer in initView and the post in onGetData
     * share one instance whichever of them runs first.
     */
    public MutableLiveData<UserVerifiedDT> getUserVerifiedDT() {
        if (userVerifiedDT == null) {
            userVerifiedDT = new MutableLiveData<>();
        }
        return userVerifiedDT;
    }

    public void initView() {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        binding.tvCancel.setOnClickListener(v -> onCancelClickListener.onCancelClick());
        binding.tvConfirm.setOnClickListener(v -> {
            onGetData();
        });
        // The fragment is the lifecycle owner, so a result posted while it is stopped is delivered
        // once it is started again. Only the latest value is kept.
        getUserVerifiedDT().observe(this, userVerifiedDT -> {
            if (userVerifiedDT.getError_code() == 0) {
                if (userVerifiedDT.getResult().isIsok()) {
                    String birthday = userVerifiedDT.getResult().getIdCardInfor().getBirthday();
                    Log.e("MyApp", birthday);

                    // The birthday gets a time of day so it fits TimeUtils' default "yyyy-MM-dd
                    // HH:mm:ss" pattern; for example "2005-03-10" becomes "2005-03-10 00:00:01".
                    // An age below 18 goes to the delete callback, and 18 or more goes to confirm.
                    int ageFromBirthTime = AgeUtils.getAgeFromBirthTime(TimeUtils.string2Date(birthday + " 00:00:01"));
                    if (ageFromBirthTime < 18) {
                        // If no delete callback was set, the under-18 case is only logged.
                        if (onDeleteClickListener == null) {
                            Log.e("MyApp", "空的");
                        } else {
                            onDeleteClickListener.onDeleteClick();
                        }
                    } else {
                        onConfirmClickListener.onConfirmClick();
                    }
                } else {
                    // A result that is not ok and a nonzero error_code take the same path. Both
                    // fields are emptied so the user types them again.
                    binding.etCode.setText("");
                    binding.etName.setText("");
                    Toast.makeText(getContext(), "身份信息错误，请重新输入", Toast.LENGTH_SHORT).show();
                }
            } else {
                binding.etCode.setText("");
                binding.etName.setText("");
                Toast.makeText(getContext(), "身份信息错误，请重新输入", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void onGetData() {
        // Both inputs are trimmed, so spaces the user typed around them are not sent.
        HttpManager.getInstance().UserVerified(getContext(), binding.etCode.getText().toString().trim(), binding.etName.getText().toString().trim(), new HttpCallBackListener() {
            @Override
            public void onFinish(String s) {
                // postValue is used because the thread of this callback is not fixed here, and
                // LiveData hands the value to the main thread for the observer.
                getUserVerifiedDT().postValue(new Gson().fromJson(s, UserVerifiedDT.class));
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        // 居中显示，宽度为屏幕宽度的90%
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        params.gravity = Gravity.CENTER;
        // On a 1080-px-wide display, the window becomes (int)(1080 × 0.9) = 972 px wide.
        params.width = (int) (point.x * 0.9);
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * 设置用户未满18岁时的回调
     */
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        Log.e("MyApp", "setOnDeleteClickListener");
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * 设置确定按钮点击事件
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        Log.e("MyApp", "setOnConfirmClickListener");
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * 设置取消按钮点击事件
     */
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        Log.e("MyApp", "setOnCancelClickListener");
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }


    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
