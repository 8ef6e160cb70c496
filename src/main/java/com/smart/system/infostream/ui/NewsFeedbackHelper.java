/*
 * Shows a feedback dialog for a news item and sends the chosen option to the server.
 * showDialogIfNeed builds one FeedbackOptionView per option. An option without child reasons
 * submits at once. An option with reasons swaps the option list for a reasons panel whose rows
 * each submit one reason, and the back button swaps the list back. Each submission dismisses the
 * dialog, runs the caller's callback right away, then posts the feedback asynchronously and
 * reports the outcome to the stats util.
 */
package com.smart.system.infostream.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoDialogFeedbackBinding;
import com.smart.system.infostream.entity.FeedbackOptionBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.network.bean.FeedbackBodyBean;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.widget.FeedbackOptionView;
import com.smart.system.uikit.dialog.CustomViewDialog;

import java.util.List;

import stats.ErrorCode;
import stats.StatsError;

public class NewsFeedbackHelper {
    /**
     * The log tag is MisLikeHelper, not the class name, so log filters must use that string.
     */
    static final String TAG = "MisLikeHelper";

    private static void onReasonClick(CustomViewDialog dialog, Consumer<Void> callback, InfoStreamNewsBean newsBean, FeedbackOptionBean.ReasonBean reasonBean, FeedbackOptionBean optionBean, View view) {
        // The dismiss and the callback happen before the request is queued, so the caller does not
        // wait for the network. The request carries the reason's id and title, but the stats
        // record the parent option's title.
        dialog.dismiss();
        Consumer.call(callback, null);
        reqFeedback(newsBean, reasonBean.getId(), reasonBean.getTitle(), new Consumer<StatsError>() {
            @Override
            public void call(StatsError statsError) {
                SmartInfoStatsUtils.info_content_feedback(newsBean, optionBean.getTitle(), statsError);
            }
        });
    }

    private static void onOptionClick(boolean hasReasons, CustomViewDialog dialog,
                                      Consumer<Void> callback, InfoStreamNewsBean newsBean, FeedbackOptionBean optionBean,
                                      SmartInfoDialogFeedbackBinding binding, Context context, View view) {
        // An option without reasons is submitted directly, with the same dismiss, callback and
        // request order as onReasonClick.
        if (!hasReasons) {
            dialog.dismiss();
            Consumer.call(callback, null);
            reqFeedback(newsBean, optionBean.getId(), optionBean.getTitle(), new Consumer<StatsError>() {
                @Override
                public void call(StatsError statsError) {
                    SmartInfoStatsUtils.info_content_feedback(newsBean, optionBean.getTitle(), statsError);
                }
            });
        } else {
            // Switches the dialog from the option list to the reasons panel and shows the option
            // title in the header.
            binding.optionsCntr.setVisibility(View.GONE);
            binding.reasonsPanel.setVisibility(View.VISIBLE);
            binding.header.setVisibility(View.VISIBLE);
            binding.title.setText(optionBean.getTitle());
            // Clears rows left by an option opened earlier, so reopening an option after Back does
            // not duplicate its reasons.
            ViewUtils2.removeAllViews(binding.reasonsCntr);
            // getChildren() is non-empty here because hasReasons was computed from it in
            // showDialogIfNeed.
            List<FeedbackOptionBean.ReasonBean> reasons = optionBean.getChildren();
            for (int i = 0; i < reasons.size(); i++) {
                FeedbackOptionBean.ReasonBean bean = reasons.get(i);
                TextView itemView = newPageJumpItemView(context, bean.getTitle());
                binding.reasonsCntr.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Each lambda captures its own bean, so a row submits exactly the reason it
                // displays.
                itemView.setOnClickListener(v -> onReasonClick(dialog, callback, newsBean,  bean, optionBean, v));
            }
        }
    }

    private static TextView newPageJumpItemView(Context context, String text) {
        // Builds a plain reason row: 24dp left and 20dp right padding, 10dp top and bottom, 18sp
        // black text, at least 50dp high, vertically centred.
        TextView textView = new TextView(context);
        int pd = ViewUtils2.dp2px(context, 10);
        textView.setPadding(ViewUtils2.dp2px(context, 24), pd, ViewUtils2.dp2px(context, 20), pd);
        textView.setTextColor(0xFF000000);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setText(text);
        textView.setMinimumHeight(ViewUtils2.dp2px(context, 50));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private static void reqFeedback(InfoStreamNewsBean newsBean, String optionId, String optionTitle, Consumer<StatsError> callback) {
        // The body carries the news item's id, cp source, author, type and cp channel id, the
        // current time, and a one-element option list holding the given id and title.
        FeedbackBodyBean bodyBean = new FeedbackBodyBean();
        bodyBean.setNewsId(newsBean.getId());
        bodyBean.setCpSrc(newsBean.getCpSrc());
        bodyBean.setAuthor(newsBean.getAuthor());
        bodyBean.setNewsType(newsBean.getNewsType());
        bodyBean.setTimeStamp(TimeUtils.currentTimeMillis());
        bodyBean.setCpNewsChannelId(newsBean.getCpNewsChannelId());
        bodyBean.setOptionBeans(CallbackUtils.asList(new FeedbackBodyBean.OptionBean[]{new FeedbackBodyBean.OptionBean(optionId, optionTitle)}));
        // The request is queued asynchronously. The callback gets SUCCESS when the result code is
        // 0. A null result or a non-zero code goes through onError, which passes the mapped
        // StatsError to the callback and logs the message.
        ServiceUtils.enqueue(Service.INSTANCE.feedback(bodyBean,Constants.getBaseQueryV2025()), new ResultCallback<JsonResult>() {
            @Override
            public void onError(StatsError statsError) {
                Consumer.call(callback, statsError);
                DebugLogUtil.consoleLog("[内容反馈]请求失败 %s", statsError.message);
            }

            @Override
            public void onSuccess(JsonResult jsonResult) {
                // A null body is treated as EMPTY_RESULT and reported like a network failure.
                if (jsonResult == null) {
                    onError(ErrorCode.EMPTY_RESULT);
                    return;
                }

                if (0 == jsonResult.code) {
                    Consumer.call(callback, ErrorCode.SUCCESS);
                    DebugLogUtil.consoleLog("[内容反馈]请求成功");
                } else {
                    onError(ErrorCode.fromCode(jsonResult.code));
                }
            }
        });
    }

    public static void showDialogIfNeed(Context context, NewsCardItem newsCardItem, Consumer<Void> callback) {
        // Items that are not InfoStreamNewsBean, and items without feedback options, run the
        // callback at once and show no dialog.
        if (!(newsCardItem instanceof InfoStreamNewsBean)) {
            Consumer.call(callback, null);
            return;
        }

        InfoStreamNewsBean newsBean = (InfoStreamNewsBean) newsCardItem;
        List<FeedbackOptionBean> feedbackOptions = InfoNewsUtils.getFeedbackOptions(newsBean);
        if (CallbackUtils.isEmpty(feedbackOptions)) {
            DebugLogUtil.d(TAG, "showDialog feedbackOptions is empty");
            Consumer.call(callback, null);
            return;
        }

        SmartInfoDialogFeedbackBinding binding = SmartInfoDialogFeedbackBinding.inflate(LayoutInflater.from(context));

        DrawableCreater.create(context).setSolidColor(0xFFFFFFFF).setCornerRadius(12).applyTo(binding.panelView);

        // The dismiss, cancel and key listeners only log. The key listener returns false, so key
        // events are not consumed. None of them runs the callback; it runs only when an option or
        // reason is submitted.
        CustomViewDialog dialog = new CustomViewDialog.Builder(context)
                .setContentView(binding.getRoot())
                .setCancelable(false)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCanceledOnTouchOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        DebugLogUtil.d(TAG, "onDismiss");
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        DebugLogUtil.d(TAG, "onCancel");
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        DebugLogUtil.d(TAG, "onKey keyCode:%d event:%s", keyCode, event);
                        return false;
                    }
                }).build();

        // Back restores the option list. The old reason rows stay in reasonsCntr until the next
        // option with reasons clears them.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.optionsCntr.setVisibility(View.VISIBLE);
                binding.reasonsPanel.setVisibility(View.GONE);
                binding.header.setVisibility(View.GONE);
            }
        });

        for (int i = 0; i < feedbackOptions.size(); i++) {
            FeedbackOptionBean optionBean = feedbackOptions.get(i);
            // hasReasons decides both whether the row shows an arrow and which branch
            // onOptionClick takes when the row is clicked.
            boolean hasReasons = !CallbackUtils.isEmpty(optionBean.getChildren());
            FeedbackOptionView view = new FeedbackOptionView(context);
            view.setTitle(optionBean.getTitle());
            view.setSubTitle(optionBean.getSubtitle());
            view.setIcon(optionBean.getUrl());
            view.setMinimumHeight(ViewUtils2.dp2px(context, 66));
            view.setArrowEnable(hasReasons);
            binding.optionsCntr.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Every row's listener holds the same dialog, binding and callback, so all rows act on
            // the single dialog built above.
            view.setOnClickListener(new FeedbackOptionClickListener(hasReasons, dialog, callback, newsBean, context, binding, optionBean));
        }


        // The dialog is shown only after all option rows have been added.
        dialog.show();
    }

    /**
     * Holds one row's arguments, fixed at construction, and forwards them to onOptionClick on each
     * click.
     */
    private static class FeedbackOptionClickListener implements View.OnClickListener {

        private boolean mHasReasons;
        private CustomViewDialog mDialog;
        private Consumer<Void> mCallback;
        private InfoStreamNewsBean mNewsBean;

        private FeedbackOptionBean mOptionBean;
        private SmartInfoDialogFeedbackBinding mBinding;
        private Context mContext;

        public FeedbackOptionClickListener(boolean hasReasons,CustomViewDialog dialog, Consumer<Void> callback, InfoStreamNewsBean newsBean, Context context, SmartInfoDialogFeedbackBinding binding, FeedbackOptionBean optionBean) {
            this.mHasReasons = hasReasons;
            this.mDialog = dialog;
            this.mCallback = callback;
            this.mNewsBean = newsBean;
            this.mContext = context;
            this.mBinding = binding;
            this.mOptionBean = optionBean;
        }

        @Override
        public void onClick(View v) {
            onOptionClick(mHasReasons, mDialog, mCallback, mNewsBean, mOptionBean, mBinding, mContext, v);
        }
    }

}
