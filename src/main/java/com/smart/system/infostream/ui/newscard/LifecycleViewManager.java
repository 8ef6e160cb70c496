package com.smart.system.infostream.ui.newscard;

import androidx.annotation.Nullable;

import com.smart.system.infostream.ui.widget.LifecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the page's resume and pause on to the views registered with it. A view added while the
 * page is resumed is resumed right away.
 */
public class LifecycleViewManager {

    private final List<LifecycleView> mViews = new ArrayList<>();
    private boolean mResumed;

    public LifecycleViewManager(@Nullable LifecycleView view) {
        if (view != null) {
            mViews.add(view);
        }
    }

    public void handleOnResume() {
        mResumed = true;
        for (LifecycleView view : new ArrayList<>(mViews)) {
            view.onResume();
        }
    }

    public void handleOnPause() {
        mResumed = false;
        for (LifecycleView view : new ArrayList<>(mViews)) {
            view.onPause();
        }
    }
}
