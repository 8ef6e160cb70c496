/*
 * One card in the widget preview list. It shows the bean's label and preview image and forwards
 * taps on a red pill-shaped apply button to the Callback set by its owner.
 */
package com.smart.system.infostream.ui.launchWidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoWidgetPreviewItemBinding;

public class WidgetPreviewItemView extends FrameLayout implements View.OnClickListener {
    private SmartInfoWidgetPreviewItemBinding mBinding;
    private WidgetPreviewBean mWidgetPreviewBean;
    private Callback mCallback;

    public WidgetPreviewItemView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = SmartInfoWidgetPreviewItemBinding.inflate(inflater, this);

        mBinding.btnApply.setOnClickListener(this);

        // An Integer.MAX_VALUE corner radius rounds the button ends fully into a pill shape.
        DrawableCreater.create(context)
                .setSolidColor(0xFFEF3737)
                .setCornerRadiusSingle(Integer.MAX_VALUE)
                .applyTo(mBinding.btnApply);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnApply) {
            // With no callback set, taps are ignored.
            if (mCallback != null) {
                mCallback.onClick();
            }
        }
    }

    public void setWidgetPreviewBean(WidgetPreviewBean previewBean) {
        this.mWidgetPreviewBean = previewBean;
        mBinding.label.setText(previewBean.label);
        // previewImageResId holds a drawable name that is looked up at runtime. The lookup returns
        // 0 when no drawable has that name, and the preview then keeps the layout's default image.
        int resId = getResources().getIdentifier(previewBean.previewImageResId, "drawable", getContext().getPackageName());
        DebugLogUtil.d("WidgetPreviewItemView", "setWidgetPreviewBean resourceId: %d", resId);
        if (resId != 0) {
            mBinding.preview.setImageResource(resId);
        }
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void onClick();
    }
}
