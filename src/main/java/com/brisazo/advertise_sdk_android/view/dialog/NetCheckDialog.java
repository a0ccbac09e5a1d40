/*
 * Shows a fixed-width, centered dialog with confirm and cancel actions that the user cannot
 * dismiss alone, and passes each tap to a callback set by the host. onCreateView removes the title
 * and background, inflates the layout and wires the clicks through initView. onStart then sizes
 * and centers the window. Both listeners are read only when a tap happens, so they have to be set
 * before the user can press anything.
 */
package com.brisazo.advertise_sdk_android.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.blankj.utilcode.util.SizeUtils;
import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.databinding.DialogNetCheckBinding;

public class NetCheckDialog extends DialogFragment {
    private DialogNetCheckBinding binding;
    private OnConfirmClickListener onConfirmClickListener;
    private OnCancelClickListener onCancelClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is attached. The fragment installs the
        // returned view as the dialog content only after this method, so the request here is in
        // time.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_net_check, null, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for each back key event consumes it. Together with setCancelable(false),
        // this means the dialog can only close through the host's callbacks.
        getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        binding.tvConfirm.setOnClickListener(v -> onConfirmClickListener.onConfirmClick());
        binding.tvCancel.setOnClickListener(v -> onCancelClickListener.onCancelClick());
        // The cancel text and this surrounding layout both route to the same cancel callback.
        binding.layoutCancel.setOnClickListener(v -> onCancelClickListener.onCancelClick());
    }

    @Override
    public void onStart() {
        super.onStart();
        // 居中显示，设置对话框宽度
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Fixed width in dp, converted to pixels for the current density.
        params.width = SizeUtils.dp2px(236.17f);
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


    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
