package com.smart.system.infostream.sdks.tt;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.IDPWidget;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.newscard.view.TTNewsCardView;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

/**
 * Shows a Pangle content widget inside a TTNewsCardView: the widget's fragment goes into the
 * card's fragment container.
 */
public abstract class TTContentWrapper {

    protected final String TAG = getClass().getSimpleName();
    protected final Activity mActivity;
    protected final TTNewsCardView mCardView;
    protected final NewsCardPagerErrorView mErrorView;
    protected final View mFragmentContainer;
    protected ChannelBean mChannel;

    public TTContentWrapper(Activity activity, TTNewsCardView view) {
        mActivity = activity;
        mCardView = view;
        mErrorView = view.getErrorView();
        mFragmentContainer = view.getFragmentContainer();
    }

    /** Builds the widget; subclasses then place its fragment. */
    public void initDPWidgetFragment(Activity activity) {
        mErrorView.showLoadingPage();
    }

    public abstract boolean onBackPressed();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Puts the widget's fragment into the container; without a widget the error page stays. */
    protected void replaceFragment(Activity activity, @Nullable IDPWidget widget, View container) {
        if (widget == null || widget.getFragment() == null || !(activity instanceof FragmentActivity)) {
            DebugLogUtil.d(TAG, "replaceFragment no widget");
            mErrorView.showLoadErrorPage(v -> initDPWidgetFragment(activity));
            return;
        }
        if (container.getId() == View.NO_ID) {
            container.setId(View.generateViewId());
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        fm.beginTransaction().replace(container.getId(), widget.getFragment()).commitAllowingStateLoss();
        mErrorView.setGone();
    }

    protected void removeFragment(Activity activity, @Nullable IDPWidget widget) {
        if (widget == null || widget.getFragment() == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        fm.beginTransaction().remove(widget.getFragment()).commitAllowingStateLoss();
    }
}
