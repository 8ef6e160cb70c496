package com.smart.system.infostream.constants;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Content SDKs that can place an entry card in a news list (see ChannelBean.EntryWidgetConfigBean).
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({EntryCpId.CHUAN_SHAN_JIA, EntryCpId.KUAI_SHOU, EntryCpId.DOU_YIN})
public @interface EntryCpId {
    String CHUAN_SHAN_JIA = "chuanshanjia";
    String KUAI_SHOU = "kuaishou";
    String DOU_YIN = "douyin";
}
