// Stand-in for the Baidu novel interface (com.baidu.searchbox.novelinterface): where the app hangs
// its reading tracer. No novel is ever opened here, so the tracer is not called.
package com.baidu.searchbox.novelinterface;

public class NovelTraceApi {
    private static volatile NovelTraceDelegate traceDelegate;

    public static void setTraceDelegate(NovelTraceDelegate delegate) {
        traceDelegate = delegate;
    }
}
