/*
 * RecyclerView adapter for the AQI introduction list. Each row is an
 * AirQualityIndexIntroductionListItemView built in code and bound to the introduction at its
 * position. setIntroductions replaces the whole list and refreshes every row; until it is called,
 * the initial empty list makes the item count zero.
 */
package com.smart.app.jijia.weather.air;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.air.view.AirQualityIndexIntroductionListItemView;

import aqi.AqiIntroduction;

import java.util.ArrayList;
import java.util.List;

public class AirQualityIndexIntroductionsAdapter extends RecyclerView.Adapter<AirQualityIndexIntroductionsAdapter.ViewHolder> {
    private List<AqiIntroduction> introductions = new ArrayList<>();

    @NonNull
    @Override
    public AirQualityIndexIntroductionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final AirQualityIndexIntroductionListItemView listItemView = new AirQualityIndexIntroductionListItemView(parent.getContext());
        // The view is built in code rather than inflated into the parent, so it needs RecyclerView
        // layout params: full width and height set by its own content.
        listItemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(listItemView);
    }

    public void setIntroductions(List<AqiIntroduction> introductions) {
        // The list reference is kept as given, and notifyDataSetChanged redraws every row, because
        // no per-item diff is computed.
        this.introductions = introductions;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AirQualityIndexIntroductionsAdapter.ViewHolder holder, int position) {
        holder.listItemView.setAqiIntroduction(introductions.get(position));
    }

    @Override
    public int getItemCount() {
        return introductions.size();
    }

    /**
     * Keeps the typed item view so that onBindViewHolder can call setAqiIntroduction without
     * casting itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AirQualityIndexIntroductionListItemView listItemView;

        public ViewHolder(@NonNull AirQualityIndexIntroductionListItemView listItemView) {
            super(listItemView);
            this.listItemView = listItemView;
        }
    }
}
