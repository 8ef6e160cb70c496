/*
 * Custom tab view for the festival and solar-term tabs: it binds a title into its layout and
 * colors titleText black when unselected or with colorAccent when selected. The activity creates a
 * new one on each selection change.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermTabItemBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

public class FestivalSolarTermTabItemView extends LinearLayout {

    private FortyViewFestivalSolarTermTabItemBinding binding;

    public FestivalSolarTermTabItemView(Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_festival_solar_term_tab_item, this, true);
    }

    public void setUnselectedStyle() {
        int color = getResources().getColor(R.color.black);
        binding.titleText.setTextColor(color);
    }

    public void setSelectedStyle() {
        int color = getResources().getColor(R.color.colorAccent);
        binding.titleText.setTextColor(color);
    }

    public void setTitle(String title) {
        binding.setTitle(title);
    }

    /**
     * tab.getText() is a CharSequence, so calls from the activity land on this overload; a null
     * title becomes an empty string before binding.
     */
    public void setTitle(CharSequence title) {
        String string = "";
        if (title != null) {
            string = title.toString();
        }
        binding.setTitle(string);
    }
}
