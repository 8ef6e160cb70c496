/*
 * Binds one life-index grid cell. It joins the index title and its content title into one label,
 * sets the icon from the item's index as a drawable resource id, and applies a rounded-rectangle
 * background.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.HolderLifeIndexItemBinding;
import com.smart.app.jijia.weather.homeweather.adapter.MyGridAdapter;
import com.smart.app.zhangtu.largeFontWeather.R;

public class LifeIndexItemHolder extends BaseViewHolder<MyGridAdapter.LifeIndexItem> {
    final HolderLifeIndexItemBinding binding;
    private BaseAdapter gridAdapter = null;

    public LifeIndexItemHolder(Context context, @NonNull View itemView, int position) {
        super(context, itemView, position);
        binding = HolderLifeIndexItemBinding.bind(itemView);
        // Selected state is set once up front because a TextView runs a marquee only while it is
        // selected.
        binding.tvName.setSelected(true);
    }

    @Override
    public void onBindViewHolder(MyGridAdapter.LifeIndexItem item, int position) {
        super.onBindViewHolder(item, position);

        // A null item or null content leaves the cell's previous text, icon and background
        // unchanged.
        if (item != null && item.getContent() != null) {
            // Only the UV index puts its own title before the content title. For example, a
            // content title of 强 gives 紫外线强, while every other index puts the content title first.
            if ("紫外线".equals(item.getTitle())) {
                binding.tvName.setText(item.getTitle() + item.getContent().getTitle());
            } else {
                binding.tvName.setText(item.getContent().getTitle() + item.getTitle());
            }
            binding.ivIcon.setImageResource(item.getIndex());
            binding.getRoot().setBackgroundResource(R.drawable.rounded_rectangle_color_ffffff_corner_radius_12);
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
