/*
 * Feeds a RecyclerView with province rows. Each row is a ProvinceListItemView created in code and
 * rebound to a ProvinceInfo by position. setProvinces replaces the backing list and refreshes
 * every row; until it is called, the empty initial list shows nothing.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.province;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.region.model.ProvinceInfo;

public class ProvincesAdapter extends RecyclerView.Adapter<ProvincesAdapter.ViewHolder> {
    /**
     * Holds the very list passed to setProvinces, not a copy, so changes the caller makes to it
     * afterwards reach the rows only on the next bind or notify.
     */
    private List<ProvinceInfo> provinces = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProvinceInfo province = provinces.get(position);
        holder.listItemView.setProvince(province);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProvinceListItemView listItemView = new ProvinceListItemView(parent.getContext());
        // Rows are built without a parent layout, so their params are set here: full width, with
        // height taken from the row's own content.
        listItemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));

        return new ViewHolder(listItemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ProvinceListItemView listItemView;

        public ViewHolder(@NonNull ProvinceListItemView listItemView) {
            super(listItemView);
            this.listItemView = listItemView;
        }
    }

    public void setProvinces(List<ProvinceInfo> provinces) {
        this.provinces = provinces;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.provinces.size();
    }
}
