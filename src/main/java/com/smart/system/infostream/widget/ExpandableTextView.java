package com.smart.system.infostream.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most COLLAPSED_MAX_LINES lines, ended with an ellipsis, until tapped; a
 * tap shows it whole, another tap folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    private static final int COLLAPSED_MAX_LINES = 2;

    private int mExpandState = STATE_SHRINK;

    public ExpandableTextView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        applyState();
        setOnClickListener(v -> {
            mExpandState = mExpandState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
            applyState();
        });
    }

    /**
     * Sets the text of a reused list item with its fold state.
     *
     * @param futureTextViewWidth the width the view will have, or 0 to keep the current one
     * @param expandState         STATE_SHRINK or STATE_EXPAND
     */
    public void updateForRecyclerView(@Nullable CharSequence text, int futureTextViewWidth, int expandState) {
        if (futureTextViewWidth > 0) {
            setMaxWidth(futureTextViewWidth);
        }
        mExpandState = expandState == STATE_EXPAND ? STATE_EXPAND : STATE_SHRINK;
        setText(text);
        applyState();
    }

    private void applyState() {
        setMaxLines(mExpandState == STATE_EXPAND ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
    }
}
