/*
 * One township cell in the picker grid; tapping it hands the bound Township back to the hosting
 * SelectTownshipActivity, which saves it. The click path expects the view's context to be that
 * activity, since the adapter creates cells with the RecyclerView's context.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.smart.app.jijia.weather.databinding.CityViewTownshipListItemBinding;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import township.Township;

public class TownshipListItemView extends LinearLayout {
    private Township township;
    private CityViewTownshipListItemBinding binding;

    public TownshipListItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.city_view_township_list_item, this);
        binding = CityViewTownshipListItemBinding.bind(view);

        setOnClickListener(this::onItemClicked);
    }

    private void onItemClicked(View v) {
        handleTownshipClick(township);
    }

    private void handleTownshipClick(Township township) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // A cell clicked before setTownship has run has no township and only shows a short toast.
        if (township == null) {
            ToastUtil.show(context, "无效的乡镇", Toast.LENGTH_SHORT);
            return;
        }

        SelectTownshipActivity activity = ((SelectTownshipActivity) context);
        activity.onTownshipSelected(township);
    }

    public void setTownship(Township township) {
        this.township = township;
        binding.tvTownship.setText(township.name);
        // Selected state is set on every bind; a TextView with marquee ellipsizing scrolls its
        // text only while selected.
        binding.tvTownship.setSelected(true);
    }
}
