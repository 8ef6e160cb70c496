package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical gap of the given pixels between the rows of a list (none above the first).
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacePx;

    public RecyclerViewDecoration(Context context, int spacePx) {
        mSpacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mSpacePx;
        }
    }
}
