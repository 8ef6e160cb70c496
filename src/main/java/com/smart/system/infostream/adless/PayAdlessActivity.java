/*
 * Runs a screen for buying an ad-free combo. On create it reads the cached user and combo data,
 * shows them in BuyAdlessView, and closes at once if either is missing. Choosing a combo goes
 * through handleApply, which posts an order to the server; handlePay then hands the returned order
 * to the WeChat or Alipay SDK, whose outcome comes back as a PaySDkStatus. A reported success is
 * checked with the server in handlePayComplete, and a confirmed order leads to a user-info refresh
 * and an app restart. Every network failure shows a dialog whose button reruns the step that
 * failed.
 */
package com.smart.system.infostream.adless;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.smart.system.commonlib.ActivityUtil;
import com.smart.system.commonlib.CommonEnv;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.MainThreadHelper;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.activity.BaseActivity;
import com.smart.system.infostream.adless.bean.ComboBean;
import com.smart.system.infostream.adless.bean.ComboInfoBean;
import com.smart.system.infostream.adless.bean.PayResult;
import com.smart.system.infostream.adless.bean.RequestOrderInfo;
import com.smart.system.infostream.adless.bean.ResponseOrderInfo;
import com.smart.system.infostream.adless.bean.UserInfoBean;
import com.smart.system.infostream.adless.dialog.CommonDialog;
import com.smart.system.infostream.adless.dialog.ProgressBarDialog;
import com.smart.system.infostream.adless.view.BuyAdlessView;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.data.InfoDataModel;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.databinding.SmartInfoActivityPayAdlessBinding;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.ui.OnCustomClickListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import app.wechat.callback.WxCallbackDispatcher;
import app.wechat.callback.WxCallbackListener;
import stats.ErrorCode;
import stats.StatsError;
import dialog.OnPositiveClickListener;

public class PayAdlessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before the early-finish check, so onClick can always reach the root
     * view.
     */
    private SmartInfoActivityPayAdlessBinding mBinding;
    /**
     * Parsed from the launching intent in onCreate; its from value is passed to every stats call
     * on this screen.
     */
    IntentParams mIntentParams;

    /**
     * Carries the SDK-side outcome of one payment attempt to handleApply. success decides whether
     * the server is asked to confirm the order. resultStatus is the WeChat errCode as text,
     * "not_installed", or the Alipay resultStatus, and is only used for stats.
     */
    public static class PaySDkStatus {
        final boolean success;
        final String resultStatus;

        public PaySDkStatus(boolean success, String resultStatus) {
            this.success = success;
            this.resultStatus = resultStatus;
        }
    }

    /**
     * Builds the launch intent through IntentParams so the from value reaches onCreate under the
     * same extra key that parse reads.
     */
    public static void start(Context context, String from) {
        IntentParams intentParams = new IntentParams();
        intentParams.setFrom(from);
        Intent intent = intentParams.toIntent(context);
        ActivityUtil.startActivity(context, intent);
    }

    @Override
    public void onClick(View v) {
        // The root is the area around the purchase panel, so a tap on it closes the screen without
        // an exit animation.
        if (mBinding.getRoot() == v) {
            finishSelf();
        } else if (mBinding.buyAdlessView == v) {
            // do nothing here
        }
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except Build.VERSION_CODES.O, where the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .statusBarColorInt(0)
                .navigationBarColorInt(-1)
                .init();
        // Parsed before any early finish, so the stats calls further down always have an
        // IntentParams to read.
        mIntentParams = IntentParams.parse(getIntent());
        mBinding = SmartInfoActivityPayAdlessBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        UserInfoBean userInfoBean = InfoDataModel.getUserInfoModel().getUserInfoBean();
        ComboInfoBean comboInfoBean = InfoDataModel.getComboModel().getComboInfoBean();
        DebugLogUtil.d(TAG, "onCreate userInfoBean:%s", userInfoBean);
        DebugLogUtil.d(TAG, "onCreate comboInfoBean:%s", comboInfoBean);
        // Without a user, a combo object or at least one combo there is nothing to sell, so the
        // screen finishes before any listener or stats call is set up.
        if (userInfoBean == null || comboInfoBean == null || ActivityUtil.isEmpty(comboInfoBean.getComboList())) {
            finishSelf();
            return;
        }
        // Root clicks go through OnCustomClickListener and end up in onClick, which finishes the
        // screen.
        mBinding.getRoot().setOnClickListener(new OnCustomClickListener(this));
        // Giving the panel its own click listener makes it consume taps, so a tap inside it does
        // not fall through to the root and close the screen.
        mBinding.buyAdlessView.setOnClickListener(this);
        mBinding.buyAdlessView.setComboBeanList(comboInfoBean.getComboList());
        mBinding.buyAdlessView.setUserComboBeanList(userInfoBean.getUserComboBeans());
        mBinding.buyAdlessView.setOnEventListener(new BuyAdlessView.OnEventListener() {
            @Override
            public void onApply(int payType, ComboBean comboBean) {
                super.onApply(payType, comboBean);
                AdlessStatsUtils.no_ad_buybtn_click(mIntentParams.getFrom(), comboBean.getName(), payType);
                // The click is reported to stats before the order request starts, so a retried
                // order through handleApply is not counted as a second button click.
                handleApply(PayAdlessActivity.this, payType, comboBean);
            }

            @Override
            public void onClose() {
                super.onClose();
                finishSelf();
            }
        });
        AdlessStatsUtils.no_ad_menu_exp(mIntentParams.getFrom());
    }

    /**
     * Creates a server order for the chosen combo and price, then starts the SDK payment. A
     * progress dialog blocks input until the order response arrives. Each retry button calls this
     * method again, so every retry creates a new order and shows a new progress dialog.
     */
    public void handleApply(Activity activity, int payType, ComboBean comboBean) {
        RequestOrderInfo requestOrderInfo = new RequestOrderInfo(comboBean.getCouponPrice(), comboBean.getId(), payType);
        Dialog dialog = ProgressBarDialog.show(activity, false);
        DebugLogUtil.d(TAG, "handleApply 支付方式:%d, 选择套餐:%s", payType, comboBean);
        ServiceUtils.enqueue(Service.INSTANCE.postOrderReward(requestOrderInfo, Constants.getBaseQuery(), CommonParams.getInstance().getParams(false)), new ResultCallback<JsonResult<ResponseOrderInfo>>() {
            @Override
            public void onSuccess(@Nullable JsonResult<ResponseOrderInfo> result) {
                // A null body is routed to onError, which also dismisses the progress dialog, so
                // the dialog never stays on screen.
                if (result == null) {
                    onError(ErrorCode.NULL_RESULT);
                } else if (result.isSuccessful()) {
                    dialog.dismiss();
                    // Result code 2003 counts as successful, but it only shows a toast and stops:
                    // no payment starts and the screen stays open.
                    if (result.getCode() == 2003) {
                        Toast.makeText(CommonEnv.getContext(), "您的支付已达上限，感谢支持！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ResponseOrderInfo orderInfo = result.getData();
                    DebugLogUtil.d(TAG, "handleApply orderInfo:%s", orderInfo);
                    // The consumer runs once per attempt, either with the SDK result or at once
                    // when WeChat is not installed.
                    handlePay(activity, payType, comboBean, orderInfo, new Consumer<PaySDkStatus>() {
                        @Override
                        public void call(PaySDkStatus paySDkStatus) {
                            boolean success = paySDkStatus.success;
                            DebugLogUtil.d(TAG, "handleApply 支付结果:%s", success);
                            // 请求支付结果之前的上报
                            AdlessStatsUtils.pay_response(mIntentParams.getFrom(), comboBean.getName(), payType, paySDkStatus);
                            if (success) {
                                // The order's tid identifies it for the server-side payment check.
                                handlePayComplete(activity, orderInfo.getTid(), payType, comboBean);
                            } else {
                                CommonDialog.show(activity, "支付失败", "网络异常，请稍后再试", "重新支付", R.drawable.smart_info_adless_img_pay_fail, new OnPositiveClickListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        handleApply(activity, payType, comboBean);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // A body that is not successful is turned into a StatsError from its code and
                    // handled the same way as a transport failure.
                    onError(ErrorCode.fromCode(result.getCode()));
                }
            }

            @Override
            public void onError(StatsError error) {
                dialog.dismiss();
                CommonDialog.show(activity, "网络异常", "请刷新重试", "刷新重试", R.drawable.smart_info_adless_img_open_fail, new OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        handleApply(activity, payType, comboBean);
                    }
                });
            }
        });
    }

    /**
     * Only payType 1 (WeChat) and 2 (Alipay) are handled. Any other value starts nothing and never
     * calls the consumer, and because the progress dialog is already dismissed the screen simply
     * stays as it is.
     */
    final void handlePay(Activity activity, int payType, ComboBean comboBean, ResponseOrderInfo orderInfo, Consumer<PaySDkStatus> consumer) {
        if (payType == 1) {
            payWeiXin(activity, comboBean, orderInfo, consumer);
        } else if (payType == 2) {
            payZhiFuBao(activity, orderInfo, consumer);
        }
    }

    private void payWeiXin(Activity activity, ComboBean comboBean, ResponseOrderInfo orderInfo, @Nullable Consumer<PaySDkStatus> consumer) {
        // The app id comes from the global settings and is read again for the request below, so
        // both reads must return the same value.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, SmartInfoStream.getInfoGlobalSettings().getWxAppId(), true);
        boolean wxAppInstalled = iwxapi.isWXAppInstalled();
        if (wxAppInstalled) {
            DebugLogUtil.d(TAG, "payWeiXin <start> %s", orderInfo);
            // Tags the request so the shared callback listener can ignore responses for other
            // payments. For example, tid "T1" and combo id 7 give "T1,7".
            String uuid = orderInfo.tid + "," + comboBean.id;
            PayReq payReq = new PayReq();
            payReq.appId = SmartInfoStream.getInfoGlobalSettings().getWxAppId();
            payReq.partnerId = orderInfo.mchId;
            payReq.prepayId = orderInfo.orderStr;
            payReq.packageValue = orderInfo.packageStr;
            payReq.nonceStr = orderInfo.nonceStr;
            payReq.timeStamp = orderInfo.timestampStr;
            payReq.sign = orderInfo.sign;
            // extData 用于回调时识别是同一笔支付
            payReq.extData = uuid;
            // The listener is registered before sendReq so a response cannot arrive before anyone
            // is listening. It removes itself once the response carrying this payment's extData
            // arrives.
            WxCallbackDispatcher.getInstance().addListener(new WxCallbackListener() {
                @Override
                public void onResp(BaseResp resp) {
                    // Only type 5 responses are cast to PayResp; every other response is ignored
                    // here.
                    if (resp.getType() == 5) {
                        PayResp payResp = (PayResp) resp;
                        if (uuid.equals(payResp.extData)) {
                            DebugLogUtil.d(TAG, "payWeiXin <end> onResp:%s", resp);
                            WxCallbackDispatcher.getInstance().removeListener(this);
                            // 错误码（errCode）：0 成功，-1 错误，-2 用户取消
                            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                                Consumer.call(MainThreadHelper.getMainExecutor(), consumer, new PaySDkStatus(true, String.valueOf(resp.errCode)));
                            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                                Consumer.call(MainThreadHelper.getMainExecutor(), consumer, new PaySDkStatus(false, String.valueOf(resp.errCode)));
                            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                                Consumer.call(MainThreadHelper.getMainExecutor(), consumer, new PaySDkStatus(false, String.valueOf(resp.errCode)));
                            } else {
                                Consumer.call(MainThreadHelper.getMainExecutor(), consumer, new PaySDkStatus(false, String.valueOf(resp.errCode)));
                            }
                        }
                    }
                }
            });
            iwxapi.sendReq(payReq);
        } else {
            // With WeChat missing no request is sent, and the same failure path runs, showing the
            // pay-failed dialog with its retry.
            Consumer.call(MainThreadHelper.getMainExecutor(), consumer, new PaySDkStatus(false, "not_installed"));
        }
    }

    /**
     * Passes the server's orderStr to the Alipay SDK and reports the result through the main
     * executor, the same way payWeiXin does.
     */
    private void payZhiFuBao(Activity activity, ResponseOrderInfo orderInfo, @Nullable Consumer<PaySDkStatus> consumer) {
        MainThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                DebugLogUtil.d(TAG, "payZhiFuBao <start> %s", orderInfo.orderStr);
                PayTask alipay = new PayTask(activity);
                // The second argument asks the SDK to show its loading UI. payV2 returns only
                // after the Alipay flow ends, with its result fields as a map.
                Map<String, String> result = alipay.payV2(orderInfo.orderStr, true);
                DebugLogUtil.d(TAG, "payZhiFuBao <end> %s", result);
                String resultStatus = result.get("resultStatus");
                // Any of these four resultStatus values counts as success, so the order then goes
                // to handlePayComplete for the server's verdict. Any other value, including a
                // missing key, counts as failure.
                boolean success = "9000".equals(resultStatus) || "8000".equals(resultStatus) || "6004".equals(resultStatus) || "5000".equals(resultStatus);
                Consumer.call(MainThreadHelper.getMainExecutor(), consumer, new PaySDkStatus(success, resultStatus));
            }
        });
    }

    /**
     * Asks the server for the state of order tId. This step shows no progress dialog, and the
     * retry button repeats only this query, not the payment.
     */
    final void handlePayComplete(Activity activity, String tId, int payType, ComboBean comboBean) {
        ServiceUtils.enqueue(Service.INSTANCE.getPayOrder(tId, Constants.getBaseQuery()), new ResultCallback<JsonResult<PayResult>>() {
            @Override
            public void onSuccess(@Nullable JsonResult<PayResult> jsonResult) {
                if (jsonResult == null) {
                    onError(ErrorCode.NULL_RESULT);
                    return;
                }
                if (jsonResult.isSuccessful()) {
                    PayResult payResult = jsonResult.getData();
                    DebugLogUtil.d(TAG, "handlePayComplete 查询支付结果:%s", payResult);
                    // Status 3 refreshes user info. Status 4 offers a new payment. Any other
                    // status shows nothing, leaving the screen open with no feedback.
                    if (payResult.status == 3) {
                        // The true argument, together with the "pay_complete" reason, asks for a
                        // refresh right after payment. If the callback returns null user info, no
                        // dialog is shown.
                        InfoDataModel.getUserInfoModel().fetchIfNeed("pay_complete", true, new Consumer<UserInfoBean>() {
                            @Override
                            public void call(UserInfoBean userInfoBean) {
                                DebugLogUtil.d(TAG, "handlePayComplete 刷新用户信息:%s", userInfoBean);
                                if (userInfoBean != null) {
                                    // Stores the time of the last paid combo in prefs before the
                                    // success dialog appears.
                                    SmartInfoPrefs.get().putLong(CommonEnv.getContext(), "last_pay_combo_time", TimeUtils.currentTimeMillis());
                                    // The expiry date is computed from the freshly fetched combos,
                                    // so it reflects the new purchase.
                                    String dateString = AdlessUtils.getExpirationDateString(userInfoBean.getUserComboBeans());
                                    DebugLogUtil.d(TAG, "handlePayComplete 权益到期日期：%s", dateString);
                                    AdlessManager.getInstance().handleBuyAgain();
                                    CommonDialog.show(activity, "无广告纯净版开通成功", "权益到期日期：" + dateString, "我知道了", R.drawable.smart_info_adless_img_open_success, new OnPositiveClickListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            // This activity is finished before the launch activity
                                            // is restarted, so the app starts again from the
                                            // launch screen.
                                            PayAdlessActivity.this.finish();
                                            DebugLogUtil.d(TAG, "handlePayComplete 重启应用");
                                            AdlessUtils.restartLaunchActivity(activity);
                                        }
                                    });
                                }
                            }
                        });

                    } else if (jsonResult.getData().status == 4) {
                        CommonDialog.show(activity, "支付失败", "网络异常，请稍后再试", "重新支付", R.drawable.smart_info_adless_img_pay_fail, new OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick() {
                                DebugLogUtil.d(TAG, "handlePayComplete 点击【重新支付】");
                                // Retrying starts a completely new order through handleApply
                                // instead of querying this tid again.
                                handleApply(activity, payType, comboBean);
                            }
                        });
                    }
                } else {
                    onError(ErrorCode.fromCode(jsonResult.getCode()));
                }
            }

            @Override
            public void onError(StatsError error) {
                CommonDialog.show(activity, "网络异常", "请刷新重试", "刷新重试", R.drawable.smart_info_adless_img_open_fail, new OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        handlePayComplete(activity, tId, payType, comboBean);
                    }
                });
            }
        });
    }

    /**
     * Finishes with no exit animation. Every close path in this class goes through here except the
     * restart after a confirmed payment.
     */
    private void finishSelf() {
        finish();
        // Must come right after finish() to replace the default exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Holds the launch arguments and converts them to and from an Intent under the single extra
     * key "from".
     */
    static class IntentParams {
        private String from;

        private IntentParams() {

        }

        /**
         * A missing extra gives a null from, which is still passed on to the stats calls.
         */
        public static IntentParams parse(Intent intent) {
            IntentParams intentParams = new IntentParams();
            intentParams.setFrom(intent.getStringExtra("from"));
            return intentParams;
        }

        public Intent toIntent(Context context) {
            Intent intent = new Intent(context, PayAdlessActivity.class);
            intent.putExtra("from", from);
            return intent;
        }

        public String getFrom() {
            return from;
        }

        /**
         * Returns this so setters can be chained.
         */
        public IntentParams setFrom(String from) {
            this.from = from;
            return this;
        }
    }

}
