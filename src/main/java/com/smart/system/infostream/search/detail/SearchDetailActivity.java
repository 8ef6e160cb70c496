package com.smart.system.infostream.search.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.module.rv.ItemData;
import com.smart.system.infostream.activity.BaseActivity;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoActivityCustomDetailImgTextBinding;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.search.data.SearchResultItemBean;
import com.smart.system.infostream.search.data.SearchSdkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app page of a search result: its title, author and time, then its paragraphs of text and
 * images. A swipe to the right or the back button closes it.
 */
public class SearchDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_ITEM = "searchResultItem";

    private SmartInfoActivityCustomDetailImgTextBinding mBinding;
    private SearchDetailAdapter mAdapter;

    /**
     * Opens the page of item. Returns false, opening nothing, when the item has no paragraphs to
     * show or the page cannot be started; the caller then opens the item's web page instead.
     */
    public static boolean start(Context context, SearchResultItemBean item) {
        if (context == null || item == null || CallbackUtils.isEmpty(item.getContents())) {
            return false;
        }
        Intent intent = new Intent(context, SearchDetailActivity.class).putExtra(EXTRA_ITEM, item);
        return CallbackUtils.startActivity(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils2.setStatusBarColor(this, Color.WHITE, Color.WHITE, true);
        mBinding = SmartInfoActivityCustomDetailImgTextBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        SearchResultItemBean item = (SearchResultItemBean) getIntent().getSerializableExtra(EXTRA_ITEM);
        DebugLogUtil.d(TAG, "onCreate %s", item);
        if (item == null) {
            finish();
            return;
        }

        mBinding.btnBack.setOnClickListener(this);
        mBinding.btnDebug.setVisibility(View.GONE);
        mBinding.buttonGroup.setVisibility(View.GONE);
        mBinding.errorPage.hideSelf();
        mBinding.swipeBackLayout.setOnSwipeBackListener(this::finish);

        if (SearchSdkManager.getInstance().isSearchEnabled()) {
            mBinding.searchBoxView.setVisibility(View.VISIBLE);
            mBinding.searchBoxView.setSearchBoxPosId("searchDetail");
            List<String> words = item.getRelatedWords();
            if (CallbackUtils.isEmpty(words) && !TextUtils.isEmpty(item.getKeyWord())) {
                words = new ArrayList<>();
                words.add(item.getKeyWord());
            }
            mBinding.searchBoxView.setWords(words);
        } else {
            mBinding.searchBoxView.setVisibility(View.GONE);
        }

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchDetailAdapter(this, mBinding.recyclerView, new MultiChannel(new ChannelBean(), true));
        mAdapter.setCollapsed(false);
        mAdapter.setData(buildItems(item));
    }

    /**
     * The header first, then one row per paragraph; paragraphs of unknown type or without content
     * are left out.
     */
    private static List<Object> buildItems(SearchResultItemBean item) {
        List<Object> list = new ArrayList<>();
        list.add(new ItemData<>(item, SearchDetailAdapter.ViewType.Header));
        List<SearchResultItemBean.ContentBean> contents = item.getContents();
        if (contents != null) {
            for (SearchResultItemBean.ContentBean content : contents) {
                if (content == null || TextUtils.isEmpty(content.getContent())) {
                    continue;
                }
                if (content.getType() == SearchResultItemBean.ContentBean.TYPE_TEXT) {
                    list.add(new ItemData<>(content.getContent(), SearchDetailAdapter.ViewType.Txt));
                } else if (content.getType() == SearchResultItemBean.ContentBean.TYPE_IMAGE) {
                    list.add(new ItemData<>(content.getContent(), SearchDetailAdapter.ViewType.Img));
                }
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnBack) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }
}
