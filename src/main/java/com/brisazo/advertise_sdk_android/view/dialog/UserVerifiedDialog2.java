/*
 * Uses the verification layout as a plain three-way prompt. The confirm text, the cancel text and
 * tv1 each pass a tap to the callback set through the matching setter, and no input is read and no
 * request is made. onCreateView clears the title and background, inflates the layout and wires the
 * clicks. onStart centers the window at 90% of the display width. initView leaves cancelability
 * and key handling as they are, so back presses and outside taps keep the fragment's default
 * behaviour.
 */
package com.brisazo.advertise_sdk_android.view.dialog;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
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
import com.brisazo.advertise_sdk_android.databinding.DialogUserVerifiedBinding;

public class UserVerifiedDialog2 extends DialogFragment {
    private DialogUserVerifiedBinding binding;
    private OnConfirmClickListener onConfirmClickListener;
    private OnCancelClickListener onCancelClickListener;
    private OnErrorClickListener onErrorClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must run before the returned view is installed as the dialog content, which the
        // fragment does after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_user_verified, null, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.tvConfirm.setOnClickListener(v -> onConfirmClickListener.onConfirmClick());
        binding.tvCancel.setOnClickListener(view -> onCancelClickListener.onCancelClick());
        // tv1 goes to the error callback. None of the three taps closes the dialog here, so
        // dismissing it is left to the callbacks.
        binding.tv1.setOnClickListener(view -> onErrorClickListener.onErrorClick());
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
        // For a 720-px-wide display, this gives (int)(720 × 0.9) = 648 px.
        params.width = (int) (point.x * 0.9);
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * 信息填写错误
     */
    public void setOnErrorClickListener(OnErrorClickListener onErrorClickListener) {
        this.onErrorClickListener = onErrorClickListener;
    }

    /**
     * 设置确定按钮点击事件
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * 设置取消按钮点击事件
     */
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }


    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnErrorClickListener {
        void onErrorClick();
    }
}
