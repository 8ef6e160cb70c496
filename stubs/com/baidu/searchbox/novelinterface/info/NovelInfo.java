// Stand-in for the Baidu novel interface (com.baidu.searchbox.novelinterface.info): a novel the
// reader opened.
package com.baidu.searchbox.novelinterface.info;

public class NovelInfo {
    public String novelName;
    /** Time spent in the reader, in ms. */
    public long readerDuration;
}
