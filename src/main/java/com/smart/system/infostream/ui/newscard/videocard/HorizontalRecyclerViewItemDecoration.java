package com.smart.system.infostream.ui.newscard.videocard;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal gap of the given pixels between the cards of a horizontal list, and the same gap
 * before the first and after the last card.
 */
public class HorizontalRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacePx;

    public HorizontalRecyclerViewItemDecoration(Context context, int spacePx) {
        mSpacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        outRect.left = position == 0 ? mSpacePx : mSpacePx / 2;
        outRect.right = adapter != null && position == adapter.getItemCount() - 1 ? mSpacePx : mSpacePx / 2;
    }
}
