package com.smart.system.commonlib.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the library's fragments: tracks whether the fragment is shown to the user, from both
 * the resume state and the hidden state.
 */
public class BaseFragment extends Fragment {
    /** Log tag of the fragment: its class name. */
    protected final String tag = getClass().getSimpleName();
    private boolean resumed;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        dispatchVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible();
    }

    private void dispatchVisible() {
        onVisibilityChanged(isVisibleToUser());
    }

    public boolean isVisibleToUser() {
        return resumed && !isHidden() && isAdded();
    }

    /**
     * Called whenever the fragment may have become shown or hidden.
     */
    protected void onVisibilityChanged(boolean visible) {
    }
}
