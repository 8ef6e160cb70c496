// Stand-in for a class of an obfuscated ByteDance SDK (com.bytedance.ji.s.c.jk): the SDK's helper
// bound to the application context.
package com.bytedance.ji.s.c;

import android.content.Context;

public class jk {
    private final Context context;

    public jk(Context context) {
        this.context = context;
    }
}
