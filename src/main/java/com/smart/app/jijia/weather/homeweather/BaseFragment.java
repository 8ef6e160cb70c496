package com.smart.app.jijia.weather.homeweather;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's page fragments. A host tells a page when it becomes visible or hidden inside a
 * pager, and offers it the back key first.
 */
public class BaseFragment extends Fragment {
    /** Log tag of the page: its class name. */
    protected final String tag = getClass().getSimpleName();

    private boolean visibleToUser;

    /**
     * Called by the hosting page when this fragment is shown or hidden.
     */
    public void onVisibilityChanged(boolean show) {
        visibleToUser = show;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * Asks the page to reload what it shows, e.g. when its tab is opened again.
     */
    public void update() {
    }

    /**
     * @return true when the fragment handled the back key itself
     */
    public boolean onBackPressed() {
        return false;
    }
}
