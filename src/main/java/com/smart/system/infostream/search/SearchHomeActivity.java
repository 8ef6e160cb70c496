/*
 * Search home screen shown before any search runs. It reads the launch extras into
 * SearchHomeIntentParams, prefills the search box and builds one RecyclerView: a header with
 * related-word and search-history chips, an optional hot-list title, then hot items loaded from
 * the SearchSdkManager singleton. Every route to a search (typed word, history chip, related word,
 * hot item or the execSearch flag) opens SearchResultActivity with a source tag and REQUEST_CODE,
 * and all but history chips also record the word as history. History chips follow a listener that
 * initRvHotInfos registers and onDestroy removes, and onCreate must set mBinding and mIntentParams
 * before initRvHotInfos reads them.
 */
package com.smart.system.infostream.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;
import com.smart.system.infostream.R;
import com.smart.system.infostream.activity.BaseActivity;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoActivitySearchHomeBinding;
import com.smart.system.infostream.databinding.SmartInfoSearchHistoryBinding;
import com.smart.system.infostream.module.appwidget.HotListAlertHelper;
import com.smart.system.infostream.search.data.HotInfo;
import com.smart.system.infostream.search.data.SearchSdkManager;
import com.smart.system.infostream.search.view.FlowLayout;
import com.smart.system.infostream.ui.OnCustomClickListener;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.infostream.ui.launchWidget.NewsWidgetManager;
import com.smart.system.uikit.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索主页（未执行搜索）
 */
public class SearchHomeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ActivitySearch";

    /**
     * Built from the launch intent in onCreate; initRvHotInfos and the search-box handler read it,
     * so it must exist before either runs.
     */
    private SearchHomeIntentParams mIntentParams;

    private SmartInfoActivitySearchHomeBinding mBinding;
    private SearchHomeAdapter mAdapter;
    /**
     * Passed to every SearchResultActivity.start call made from this screen.
     */
    static final int REQUEST_CODE = 1;
    /**
     * Kept so onDestroy can unregister the same instance that initRvHotInfos registered.
     */
    private SearchSdkManager.OnHistoryWordsChangedListener mOnHistoryWordsChangedListener;

    //搜索历史
    private SmartInfoSearchHistoryBinding mHistoryViewBinding;

    /**
     * 为flowLayout添加子view
     *
     * @see #handleOnHistoryWordsChanged
     */
    private void addHistoryWordView(final String word) {
        SmartInfoSearchHistoryBinding binding = mHistoryViewBinding;
        FlowLayout flowLayout = binding.flowLayout;
        // A chip is about to be added, so the history section must show even if
        // handleOnHistoryWordsChanged hid it earlier.
        binding.historyContent.setVisibility(View.VISIBLE);

        int dp8 = ViewUtils2.dp2px(this, 8);
        int dp5 = ViewUtils2.dp2px(this, 5);

        TextView textView = new TextView(this);
        textView.setText(word);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.smart_info_standard_textSize_16sp));
        // Row width is screen width minus flow padding minus two 8dp gaps, halved below; e.g. a
        // 1080px screen at 3x density with no padding gives 1080 - 48 = 1032, so a chip is at most
        // 516px wide and longer words end in an ellipsis.
        int maxWidth = DataCache.getScreenWidth(getActivity()) - flowLayout.getPaddingEnd() - flowLayout.getPaddingStart() - dp8 * 2;
        textView.setMaxWidth(maxWidth / 2);
        textView.setMaxLines(1);
        textView.setTextColor(0xFF000000);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(dp5, dp5, dp5, dp5);

        ViewUtils2.setGradientDrawable(textView, 4, 0xffe2e2e2, 0xffffffff, 0xffffffff);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only start and top margins are set, so each chip is spaced from the chip before it and
        // from the row above.
        layoutParams.setMargins(dp8, dp8, 0, 0);
        flowLayout.addView(textView, layoutParams);

        textView.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Unlike related words and hot items, a history tap does not add the word to
                // history again.
                SearchResultActivity.start(getActivity(), word, "history_word", REQUEST_CODE);
            }
        });
    }

    /**
     * Builds a chip styled the same as a history chip but puts it in the related-words flow; its
     * tap also records the word as history with source "related_word".
     */
    private void addRelatedWordView(final String word) {
        FlowLayout flowLayout = mHistoryViewBinding.tvRelatedWords;

        int dp8 = ViewUtils2.dp2px(this, 8);
        int dp5 = ViewUtils2.dp2px(this, 5);

        TextView textView = new TextView(this);
        textView.setText(word);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.smart_info_standard_textSize_16sp));
        int maxWidth = DataCache.getScreenWidth(getActivity()) - flowLayout.getPaddingEnd() - flowLayout.getPaddingStart() - dp8 * 2;
        textView.setMaxWidth(maxWidth / 2);
        textView.setMaxLines(1);
        textView.setTextColor(0xFF000000);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(dp5, dp5, dp5, dp5);

        ViewUtils2.setGradientDrawable(textView, 4, 0xffe2e2e2, 0xffffffff, 0xffffffff);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp8, dp8, 0, 0);
        flowLayout.addView(textView, layoutParams);

        textView.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onSingleClick(View v) {
                SearchResultActivity.start(getActivity(), word, "related_word", REQUEST_CODE);
                SearchSdkManager.getInstance().addHistoryWord("点击相关词", word);
            }
        });
    }

    /**
     * 初始化热点列表
     */
    private void initRvHotInfos() {
        final boolean isHotListEnabled = SearchSdkManager.getInstance().isHotListEnabled();
        DebugLogUtil.d(TAG, "initRvHotInfos isHotListEnabled[%s]", isHotListEnabled);

        // 设置分隔线
        SimpleItemDecoration decoration = new SimpleItemDecoration(getApplicationContext(), LinearLayout.VERTICAL,
                1,
                new int[]{ViewUtils2.dp2px(this, 24) + ViewUtils2.sp2px(this, 17.0f), ViewUtils2.dp2px(this, 12)});
        decoration.setDrawable(new ColorDrawable(Color.parseColor("#d9d9d9")));
        mBinding.rvHot.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvHot.addItemDecoration(decoration);
        mBinding.rvHot.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvHot.setFlingRatio(0.5f);

        mAdapter = new SearchHomeAdapter(this);

        // Inflated with the RecyclerView as parent so its layout params fit the list, but not
        // attached, because the adapter adds it as a header.
        mHistoryViewBinding = SmartInfoSearchHistoryBinding.inflate(LayoutInflater.from(this), mBinding.rvHot, false);
        final List<String> relatedWords = mIntentParams.getRelatedWords();
        // The related-words block shows only when the launch intent carried a non-empty list.
        if (!CallbackUtils.isEmpty(relatedWords)) {
            mHistoryViewBinding.relatedWords.setVisibility(View.VISIBLE);
            for (int i = 0; i < relatedWords.size(); i++) {
                addRelatedWordView(relatedWords.get(i));
            }
        } else {
            mHistoryViewBinding.relatedWords.setVisibility(View.GONE);
        }


        // 搜索历史
        List<String> searchList = SearchSdkManager.getInstance().getHistoryWords();
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "initRvHotInfos 搜索历史：" + searchList);
        }

        mHistoryViewBinding.ivDeleteHistory.setOnClickListener(this);
        // Each change to the history list reaches handleOnHistoryWordsChanged, which keeps the
        // chips in the history flow in step with the stored words.
        SearchSdkManager.getInstance().addHistoryWordsChangedListener(true, mOnHistoryWordsChangedListener = new SearchSdkManager.OnHistoryWordsChangedListener() {
            @Override
            public void onHistoryWordsChanged(List<String> words) {
                DebugLogUtil.d(TAG, "onHistoryWordsChanged 搜索历史：%s", words);
                handleOnHistoryWordsChanged(words);
            }
        });
        // Tags the header with DIVIDER_NO under the divider tag key; the hot-list title below gets
        // the same tag.
        mHistoryViewBinding.getRoot().setTag(R.id.smart_info_tag_rv_divider, SimpleItemDecoration.DIVIDER_NO);
        // Added first, so history and related words always sit above the hot-list title and items.
        mAdapter.addHeaderView(mHistoryViewBinding.getRoot());

        // 添加热搜标题
        if (isHotListEnabled) {
            // The hot-list title image is added only when the hot list is enabled, with a 10dp gap
            // below it.
            ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RecyclerView.LayoutParams) layoutParams).bottomMargin = ViewUtils2.dp2px(this, 10);
            ImageView ivHotHead = new ImageView(this);
            ivHotHead.setImageResource(R.drawable.smart_info_search_hotlist);
            ivHotHead.setScaleType(ImageView.ScaleType.CENTER);
            ivHotHead.setLayoutParams(layoutParams);
            ivHotHead.setTag(R.id.smart_info_tag_rv_divider, SimpleItemDecoration.DIVIDER_NO);
            mAdapter.addHeaderView(ivHotHead);
        }

        mBinding.rvHot.setAdapter(mAdapter);
        mAdapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onItemClick(View v, Object t, int position, int id, Map<String, Object> args) {
                super.onItemClick(v, t, position, id, args);
                UiUtils.hideSoftInputFromWindow(getActivity());
                // Only HotInfo items start a search, so taps that carry any other object do
                // nothing beyond hiding the keyboard.
                if (t instanceof HotInfo) {
                    HotInfo hotInfo = (HotInfo) t;
                    SearchResultActivity.start(getActivity(), hotInfo.getTitle(), "hot_list", REQUEST_CODE);
                    SearchSdkManager.getInstance().addHistoryWord("点击热榜", hotInfo.getTitle());
                }
            }
        });

        // Hot items are fetched only when enabled; otherwise the list holds just the headers.
        if (isHotListEnabled) {
            refreshRvHosInfos();
        }
    }

    private void refreshRvHosInfos() {
        // 返回true表示正在异步加载，显示加载页
        final boolean isLoading = SearchSdkManager.getInstance().getHotInfosAsync(new Consumer<List<HotInfo>>() {
            @Override
            public void call(@Nullable List<HotInfo> hotInfos) {
                if (!CallbackUtils.isNullOrEmpty(hotInfos)) {
                    mAdapter.setData(hotInfos);
                    mBinding.layerError.setVisibility(View.GONE);
                    mBinding.layerError.hideSelf();
                } else {
                    // Passing this as the listener sends a tap on the error page to onClick with
                    // id layer_error, which calls this method again to retry.
                    mBinding.layerError.showLoadErrorPage("加载失败，点击页面重试", R.drawable.smart_info_search_img_load_fail, SearchHomeActivity.this);
                }
            }
        });
        if (isLoading) {
            mBinding.layerError.showLoadingPage();
        }
    }

    private void showDeleteHistoryDialog() {
        new CustomDialog.Builder(this)
                .setMessage("是否清空搜索历史？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // Only clears the stored words; any change to the chips comes through the
                    // history listener.
                    SearchSdkManager.getInstance().clearHistoryWords();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(true).create().show();
    }

    /**
     * Builds the extras that SearchHomeIntentParams reads back; hotWord is put only when
     * non-empty, and relatedWords and curRelatedWord are put as given, even when null.
     */
    public static void start(Context context, final String hotWord, @Nullable String curRelatedWord, ArrayList<String> relatedWords, boolean execSearch, String from) {
        Intent intent = new Intent(context, SearchHomeActivity.class)
                .putExtra("execSearch", execSearch)
                .putExtra("from", from)
                .putStringArrayListExtra("relatedWords", relatedWords)
                .putExtra("curRelatedWord", curRelatedWord);
        if (!TextUtils.isEmpty(hotWord)) {
            intent.putExtra("hotWord", hotWord);
        }
        CallbackUtils.startActivity(context, intent);
    }

    /**
     * Reuses chips rather than rebuilding them: extra chips are cut from the end, the first
     * wordCount chips are rebound, and missing ones are added. E.g. 5 chips and 3 words remove
     * views 3 and 4, then rebind 0 to 2; 2 chips and 4 words rebind 0 and 1, then add two new
     * chips.
     */
    public void handleOnHistoryWordsChanged(List<String> words) {
        SmartInfoSearchHistoryBinding binding = mHistoryViewBinding;
        int childCount = binding.flowLayout.getChildCount();
        int wordCount = CallbackUtils.sizeOf(words);
        DebugLogUtil.d(TAG, "handleOnHistoryWordsChanged childView：%d, 历史搜索个数:%d", childCount, wordCount);
        // Hides the whole history section when the list becomes empty, even though no new chip is
        // added.
        binding.historyContent.setVisibility(wordCount > 0 ? View.VISIBLE : View.GONE);

        if (childCount > wordCount) {
            int count = childCount - wordCount;
            // childCount - count equals wordCount, so removal starts just past the last chip that
            // is still needed.
            binding.flowLayout.removeViews(childCount - count, count);
        }

        for (int i = 0; i < wordCount; i++) {
            final String word = words.get(i);

            View view = binding.flowLayout.getChildAt(i);
            if (view != null) {
                TextView textView = (TextView) view;
                textView.setText(word);
                // The old listener captured the previous word, so it is replaced or the chip would
                // search its old text.
                textView.setOnClickListener(new OnCustomClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        SearchResultActivity.start(getActivity(), word, "history_word", REQUEST_CODE);
                    }
                });
            } else {
                addHistoryWordView(word);
            }


        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        } else if (v.getId() == R.id.layer_error) {
            // Retry from the error layer, which refreshRvHosInfos registered as this listener.
            refreshRvHosInfos();
        } else if (v.getId() == R.id.iv_delete_history) {
            showDeleteHistoryDialog();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils2.setStatusBarColor(this, Color.WHITE, Color.WHITE, true);
        mBinding = SmartInfoActivitySearchHomeBinding.inflate(getLayoutInflater());
        super.setContentView(mBinding.getRoot());

        mIntentParams = new SearchHomeIntentParams(getIntent());
        mBinding.rvHot.setBlockInput(true);
        // The hot word wins over the current related word; select-all-on-focus lets the first
        // keystroke replace the prefill.
        if (!TextUtils.isEmpty(mIntentParams.getHotWord())) {
            mBinding.searchBox.setEditText(mIntentParams.getHotWord());
            mBinding.searchBox.setSelectAllOnFocus(true);
        } else if (!TextUtils.isEmpty(mIntentParams.getCurRelatedWord())) {
            mBinding.searchBox.setEditText(mIntentParams.getCurRelatedWord());
            mBinding.searchBox.setSelectAllOnFocus(true);
        }
        mBinding.searchBox.requestEditFocus();

        initRvHotInfos();

        // Auto-search needs both the flag and a non-empty hot word, and runs after the list is
        // built so this screen sits under the result screen.
        if (mIntentParams.isExecSearch() && !TextUtils.isEmpty(mIntentParams.getHotWord())) {
            SearchResultActivity.start(this, mIntentParams.getHotWord(), "home_search_box", REQUEST_CODE);
            SearchSdkManager.getInstance().addHistoryWord("执行搜索", mIntentParams.getHotWord());
        }

        mBinding.searchBox.setOnEventListener(word -> {
            UiUtils.hideSoftInputFromWindow(getActivity());
            // "input_word_hot" marks a submission that still equals the launch hot word, such as
            // an untouched prefill; any other text, or no hot word, gives "input_word".
            String from = !TextUtils.isEmpty(mIntentParams.getHotWord()) && word != null
                    && word.equals(mIntentParams.getHotWord()) ? "input_word_hot" : "input_word";
            SearchResultActivity.start(getActivity(), word, from, REQUEST_CODE);
            SearchSdkManager.getInstance().addHistoryWord("点击搜索", word);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The singleton manager keeps registered listeners, so this stops history callbacks from
        // reaching a destroyed activity.
        SearchSdkManager.getInstance().removeHistoryWordsListener(mOnHistoryWordsChangedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HotListAlertHelper helper = NewsWidgetManager.getInstance().getHotListAlertHelper();
        // The hot-list alert shows only when the helper reports a pending search-result click,
        // with "searchHome" as its source.
        if (helper.consumeClickSearchResultMessage()) {
            helper.showHotListAlert(this, "searchHome");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
