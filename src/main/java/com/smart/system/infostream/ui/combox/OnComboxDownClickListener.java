package com.smart.system.infostream.ui.combox;

/**
 * Clicks on the links of a download combo box.
 */
public interface OnComboxDownClickListener {

    void onClickDownloadAppPrivacy();

    void onClickDownloadAppPermissions();

    void onClickDownloadAppFunction();

    /** The "not interested" button. */
    void onClickDownloadAppMisLike();
}
