/*
 * Shows a list of CountyItem entries in a RecyclerView, one CountyListItemView per row, each as
 * wide as its cell and as tall as its content. setCounties replaces the whole list and redraws
 * every row. Binding passes the county at each position to its row view.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.region.model.CountyItem;

public class CountiesAdapter extends RecyclerView.Adapter<CountiesAdapter.ViewHolder> {
    /**
     * Empty until the first list arrives, so the grid shows no rows before loading ends.
     */
    private List<CountyItem> counties = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountyItem county = counties.get(position);
        holder.countyView.setCounty(county);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CountyListItemView base = new CountyListItemView(parent.getContext());
        base.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new ViewHolder(base);
    }

    public void setCounties(List<CountyItem> counties) {
        // Stores the caller's list itself, not a copy. notifyDataSetChanged is used because the
        // whole list is swapped at once.
        this.counties = counties;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return counties.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CountyListItemView countyView;

        public ViewHolder(@NonNull CountyListItemView itemView) {
            super(itemView);
            this.countyView = itemView;
        }
    }
}
