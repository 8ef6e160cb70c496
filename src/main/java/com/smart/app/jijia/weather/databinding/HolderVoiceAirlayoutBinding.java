/*
 * Binds an already inflated air-quality holder layout to typed, final references to its sixteen
 * child views. bind looks each child up by resource ID in a fixed order. If all are found, it
 * passes them and the root to the private constructor; at the first one that is missing, it throws
 * an exception naming that view's resource. getRoot hands back the same root view, so inflating it
 * and attaching it to a parent stay with the caller.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;
import com.smart.system.uikit.widget.MarqueeTextView;
import com.ssui.appupgrade.sdk.R;

/**
 * Instances are made only through bind, so each public field holds a view that was found under the
 * same root, and none of the fields is ever reassigned.
 */
public final class HolderVoiceAirlayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedCornerFrameLayout adContainer;

    @NonNull
    public final TextView air1;

    @NonNull
    public final TextView air2;

    @NonNull
    public final TextView air3;

    @NonNull
    public final LinearLayout airContent;

    @NonNull
    public final LinearLayout airContent2;

    @NonNull
    public final LinearLayout airContent3;

    @NonNull
    public final ImageView airImg;

    @NonNull
    public final TextView airLevel;

    @NonNull
    public final RelativeLayout bottomConntent;

    @NonNull
    public final BroadcastItemButtonsView buttonView;

    @NonNull
    public final LinearLayout cityName;

    @NonNull
    public final MarqueeTextView playTxt;

    @NonNull
    public final RelativeLayout playTxtContent;

    @NonNull
    public final RelativeLayout topConntent;

    @NonNull
    public final TextView tvLocation;

    /**
     * Only stores references and checks nothing, because bind has already rejected every null
     * before calling it.
     */
    private HolderVoiceAirlayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedCornerFrameLayout adContainer, @NonNull TextView air1,
            @NonNull TextView air2, @NonNull TextView air3, @NonNull LinearLayout airContent,
            @NonNull LinearLayout airContent2, @NonNull LinearLayout airContent3,
            @NonNull ImageView airImg, @NonNull TextView airLevel,
            @NonNull RelativeLayout bottomConntent, @NonNull BroadcastItemButtonsView buttonView,
            @NonNull LinearLayout cityName, @NonNull MarqueeTextView playTxt,
            @NonNull RelativeLayout playTxtContent, @NonNull RelativeLayout topConntent,
            @NonNull TextView tvLocation) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.air1 = air1;
        this.air2 = air2;
        this.air3 = air3;
        this.airContent = airContent;
        this.airContent2 = airContent2;
        this.airContent3 = airContent3;
        this.airImg = airImg;
        this.airLevel = airLevel;
        this.bottomConntent = bottomConntent;
        this.buttonView = buttonView;
        this.cityName = cityName;
        this.playTxt = playTxt;
        this.playTxtContent = playTxtContent;
        this.topConntent = topConntent;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderVoiceAirlayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block and skips the return. Code after
        // the block therefore runs only when a view is missing, with id still holding the ID that
        // failed.
        missingId: {
            id = R.id.ad_container;
            RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Worked case: if ad_container is found but air_1 is not, id was just set to air_1
            // when the break happens, so the error names air_1 rather than an earlier ID.
            id = com.smart.app.zhangtu.largeFontWeather.R.id.air_1;
            TextView air1 = ViewBindings.findChildViewById(rootView, id);
            if (air1 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.air_2;
            TextView air2 = ViewBindings.findChildViewById(rootView, id);
            if (air2 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.air_3;
            TextView air3 = ViewBindings.findChildViewById(rootView, id);
            if (air3 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.air_content;
            LinearLayout airContent = ViewBindings.findChildViewById(rootView, id);
            if (airContent == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.air_content_2;
            LinearLayout airContent2 = ViewBindings.findChildViewById(rootView, id);
            if (airContent2 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.air_content_3;
            LinearLayout airContent3 = ViewBindings.findChildViewById(rootView, id);
            if (airContent3 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.air_img;
            ImageView airImg = ViewBindings.findChildViewById(rootView, id);
            if (airImg == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.air_level;
            TextView airLevel = ViewBindings.findChildViewById(rootView, id);
            if (airLevel == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.bottom_conntent;
            RelativeLayout bottomConntent = ViewBindings.findChildViewById(rootView, id);
            if (bottomConntent == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.button_view;
            BroadcastItemButtonsView buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.city_name;
            LinearLayout cityName = ViewBindings.findChildViewById(rootView, id);
            if (cityName == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.play_txt;
            MarqueeTextView playTxt = ViewBindings.findChildViewById(rootView, id);
            if (playTxt == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.play_txt_content;
            RelativeLayout playTxtContent = ViewBindings.findChildViewById(rootView, id);
            if (playTxtContent == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.top_conntent;
            RelativeLayout topConntent = ViewBindings.findChildViewById(rootView, id);
            if (topConntent == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeds; a root of any other type passes
            // the lookups and then fails here with ClassCastException.
            return new HolderVoiceAirlayoutBinding((RelativeLayout) rootView, adContainer, air1,
                    air2, air3, airContent, airContent2, airContent3, airImg, airLevel,
                    bottomConntent, buttonView, cityName, playTxt, playTxtContent, topConntent,
                    tvLocation);
        }
        // getResourceName turns the numeric ID into a "package:type/entry" name, so the message
        // reads like "Missing required view with ID: <package>:id/air_1".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
