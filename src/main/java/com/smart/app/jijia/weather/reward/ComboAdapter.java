/*
 * Feeds ComboBean items into a RecyclerView of square ComboListItemView cards, each sized so three
 * fit across the screen. setItems replaces the whole list. Each bind gives the card its position
 * and the shared item listener before its bean. A bind that carries payloads only redraws the
 * preferred state.
 */
package com.smart.app.jijia.weather.reward;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.jijia.weather.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ComboAdapter extends RecyclerView.Adapter<ComboAdapter.ViewHolder> {
    private final List<ComboBean> items = new ArrayList<>();
    private ComboListItemView.ItemEventListener itemEventListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ComboListItemView view = new ComboListItemView(parent.getContext());
        // The side is (screen width − 4 × 20 dp) / 3 and is used for both width and height. For
        // example, a 1080 px screen at density 3 gives (1080 − 240) / 3 = 280 px.
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams((ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtils.dp2px(WeatherApplication.getInstance(), 20) * 4) / 3, (ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtils.dp2px(WeatherApplication.getInstance(), 20) * 4) / 3);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position and listener must be set before setComboBean, because setComboBean may call the
        // listener at once for a preferred combo.
        holder.view.setPosition(position);
        holder.view.setOnRvItemEventListener(itemEventListener);
        holder.view.setComboBean(items.get(position));
    }

    public void setItems(List<ComboBean> data) {
        // Copies the data into the adapter's own list, and notifyDataSetChanged then rebinds every
        // card.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public ComboBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload, whatever it contains, updates only the preferred highlight,
        // without reloading images or prices.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else{
            holder.view.refreshPreferred();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ComboListItemView view;

        public ViewHolder(@NonNull ComboListItemView binding) {
            super(binding);
            view = binding;
        }
    }

    public void setOnItemEventListener(ComboListItemView.ItemEventListener listener) {
        this.itemEventListener = listener;
    }

}
