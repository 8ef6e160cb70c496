package com.smart.system.infostream.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class UiUtils {

    public static void hideSoftInputFromWindow(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static String toVisibilityString(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                return "VISIBLE";
            case View.INVISIBLE:
                return "INVISIBLE";
            case View.GONE:
                return "GONE";
            default:
                return String.valueOf(visibility);
        }
    }

    /** The attached item view at the adapter position, or null when it has no view now. */
    @Nullable
    public static View getViewAtPosition(@Nullable RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                return view;
            }
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : null;
    }

    /** Sets visibility, alpha and translation of the view in one call. */
    public static void resetViewProperties(@Nullable View view, int visibility, float alpha, float translationX, float translationY) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setVisibility(visibility);
        view.setAlpha(alpha);
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
    }

    /** Highest share of the video that was played, in percent from 0 to 100. */
    public static int getMaxPlayPercent(long totalDuration, long maxPlayDuration) {
        if (totalDuration <= 0) {
            return 0;
        }
        long percent = maxPlayDuration * 100 / totalDuration;
        return (int) Math.max(0, Math.min(100, percent));
    }
}
