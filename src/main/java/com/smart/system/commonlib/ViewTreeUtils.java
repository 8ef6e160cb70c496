package com.smart.system.commonlib;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

/**
 * Helpers over a view hierarchy.
 */
public class ViewTreeUtils {
    private static final String TAG = "ViewTreeUtils";

    private ViewTreeUtils() {
    }

    /**
     * Whether child sits anywhere below parent.
     */
    public static boolean isChildView(@Nullable View parent, @Nullable View child) {
        if (parent == null || child == null) {
            return false;
        }
        ViewParent p = child.getParent();
        while (p != null) {
            if (p == parent) {
                return true;
            }
            p = p.getParent();
        }
        return false;
    }

    public static void removeFromParent(@Nullable View view) {
        CallbackUtils.removeFromParent(view);
    }

    public static void removeAllViews(@Nullable View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Logs the tree below view, one line per view, indented by depth.
     */
    public static void printViewsTree(String indent, @Nullable View view) {
        if (view == null) {
            return;
        }
        Log.d(TAG, indent + view.getClass().getSimpleName() + " id=" + view.getId() + " visibility=" + view.getVisibility());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViewsTree(indent + "  ", group.getChildAt(i));
            }
        }
    }
}
