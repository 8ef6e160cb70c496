package com.smart.system.infostream.module.draw;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.system.infostream.activity.BaseActivity;
import com.smart.system.infostream.module.draw.helper.DrawWidgetFactory;

/**
 * Shows the full-screen video drawer as a page. It gets its params from DrawWidgetFactory under
 * the id in the intent; without them it closes.
 */
public class DrawVideoActivity extends BaseActivity {

    public static final String EXTRA_PARAMS_ID = "drawParamsId";

    @Nullable
    private IDrawWidgetView mDrawWidgetView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawWidgetParams params = DrawWidgetFactory.takeParams(getIntent().getIntExtra(EXTRA_PARAMS_ID, -1));
        if (params == null) {
            finish();
            return;
        }
        DrawWidgetViewImpl view = new DrawWidgetViewImpl(this, params);
        view.setDrawWidgetViewCallback(new DrawWidgetViewCallback() {
            @Override
            public void onEnterStart() {
            }

            @Override
            public void onEnterEnd() {
            }

            @Override
            public void onExitStart() {
            }

            @Override
            public void onExitEnd() {
                finish();
            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
        mDrawWidgetView = view;
        setContentView(view);
        view.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDrawWidgetView != null) {
            mDrawWidgetView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDrawWidgetView != null) {
            mDrawWidgetView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDrawWidgetView != null) {
            mDrawWidgetView.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawWidgetView == null || !mDrawWidgetView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
