/*
 * Adapts the search-result detail page to one RecyclerView, mixing a header, ad slots, a read-more
 * bar, a collapsible body list, related-news cards and an error page. The constructor registers
 * the adapter on the given RecyclerView and builds one shared holder each for the header, title
 * ad, bottom ad, read-more, collapsible list and related error page; onItemCreateViewHolder hands
 * those same instances back and builds new holders for every other type. getViewType maps each
 * data object to a ViewType constant, and onItemBindViewHolder tags each card or ad view for a
 * divider. While collapsed, a layout listener resizes the collapsible item so the read-more bar
 * lands near the bottom of the viewport, then fades that bar in after a delay. onDestroy detaches
 * the listeners and drops pending callbacks.
 */
package com.smart.system.infostream.search.detail;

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
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailReadMoreBinding;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailRelatedBinding;
import com.smart.system.infostream.databinding.SmartInfoNews2ImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNews3ImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsBigImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsImgTxtBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsPureTxtBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsTopTxtBottomImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsTxtImgBinding;
import com.smart.system.infostream.databinding.SmartInfoSearchDetailRvImageBinding;
import com.smart.system.infostream.databinding.SmartInfoSearchDetailRvTextBinding;
import com.smart.system.infostream.databinding.SmartInfoVideoDetailVhErrorPageBinding;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.entity.NewsCardItemAd;
import com.smart.system.infostream.search.data.SearchResultItemBean;
import com.smart.system.infostream.ui.imgTxtDetail.vh.CollapsibleViewHolder;
import com.smart.system.infostream.ui.imgTxtDetail.vh.HeaderViewHolder;
import com.smart.system.infostream.search.detail.viewholder.ImageViewHolder;
import com.smart.system.infostream.search.detail.viewholder.TxtViewHolder;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.combox.ComBoxNewsImpl2;
import com.smart.system.infostream.ui.combox.ComBoxTxtImgRelatedNewsImpl;
import com.smart.system.infostream.ui.detail.DetailPageListNativeAdRender;
import com.smart.system.infostream.ui.detail.DetailPageTitleNativeAdRender;
import com.smart.system.infostream.ui.detail.DetailPageTxtBottomNativeAdRender;
import com.smart.system.infostream.ui.imgTxtDetail.AdViewReusableHelper;
import com.smart.system.infostream.ui.imgTxtDetail.vh.AdViewHolder;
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
 * 说明：搜索列表详情页（图文）适配器
 */
public class SearchDetailAdapter extends BaseMultiItemAdapter {
    /**
     * Main-thread handler that runs the delayed read-more fade-in; onDestroy clears every callback
     * on it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * View-type codes returned by getViewType and dispatched in onItemCreateViewHolder; each
     * constant needs a distinct value, because equal codes would reach the same creation branch.
     */
    public interface ViewType {
        int Header = 1;
        int TitleAd = 2;
        int TextMiddleAd = 3;
        int Txt = 4;
        int Img = 4333;
        int BottomAd = 5;
        int relatedRecommendLabel = 6;
        int ReadMore = 7;//阅读更多View
        int CollapsibleRecyclerView = 8;//可折叠的recyclerView
        int RelatedErrorPage = 9;//相关推荐的ErrorPage
        int RelationAd = 10;//相关推荐的广告
        int NewsTxtImg = 101;//卡片-文字在上图片在下布局（小图，居右）
        int NewsImg3 = 103;//卡片-三图布局（小图）
        int NewsBigImg = 104;//卡片-大图在上、文字在下
        int NewsImgTxt = 105;//卡片-图片在上、文字在下
        int NewsTopTxtBottomSmallImg = 106;//卡片-顶部文字、底部小图(顶部一行标题，底部是发布者头像、名字、评论数、时间、IM)
        int NewsImg2 = 108;//底部布局是2个小图

        int NewsPureTxt = 107;//新闻列表- 上下结构-顶部文字、底部发布者头像、名字、评论数、时间、IM

    }

    private MultiChannel mMultiChannel;
    /**
     * Card styling for related-news cards and RelationAd holders: small property text and
     * related-news title sizes and colors.
     */
    private NewsCardParams mRelatedNewsCardParams;
    /**
     * Styling for ads inside the article body (title, bottom and middle ads): body text size and
     * color, a shadow drawable and zero layout padding.
     */
    private NewsCardParams mBodyNewsAdParams;
    /**
     * One helper shared by every AdViewHolder this adapter builds, created with 100; onDestroy
     * destroys it.
     */
    private AdViewReusableHelper mAdViewReusableHelper;//广告view复用帮助类
    /**
     * Renderer shared by the middle-body ads and the related-news ads; the title and bottom ad
     * holders each get their own renderer type instead.
     */
    private DetailPageListNativeAdRender mNativeAdRender;

    /**
     * These holders are built once and returned for every request of their view type, so each of
     * those types is backed by a single view.
     */
    private ReadMoreViewHolder mReadMoreViewHolder;
    private CollapsibleViewHolder mCollapsibleViewHolder;
    private HeaderViewHolder mHeaderViewHolder;
    private AdViewHolder mHeadAdViewHolder;
    private AdViewHolder mBottomAdViewHolder;
    private final ErrorPageViewHolder mRelatedNewsErrorPageViewHolder;
    /**
     * Bottom margin kept under the read-more bar, converted once from the configured dp value.
     */
    private int mReadMoreWidgetMarginBottomPx;

    /**
     * True until read-more has been done; while false the layout listener leaves every height as
     * it is.
     */
    private boolean mIsCollapsed = true;


    /**
     * Builds all shared holders by inflating with the RecyclerView as parent but not attaching
     * them, so they get proper layout params without being added yet.
     */
    public SearchDetailAdapter(Context context, RecyclerView recyclerView, MultiChannel multiChannel) {
        super(context, true);
        // Hex hash code in the tag tells adapter instances apart in logs.
        TAG = "SearchDetailAdapter-" + Integer.toHexString(hashCode());
        setRecyclerView(recyclerView);
        // Registers this adapter on the list itself, so callers only need to construct it.
        recyclerView.setAdapter(this);
        mMultiChannel = multiChannel;

        Resources res = context.getResources();
        mRelatedNewsCardParams = NewsCardParams.obtain()
                .setImageCornerRadius(10)
                .setSmartInfoWidgetParams(SmartInfoWidgetParams.obtain())
                .setTitleMaxLines(InfoStreamManager.getConfig().getRelatedTextMaxLines())
                .setTitleTextSize(res.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_title_textSize))
                .setTitleTextColor(res.getColor(R.color.smart_info_detail_related_news_title_textColor))
                .setPropertyTextSize(res.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_properties_textSize))
                .setPropertyTextColor(res.getColor(R.color.smart_info_detail_related_news_properties_textColor))
                .setTitleLineSpacingExtra(0);

        mBodyNewsAdParams = NewsCardParams.obtain()
                .setImageCornerRadius(10)
                .setSmartInfoWidgetParams(SmartInfoWidgetParams.obtain())
                .setTitleMaxLines(InfoStreamManager.getConfig().getRelatedTextMaxLines())
                .setTitleTextSize(res.getDimensionPixelSize(R.dimen.smart_info_imgtxt_detail_body_textSize))
                .setTitleTextColor(res.getColor(R.color.smart_info_imgtxt_detail_body_textColor))
                .setPropertyTextSize(res.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_properties_textSize))
                .setPropertyTextColor(res.getColor(R.color.smart_info_detail_related_news_properties_textColor))
                .setTitleLineSpacingExtra(0)
                .setNativeAdShadowDrawableResId(R.drawable.smart_info_card_shadow)
                .setNewsLayoutPadding(new Rect(0, 0, 0, 0));
        mAdViewReusableHelper = new AdViewReusableHelper(100);
        mNativeAdRender = new DetailPageListNativeAdRender();

        mReadMoreViewHolder = new ReadMoreViewHolder(context, SmartInfoImgtxtDetailReadMoreBinding
                .inflate(layoutInflater, recyclerView, false));
        mCollapsibleViewHolder = new CollapsibleViewHolder(context, SmartInfoImgtxtDetailCollapsibleRvBinding
                .inflate(layoutInflater, recyclerView, false));
        mHeaderViewHolder = new HeaderViewHolder(mContext, SmartInfoImgtxtDetailHeaderBinding
                .inflate(layoutInflater, recyclerView, false));
        // The title ad and bottom ad holders share layout, params and helper, and differ only in
        // their native ad renderer.
        mHeadAdViewHolder = new AdViewHolder(mContext, SmartInfoImgtxtDetailAdCntrBinding
                .inflate(layoutInflater, recyclerView, false), mMultiChannel, mBodyNewsAdParams, mAdViewReusableHelper, new DetailPageTitleNativeAdRender());

        mBottomAdViewHolder = new AdViewHolder(mContext, SmartInfoImgtxtDetailAdCntrBinding
                .inflate(layoutInflater, recyclerView, false), mMultiChannel, mBodyNewsAdParams, mAdViewReusableHelper, new DetailPageTxtBottomNativeAdRender());
        mRelatedNewsErrorPageViewHolder = new ErrorPageViewHolder(context,
                SmartInfoVideoDetailVhErrorPageBinding.inflate(layoutInflater, recyclerView, false));
        mReadMoreWidgetMarginBottomPx = ViewUtils2.dp2px(context, InfoStreamManager.getConfig().getDetailExpandTxtMarginBottom());
        // Must run after the holders exist, since it attaches listeners to their item views.
        initView();
    }


    /**
     * Watches the four views whose heights decide where the read-more bar sits; the bottom ad is
     * not watched.
     */
    private void initView() {
        mHeaderViewHolder.itemView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        mHeadAdViewHolder.itemView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        mCollapsibleViewHolder.itemView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        mReadMoreViewHolder.itemView.addOnLayoutChangeListener(mOnLayoutChangeListener);
    }

    /**
     * Shared listener: whenever a watched view changes height while collapsed, it recomputes the
     * collapsible item's height so that the title, top ad, collapsible list, read-more bar and
     * bottom margin together fill the RecyclerView.
     */
    private View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (!mIsCollapsed) {
                //已经执行了阅读更多操作
                return;
            }
            //布局高度发生变化，需要进行处理
            View readMoreView = mReadMoreViewHolder.itemView;
            int newHeight = (bottom - top);
            int oldHeight = (oldBottom - oldTop);
            int readMoreViewHeight = readMoreView.getMeasuredHeight();
            int rvHeight = getRecyclerView().getMeasuredHeight();

            // Skips layout passes with no height change, and passes run before the read-more bar
            // or the RecyclerView has been measured; the unchanged-height check also ends the
            // cycle started by setLayoutParams below.
            if (newHeight != oldHeight && readMoreViewHeight != 0 && rvHeight > 0) {
                //新高度与旧的高度不一致
                View collapsibleView = mCollapsibleViewHolder.itemView;
                ViewGroup.LayoutParams collapsibleLp = collapsibleView.getLayoutParams();

                // The cast needs the read-more view's layout params to carry margins; they came
                // from inflating with the RecyclerView as parent.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) readMoreView.getLayoutParams();
                int readMoreWidgetMarginBottom = mReadMoreWidgetMarginBottomPx;

                // Space the read-more bar takes: its height plus its top margin.
                int readMoreViewOriYPos = readMoreViewHeight + lp.topMargin;
                int headerViewHeight = mHeaderViewHolder.itemView.getMeasuredHeight();//标题区域高度
                int topAdViewHeight = mHeadAdViewHolder.itemView.getMeasuredHeight();//顶部广告高度
                // Leftover space in the viewport. Example: rvHeight 2000, read-more 100+20, header
                // 300, top ad 200, collapsible 1000, margin 40 gives dy = 2000-120-300-200-1000-40
                // = 340, so the collapsible item grows to 1340.
                int dy = rvHeight - readMoreViewOriYPos - headerViewHeight - topAdViewHeight - collapsibleLp.height - readMoreWidgetMarginBottom;
                Logger.logFormat(TAG,
                        "[点击阅读更多] %s高度由%d变成%d, 容器总高度:%d, 顶部标题区域高度:%d, 顶部广告区域高度:%d, 折叠Rv高度:%d, dy:%d, readMoreWidgetMarginBottom:%d, readMoreView.getBottom:%d",
                        v, oldHeight, newHeight, rvHeight, headerViewHeight, topAdViewHeight, collapsibleLp.height,
                        dy, readMoreWidgetMarginBottom, readMoreView.getBottom());
                int newCollapsibleHRvHeight = collapsibleLp.height + dy;//最新的折叠item的高度
                // Content above already overflows the viewport (e.g. dy = -1200 with height 1000):
                // the collapsible item shrinks to zero and the read-more bar is scheduled to
                // appear.
                if (newCollapsibleHRvHeight < 0) {
                    //隐藏折叠item
                    collapsibleLp.height = 0;
                    collapsibleView.setLayoutParams(collapsibleLp);
                    // Removing before posting restarts the 500 ms wait on each such pass, so
                    // several quick layout changes give one fade-in rather than several.
                    mHandler.removeCallbacks(mReadMoreViewVisibleRunnable);
                    //延迟出现
                    mHandler.postDelayed(mReadMoreViewVisibleRunnable, 500);

                } else {
                    if (dy != 0) {
                        // setLayoutParams asks for a new layout, which calls this listener again
                        // for the collapsible view; the next pass should find dy at 0 and take the
                        // branch below.
                        collapsibleLp.height += dy;
                        collapsibleView.setLayoutParams(collapsibleLp);
                    } else {
                        // Height has settled, so the fade-in is (re)scheduled with the same
                        // debounce as above.
                        mHandler.removeCallbacks(mReadMoreViewVisibleRunnable);
                        mHandler.postDelayed(mReadMoreViewVisibleRunnable, 500);
                    }
                }
            }
        }
    };

    /**
     * Shows the read-more bar by setting it transparent and visible, then animating alpha to 1
     * over 300 ms; it runs on the main handler.
     */
    private Runnable mReadMoreViewVisibleRunnable = new Runnable() {
        @Override
        public void run() {
            DebugLogUtil.d(TAG, "mReadMoreViewVisibleRunnable.run");
            View readMoreView = mReadMoreViewHolder.itemView;
            readMoreView.setAlpha(0);
            readMoreView.setVisibility(View.VISIBLE);
            readMoreView.animate().alpha(1).setDuration(300).start();
        }
    };

    /**
     * Passing false stops the layout listener from resizing the collapsible item.
     */
    public void setCollapsed(boolean isCollapsed) {
        mIsCollapsed = isCollapsed;
    }

    /**
     * Stable id from the class name joined to the object's hashCode, hashed again to an int;
     * objects of one class with equal hashCode get equal ids, and an id changes if the object's
     * hashCode changes.
     */
    @Override
    protected long getItemStableId(int position) {
        Object obj = mData.get(position);
        String indexStr = obj.getClass().getName() + obj.hashCode();
        return indexStr.hashCode();
    }

    /**
     * Checks are taken in order and the first match wins; objects matching none fall to the base
     * class.
     */
    @Override
    public int getViewType(int position) {
        Object obj = mData.get(position);
        if (obj instanceof NewsCardItemAd) {
            NewsCardItemAd bean = (NewsCardItemAd) obj;
            // Ad items carry their own view type, which must be one of the codes handled in
            // onItemCreateViewHolder.
            return bean.getRealItemViewType();
        } else if (obj instanceof SearchResultItemBean) {
            SearchResultItemBean item = (SearchResultItemBean) obj;
            // Only ITEM_VIEW_TYPE_IMG_TXT maps to the image-and-text card. Every other value falls
            // back to the pure-text card.
            if (item.getItemViewType() == SearchResultItemBean.ITEM_VIEW_TYPE_IMG_TXT) {
                return ViewType.NewsImgTxt;
            } else {
                return ViewType.NewsPureTxt;
            }

        } else if (obj instanceof MultiItemEntity) {
            MultiItemEntity bean = (MultiItemEntity) obj;
            // Other entities supply their item type directly, e.g. Header, ReadMore or
            // CollapsibleRecyclerView.
            return bean.getItemType();
        }
        return super.getViewType(position);

    }

    /**
     * Tears down what the constructor set up: the ad helper, the four layout listeners and any
     * pending fade-in.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdViewReusableHelper.destroy();
        mHeaderViewHolder.itemView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        mHeadAdViewHolder.itemView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        mCollapsibleViewHolder.itemView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        mReadMoreViewHolder.itemView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        // A null token removes every callback and message, including a queued
        // mReadMoreViewVisibleRunnable, so it cannot touch views after destruction.
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onItemBindViewHolder(@NonNull BaseViewHolder<Object> holder, Object item, int position) {
        // View type is read from the holder before the base binding runs.
        int viewType = holder.getItemViewType();
        super.onItemBindViewHolder(holder, item, position);

        // Cards and related ads get the divider tag set to true; the list does not include
        // NewsImg2.
        if (viewType == ViewType.RelationAd
                || viewType == ViewType.NewsTxtImg
                || viewType == ViewType.NewsImg3
                || viewType == ViewType.NewsBigImg
                || viewType == ViewType.NewsImgTxt
                || viewType == ViewType.NewsTopTxtBottomSmallImg
                || viewType == ViewType.NewsPureTxt
        ) {
            //卡片和广告需要加分割线
            holder.itemView.setTag(R.id.smart_info_tag_rv_divider, true);
        } else {
            // Set to false explicitly so a reused view never keeps a true tag from an earlier
            // bind.
            holder.itemView.setTag(R.id.smart_info_tag_rv_divider, false);
        }
    }

    /**
     * Shared holders are detached from any earlier parent before being handed back, since a view
     * can belong to only one parent; other types get a fresh holder each call.
     */
    @Override
    protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewType.Header) {
            //头部标题
            ViewUtils2.removeFromParent(mHeaderViewHolder.itemView);
            return mHeaderViewHolder;
        } else if (viewType == ViewType.TitleAd) {
            //顶部广告
            ViewUtils2.removeFromParent(mHeadAdViewHolder.itemView);
            return mHeadAdViewHolder;
        } else if (viewType == ViewType.TextMiddleAd) {
            //主体内中部广告
            SmartInfoImgtxtDetailAdCntrBinding viewBinding = SmartInfoImgtxtDetailAdCntrBinding.inflate(layoutInflater, parent, false);
            // Layout params are non-null here because the view was inflated with the parent passed
            // in.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewBinding.getRoot().getLayoutParams();
            //底部间距为10sp
            lp.bottomMargin = ViewUtils2.sp2px(mContext, 10);
            return new AdViewHolder(mContext, viewBinding, mMultiChannel, mBodyNewsAdParams, mAdViewReusableHelper, mNativeAdRender);
        } else if (viewType == ViewType.BottomAd) {
            //底部广告
            ViewUtils2.removeFromParent(mBottomAdViewHolder.itemView);
            return mBottomAdViewHolder;
        } else if (viewType == ViewType.ReadMore) {
            //阅读更多布局
            ViewUtils2.removeFromParent(mReadMoreViewHolder.itemView);
            return mReadMoreViewHolder;
        } else if (viewType == ViewType.relatedRecommendLabel) {
            SmartInfoImgtxtDetailRelatedBinding viewBinding = SmartInfoImgtxtDetailRelatedBinding.inflate(layoutInflater, parent, false);
            return new BaseViewHolder<>(mContext, viewBinding.getRoot());
        } else if (viewType == ViewType.Txt) {
            // Txt and Img types build the search-detail text and image rows.
            return new TxtViewHolder(mContext, SmartInfoSearchDetailRvTextBinding.inflate(layoutInflater, parent, false));
        } else if (viewType == ViewType.Img) {
            return new ImageViewHolder(mContext, SmartInfoSearchDetailRvImageBinding.inflate(layoutInflater, parent, false));
        } else if (viewType == ViewType.CollapsibleRecyclerView) {
            //折叠rv布局
            ViewUtils2.removeFromParent(mCollapsibleViewHolder.itemView);
            return mCollapsibleViewHolder;
        } else if (viewType == ViewType.RelationAd) {
            //专门为相关推荐准备的广告Holder
            return new AdViewHolder(mContext, SmartInfoImgtxtDetailAdCntrBinding
                    .inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams, mAdViewReusableHelper, mNativeAdRender);
        } else if (viewType == ViewType.NewsTxtImg) {
            //文字在上 图片在下布局（小图，居右）
            return new TxtImgNewsHolder(mContext, SmartInfoNewsTxtImgBinding
                    .inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams).setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsImg2) {

            // Each related-news card uses the related card params and a ComBoxNewsImpl2; only the
            // pure-text card below uses a different ComBox implementation.
            return new DoubleImgNewsHolder(mContext, SmartInfoNews2ImgBinding
                    .inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams).setComBoxView(new ComBoxNewsImpl2(mContext));

        } else if (viewType == ViewType.NewsImg3) {
            //三图布局（小图）
            return new ThreeImgNewsHolder(mContext, SmartInfoNews3ImgBinding
                    .inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams).setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsBigImg) {
            //卡片-大图在上、文字在下
            return new BigImgNewsHolder(mContext, SmartInfoNewsBigImgBinding.inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams).setComBoxView(new ComBoxNewsImpl2(mContext));

        } else if (viewType == ViewType.NewsImgTxt) {
            //卡片-图片在上、文字在下
            return new ImgTxtNewsHolder(mContext, SmartInfoNewsImgTxtBinding
                    .inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams).setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsPureTxt) {
            // Pure-text cards, which getViewType also uses for every search result that is not
            // image-and-text.
            return new PureTxtNewsHolder(mContext,
                    SmartInfoNewsPureTxtBinding.inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams)
                    .setComBoxView(new ComBoxTxtImgRelatedNewsImpl(mContext));
        } else if (viewType == ViewType.NewsTopTxtBottomSmallImg) {
            //卡片-顶部文字、底部小图(顶部一行标题，底部是发布者头像、名字、评论数、时间、IM)
            return new TopTxtBottomImgHolder(mContext, SmartInfoNewsTopTxtBottomImgBinding
                    .inflate(layoutInflater, parent, false), mMultiChannel, mRelatedNewsCardParams).setComBoxView(new ComBoxNewsImpl2(mContext));

        } else if (viewType == ViewType.RelatedErrorPage) {
            //相关推荐错误页面
            ViewUtils2.removeFromParent(mRelatedNewsErrorPageViewHolder.itemView);
            return mRelatedNewsErrorPageViewHolder;
        }
        // Unknown view types yield null; getViewType should only return codes handled above.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base class; the local adds nothing.
        long itemId = super.getItemId(position);
        return itemId;
    }

    /**
     * Exposes the ad helper shared by every ad holder in this adapter.
     */
    public AdViewReusableHelper getAdViewReusableHelper() {
        return mAdViewReusableHelper;
    }

    /**
     * Error view of the single related-news error page holder, so callers can set its state before
     * or while that item shows.
     */
    public NewsCardPagerErrorView getRelatedNewsErrorPageView() {
        return mRelatedNewsErrorPageViewHolder.getErrorView();
    }

    /**
     * The same instance returned in onItemCreateViewHolder for RelatedErrorPage.
     */
    public ErrorPageViewHolder getRelatedNewsErrorPageViewHolder() {
        return mRelatedNewsErrorPageViewHolder;
    }

}
