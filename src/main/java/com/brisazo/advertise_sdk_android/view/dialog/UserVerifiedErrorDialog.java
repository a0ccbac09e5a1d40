/*
 * Shows a centered dialog that the user cannot dismiss alone, with a single confirm action that
 * calls back to the host. onCreateView removes the title and background, inflates the error layout
 * and, through initView, blocks back presses and outside taps. onStart then sizes the window to
 * 90% of the display width. The confirm listener must be set before the user taps, since it is
 * read only at click time.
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
import com.brisazo.advertise_sdk_android.databinding.DialogUserVerifiedErrorBinding;

public class UserVerifiedErrorDialog extends DialogFragment {
    private DialogUserVerifiedErrorBinding binding;
    private OnConfirmClickListener onConfirmClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The view is inflated with no parent and not attached, because the fragment attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_user_verified_error, null, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Consuming the back key and disabling cancel leave the confirm callback as the only way
        // out of the dialog.
        getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        binding.tvConfirm.setOnClickListener(view -> onConfirmClickListener.onConfirmClick());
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
        // With a display 1440 px wide, the cast gives (int)(1440 × 0.9) = 1296 px.
        params.width = (int) (point.x * 0.9);
        getDialog().getWindow().setAttributes(params);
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
}
