package com.smart.system.infostream.search.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a search request (api/search/result.do): one page of results for a keyword. searchId is
 * the id of the previous answer, so the server can tell pages of one search apart.
 */
@Keep
public class SearchResultBodyBean {

    @SerializedName("page")
    private final int page;
    @SerializedName("pageSize")
    private final int pageSize;
    @SerializedName("keyword")
    private final String keyWord;
    @SerializedName("searchId")
    private final String searchId;

    public SearchResultBodyBean(int page, int pageSize, String keyWord, String searchId) {
        this.page = page;
        this.pageSize = pageSize;
        this.keyWord = keyWord;
        this.searchId = searchId;
    }

    @Override
    public String toString() {
        return "SearchResultBodyBean{page=" + page + ", pageSize=" + pageSize + ", keyWord=" + keyWord + ", searchId=" + searchId + "}";
    }
}
