/*
 * Shows a one-line location hint and routes taps on it. refreshState reads the current
 * fine-location permission and GPS state into numeric codes, then hides the view or sets the
 * matching hint text, with missing permission taking precedence over GPS being off. A tap follows
 * the same precedence: it asks the listener for permission, or notifies the listener and opens the
 * GPS settings screen.
 */
package com.smart.app.jijia.weather.homeweather;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.LocationViewLocationStateBinding;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermissionHelper;
import com.smart.app.zhangtu.largeFontWeather.R;

import location.LocationHelper;

public class LocationStateView extends RelativeLayout {

    /**
     * Kept from construction and cast to Activity for the permission check, so the view must be
     * built with an Activity context.
     */
    private Context context;

    // 10：已授权，11：未授权
    private int permissionState = 10;
    // 20：GPS已开启，21：GPS已关闭
    private int gpsState = 20;

    private LocationViewLocationStateBinding binding;
    private LocationStateListener listener;
    private boolean gpsRequested =false;
    private boolean permissionRequested = false;

    public LocationStateView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Missing permission wins over GPS being off; when both are fine no text is returned, and
     * refreshState then hides the view.
     */
    private String hintText() {
        String hintText = "";
        if (this.permissionState == 11) {
            hintText = "点击获取街道、村镇级的精准天气 >";
        }else if (this.gpsState == 21) {
            hintText = "GPS被关闭，影响使用，点击开启 >";
        }
        return hintText;
    }

    public LocationStateView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.location_view_location_state, this, true);
        this.binding.stateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onHintClick();
            }
        });
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void setOnRequestPermissionListener(LocationStateListener requestPermissionListener) {
        this.listener = requestPermissionListener;
    }

    private void requestLocationPermission() {
        // Without a listener, a tap on the permission hint does nothing.
        if (this.listener != null) {
            this.listener.requestPermission();
        }
    }

    /**
     * Marks the GPS request and tells the listener before opening the system GPS settings; with no
     * context it does neither.
     */
    private void enableGps() {
        Context context = getContext();
        if (context == null) return;
        this.gpsRequested = true;
        if (this.listener != null) {
            this.listener.onGpsEnableRequested();
        }
        LocationHelper.openGpsSettings(context);
    }

    private void updatePermissionState() {
        if (FineLocationPermissionHelper.hasFineLocationPermission((Activity) context)) {
            this.permissionState = 10;
        }else{
            this.permissionState = 11;
        }
    }

    private void updateGpsState() {
        if (LocationHelper.isGpsEnabled(context)) {
            this.gpsState = 20;
        }else{
            this.gpsState = 21;
        }
    }

    /**
     * Acts on the states from the last refreshState; before any refresh the defaults (permission
     * granted, GPS on) make a tap do nothing.
     */
    public void onHintClick() {
        if (this.permissionState == 11) {
            requestLocationPermission();
        } else if (this.gpsState == 21) {
            enableGps();
        }
    }

    /**
     * Hides the view when there is nothing to prompt; otherwise it updates the text but leaves
     * visibility as it is, while setText also shows the view.
     */
    public void refreshState() {
        updatePermissionState();
        updateGpsState();
        if (TextUtils.isEmpty(hintText())) {
            hide();
        } else {
            this.binding.stateText.setText(hintText());
        }
    }

    /**
     * Shows any text and makes the view visible; a tap still acts on the stored states.
     */
    public void setText(String text) {
        this.binding.stateText.setText(text);
        show();
    }

    public interface LocationStateListener {
        void requestPermission();
        void onGpsEnableRequested();
    }
}
