/*
 * Binds a list of city search results into RecyclerView rows, one SearchCityResultListItemView per
 * row. Every row gets the shared keyword for highlighting. setKeyword only stores the value and it
 * takes effect at the next bind, so callers set it before setItems, which triggers a full rebind.
 */
package com.smart.app.jijia.weather.city.addition.search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import search.CitySearchResult;

public class SearchCityResultAdapter extends RecyclerView.Adapter<SearchCityResultAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before setItems is ever called.
     */
    private List<CitySearchResult> items = new ArrayList<>();
    private String keyword = "";

    public void setItems(List<CitySearchResult> results) {
        // Keeps the caller's list by reference, and notifyDataSetChanged rebinds every visible
        // row.
        this.items = results;
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code rather than inflated, then given full width and content height.
        SearchCityResultListItemView itemView = new SearchCityResultListItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CitySearchResult result = items.get(position);
        // The keyword has to be set first, because setSearchResult computes the highlight from it.
        holder.resultView.setKeyword(keyword);
        holder.resultView.setSearchResult(result);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SearchCityResultListItemView resultView;

        public ViewHolder(@NonNull SearchCityResultListItemView itemView) {
            super(itemView);
            resultView = itemView;
        }
    }
}
