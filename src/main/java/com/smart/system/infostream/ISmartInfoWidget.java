package com.smart.system.infostream;

import android.view.View;

/**
 * The news feed as a view the host places in its own pages.
 */
public interface ISmartInfoWidget {

    View getView();

    /** Whether news is read aloud while the user scrolls the list. */
    void setAutoReadTextEnable(boolean enable);

    /** The page showing the feed is in front: the feed goes on loading and playing. */
    void onResume();

    /** The page showing the feed went to the back. */
    void onPause();

    /** The feed is no longer used; its view is emptied. */
    void onDestroy();
}
