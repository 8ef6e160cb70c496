package com.smart.system.infostream.search.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of search results.
 */
@Keep
public class SearchResultBean {

    @SerializedName("searchId")
    private String searchId;
    @SerializedName("more")
    private boolean more;
    @SerializedName("results")
    private List<SearchResultItemBean> results;

    public String getSearchId() {
        return searchId;
    }

    /** Whether a further page exists. */
    public boolean isMore() {
        return more;
    }

    public List<SearchResultItemBean> getResults() {
        return results;
    }
}
