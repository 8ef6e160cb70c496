package com.smart.system.infostream.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.infostream.R;

/**
 * A divider line after every item of a list but the last. Items whose view carries DIVIDER_NO
 * under the tag R.id.smart_info_tag_rv_divider get none.
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    /** Tag value (under R.id.smart_info_tag_rv_divider) of an item that takes no divider. */
    public static final Boolean DIVIDER_NO = Boolean.FALSE;

    private final int mOrientation;
    private final int mDividerSize;
    /** Inset at the start and at the end of each line, in px. */
    private final int[] mPadding;
    @Nullable
    private Drawable mDrawable;

    /**
     * @param orientation LinearLayout.VERTICAL (lines across) or HORIZONTAL (lines down)
     * @param dividerSize thickness of the line in px
     * @param padding     {start inset, end inset} in px
     */
    public SimpleItemDecoration(Context context, int orientation, int dividerSize, @Nullable int[] padding) {
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPadding = padding != null && padding.length >= 2 ? padding : new int[]{0, 0};
    }

    public void setDrawable(@Nullable Drawable drawable) {
        mDrawable = drawable;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        if (DIVIDER_NO.equals(child.getTag(R.id.smart_info_tag_rv_divider))) {
            return false;
        }
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDrawable == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (mOrientation == LinearLayout.VERTICAL) {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                mDrawable.setBounds(parent.getPaddingLeft() + mPadding[0], top,
                        parent.getWidth() - parent.getPaddingRight() - mPadding[1], top + mDividerSize);
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                mDrawable.setBounds(left, parent.getPaddingTop() + mPadding[0],
                        left + mDividerSize, parent.getHeight() - parent.getPaddingBottom() - mPadding[1]);
            }
            mDrawable.draw(c);
        }
    }
}
