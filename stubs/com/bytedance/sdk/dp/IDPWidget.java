// Stand-in for the Pangle content (DP) SDK (com.bytedance.sdk.dp): a content widget shown as a
// fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}
