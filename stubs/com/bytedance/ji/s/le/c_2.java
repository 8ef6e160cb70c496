// Stand-in for a class of an obfuscated ByteDance SDK (com.bytedance.ji.s.le.c, renamed c_2 where
// its name clashes with the package com.bytedance.ji.s.c): the SDK's late start-up step, run on its
// worker thread. The stand-in has nothing to start.
package com.bytedance.ji.s.le;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static void a(Context context) {
    }
}
