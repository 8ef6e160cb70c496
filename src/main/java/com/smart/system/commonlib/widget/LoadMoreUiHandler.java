package com.smart.system.commonlib.widget;

/**
 * The footer of a list that loads more: loading, loaded (more may follow) or at the end.
 */
public interface LoadMoreUiHandler {
    void showLoading();

    void showLoadFinished();

    void showLoadEnd();
}
