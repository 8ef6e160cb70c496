/*
 * Binds an alarm holder layout's root RelativeLayout to typed references to eight child views.
 * bind finds each view by ID in declaration order and builds the binding only when all eight are
 * present. Otherwise it throws at the first missing view, naming its resource. Apart from the
 * field set, it works the same way as the air-quality binding.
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
 * Every field is final and non-null once bind returns, so holders can use them without null
 * checks.
 */
public final class HolderVoiceAlarmlayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedCornerFrameLayout adContainer;

    @NonNull
    public final ImageView alarmImg;

    @NonNull
    public final TextView alarmTitle;

    @NonNull
    public final RelativeLayout bottomConntent;

    @NonNull
    public final BroadcastItemButtonsView buttonView;

    @NonNull
    public final MarqueeTextView playTxt;

    @NonNull
    public final RelativeLayout playTxtContent;

    @NonNull
    public final RelativeLayout topConntent;

    /**
     * Just assigns the views already found by bind; it is private so no unchecked binding can be
     * built.
     */
    private HolderVoiceAlarmlayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedCornerFrameLayout adContainer, @NonNull ImageView alarmImg,
            @NonNull TextView alarmTitle, @NonNull RelativeLayout bottomConntent,
            @NonNull BroadcastItemButtonsView buttonView, @NonNull MarqueeTextView playTxt,
            @NonNull RelativeLayout playTxtContent, @NonNull RelativeLayout topConntent) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.alarmImg = alarmImg;
        this.alarmTitle = alarmTitle;
        this.bottomConntent = bottomConntent;
        this.buttonView = buttonView;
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
    public static HolderVoiceAlarmlayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A break from any lookup leaves the block without reaching the return, so the throw below
        // sees the ID of the first view not found.
        missingId: {
            id = R.id.ad_container;
            RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // If alarm_img is missing, id holds alarm_img at the break, so it is that name, not
            // ad_container, which appears in the message.
            id = com.smart.app.zhangtu.largeFontWeather.R.id.alarm_img;
            ImageView alarmImg = ViewBindings.findChildViewById(rootView, id);
            if (alarmImg == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.alarm_title;
            TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
            if (alarmTitle == null) {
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

            // The root is cast only after all lookups succeed, so a root of the wrong type fails
            // here with ClassCastException instead of a missing-view error.
            return new HolderVoiceAlarmlayoutBinding((RelativeLayout) rootView, adContainer,
                    alarmImg, alarmTitle, bottomConntent, buttonView, playTxt, playTxtContent,
                    topConntent);
        }
        // Resolves the failed numeric ID to its full resource name for the message; the exception
        // stops callers from getting a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
