// Stand-in for com.tencent.mm.opensdk.modelpay.PayResp from the WeChat open SDK (not served by any
// registry): the answer to a payment request (type 5).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
    public String returnKey;
    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
