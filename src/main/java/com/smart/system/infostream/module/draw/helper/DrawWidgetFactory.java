package com.smart.system.infostream.module.draw.helper;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.ActivityUtil;
import com.smart.system.infostream.module.draw.DrawVideoActivity;
import com.smart.system.infostream.module.draw.DrawWidgetParams;

/**
 * Opens the full-screen video drawer. Its params hold callbacks, so they are handed to the page
 * in memory under an id instead of in the intent.
 */
public class DrawWidgetFactory {

    private static final SparseArray<DrawWidgetParams> sPendingParams = new SparseArray<>();
    private static int sNextId = 1;

    public static Draw createDraw(Context context, DrawWidgetParams params) {
        return new Draw(context, params);
    }

    /** The params stored under the id, removed from the store. */
    @Nullable
    public static synchronized DrawWidgetParams takeParams(int id) {
        DrawWidgetParams params = sPendingParams.get(id);
        sPendingParams.remove(id);
        return params;
    }

    private static synchronized int putParams(DrawWidgetParams params) {
        int id = sNextId++;
        sPendingParams.put(id, params);
        return id;
    }

    /** One drawer about to be opened. */
    public static class Draw {
        private final Context mContext;
        private final DrawWidgetParams mParams;

        Draw(Context context, DrawWidgetParams params) {
            mContext = context;
            mParams = params;
        }

        /** Starts the drawer page; false when it could not be started. */
        public boolean startActivity() {
            int id = putParams(mParams);
            Intent intent = new Intent(mContext, DrawVideoActivity.class);
            intent.putExtra(DrawVideoActivity.EXTRA_PARAMS_ID, id);
            boolean started = ActivityUtil.startActivity(mContext, intent);
            if (!started) {
                takeParams(id);
            }
            return started;
        }
    }
}
