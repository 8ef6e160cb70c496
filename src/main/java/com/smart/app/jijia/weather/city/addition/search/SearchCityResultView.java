/*
 * Shows either a list of city search results or an empty view. initView sets up the RecyclerView
 * once with a vertical layout manager, a divider decoration and the adapter. setSearchResult then
 * switches between the two views and passes the stored keyword and the list to the adapter.
 * setKeyword only stores the value, so it must come before setSearchResult to affect highlighting.
 */
package com.smart.app.jijia.weather.city.addition.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.databinding.CityViewSearchCityResultBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

import search.CitySearchResult;

public class SearchCityResultView extends LinearLayout {
    /**
     * An empty default gives no visible highlight if setKeyword is never called.
     */
    private String keyword = "";
    private CityViewSearchCityResultBinding binding;
    private SearchCityResultAdapter adapter;

    public SearchCityResultView(Context context) {
        super(context);
        initView(context);
    }

    public SearchCityResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        final View view = inflate(context, R.layout.city_view_search_city_result, this);
        binding = CityViewSearchCityResultBinding.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SearchCityResultListItemDecoration itemDecoration = new SearchCityResultListItemDecoration(context, RecyclerView.VERTICAL);
        binding.recyclerView.addItemDecoration(itemDecoration);
        adapter = new SearchCityResultAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchResult(List<CitySearchResult> list) {
        // An empty list only swaps visibility and returns early. The adapter keeps its previous
        // items, hidden behind the empty view.
        if (list.isEmpty()) {
            binding.recyclerView.setVisibility(GONE);
            binding.emptyView.setVisibility(VISIBLE);
            return;
        }
        binding.recyclerView.setVisibility(VISIBLE);
        // Scrolls back to the top so a new result set does not open at the old scroll position.
        binding.recyclerView.scrollToPosition(0);
        binding.emptyView.setVisibility(GONE);
        // The keyword goes in before the items, because setItems triggers the rebind that reads
        // it.
        adapter.setKeyword(keyword);
        adapter.setItems(list);
    }
}
