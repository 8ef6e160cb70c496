package com.smart.system.infostream.search;

import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The extras SearchHomeActivity.start puts in its intent, read back under the same keys.
 */
public class SearchHomeIntentParams {

    private final String hotWord;
    private final String curRelatedWord;
    private final List<String> relatedWords;
    private final boolean execSearch;

    public SearchHomeIntentParams(@Nullable Intent intent) {
        if (intent != null) {
            hotWord = intent.getStringExtra("hotWord");
            curRelatedWord = intent.getStringExtra("curRelatedWord");
            relatedWords = intent.getStringArrayListExtra("relatedWords");
            execSearch = intent.getBooleanExtra("execSearch", false);
        } else {
            hotWord = null;
            curRelatedWord = null;
            relatedWords = null;
            execSearch = false;
        }
    }

    @Nullable
    public String getHotWord() {
        return hotWord;
    }

    @Nullable
    public String getCurRelatedWord() {
        return curRelatedWord;
    }

    @Nullable
    public List<String> getRelatedWords() {
        return relatedWords;
    }

    /** Whether to search the hot word at once. */
    public boolean isExecSearch() {
        return execSearch;
    }
}
