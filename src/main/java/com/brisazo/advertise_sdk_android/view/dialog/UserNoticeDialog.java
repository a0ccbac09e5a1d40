/*
 * Presents a modal notice with cancel and confirm actions, plus two tappable text items: one
 * linked to a user-agreement callback and one to a privacy-policy callback. onCreateView removes
 * the title and background and inflates the layout. initView makes the dialog ignore back presses
 * and outside taps and routes the four clicks to their listeners. onStart centers the window at
 * 80% of the display width. The four listeners are plain fields that the host fills through the
 * setters, and each is read only when its view is tapped.
 */
package com.brisazo.advertise_sdk_android.view.dialog;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.databinding.DialogUserNoticeBinding;

public class UserNoticeDialog extends DialogFragment {
    private DialogUserNoticeBinding binding;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;
    private OnAgreementClickListener onAgreementClickListener;
    private OnPolicyClickListener onPolicyClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must run before the returned view becomes the dialog content, which the fragment
        // does after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_user_notice, null, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // The key listener returns true for the back key on both down and up events. The press is
        // therefore consumed and never reaches the dialog's own cancel handling.
        getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        binding.layoutCancel.setOnClickListener(view -> onCancelClickListener.onCancelClick());
        binding.layoutConfirm.setOnClickListener(view -> onConfirmClickListener.onConfirmClick());
        // tv4 goes to the agreement callback and tv5 to the policy callback. The dialog never
        // dismisses itself, so closing it after any of these taps is up to the callbacks.
        binding.tv4.setOnClickListener(view -> onAgreementClickListener.onAgreementClick());
        binding.tv5.setOnClickListener(view -> onPolicyClickListener.onPolicyClick());
    }

    @Override
    public void onStart() {
        super.onStart();
        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        // 居中显示，宽度为屏幕宽度的80%
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        params.gravity = Gravity.CENTER;
        // display.getSize reports the width in pixels. On a 1080-px-wide display this gives
        // (int)(1080 × 0.8) = 864 px, and the cast drops any fraction.
        params.width = (int) (point.x * 0.8);
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * 设置取消按钮点击事件
     */
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * 设置确定按钮点击事件
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * 用户协议
     */
    public void setOnAgreementClickListener(OnAgreementClickListener onAgreementClickListener) {
        this.onAgreementClickListener = onAgreementClickListener;
    }

    /**
     * 隐私政策
     */
    public void setOnPolicyClickListener(OnPolicyClickListener onPolicyClickListener) {
        this.onPolicyClickListener = onPolicyClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnAgreementClickListener {
        void onAgreementClick();
    }

    public interface OnPolicyClickListener {
        void onPolicyClick();
    }
}
