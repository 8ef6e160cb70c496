package com.smart.system.infostream.ui.newscard.entryWidget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.system.infostream.common.debug.DebugLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the view tree of a Douyin SDK video card once, when the card view is taken: the text
 * views holding video titles, the short ones holding labels (author, play count, tags), and
 * whether the card shows a load error (no text at all, or an error/retry message) instead of
 * videos.
 */
public class DouYinEntryViewAnalysis {

    /** Texts up to this length count as labels, longer ones as titles. */
    private static final int LABEL_MAX_LENGTH = 8;
    private static final int ERROR_MAX_LENGTH = 16;
    private static final String[] ERROR_WORDS = {"加载失败", "失败", "重试", "网络异常", "暂无"};

    private final List<View> mTitleViews = new ArrayList<>();
    private final List<View> mLabelViews = new ArrayList<>();
    private boolean mLoadDataError;
    private final long mContentPosId;

    public DouYinEntryViewAnalysis(String tag, @NonNull View cardView, long contentPosId) {
        mContentPosId = contentPosId;
        collect(cardView);
        if (mTitleViews.isEmpty() && mLabelViews.isEmpty()) {
            mLoadDataError = true;
        }
        DebugLogUtil.d(tag, "DouYinEntryViewAnalysis %s", this);
    }

    private void collect(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            String s = text.toString().trim();
            for (String word : ERROR_WORDS) {
                // Only short texts are messages; a long one is a title that may hold the word.
                if (s.length() <= ERROR_MAX_LENGTH && s.contains(word)) {
                    mLoadDataError = true;
                    return;
                }
            }
            if (s.length() <= LABEL_MAX_LENGTH) {
                mLabelViews.add(view);
            } else {
                mTitleViews.add(view);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    /** The TextViews of the video titles. */
    public List<View> getTitleViews() {
        return mTitleViews;
    }

    /** The TextViews of the labels. */
    public List<View> getLabelViews() {
        return mLabelViews;
    }

    public boolean isLoadDataError() {
        return mLoadDataError;
    }

    @Override
    public String toString() {
        return "DouYinEntryViewAnalysis{contentPosId=" + mContentPosId + ", titleViews=" + mTitleViews.size()
                + ", labelViews=" + mLabelViews.size() + ", loadDataError=" + mLoadDataError + '}';
    }
}
