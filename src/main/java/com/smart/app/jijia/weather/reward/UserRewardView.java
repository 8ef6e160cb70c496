/*
 * Builds and drives the membership purchase panel. attachTo inflates the layout into a parent,
 * fills a horizontal list of combos from the combo manager, preselects one, and registers on the
 * default EventBus. The user picks a combo and a payment channel, and purchase starts an order
 * through PayHelper while a loading dialog shows. Results arrive through that callback or as
 * sticky PayResult events, and both go to handlePayResult, which hides the panel and shows a
 * dialog whose callbacks finish the activity, return to the main screen, or slide the panel back
 * in. attachTo must run before any other public method, and unregisterEventBus undoes its
 * registration.
 */
package com.smart.app.jijia.weather.reward;

import app.auth.AppPrefs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.R;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.UserRewardViewBinding;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.PrivacyPageUtils;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.system.commonlib.Consumer;

import analytics.EventTracker;

import pay.PayHelper;

import app.config.ConfigManager;

import frequency.AdFrequencyManager;
import dialog.DialogFactory;

import app.dialog.popup.RewardFailDialog;
import app.dialog.popup.RewardNetErrorDialog;
import app.dialog.popup.RewardSuccessDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserRewardView {
    String tag = "UserRewardView";
    private UserRewardViewBinding binding;
    private Activity activity;
    /**
     * Combo that the buy button pays for. updateView sets it to the preselected combo and each
     * item click replaces it. It stays null when the combo list is empty, and purchase reports
     * that case as a network problem.
     */
    private ComboBean selectedCombo;
    private ComboAdapter adapter;
    // 1: 微信, 2: 支付宝
    private int payType = 1;
    /**
     * Latest dialog from showLoading. Each call overwrites the reference, and the pay-result paths
     * cancel whichever dialog it holds at that moment.
     */
    private Dialog loadingDialog;
    /**
     * Static copies of the last purchased combo's name and coupon price. purchase writes them
     * before the order request, so other code can read them without a reference to this view.
     */
    public static String comboName;
    public static int couponPrice;

    /**
     * Returns the index of the first combo the user still holds unexpired, or 0 if there is none.
     * The loop covers every combo in the list, the last one included. For an empty
     * list the loop does not run and 0 comes back, so callers must check the size first.
     */
    private int getBusPosition() {
        int index = 0;
        for (int i = 0; i < ConfigManager.getComboManager().getComboList().size(); i++) {
            ComboBean comboItem = ConfigManager.getComboManager().getComboList().get(i);
            UserInfo.UserCombo combo = ComboListItemView.findUserCombo(comboItem);
            if (combo != null) {
                // The expiry string is parsed to epoch millis and compared with the current time,
                // so a combo that has already expired is skipped and the search continues.
                long exptMills = DateUtil.parseToMillis(combo.expireDate);
                if (exptMills > System.currentTimeMillis()) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Sets up the horizontal combo list with its adapter, layout manager and spacing decoration.
     * It adds a click listener that moves the selection and a scroll listener that swaps the arrow
     * hints. It must run before updateView, which fills the adapter.
     */
    private void initComboList(Activity activity) {
        adapter = new ComboAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.comboList.setLayoutManager(lm);
        binding.comboList.addItemDecoration(new HoriItemDecorator(activity));
        binding.comboList.setAdapter(adapter);
        adapter.setOnItemEventListener(new ComboListItemView.ItemEventListener() {
            @Override
            public void onCustomEvent(String event, Map<String, Object> args) {

            }

            @Override
            public void onItemEvent(View clickedView, Object dataItem, int itemPosition, boolean checked) {
                // Only ComboBean items change the selection. The clicked item becomes
                // selectedCombo, and its two description texts go into the binding.
                if (dataItem instanceof ComboBean) {
                    ComboBean comboItem = (ComboBean) dataItem;
                    selectedCombo = comboItem;
                    binding.setShowDes(comboItem.showDes);
                    binding.setShowDes2(comboItem.showDes2);
                    // Clears preferred on every other item and rebinds each one, so only the
                    // clicked item keeps its highlight. The clicked item's own flag is not touched
                    // here.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (i != itemPosition) {
                            ComboBean item = adapter.getItem(i);
                            item.preferred = false;
                            refreshItem(i);
                        }
                    }
                }
            }
        });
        binding.comboList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Arrows are updated only when scrolling stops and there are more than three
                // combos. At the right end only the left arrow shows, and at the left end only the
                // right arrow shows; in between, the arrows keep their last state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // 检查布局管理器是否为空
                    if (layoutManager != null) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        if (adapter.getItemCount() > 3) {
                            if (!recyclerView.canScrollHorizontally(1)) {
                                binding.arrowLeft.setVisibility(View.VISIBLE);
                                binding.arrowRight.setVisibility(View.GONE);
                            } else if (!recyclerView.canScrollHorizontally(-1)) {
                                binding.arrowRight.setVisibility(View.VISIBLE);
                                binding.arrowLeft.setVisibility(View.GONE);
                            }
                        }
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = adapter.getItemCount();
                        Math.max(firstVisibleItemPosition, lastVisibleItemPosition);
                    } else {
                        return;
                    }
                }
            }
        });
    }

    /**
     * Binds the agreement link and resets every combo's preferred flag. It then marks the combo at
     * getBusPosition as preferred and selected, and loads the list into the adapter. The size
     * check comes before getBusPosition, so get(currentpos) never runs on an empty list.
     */
    private void updateView() {
        binding.tvAgreement.setText("《会员服务协议》");
        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPageUtils.openVipWeatherPage(activity);
            }
        });
        ComboBean preferredCombo = null;
        if (ConfigManager.getComboManager().getComboList() != null
                && ConfigManager.getComboManager().getComboList().size() > 0) {
            for (ComboBean combo : ConfigManager.getComboManager().getComboList()) {
                combo.preferred = false;
            }
            int currentpos = getBusPosition();
            preferredCombo = ConfigManager.getComboManager().getComboList().get(currentpos);
            preferredCombo.preferred = true;
            selectedCombo = preferredCombo;
            adapter.setItems(ConfigManager.getComboManager().getComboList());

            // Positions 0 to 2 trigger no scroll. If the held combo is at index 4, for example,
            // the list jumps to position 4 so the selection is in view.
            if (currentpos > 2) {
                scrollComboListTo(currentpos);
            }
            // With three or fewer combos the right arrow is hidden. This matches the scroll
            // listener, which only manages the arrows when there are more than three items.
            if (ConfigManager.getComboManager().getComboList().size() < 4) {
                binding.arrowRight.setVisibility(View.GONE);
            }
        }
        // The expiry row shows only when user info exists and getMaxDateUserCombo returns a combo.
        // Its date text comes from getMaxYYMMDD.
        if (ConfigManager.getUserManager().getUserInfo() == null
                || ConfigManager.getUserManager().getUserInfo().getMaxDateUserCombo() == null) {
            binding.expireLayout.setVisibility(View.GONE);
        } else {
            binding.expireLayout.setVisibility(View.VISIBLE);
            binding.tvExpireDate.setText("权益到期时间:" + ConfigManager.getUserManager().getUserInfo().getMaxYYMMDD());
        }
    }

    /**
     * RecyclerView rejects change notifications during a layout pass. In that case the update is
     * retried after 200 ms through refreshItemLater, which comes back here and waits again until
     * layout is finished. Otherwise a partial rebind is sent with the "refresh" payload.
     */
    private void refreshItem(int pos) {
        if (binding.comboList.isComputingLayout()) {
            binding.comboList.postDelayed(() -> refreshItemLater(pos), 200L);
        } else {
            adapter.notifyItemChanged(pos, "refresh");
        }
    }

    /**
     * One handler serves both the PayHelper callback and sticky EventBus events. Two message
     * values are progress signals, not results: "getOrderInfoComplete" closes the loading dialog
     * and "seach_orderinfo" opens a new one. Both return while the panel stays visible. Any other
     * result hides the panel and is then dispatched on status and code.
     */
    private void handlePayResult(PayResult orderInfo) {
        if (orderInfo != null && "getOrderInfoComplete".equals(orderInfo.message)) {
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
            return;
        } else if (orderInfo != null && "seach_orderinfo".equals(orderInfo.message)) {
            // 查询订单时重新展示loading
            showLoading(activity);
            return;
        }
        // The panel is hidden before the outcome is shown. Only three paths bring it back: the
        // missing-WeChat case, a retry from the error dialog, and a click on the fail dialog.
        binding.getRoot().setVisibility(View.GONE);
        // 3: 支付成功
        if (orderInfo.status == 3) {
            // On success the current time is stored under no_ad_start_time asynchronously, and
            // pay_success is logged with the source, the combo name and the channel.
            AppPrefs.putLongAsync("no_ad_start_time", System.currentTimeMillis());
            EventTracker.onEvent("pay_success", DataMap.create().put("from", UserRewardActivity.source)
                    .put("menu", selectedCombo.name).put("platform", payType == 1 ? "wechat" : "alipay"));
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
            if (activity instanceof UserRewardActivity) {
                ((UserRewardActivity) activity).onRewardEnd();
            }
            // The dialog chosen depends on the user's combo list after payment. A non-empty list
            // gives the success dialog and an empty list gives the network-error dialog. Every
            // callback of either dialog finishes the activity and calls navigateToMain.
            int nCombos = ConfigManager.getUserManager().getUserInfo().userComboList.size();
            try {
                if (nCombos > 0) {
                    // Dialogs appear only while the activity is not finishing. Exceptions from
                    // building or showing them are swallowed, so the result path does not crash.
                    if (!activity.isFinishing()) {
                        new RewardSuccessDialog(activity, new RewardSuccessDialog.RewardSuccessListener() {
                            @Override
                            public void onClick() {
                                activity.finish();
                                navigateToMain();
                            }

                            @Override
                            public void dismiss() {
                                activity.finish();
                                navigateToMain();
                            }
                        }).show();
                    }
                } else {
                    // 支付成功但用户权益列表为空时弹出提示对话框
                    if (!activity.isFinishing()) {
                        new RewardNetErrorDialog(activity, new RewardNetErrorDialog.RewardNetErrorListener() {

                            @Override
                            public void onRetryPay(int status) {
                                activity.finish();
                                navigateToMain();
                            }

                            @Override
                            public void dismiss() {
                                activity.finish();
                                navigateToMain();
                            }


                            @Override
                            public void onLoading() {
                                showLoading(activity);
                            }

                            @Override
                            public void onLoadFinished() {
                                if (loadingDialog != null) {
                                    loadingDialog.cancel();
                                }
                            }

                        }).show();
                    }
                }
            } catch (Exception e) {

            }
        } else {
            // 未支付
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
            // 10: 未安装微信
            if (orderInfo.status == 10) {
                binding.getRoot().setVisibility(View.VISIBLE);
                ToastUtil.show(activity, "您的设备未安装微信客户端", 1);
            } else {
                // A code that contains 1010 gets the network-error dialog, which receives the
                // result message. Its retry callback with status 1 leaves for the main screen; any
                // other status slides the panel back in for another attempt.
                if (orderInfo.code != null && orderInfo.code.contains("1010")) {
                    try {
                        if (!activity.isFinishing()) {
                            new RewardNetErrorDialog(activity, new RewardNetErrorDialog.RewardNetErrorListener() {

                                @Override
                                public void onRetryPay(int status) {
                                    if (status == 1) {
                                        activity.finish();
                                        navigateToMain();
                                    } else {
                                        binding.getRoot().setVisibility(View.VISIBLE);
                                        // The panel comes back with the slide_up animation
                                        // shortened to 200 ms.
                                        Animation slide = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                                        slide.setDuration(200);
                                        binding.getRoot().startAnimation(slide);
                                    }
                                }

                                @Override
                                public void dismiss() {
                                    activity.finish();
                                    navigateToMain();
                                }


                                @Override
                                public void onLoading() {
                                    showLoading(activity);
                                }

                                @Override
                                public void onLoadFinished() {
                                    if (loadingDialog != null) {
                                        loadingDialog.cancel();
                                    }
                                }

                            }, orderInfo.message).show();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // 其他错误，显示支付失败弹框
                    try {
                        if (!activity.isFinishing()) {
                            // Any other failure shows the fail dialog. Clicking it slides the
                            // panel back in, while dismissing it only finishes the activity and
                            // does not open the main screen.
                            new RewardFailDialog(activity, new RewardFailDialog.RewardFailListener() {
                                @Override
                                public void onClick() {
                                    binding.getRoot().setVisibility(View.VISIBLE);
                                    Animation slide = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                                    slide.setDuration(200);
                                    binding.getRoot().startAnimation(slide);
                                }

                                @Override
                                public void dismiss() {
                                    activity.finish();
                                }
                            }).show();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * A worker thread only posts the scroll onto the root view's message queue. scrollToPosition
     * therefore runs later on the main thread, after updateView has returned and the adapter items
     * are in place.
     */
    private void scrollComboListTo(int pos) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                binding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        // UI控件的刷新放在主线程中
                        binding.comboList.scrollToPosition(pos);
                    }
                });
            }
        }).start();
    }


    /**
     * Starts a purchase of selectedCombo over the chosen channel. It logs the click, copies the
     * combo's name and coupon price to the static fields, shows the loading dialog, and then asks
     * PayHelper for an order. The callback result goes to handlePayResult.
     */
    public void purchase() {
        // A null selection means updateView found no combos. The user is asked to try again later
        // and no order is made.
        if (selectedCombo == null) {
            ToastUtil.show(activity, "网络异常，请稍后再试", 1);
            return;
        }
        EventTracker.onEvent("no_ad_menu_click", DataMap.create().put("sence", "buyButton")
                .put("from", UserRewardActivity.source)
                .put("menu", selectedCombo.name).put("platform", payType == 1 ? "wechat" : "alipay"));
        couponPrice = selectedCombo.couponPrice;
        comboName = selectedCombo.name;
        showLoading(activity);
        PayHelper.requestOrderAndPay(activity, "", selectedCombo, payType, new Consumer<PayResult>() {
            @Override
            public void call(PayResult orderInfo) {
                handlePayResult(orderInfo);
            }
        });
    }

    public void finishActivity() {
        if (activity instanceof UserRewardActivity) {
            ((UserRewardActivity) activity).onRewardStart();
        }
        activity.finish();
    }

    /**
     * Inflates the layout attached to parent, then sets activity before initComboList and
     * updateView, since their listeners and showLoading use it. EventBus registration comes last,
     * so a sticky PayResult already posted can be delivered to onReceiveMsg1 during registration,
     * after the list is filled.
     */
    public void attachTo(Activity activity, ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                com.smart.app.zhangtu.largeFontWeather.R.layout.user_reward_view, parent, true);
        binding.setView(this);
        this.activity = activity;
        initComboList(activity);
        binding.setPayType(payType);
        updateView();
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky subscription on the main thread at priority 1. The event is logged and passed to
     * handlePayResult like a direct callback result. This method does not remove the sticky event,
     * so any later register call receives the last PayResult again.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveMsg1(PayResult sampleEvent) {
        DebugLogUtil.d("jiating", "onReceiveMsg_MAIN: " + sampleEvent.code + ";orderInfo.message:" + sampleEvent.message);
        handlePayResult(sampleEvent);
    }

    public void onPause() {

    }

    /**
     * The host must call this when it is done with the view, to pair with the register call in
     * attachTo.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    public void scrollToStart() {
        binding.comboList.smoothScrollToPosition(0);
    }

    public void scrollToEnd() {
        binding.comboList.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Finishes the reward activity and sets rewardFinished on AdFrequencyManager. When the source
     * is "luck" it stops there. Otherwise it starts MainActivity with CLEAR_TOP, so activities
     * above an existing main screen are closed.
     */
    public void navigateToMain() {
        activity.finish();
        AdFrequencyManager.getInstance().rewardFinished = true;
        if (UserRewardActivity.source.equals("luck")) {
            return;
        }
        activity.getPackageManager();
        // 创建启动主界面的Intent
        Intent intent = new Intent(activity, MainActivity.class);
        // 清除栈中主界面之上的Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 启动主界面
        activity.startActivity(intent);
    }

    /**
     * Updates both the field that purchase and event logging read and the binding's selection
     * state, so the UI and the order use the same channel.
     */
    public void selectWechat() {
        payType = 1;
        binding.setPayType(1);
    }

    public void selectAlipay() {
        payType = 2;
        binding.setPayType(2);
    }

    /**
     * Delayed re-entry point for refreshItem. When it runs, refreshItem checks the layout state
     * again.
     */
    private void refreshItemLater(int pos) {
        refreshItem(pos);
    }

    /**
     * Exceptions from creating the dialog are swallowed, and loadingDialog then keeps its previous
     * value.
     */
    private void showLoading(Activity activity) {
        try {
            loadingDialog = DialogFactory.createLoadingDialog(activity);
        } catch (Exception e) {

        }
    }

    /**
     * Spacing for the horizontal combo list. Every item gets edgeMargin, 10 dp, on both its left
     * and right side, so adjacent items sit 20 dp apart and the first and last items are inset 10
     * dp from the list edges.
     */
    public static class HoriItemDecorator extends RecyclerView.ItemDecoration {

        int spanCount = 2;
        int itemSpacing = 15;
        int margin = 0;
        int edgeMargin = 0;

        public HoriItemDecorator(Context context) {
            ScreenUtils.getScreenWidth(context);
            DensityUtils.dp2px(context, 12);
            edgeMargin = DensityUtils.dp2px(context, 10);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            int column = itemPosition % spanCount;

            if (itemPosition == 0) {
                outRect.left = edgeMargin;
                outRect.right = edgeMargin;
            } else {
                outRect.right = edgeMargin;
                outRect.left = edgeMargin;
            }
        }
    }

}
