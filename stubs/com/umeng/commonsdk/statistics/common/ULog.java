// Stand-in for the Umeng common SDK log switch (com.umeng.commonsdk.statistics.common).
package com.umeng.commonsdk.statistics.common;

public class ULog {
    public static boolean DEBUG = false;
}
