/*
 * Binds a health holder layout's root RelativeLayout to typed references to eight child views,
 * including a field named alarmImg. bind looks each child up by ID in a fixed order and constructs
 * the binding only if every lookup succeeds. At the first miss, it throws with that view's
 * resource name. getRoot returns the root the caller passed in.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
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
 * Only bind creates instances, so every field refers to a non-null descendant of the same root and
 * is never reassigned.
 */
public final class HolderVoiceHealthlayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedCornerFrameLayout adContainer;

    @NonNull
    public final ImageView alarmImg;

    @NonNull
    public final RelativeLayout bottomConntent;

    @NonNull
    public final BroadcastItemButtonsView buttonView;

    @NonNull
    public final TextView healthTitle;

    @NonNull
    public final MarqueeTextView playTxt;

    @NonNull
    public final RelativeLayout playTxtContent;

    @NonNull
    public final RelativeLayout topConntent;

    /**
     * Stores the references unchecked, since bind has already ruled out nulls; it is private to
     * keep that guarantee.
     */
    private HolderVoiceHealthlayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedCornerFrameLayout adContainer, @NonNull ImageView alarmImg,
            @NonNull RelativeLayout bottomConntent, @NonNull BroadcastItemButtonsView buttonView,
            @NonNull TextView healthTitle, @NonNull MarqueeTextView playTxt,
            @NonNull RelativeLayout playTxtContent, @NonNull RelativeLayout topConntent) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.alarmImg = alarmImg;
        this.bottomConntent = bottomConntent;
        this.buttonView = buttonView;
        this.healthTitle = healthTitle;
        this.playTxt = playTxt;
        this.playTxtContent = playTxtContent;
        this.topConntent = topConntent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderVoiceHealthlayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, so the statements after it run only
        // on a miss, with id still set to the ID that failed.
        missingId: {
            id = R.id.ad_container;
            RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.alarm_img;
            ImageView alarmImg = ViewBindings.findChildViewById(rootView, id);
            if (alarmImg == null) {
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

            // Worked case: if every view up to button_view is found but health_title is not, the
            // break leaves id equal to health_title, and the error names it.
            id = com.smart.app.zhangtu.largeFontWeather.R.id.health_title;
            TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthTitle == null) {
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

            // The cast runs only after all eight lookups succeed; any other root type fails here
            // with ClassCastException.
            return new HolderVoiceHealthlayoutBinding((RelativeLayout) rootView, adContainer,
                    alarmImg, bottomConntent, buttonView, healthTitle, playTxt, playTxtContent,
                    topConntent);
        }
        // Turns the failed numeric ID into its "package:type/entry" resource name; throwing here
        // means no partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
