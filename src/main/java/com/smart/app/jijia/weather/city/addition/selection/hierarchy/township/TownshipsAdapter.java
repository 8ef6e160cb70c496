/*
 * Feeds the township grid. It keeps its own copy of the list given to setTownships and binds each
 * position to a TownshipListItemView built in code. Replacing the list refreshes every cell at
 * once.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import township.Township;

public class TownshipsAdapter extends RecyclerView.Adapter<TownshipsAdapter.ViewHolder> {

    /**
     * Final and owned by the adapter; setTownships copies entries in, so the caller's list can
     * change afterwards without affecting the rows.
     */
    private final List<Township> townships = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Township township = townships.get(position);
        holder.listItemView.setTownship(township);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TownshipListItemView listItemView = new TownshipListItemView(parent.getContext());
        // The width fills the grid column and the height follows the content, since the cell is
        // created in code with no layout params from a parent.
        listItemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        return new ViewHolder(listItemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TownshipListItemView listItemView;

        public ViewHolder(@NonNull TownshipListItemView listItemView) {
            super(listItemView);
            this.listItemView = listItemView;
        }
    }

    public void setTownships(List<Township> townships) {
        this.townships.clear();
        this.townships.addAll(townships);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.townships.size();
    }
}
