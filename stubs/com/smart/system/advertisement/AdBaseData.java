// Stand-in for the maker's ad layer (com.smart.system.advertisement): the material of one
// self-drawn native ad. The stand-in ad layer loads no ads, so nothing fills these fields here; a
// partner adapter would set them.
package com.smart.system.advertisement;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public class AdBaseData {
    protected String title;
    protected String desc;
    protected String iconUrl;
    protected String adImageUrl;
    protected List<String> imageUrlList;
    protected View videoView;
    protected String brandName;
    protected String appName;
    protected String adLogoUrl;
    protected Bitmap adLogo;
    protected JJComplianceInfo complianceInfo;
    protected boolean needDownloadApp;
    protected Object partnerAd;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public View getVideoView() {
        return videoView;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public Bitmap getAdLog() {
        return adLogo;
    }

    public JJComplianceInfo getComplianceInfo() {
        return complianceInfo;
    }

    public boolean isNeedDownloadApp() {
        return needDownloadApp;
    }

    /** The partner network's own ad object behind this data. */
    public Object getPartnerAd() {
        return partnerAd;
    }

    /**
     * Hooks the ad's views up: a tap on any click or creative view counts as a click on the ad.
     */
    public void registerViewForInteraction(Activity activity, View rootView, List<View> clickViews,
                                           List<View> creativeViews, AdInteractionListener listener,
                                           JJAdNativeBaseViewBinder binder) {
        View.OnClickListener onClick = v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        };
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(onClick);
                }
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                if (view != null) {
                    view.setOnClickListener(onClick);
                }
            }
        }
    }

    /** What happens to a registered ad; override the events of interest. */
    public abstract static class AdInteractionListener {
        public void onAdClick() {
        }

        public void onAdExposure() {
        }

        public void onAdClosed() {
        }

        public void onADStatusChanged() {
        }
    }
}
