/*
 * Shows the current location's longitude, altitude and latitude on a home card and opens a
 * coordinates dialog when the card is tapped. The location block starts hidden, and
 * onBindViewHolder reveals and fills it only when the item's current weather has area info. The
 * click handler reads the same area info through getItem(), so it relies on a bind having happened
 * first. The attach, detach, recycle and bind callbacks write debug log lines.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderLocationItemBinding;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.zhangtu.largeFontWeather.R;
import analytics.EventTracker;
import homecard.HomeCardItem;

public class LocationViewHolder extends BaseViewHolder<HomeCardItem> {
    final HolderLocationItemBinding binding;

    public LocationViewHolder(Context context, @NonNull View itemView, int position) {
        super(context, itemView, position);
        binding = HolderLocationItemBinding.bind(itemView);

        binding.layoutLocation.setVisibility(View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps do nothing without area info. Otherwise a model_click event for the
                // location module is logged before the dialog opens.
                if (getItem().getNowWeather().getAreaInfo()!=null) {
                    EventTracker.onEvent("model_click",
                            DataMap.create().put("page", "homeFragment")
                                    .put("modelName", "location"));
                    showLocationDialog(getItem().getNowWeather().getAreaInfo());
                }
            }
        });
    }

    private void bindAreaInfo() {
        NowWeather.AreaInfo areaInfo = getItem().getNowWeather().getAreaInfo();
        binding.tvLongitude.setText(areaInfo.getLongitude());
        binding.tvAltitude.setText(areaInfo.getAltitude());
        binding.tvLatitude.setText(areaInfo.getLatitude());
    }

    private void showLocationDialog(NowWeather.AreaInfo areaInfo) {
        // A finishing activity gets no dialog, since showing a window for an activity that is
        // going away can fail.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }

        // The dialog message joins district, longitude, latitude and altitude, in that order, into
        // one sentence.
        View locaiontView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_location_alarm_layout, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(locaiontView)
                .create();
        // The transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not close it; the positive button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) locaiontView.findViewById(R.id.title)).setText("地理坐标");
        ((TextView) locaiontView.findViewById(R.id.message)).setText(areaInfo.getDistrict() + "地理坐标为，东经" + areaInfo.getLongitude() + "北纬" + areaInfo.getLatitude() + "，海拔" + areaInfo.getAltitude());
        locaiontView.findViewById(R.id.positiveTextView)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        dialog.show();

        // Sizing happens after show(), once the dialog window has been laid out: 300 dp wide,
        // converted to pixels, with the height wrapping its content.
        dialog.getWindow().setLayout(DensityUtils.dp2px(getContext(), 300), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.debug(logTag, "onViewRecycled");
    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());

        // Once shown, the block is not hidden again by a later bind without area info, so a
        // recycled holder can keep the earlier coordinates.
        if (item != null && item.getNowWeather().getAreaInfo() != null) {
            binding.layoutLocation.setVisibility(View.VISIBLE);
            bindAreaInfo();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
