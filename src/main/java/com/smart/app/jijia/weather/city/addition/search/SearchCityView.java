/*
 * Combines a search box, a clear button and an embedded result view. A text watcher stores the
 * typed text as keyword and drives what is shown: non-empty text reports the keyword to the
 * listener and may show the results, while empty text hides them. The owner feeds results back
 * through setSearchResult, which passes the current keyword and the list downward. The listener
 * defaults to a no-op, so the callbacks do nothing until setSearchStateChangedListener replaces
 * it.
 */
package com.smart.app.jijia.weather.city.addition.search;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.databinding.CityViewSearchCityBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import watcher.TextWatcherAdapter;

import java.util.List;

import search.CitySearchResult;

public class SearchCityView extends LinearLayout {
    private CityViewSearchCityBinding binding;
    private String keyword = "";
    /**
     * Holds beforeTextChanged's count, the number of old characters the edit replaces, not the
     * previous text length.
     */
    private int lastTextCount;
    private SearchStateChangedListener stateListener = new SearchStateChangedListener() {
        @Override
        public void onKeywordChanged(String keyword) {
        }

        @Override
        public void onResultsShown() {
        }

        @Override
        public void onResultsHidden() {
        }
    };

    public SearchCityView(Context context) {
        super(context);
        initView(context);
    }

    public SearchCityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        final View view = inflate(context, R.layout.city_view_search_city, this);
        binding = CityViewSearchCityBinding.bind(view);
        addTextWatcher();
        binding.ivClear.setOnClickListener(this::clearInput);
    }

    private void clearInput(View view) {
        // Setting empty text fires the watcher, which hides the results and the clear button.
        binding.etSearch.setText("");
    }

    private void addTextWatcher() {
        binding.etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Stays 0 when editable is null, which leads to hideResults while keyword keeps
                // its old value.
                int textLength = 0;
                if (editable != null) {
                    keyword = editable.toString();
                    textLength = keyword.length();
                }
                onTextLengthChanged(textLength);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                super.beforeTextChanged(charSequence, start, count, after);
                lastTextCount = count;
            }
        });
    }

    /**
     * showResults runs for every non-empty edit that replaced no characters, not only the first
     * one. Typing "a" and then "b" both have count 0, so both show. Deleting back from "ab" to "a"
     * has count 1, so that edit only reports the keyword.
     */
    private void onTextLengthChanged(int length) {
        if (length > 0) {
            if (lastTextCount == 0) {
                showResults();
            }
            stateListener.onKeywordChanged(keyword);
        }
        // Empty text hides the results without calling onKeywordChanged.
        if (length == 0) {
            hideResults();
        }
    }

    private void hideResults() {
        binding.ivClear.setVisibility(GONE);
        binding.searchResultView.setVisibility(GONE);
        stateListener.onResultsHidden();
    }

    private void showResults() {
        binding.ivClear.setVisibility(VISIBLE);
        binding.searchResultView.setVisibility(VISIBLE);
        stateListener.onResultsShown();
    }

    public void setSearchResult(List<CitySearchResult> list) {
        // The keyword is passed before the list so the rows highlight the text currently typed.
        binding.searchResultView.setKeyword(keyword);
        binding.searchResultView.setSearchResult(list);
    }

    public void setSearchStateChangedListener(SearchStateChangedListener searchStateChangedListener) {
        // Replaces the no-op default; the watcher calls whatever is set here on every text change.
        this.stateListener = searchStateChangedListener;
    }

    public interface SearchStateChangedListener {
        void onKeywordChanged(String keyword);

        void onResultsShown();

        void onResultsHidden();
    }
}
