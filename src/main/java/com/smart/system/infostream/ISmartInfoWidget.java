package com.smart.system.infostream;

import android.view.View;

/**
 * The news feed as a view the host places in its own pages.
 */
public interface ISmartInfoWidget {

    View getView();

    /** Whether news is read aloud while the user scrolls the list. */
    void setAutoReadTextEnable(boolean enable);
}
