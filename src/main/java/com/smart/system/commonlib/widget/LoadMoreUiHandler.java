package com.smart.system.commonlib.widget;

/**
 * The footer of a list that loads more: loading, loaded (more may follow) or at the end, each
 * with the text the footer shows.
 */
public interface LoadMoreUiHandler {
    void showLoading(String text);

    void showLoadFinished(String text);

    /**
     * The list has no more items; showProgress keeps the spinner beside the text.
     */
    void showLoadEnd(String text, boolean showProgress);
}
