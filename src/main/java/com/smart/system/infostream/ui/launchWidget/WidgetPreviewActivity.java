/*
 * Lists the home-screen widgets that this app declares and lets the user add one.
 * getAppWidgetPreviewList reads every broadcast receiver in the package's own manifest. It keeps
 * those whose meta-data holds an "infoWidgetParams" JSON string that parses into a
 * WidgetPreviewBean, fills in the receiver's label and class name, and sorts the result by the
 * bean's sort value. onCreate adds one WidgetPreviewItemView per bean; its apply button loads the
 * stored class and hands it to AppWidgetUtils.setWidget. onClick routes the back and settings
 * buttons.
 */
package com.smart.system.infostream.ui.launchWidget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.infostream.activity.BaseActivity;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoActivityWidgetPreviewBinding;

import log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WidgetPreviewActivity extends BaseActivity implements View.OnClickListener {
    private SmartInfoActivityWidgetPreviewBinding mBinding;

    /**
     * Opens the preview page from any activity; no extras are needed because the list is built
     * from the manifest.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WidgetPreviewActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // White status bar with dark icons and a light grey navigation bar to match the page.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(0xFFF2F2F2)
                .init();

        mBinding = SmartInfoActivityWidgetPreviewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        List<WidgetPreviewBean> previewBeans = getAppWidgetPreviewList();

        for (int i = 0; i < previewBeans.size(); i++) {
            final WidgetPreviewBean bean = previewBeans.get(i);
            WidgetPreviewItemView view = new WidgetPreviewItemView(getActivity());
            view.setWidgetPreviewBean(bean);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 10 dp above and below each item; LinearLayout margins don't collapse, so
            // neighbouring cards end up 20 dp apart.
            params.topMargin = params.bottomMargin = ViewUtils2.dp2px(getActivity(), 10);
            mBinding.content.addView(view, params);
            view.setCallback(new WidgetPreviewItemView.Callback() {
                @Override
                public void onClick() {
                    // The provider is resolved by its receiver class name. Any exception is caught
                    // and dropped, so a failed lookup leaves the tap with no effect.
                    try {
                        Class providerClass = Class.forName(bean.providerName);
                        AppWidgetUtils.setWidget(getActivity(), null, "widgetPreviewPage", providerClass);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnBack) {
            finish();

        } else if (v == mBinding.btnSetting) {
            LaunchWidgetSettingActivity.start(getActivity());
        }
    }

    private List<WidgetPreviewBean> getAppWidgetPreviewList() {
        List<WidgetPreviewBean> previewBeans = new ArrayList<>();
        try {
            PackageManager packageManager = getPackageManager();
            // GET_META_DATA is needed alongside GET_RECEIVERS; without it each receiver's metaData
            // would be null and nothing would be listed.
            ActivityInfo[] receivers = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_RECEIVERS | PackageManager.GET_META_DATA).receivers;
            if (receivers != null) {
                for (ActivityInfo receiver : receivers) {
                    Bundle metaData = receiver.metaData;
                    DebugLogUtil.d(TAG, "getAppWidgetPreviewList receiver: %s, metaData:%s", receiver.name, metaData);
                    if (metaData != null) {
                        String infoWidgetJson = metaData.getString("infoWidgetParams");
                        DebugLogUtil.d(TAG, "getAppWidgetPreviewList infoWidget: %s", infoWidgetJson);
                        if (infoWidgetJson != null) {
                            // Receivers whose JSON does not parse to a bean are skipped rather
                            // than shown half filled.
                            WidgetPreviewBean widgetPreviewBean = JsonUtils.fromJson(infoWidgetJson, WidgetPreviewBean.class);
                            DebugLogUtil.d(TAG, "getAppWidgetPreviewList widgetPreviewBean: %s", widgetPreviewBean);
                            if (widgetPreviewBean != null) {
                                // The label comes from the manifest entry and the class name is
                                // stored so the apply tap can load the provider.
                                String label = receiver.loadLabel(packageManager).toString();
                                widgetPreviewBean.setLabel(label);
                                widgetPreviewBean.setProviderName(receiver.name);
                                previewBeans.add(widgetPreviewBean);
                            }
                        }
                    }
                }
            } else {
                DebugLogUtil.d(TAG, "getAppWidgetPreviewList no receivers ");
            }
        } catch (Exception e) {
            // Any failure is logged, and whatever beans were collected up to that point are still
            // sorted and returned.
            Logger.error(TAG, "getAppWidgetPreviewList Exception", e);
        }

        Collections.sort(previewBeans, new Comparator<WidgetPreviewBean>() {
            @Override
            public int compare(WidgetPreviewBean o1, WidgetPreviewBean o2) {
                // Sorts ascending by sort value. Example: values 3 and 1 give 3 - 1 = 2, so the
                // bean with 1 comes first.
                return o1.sort - o2.sort;
            }
        });
        return previewBeans;
    }
}
