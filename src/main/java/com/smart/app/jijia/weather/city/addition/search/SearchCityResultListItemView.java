/*
 * Row for one city search result: the name with the keyword tinted, plus its city and province. A
 * tap converts the bound result to an AddedRegion and adds it through the hosting AddCityActivity.
 * setKeyword must come before setSearchResult, since the highlight is computed there. The first
 * add made from search is reported once, guarded by a persisted flag.
 */
package com.smart.app.jijia.weather.city.addition.search;

import app.auth.AppPrefs;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.databinding.CityViewSearchCityResultListItemBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

import app.region.model.RegionConverter;

import search.CitySearchResult;

public class SearchCityResultListItemView extends LinearLayout {
    private String keyword;
    private CityViewSearchCityResultListItemBinding binding;
    private CitySearchResult result;

    public SearchCityResultListItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        final View view = inflate(context, R.layout.city_view_search_city_result_list_item, this);
        binding = CityViewSearchCityResultListItemBinding.bind(view);
        // The context captured here is cast to AddCityActivity on click, so this view works only
        // when it is created with that activity as its context.
        setOnClickListener(v -> onItemClicked(context, v));
    }

    private void onItemClicked(Context context, View v) {
        AddedRegion addedRegion = RegionConverter.toAddedRegion(result);
        ((AddCityActivity)context).addCity(addedRegion);
        // The first_statistic_add_city flag limits the first_add_city event, tagged with situation
        // "search", to the first add.
        if (!AppPrefs.getBoolean("first_statistic_add_city", Boolean.FALSE)) {
            EventTracker.onEvent("first_add_city", DataMap.create().put("situation", "search"));
            AppPrefs.putBooleanAsync("first_statistic_add_city", true);
        }
    }

    public void setSearchResult(CitySearchResult result) {
        this.result = result;
        binding.tvName.setText(highlightKeyword(result.name));
        binding.tvCity.setText(result.cityName);
        binding.tvProvince.setText(result.provinceName);

        // When the name equals the city name, the province is cleared and the divider hidden.
        // INVISIBLE keeps the divider's space, so the row layout does not shift.
        if (result.name.equals(result.cityName)) {
            binding.tvProvince.setText("");
            binding.divider.setVisibility(INVISIBLE);
        } else {
            binding.divider.setVisibility(VISIBLE);
        }
    }

    /**
     * Case-sensitive, and only the first match is tinted. For name "Jinan" and keyword "na", start
     * is 2 and end is 4, so "na" is colored. An empty keyword matches at 0 with end 0, a
     * zero-length span that tints nothing.
     */
    private SpannableString highlightKeyword(String name) {
        boolean containsKeyword = name.contains(keyword);
        SpannableString spannableString = new SpannableString(name);
        if (containsKeyword) {
            int start = name.indexOf(keyword);
            int end = start + keyword.length();
            int colorOfKeyword = getResources().getColor(R.color.city_search_result_keyword);
            ForegroundColorSpan keywordColor = new ForegroundColorSpan(colorOfKeyword);
            spannableString.setSpan(keywordColor, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
