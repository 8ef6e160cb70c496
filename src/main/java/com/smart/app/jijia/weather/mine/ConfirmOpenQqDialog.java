/*
 * A bottom-anchored, full-width confirmation dialog. Confirming runs the caller's ConfirmListener
 * and then closes the dialog. Cancelling only closes it, so the listener is skipped.
 */
package com.smart.app.jijia.weather.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.MineDialogConfirmOpenQqBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

public class ConfirmOpenQqDialog extends Dialog {
    private final ConfirmListener listener;

    /**
     * The listener runs before dismiss, so the callback still sees the dialog showing. A null
     * listener passed to the constructor would throw here.
     */
    public void confirm() {
        listener.onClick();
        dismiss();
    }

    public ConfirmOpenQqDialog(@NonNull Context context, ConfirmListener listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent, so the window settings below set its size
        // rather than layout params from a parent.
        MineDialogConfirmOpenQqBinding view = DataBindingUtil.inflate(getLayoutInflater(), R.layout.mine_dialog_confirm_open_qq, null, false);
        setContentView(view.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Hands this dialog to the binding so the layout's expressions can reach confirm and
        // cancel.
        view.setDialog(this);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Back presses and outside touches route through cancel, and here that only dismisses. As a
     * result, any OnCancelListener set on the dialog is not notified.
     */
    @Override
    public void cancel() {
        dismiss();
    }

    public interface ConfirmListener {
        void onClick();
    }

}
