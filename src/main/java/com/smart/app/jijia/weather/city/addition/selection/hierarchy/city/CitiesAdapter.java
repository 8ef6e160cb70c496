/*
 * Shows a list of CityInfo entries in a RecyclerView, one CityListItemView per row. The owning
 * activity pushes a whole list through setCities, which swaps the backing list and redraws every
 * row. Binding passes the city at each position to its row view.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.region.model.CityInfo;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until the first list arrives.
     */
    private List<CityInfo> cities = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityInfo city = cities.get(position);
        holder.cityView.setCity(city);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CityListItemView base = new CityListItemView(parent.getContext());
        base.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new ViewHolder(base);
    }

    public void setCities(List<CityInfo> cities) {
        // Keeps the caller's list itself, not a copy, so later edits to that list appear only
        // after another notify.
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CityListItemView cityView;

        public ViewHolder(@NonNull CityListItemView itemView) {
            super(itemView);
            this.cityView = itemView;
        }
    }
}
