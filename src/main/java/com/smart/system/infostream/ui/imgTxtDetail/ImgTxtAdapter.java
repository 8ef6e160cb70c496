/*
 * Builds the rows of an image-and-text detail page in a RecyclerView and maps each data item to a
 * view type and a view holder. The header, title ad, bottom ad, read-more, collapsible container
 * and related-news error page each use one holder created in the constructor. That holder is
 * handed out again whenever its type is requested. Other types inflate a fresh holder each time.
 * While collapsed, one shared layout listener resizes the collapsible container so the read-more
 * row ends a set margin above the list's bottom, then posts a delayed fade-in of that row.
 * onDestroy undoes the listeners and pending posts.
 */
package com.smart.system.infostream.ui.imgTxtDetail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.module.rv.MultiItemEntity;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailAdCntrBinding;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailCollapsibleRvBinding;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailHeaderBinding;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailHtmltextBinding;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailReadMoreBinding;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailRelatedBinding;
import com.smart.system.infostream.databinding.SmartInfoNews2ImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNews3ImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsBigImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsImgTxtBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsPureTxtBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsTopTxtBottomImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsTxtImgBinding;
import com.smart.system.infostream.databinding.SmartInfoVideoDetailVhErrorPageBinding;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.entity.NewsCardItemAd;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.combox.ComBoxNewsImpl2;
import com.smart.system.infostream.ui.combox.ComBoxTxtImgRelatedNewsImpl;
import com.smart.system.infostream.ui.detail.DetailPageListNativeAdRender;
import com.smart.system.infostream.ui.detail.DetailPageTitleNativeAdRender;
import com.smart.system.infostream.ui.detail.DetailPageTxtBottomNativeAdRender;
import com.smart.system.infostream.ui.imgTxtDetail.vh.AdViewHolder;
import com.smart.system.infostream.ui.imgTxtDetail.vh.CollapsibleViewHolder;
import com.smart.system.infostream.ui.imgTxtDetail.vh.HeaderViewHolder;
import com.smart.system.infostream.ui.imgTxtDetail.vh.ImgTxtViewHolder;
import com.smart.system.infostream.ui.imgTxtDetail.vh.ReadMoreViewHolder;
import com.smart.system.infostream.ui.newscard.viewholder.BigImgNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.DoubleImgNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.ImgTxtNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.PureTxtNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.ThreeImgNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.TopTxtBottomImgHolder;
import com.smart.system.infostream.ui.newscard.viewholder.TxtImgNewsHolder;
import com.smart.system.infostream.ui.videoDetail.view.ErrorPageViewHolder;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

import log.Logger;

/**
 * Adapter whose item list mData (from the base class) mixes page sections, ads and related-news
 * beans, all given types from ViewType.
 */
public class ImgTxtAdapter extends BaseMultiItemAdapter {

    /**
     * Card styling for related-news holders and RelationAd holders, with related-news title size
     * and color and configured title max lines.
     */
    private NewsCardParams mRelatedNewsCardParams;
    /**
     * Card styling for the title, bottom and middle-of-text ad holders, with body text size and
     * color, a shadow drawable and zero layout padding.
     */
    private NewsCardParams mBodyNewsAdParams;
    /**
     * One helper shared by every AdViewHolder this adapter creates; it is destroyed in onDestroy,
     * so no ad holder should be used after that.
     */
    private AdViewReusableHelper mAdViewReusableHelper;
    /**
     * Render shared by TextMiddleAd and RelationAd holders; the title and bottom ad holders each
     * get their own render type.
     */
    private DetailPageListNativeAdRender mNativeAdRender;

    /**
     * Holders from here down to mBottomAdViewHolder live for the adapter's lifetime and are
     * returned for every request of their type, so two items of one such type would share one
     * view.
     */
    private HeaderViewHolder mHeaderViewHolder;
    private ReadMoreViewHolder mReadMoreViewHolder;
    private CollapsibleViewHolder mCollapsibleViewHolder;
    private final ErrorPageViewHolder mRelatedNewsErrorPageViewHolder;
    private AdViewHolder mHeadAdViewHolder;
    private AdViewHolder mBottomAdViewHolder;

    /**
     * Main-looper handler used only to post the read-more fade-in; all of its pending work is
     * dropped in onDestroy.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Gap in pixels kept under the read-more row, converted once from the configured dp value.
     */
    private int mReadMoreWidgetMarginBottomPx;

    private MultiChannel mMultiChannel;

    /**
     * Only while this is true does the layout listener resize the collapsible container; it starts
     * collapsed.
     */
    private boolean mIsCollapsed = true;// 是否是折叠状态


    /**
     * Registers itself on the given RecyclerView, builds both card style sets, then inflates the
     * long-lived holders with the RecyclerView as parent but not attached, so they get its layout
     * params without being added yet.
     */
    public ImgTxtAdapter(Context context, RecyclerView recyclerView, MultiChannel multiChannel) {
        super(context, true);

        // Stored before anything else because the layout listener reads getRecyclerView() for the
        // container height.
        setRecyclerView(recyclerView);
        recyclerView.setAdapter(this);

        mMultiChannel = multiChannel;
        Resources resources = context.getResources();
        mRelatedNewsCardParams = NewsCardParams.obtain()
                .setImageCornerRadius(10)
                .setSmartInfoWidgetParams(SmartInfoWidgetParams.obtain())
                .setTitleMaxLines(InfoStreamManager.getConfig().getRelatedTextMaxLines())
                .setTitleTextSize(resources.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_title_textSize))
                .setTitleTextColor(resources.getColor(R.color.smart_info_detail_related_news_title_textColor))
                .setPropertyTextSize(resources.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_properties_textSize))
                .setPropertyTextColor(resources.getColor(R.color.smart_info_detail_related_news_properties_textColor))
                .setTitleLineSpacingExtra(0)
        ;

        mBodyNewsAdParams = NewsCardParams.obtain()
                .setImageCornerRadius(10)
                .setSmartInfoWidgetParams(SmartInfoWidgetParams.obtain())
                .setTitleMaxLines(InfoStreamManager.getConfig().getRelatedTextMaxLines())
                .setTitleTextSize(resources.getDimensionPixelSize(R.dimen.smart_info_imgtxt_detail_body_textSize))
                .setTitleTextColor(resources.getColor(R.color.smart_info_imgtxt_detail_body_textColor))
                .setPropertyTextSize(resources.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_properties_textSize))
                .setPropertyTextColor(resources.getColor(R.color.smart_info_detail_related_news_properties_textColor))
                .setTitleLineSpacingExtra(0)
                .setNativeAdShadowDrawableResId(R.drawable.smart_info_card_shadow)
                .setNewsLayoutPadding(new Rect(0, 0, 0, 0))
        ;

        mAdViewReusableHelper = new AdViewReusableHelper(100);
        mNativeAdRender = new DetailPageListNativeAdRender();

        // The holders below use layoutInflater and mContext from the base class, so they can only
        // be built after super() has run.
        mReadMoreViewHolder = new ReadMoreViewHolder(context, SmartInfoImgtxtDetailReadMoreBinding.inflate(layoutInflater, recyclerView, false));
        mCollapsibleViewHolder = new CollapsibleViewHolder(context, SmartInfoImgtxtDetailCollapsibleRvBinding.inflate(layoutInflater, recyclerView, false));
        mHeaderViewHolder = new HeaderViewHolder(mContext, SmartInfoImgtxtDetailHeaderBinding.inflate(layoutInflater, recyclerView, false));
        mHeadAdViewHolder = new AdViewHolder(mContext, SmartInfoImgtxtDetailAdCntrBinding.inflate(layoutInflater, recyclerView, false), mMultiChannel, mBodyNewsAdParams, mAdViewReusableHelper, new DetailPageTitleNativeAdRender());
        mBottomAdViewHolder = new AdViewHolder(mContext, SmartInfoImgtxtDetailAdCntrBinding.inflate(layoutInflater, recyclerView, false), mMultiChannel, mBodyNewsAdParams, mAdViewReusableHelper, new DetailPageTxtBottomNativeAdRender());
        mRelatedNewsErrorPageViewHolder = new ErrorPageViewHolder(context, SmartInfoVideoDetailVhErrorPageBinding.inflate(layoutInflater, recyclerView, false));
        mReadMoreWidgetMarginBottomPx = ViewUtils2.dp2px(context, InfoStreamManager.getConfig().getDetailExpandTxtMarginBottom());
        // Listeners are added last, once every holder they read exists.
        initView();
    }

    /**
     * Watches the four views whose heights decide where the read-more row lands; the same listener
     * is removed from these same views in onDestroy.
     */
    private void initView() {
        mHeaderViewHolder.itemView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        mHeadAdViewHolder.itemView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        mCollapsibleViewHolder.itemView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        mReadMoreViewHolder.itemView.addOnLayoutChangeListener(mOnLayoutChangeListener);
    }

    /**
     * Builds an id from class name plus hashCode, hashed again; e.g. a String item with hashCode 5
     * uses "java.lang.String5".hashCode(). Equal items of one class get equal ids, and distinct
     * items can still collide.
     */
    @Override
    protected long getItemStableId(int position) {
        Object obj = mData.get(position);
        String className = obj.getClass().getName();
        long id = (className + obj.hashCode()).hashCode();
        return id;
    }

    /**
     * Computes dy, the space left: container height minus read-more (with top margin), header,
     * head ad, current collapsible height and bottom gap. Example: 2000-120-300-200-1000-60 = 320,
     * so the collapsible grows to 1320.
     */
    private View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (!mIsCollapsed) {
                return;
            }
            View readMoreView = mReadMoreViewHolder.itemView;
            int newHeight = bottom - top;
            int oldHeight = oldBottom - oldTop;
            int readMoreViewHeight = readMoreView.getMeasuredHeight();
            int recyclerViewHeight = getRecyclerView().getMeasuredHeight();
            // Acts only on a real height change and only once both the read-more row and the
            // RecyclerView have been measured, so early zero-size layouts are skipped.
            if (newHeight != oldHeight && readMoreViewHeight != 0 && recyclerViewHeight > 0) {
                View collapsibleRecyclerView = mCollapsibleViewHolder.itemView;
                ViewGroup.LayoutParams collapsibleRecyclerViewLayoutParams = collapsibleRecyclerView.getLayoutParams();
                ViewGroup.MarginLayoutParams readMoreViewLayoutParams = (ViewGroup.MarginLayoutParams) readMoreView.getLayoutParams();
                int marginBottom = mReadMoreWidgetMarginBottomPx;// 点击阅读更多底部布局摆放位置距离bodyRv底部距离
                int readMoreViewHeightWithMargin = readMoreViewHeight + readMoreViewLayoutParams.topMargin;
                int headerHeight = mHeaderViewHolder.itemView.getMeasuredHeight();
                int headAdHeight = mHeadAdViewHolder.itemView.getMeasuredHeight();
                // Taken from the layout params (the requested height), not the measured height,
                // because the new value is written back into the same params.
                int collapsibleRecyclerViewHeight = collapsibleRecyclerViewLayoutParams.height;
                int dy = recyclerViewHeight - readMoreViewHeightWithMargin - headerHeight - headAdHeight - collapsibleRecyclerViewHeight - marginBottom;
                Logger.debug(TAG, "[点击阅读更多] %s高度由%d变成%d, 容器总高度:%d, 顶部标题区域高度:%d, 顶部广告区域高度:%d, 折叠Rv高度:%d, dy:%d, readMoreWidgetMarginBottom:%d, readMoreView.getBottom:%d",
                        view, oldHeight, newHeight, recyclerViewHeight, headerHeight, headAdHeight, collapsibleRecyclerViewLayoutParams.height, dy, marginBottom, readMoreView.getBottom());
                // The content above would push read-more below the limit even with no collapsible
                // space, so the container is clamped to 0 and read-more is shown as is.
                if (collapsibleRecyclerViewHeight + dy < 0) {
                    collapsibleRecyclerViewLayoutParams.height = 0;
                    collapsibleRecyclerView.setLayoutParams(collapsibleRecyclerViewLayoutParams);

                    // Removing before posting restarts the 500 ms wait, so a burst of layout
                    // changes leads to a single fade-in.
                    mHandler.removeCallbacks(mReadMoreViewVisibleRunnable);
                    mHandler.postDelayed(mReadMoreViewVisibleRunnable, 500);// 防止频繁重发刷新
                } else if (dy != 0) {
                    collapsibleRecyclerViewLayoutParams.height = collapsibleRecyclerViewHeight + dy;
                    collapsibleRecyclerView.setLayoutParams(collapsibleRecyclerViewLayoutParams);
                } else {
                    mHandler.removeCallbacks(mReadMoreViewVisibleRunnable);
                    mHandler.postDelayed(mReadMoreViewVisibleRunnable, 500);// 防止频繁重发刷新
                }
            }
        }
    };

    /**
     * Gives callers the same ad helper the holders use, so they share its lifetime and its
     * destruction in onDestroy.
     */
    public AdViewReusableHelper getAdViewReusableHelper() {
        return mAdViewReusableHelper;
    }

    /**
     * Type codes: values 1 to 10 are page sections, the 10x values are related-news card layouts;
     * getViewType and onItemCreateViewHolder must agree on each code.
     */
    public interface ViewType {

        // 头部
        int Header = 1;

        // 详情文本中部广告
        int TextMiddleAd = 3;

        // 详情页标题广告
        int TitleAd = 2;

        // 详情页底部广告
        int BottomAd = 5;

        // 点击阅读更多
        int ReadMore = 7;

        // 正文html
        int ImgTxt = 4;

        // 版头版权以上区域折叠容器
        int CollapsibleRecyclerView = 8;

        // 相关推荐视图的分类标题
        int relatedRecommendLabel = 6;

        // 相关推荐新闻广告位
        int RelationAd = 10;

        // 推荐相关新闻错误页
        int RelatedErrorPage = 9;

        // 三图
        int NewsImg3 = 103;
        // 大图
        int NewsBigImg = 104;
        // 图文
        int NewsImgTxt = 105;
        /**
         * Also the fallback for any related-news bean whose code is not matched in getViewType.
         */
        int NewsTxtImg = 101;
        // 双图
        int NewsImg2 = 108;
        int NewsPureTxt = 107;
        int NewsTopTxtBottomSmallImg = 106;
    }

    /**
     * Checks run in order: an ad wrapper reports its own real type first, then news beans are
     * mapped by code, then any MultiItemEntity gives its type as is; anything else falls to the
     * base adapter.
     */
    @Override
    public int getViewType(int position) {
        Object obj = mData.get(position);
        if (obj instanceof NewsCardItemAd) {
            return ((NewsCardItemAd) obj).getRealItemViewType();
        }
        if (obj instanceof InfoStreamNewsBean) {// 相关推荐的新闻视图
            // Bean codes map as 6 to NewsTxtImg, 3 to NewsImg2, 4 to NewsImg3, 2 or 9 to
            // NewsBigImg, 11 to NewsImgTxt, 12 to NewsTopTxtBottomSmallImg; e.g. code 7 falls
            // through to NewsTxtImg.
            if (((InfoStreamNewsBean) obj).getItemViewType() == 6) {
                return ViewType.NewsTxtImg;
            } else if (((InfoStreamNewsBean) obj).getItemViewType() == 3) {
                return ViewType.NewsImg2;
            } else if (((InfoStreamNewsBean) obj).getItemViewType() == 4) {
                return ViewType.NewsImg3;
            } else if (((InfoStreamNewsBean) obj).getItemViewType() == 2 || ((InfoStreamNewsBean) obj).getItemViewType() == 9) {
                return ViewType.NewsBigImg;

            } else if (((InfoStreamNewsBean) obj).getItemViewType() == 11) {
                return ViewType.NewsImgTxt;

            } else if (((InfoStreamNewsBean) obj).getItemViewType() == 12) {
                return ViewType.NewsTopTxtBottomSmallImg;
            }
            return ViewType.NewsTxtImg;
        }
        else if (obj instanceof MultiItemEntity) {
            // Page sections such as the header (type 1) or read-more (type 7) reach the adapter
            // this way and pick their long-lived holder.
            MultiItemEntity multiItemEntity = (MultiItemEntity) obj;
            return multiItemEntity.getItemType();
        }
        return super.getViewType(position);
    }

    /**
     * After base cleanup it destroys the shared ad helper, detaches the layout listener from all
     * four views, and passing null clears every pending handler post, so no fade-in runs on a
     * destroyed page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdViewReusableHelper.destroy();
        mHeaderViewHolder.itemView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        mHeadAdViewHolder.itemView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        mCollapsibleViewHolder.itemView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        mReadMoreViewHolder.itemView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onItemBindViewHolder(@NonNull BaseViewHolder<Object> vh, Object object, int position) {
        // The type is read from the holder before base binding and decides the divider tag written
        // after it.
        int itemViewType = vh.getItemViewType();
        super.onItemBindViewHolder(vh, object, position);
        if (itemViewType == ViewType.RelationAd
                || itemViewType == ViewType.NewsTxtImg
                || itemViewType == ViewType.NewsImg3
                || itemViewType == ViewType.NewsTopTxtBottomSmallImg
                || itemViewType == ViewType.NewsImgTxt
                || itemViewType == ViewType.NewsBigImg
                || itemViewType == ViewType.NewsPureTxt
        ) {
            // Related-news cards and RelationAd rows get TRUE; every other type, including
            // NewsImg2, gets FALSE. Writing the tag on every bind means a reused view never keeps
            // an old value.
            vh.itemView.setTag(R.id.smart_info_tag_rv_divider, Boolean.TRUE);
        } else {
            vh.itemView.setTag(R.id.smart_info_tag_rv_divider, Boolean.FALSE);
        }
    }

    @Override
    protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Long-lived holders are first detached from any previous parent, because a View can have
        // only one parent before the RecyclerView adds it again.
        if (viewType == ViewType.Header) {
            ViewUtils2.removeFromParent(mHeaderViewHolder.itemView);
            return mHeaderViewHolder;
        } else if (viewType == ViewType.TitleAd) {
            ViewUtils2.removeFromParent(mHeadAdViewHolder.itemView);
            return mHeadAdViewHolder;
        } else if (viewType == ViewType.TextMiddleAd) {
            // Middle-of-text ads get a new holder each time, with a bottom margin of 10 converted
            // by sp2px, and use the shared list render.
            SmartInfoImgtxtDetailAdCntrBinding binding = SmartInfoImgtxtDetailAdCntrBinding.inflate(layoutInflater, parent, false);
            ((ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams()).bottomMargin = ViewUtils2.sp2px(mContext, 10);
            return new AdViewHolder(mContext, binding, mMultiChannel, mBodyNewsAdParams, mAdViewReusableHelper, mNativeAdRender);
        } else if (viewType == ViewType.BottomAd) {
            ViewUtils2.removeFromParent(mBottomAdViewHolder.itemView);
            return mBottomAdViewHolder;
        } else if (viewType == ViewType.ReadMore) {
            ViewUtils2.removeFromParent(mReadMoreViewHolder.itemView);
            return mReadMoreViewHolder;
        } else if (viewType == ViewType.relatedRecommendLabel) {
            SmartInfoImgtxtDetailRelatedBinding view = SmartInfoImgtxtDetailRelatedBinding.inflate(layoutInflater, parent, false);
            return new BaseViewHolder<>(mContext, view.getRoot());
        } else if (viewType == ViewType.ImgTxt) {
            return new ImgTxtViewHolder(mContext, SmartInfoImgtxtDetailHtmltextBinding.inflate(layoutInflater, parent, false));
        } else if (viewType == ViewType.CollapsibleRecyclerView) {
            ViewUtils2.removeFromParent(mCollapsibleViewHolder.itemView);
            return mCollapsibleViewHolder;
        } else if (viewType == ViewType.RelationAd) {
            // Unlike the body ads, a related-news ad uses the related-news card styling so it
            // matches the cards around it.
            return new AdViewHolder(mContext, SmartInfoImgtxtDetailAdCntrBinding.inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams, mAdViewReusableHelper, mNativeAdRender);
        } else if (viewType == ViewType.NewsTxtImg) {
            return new TxtImgNewsHolder(mContext, SmartInfoNewsTxtImgBinding.inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams)
                    .setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsImg2) {
            return new DoubleImgNewsHolder(mContext, SmartInfoNews2ImgBinding.inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams)
                    .setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsImg3) {
            return new ThreeImgNewsHolder(mContext, SmartInfoNews3ImgBinding.inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams)
                    .setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsBigImg) {
            return new BigImgNewsHolder(mContext, SmartInfoNewsBigImgBinding.inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams)
                    .setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsImgTxt) {
            return new ImgTxtNewsHolder(mContext, SmartInfoNewsImgTxtBinding.inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams)
                    .setComBoxView(new ComBoxNewsImpl2(mContext));

        } else if (viewType == ViewType.NewsPureTxt) {
            // Pure-text cards are the only ones given ComBoxTxtImgRelatedNewsImpl; every other
            // news card gets ComBoxNewsImpl2.
            return new PureTxtNewsHolder(mContext, SmartInfoNewsPureTxtBinding.inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams)
                    .setComBoxView(new ComBoxTxtImgRelatedNewsImpl(mContext));
        } else if (viewType == ViewType.NewsTopTxtBottomSmallImg) {
            return new TopTxtBottomImgHolder(mContext, SmartInfoNewsTopTxtBottomImgBinding.inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams)
                    .setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.RelatedErrorPage) {
            ViewUtils2.removeFromParent(mRelatedNewsErrorPageViewHolder.itemView);
            return mRelatedNewsErrorPageViewHolder;
        } else {
            // Any code not listed in ViewType gets no holder from this method.
            return null;
        }
    }

    /**
     * Delegates unchanged to the base adapter.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Only flips the flag the layout listener checks; it does not start a layout, so the change
     * takes effect on the next height change.
     */
    public void setCollapsed(boolean collapsed) {
        mIsCollapsed = collapsed;
    }

    /**
     * Error view inside the shared related-news error holder, for callers that update it directly.
     */
    public NewsCardPagerErrorView getRelatedNewsErrorPageView() {
        return mRelatedNewsErrorPageViewHolder.getErrorView();
    }

    /**
     * Same long-lived holder that onItemCreateViewHolder returns for RelatedErrorPage.
     */
    public ErrorPageViewHolder getRelatedNewsErrorPageViewHolder() {
        return mRelatedNewsErrorPageViewHolder;
    }

    /**
     * Posted by the layout listener after 500 ms without a new resize. Alpha is set to 0 before
     * the view becomes visible so it never shows at full opacity, then it fades to 1 over 300 ms.
     */
    private Runnable mReadMoreViewVisibleRunnable = new Runnable() {
        @Override
        public void run() {
            DebugLogUtil.d(TAG, "mReadMoreViewVisibleRunnable.run");
            // 淡入展示“点击阅读更多”控件
            View readMoreView = mReadMoreViewHolder.itemView;
            readMoreView.setAlpha(0);
            readMoreView.setVisibility(View.VISIBLE);
            readMoreView.animate().alpha(1).setDuration(300).start();
        }
    };

}
