package com.smart.system.infostream.ui.combox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.smart.system.infostream.R;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * The property line of a news card (author, counts, time, buttons). Subclasses inflate their
 * views into a ComBoxViewStub and fill them for each item.
 */
public abstract class ComBoxBaseView implements View.OnClickListener {

    protected static final int VISIBLE = View.VISIBLE;
    protected static final int INVISIBLE = View.INVISIBLE;
    protected static final int GONE = View.GONE;

    protected final Context mContext;
    @Nullable
    protected OnEventListener mOnEventListener;
    protected final Drawable mReadTextDrawable;
    protected final Drawable mReadTextSelectedDrawable;

    public ComBoxBaseView(Context context) {
        mContext = context;
        mReadTextDrawable = ContextCompat.getDrawable(context, R.drawable.smart_info_ic_read_text);
        mReadTextSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.smart_info_ic_read_text_selected);
    }

    public abstract void inflate(Context context, ComBoxViewStub viewStub, @Nullable NewsCardParams cardParams);

    public abstract void onBindViewHolder(IBaseNews baseNews, int position);

    /** The card's view is about to be reused for another item. */
    public void onViewRecycled() {
    }

    /** Tells the listener about every click on the combo box. */
    @Override
    public void onClick(View v) {
        if (mOnEventListener != null) {
            mOnEventListener.onCustomEvent("click_combox", v);
        }
    }

    /** Shows whether the item is being read aloud. */
    public void updateVoiceState(Drawable normalDrawable, boolean isPlayVoice) {
    }

    /** Whether the read-aloud button is offered. */
    public void setSupportVoice(boolean fromList) {
    }

    public void setOnEventListener(@Nullable OnEventListener listener) {
        mOnEventListener = listener;
    }

    public Context getContext() {
        return mContext;
    }

    /** Events of the combo box buttons, e.g. "click_btn_close", "click_btn_voice". */
    public interface OnEventListener {
        void onCustomEvent(String event, @Nullable Object data);
    }
}
