/*
 * Grid adapter for life-index tiles: every position gets the holder_life_index_item layout and a
 * LifeIndexItemHolder, whatever its view type, and binding comes from BaseMultiItemAdapter.
 * LifeIndexItem holds one tile's position, title and content.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.LifeIndexItemHolder;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

public class MyGridAdapter extends BaseMultiItemAdapter {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind; otherwise the holder updates itself from the payloads
        // and the base bind does not re-register it.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else{
            holder.bindWithPayloads(items.get(position), position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
            view = inflater.inflate(R.layout.holder_life_index_item, parent, false);
            return new LifeIndexItemHolder(context, view, viewType);

    }

    public MyGridAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base, which returns 0 for every position, so all tiles share one view
        // type.
        return super.getItemViewType(position);
    }

    public static class LifeIndexItem {
        int index;
        String title;
        /**
         * Starts at 0 and has no accessor, so only code in this package can read or change it.
         */
        int flags = 0;
        LifeCondition.LifeConditionContent content;

        public String getTitle() {
            return title;
        }

        public int getIndex() {
            return index;
        }

        public LifeCondition.LifeConditionContent getContent() {
            return content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setContent(LifeCondition.LifeConditionContent content) {
            this.content = content;
        }
    }
}
