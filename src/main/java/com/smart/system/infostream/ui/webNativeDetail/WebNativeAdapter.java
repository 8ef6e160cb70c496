/*
 * Adapts a detail page that stacks a WebView article body above native rows: a title ad, a
 * body-bottom ad, a read-more row, a bottom news card, related news, ads and an error page. The
 * constructor builds the WebView and the single-use holders once, and onItemCreateViewHolder hands
 * those same instances back; related news and ad rows get fresh holders. The WebView starts
 * collapsed to fill the visible list, and a layout listener keeps it sized while collapsed.
 * handleExpandTextClick grows it in steps until handleFullExpand wraps its content and hides the
 * read-more row. onDestroy must be called to unregister the listeners and release the shared ad
 * helper.
 */
package com.smart.system.infostream.ui.webNativeDetail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.module.rv.TypedItem;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailAdCntrBinding;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailRelatedBinding;
import com.smart.system.infostream.databinding.SmartInfoNews2ImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNews3ImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsBigImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsImgTxtBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsPureTxt2Binding;
import com.smart.system.infostream.databinding.SmartInfoNewsPureTxtBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsTopTxtBottomImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsTxtImgBinding;
import com.smart.system.infostream.databinding.SmartInfoVideoDetailVhErrorPageBinding;
import com.smart.system.infostream.databinding.SmartInfoWebnativeDetailReadMoreBinding;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.entity.NewsCardItemAd;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.combox.ComBoxNewsImpl2;
import com.smart.system.infostream.ui.combox.ComBoxTxtImgRelatedNewsImpl;
import com.smart.system.infostream.ui.detail.DetailPageListNativeAdRender;
import com.smart.system.infostream.ui.detail.DetailPageTitleNativeAdRender;
import com.smart.system.infostream.ui.detail.DetailPageTxtBottomNativeAdRender;
import com.smart.system.infostream.ui.imgTxtDetail.AdViewReusableHelper;
import com.smart.system.infostream.ui.imgTxtDetail.vh.AdViewHolder;
import com.smart.system.infostream.ui.newscard.viewholder.BigImgNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.DoubleImgNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.ImgTxtNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.PureTxtNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.ThreeImgNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.TopTxtBottomImgHolder;
import com.smart.system.infostream.ui.newscard.viewholder.TxtImgNewsHolder;
import com.smart.system.infostream.ui.videoDetail.view.ErrorPageViewHolder;
import com.smart.system.infostream.ui.webNativeDetail.view.MainTextNewsViewHolder;
import com.smart.system.infostream.ui.webNativeDetail.view.ReadMoreViewHolder;
import com.smart.system.infostream.ui.webNativeDetail.view.SmartInfoCustomWebView;
import com.smart.system.infostream.ui.webNativeDetail.view.WebViewHolder;

/**
 * 详情页(WebView正文 + 原生列表) 列表适配
 */
public class WebNativeAdapter extends BaseMultiItemAdapter {
    private MultiChannel mMultiChannel;
    /**
     * Fallback collapsed height, used by getWebViewCollapsedHeight whenever the RecyclerView's
     * measured height does not exceed the configured bottom margin.
     */
    private final int mWebViewCollapsedHeight;
    // WebView收起状态
    public final static int WEBVIEW_EXPAND_STATE_COLLAPSED = -1;
    // WebView完全展开状态
    public final static int WEBVIEW_EXPAND_STATE_FULL_EXPANDED = -2;
    /**
     * Holds -1 (collapsed), -2 (fully expanded), or the click count (1 or 2) after a partial
     * expansion; the layout listener resizes only while this is -1.
     */
    private int mWebViewExpandState = WEBVIEW_EXPAND_STATE_COLLAPSED;
    /**
     * Nullable on purpose: a null step height makes every expand click go straight to full
     * expansion.
     */
    private final Integer mWebViewExpandTextHeight;/*每次展开高度*/
    /**
     * Counts every accepted expand click, forced ones included; it picks this click's step size
     * and is reported in the stats event.
     */
    private int mWebViewExpandClickCount = 0;///点击展开的次数
    /**
     * One helper shared by the title ad, the bottom ad and every related-ad holder, and destroyed
     * in onDestroy.
     */
    private final AdViewReusableHelper mAdViewReusableHelper;
    private NewsCardParams mRelatedNewsCardParams;
    /**
     * Shared by the bottom ad and the main-text news holder: body text size, card shadow and zero
     * layout padding, unlike the related-news parameters.
     */
    private NewsCardParams mBodyNewsAdParams;
    private DetailPageListNativeAdRender mNativeAdRender;
    private MainTextNewsViewHolder mMainTextNewsViewHolder;
    private final ReadMoreViewHolder mReadMoreViewHolder;
    private final AdViewHolder mBottomAdViewHolder;
    private final AdViewHolder mTitleAdViewHolder;
    private final ErrorPageViewHolder mErrorPageViewHolder;
    private final WebNativeDetailActivityIntentParams mIntentParams;

    public WebNativeAdapter(Context context, RecyclerView recyclerView, MultiChannel multiChannel, WebNativeDetailActivityIntentParams intentParams) {
        super(context, true);
        setRecyclerView(recyclerView);
        // The adapter attaches itself, so callers only construct it and never call setAdapter.
        recyclerView.setAdapter(this);
        mMultiChannel = multiChannel;
        mIntentParams = intentParams;
        Resources res = context.getResources();
        mRelatedNewsCardParams = NewsCardParams.obtain().setImageCornerRadius(10).setSmartInfoWidgetParams(SmartInfoWidgetParams.obtain())
                .setTitleMaxLines(InfoStreamManager.getConfig().getRelatedTextMaxLines())
                .setTitleTextSize(res.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_title_textSize))
                .setTitleTextColor(res.getColor(R.color.smart_info_detail_related_news_title_textColor))
                .setPropertyTextSize(res.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_properties_textSize))
                .setPropertyTextColor(res.getColor(R.color.smart_info_detail_related_news_properties_textColor))
                .setTitleLineSpacingExtra(0);
        mBodyNewsAdParams = NewsCardParams.obtain().setImageCornerRadius(10).setSmartInfoWidgetParams(SmartInfoWidgetParams.obtain())
                .setTitleMaxLines(InfoStreamManager.getConfig().getRelatedTextMaxLines())
                .setTitleTextSize(res.getDimensionPixelSize(R.dimen.smart_info_imgtxt_detail_body_textSize))
                .setTitleTextColor(res.getColor(R.color.smart_info_detail_related_news_title_textColor))
                .setPropertyTextSize(res.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_properties_textSize))
                .setPropertyTextColor(res.getColor(R.color.smart_info_detail_related_news_properties_textColor))
                .setTitleLineSpacingExtra(0).setNativeAdShadowDrawableResId(R.drawable.smart_info_card_shadow)
                .setNewsLayoutPadding(new Rect(0, 0, 0, 0));
        // Built before the AdViewHolder instances below, which all receive this helper.
        mAdViewReusableHelper = new AdViewReusableHelper(100);
        mNativeAdRender = new DetailPageListNativeAdRender();
        // Each single-use holder is inflated once against the RecyclerView without attaching, and
        // is reused for every bind of its view type.
        mReadMoreViewHolder = new ReadMoreViewHolder(context, SmartInfoWebnativeDetailReadMoreBinding.inflate(layoutInflater, recyclerView, false));
        mBottomAdViewHolder = new AdViewHolder(mContext, SmartInfoImgtxtDetailAdCntrBinding.inflate(layoutInflater, recyclerView, false), mMultiChannel,
                mBodyNewsAdParams, mAdViewReusableHelper, new DetailPageTxtBottomNativeAdRender()/*图文详情底部广告渲染*/);
        // The title ad differs from the bottom ad in its two-line title limit and blue-background
        // shadow.
        mTitleAdViewHolder = new AdViewHolder(mContext, SmartInfoImgtxtDetailAdCntrBinding.inflate(layoutInflater, recyclerView, false), mMultiChannel,
                NewsCardParams.obtain().setImageCornerRadius(10).setSmartInfoWidgetParams(SmartInfoWidgetParams.obtain())
                        .setTitleMaxLines(2)
                        .setTitleTextSize(res.getDimensionPixelSize(R.dimen.smart_info_imgtxt_detail_body_textSize))
                        .setTitleTextColor(res.getColor(R.color.smart_info_detail_related_news_title_textColor))
                        .setPropertyTextSize(res.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_properties_textSize))
                        .setPropertyTextColor(res.getColor(R.color.smart_info_detail_related_news_properties_textColor))
                        .setTitleLineSpacingExtra(0).setNativeAdShadowDrawableResId(R.drawable.smart_info_card_shadow_bluebg)
                        .setNewsLayoutPadding(new Rect(0, 0, 0, 0)), mAdViewReusableHelper, new DetailPageTitleNativeAdRender()/*图文详情标题广告渲染*/);
        mErrorPageViewHolder = new ErrorPageViewHolder(context, SmartInfoVideoDetailVhErrorPageBinding.inflate(layoutInflater, recyclerView, false));
        mMainTextNewsViewHolder = new MainTextNewsViewHolder(mContext, SmartInfoNewsPureTxt2Binding.inflate(layoutInflater, recyclerView, false), mMultiChannel, mBodyNewsAdParams);
        // web每次展开高度
        mWebViewExpandTextHeight = WebNativeUtils.getWebViewExpandTextHeight(context);
        // web收起高度
        mWebViewCollapsedHeight = WebNativeUtils.getWebViewCollapsedHeight(context);
        SmartInfoCustomWebView webView = new SmartInfoCustomWebView(mContext);
        // These params must stay RecyclerView.LayoutParams, because handleExpandTextClick and
        // handleFullExpand cast them back to that type.
        webView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, getWebViewCollapsedHeight()));
        mWebViewHolder = new WebViewHolder(mContext, webView);
        // Safe here because mOnLayoutChangeListener is a field initializer, which has already run
        // before this constructor body.
        initView();
    }

    /**
     * Values returned by getViewType and dispatched in onItemCreateViewHolder; they must stay
     * unique, and TypedItem rows must use them, since their own item type is returned as-is.
     */
    interface ViewType {
        int TitleAd = 1;// 标题下方流内广告
        int WebView = 2;// 正文
        int TxtBottomAd = 4;// 正文底部流内广告
        int ReadMore = 3;// 阅读全文
        int RelatedErrorPage = 5;//相关推荐错误页
        int RelatedRecommendLabel = 6;//相关推荐、文章
        int RelationAd = 7;//相关推荐流内广告
        int NewsTxtImg = 8;
        int NewsImg2 = 14;
        int NewsImg3 = 9;
        int NewsBigImg = 10;
        int NewsImgTxt = 11;
        int NewsPureTxt = 13;
        int NewsTopTxtBottomSmallImg = 12;
        int MainTextBottomNews = 15;//正文底部新闻
    }

    private void initView() {
        // Both the title ad and the list can change height after the first layout, and either
        // change alters how much room the collapsed WebView has.
        mTitleAdViewHolder.itemView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        getRecyclerView().addOnLayoutChangeListener(mOnLayoutChangeListener);
    }

    @Override
    protected long getItemStableId(int position) {
        // Derives the id from the class name concatenated with the item's hashCode, so items of
        // the same class with equal hashCode get the same stable id.
        Object data = mData.get(position);
        return (data.getClass().getName()+data.hashCode()).hashCode();
    }

    @Override
    public int getViewType(int position) {
        Object o = mData.get(position);
        if (o instanceof NewsCardItemAd) {
            return ((NewsCardItemAd) o).getRealItemViewType();
        } else if (o instanceof InfoStreamNewsBean) {
            InfoStreamNewsBean infoStreamNewsBean = (InfoStreamNewsBean) o;
            if (infoStreamNewsBean.getItemViewType() == 6) {
                return ViewType.NewsTxtImg;
            } else if (infoStreamNewsBean.getItemViewType() == 3) {
                return ViewType.NewsImg2;
            } else if (infoStreamNewsBean.getItemViewType() == 4) {
                return ViewType.NewsImg3;
            } else if (infoStreamNewsBean.getItemViewType() == 2 || infoStreamNewsBean.getItemViewType() == 9) {
                return ViewType.NewsBigImg;
            } else if (infoStreamNewsBean.getItemViewType() == 11) {
                return ViewType.NewsImgTxt;
            } else if (infoStreamNewsBean.getItemViewType() == 1) {
                return ViewType.NewsPureTxt;
            } else if (infoStreamNewsBean.getItemViewType() == 12) {
                return ViewType.NewsTopTxtBottomSmallImg;
            }
            return ViewType.NewsTxtImg;
        } else if (o instanceof TypedItem) {
            return ((TypedItem) o).getItemType();
        }
        return super.getViewType(position);
    }

    // 获取webview收起高度
    public int getWebViewCollapsedHeight() {
        int txtBottomMargin = ViewUtils2.dp2px(mContext, InfoStreamManager.getConfig().getDetailExpandTxtMarginBottom());
        int measuredHeight = getRecyclerView().getMeasuredHeight();
        if (measuredHeight > txtBottomMargin) {
            return measuredHeight - txtBottomMargin;
        } else {
            return mWebViewCollapsedHeight;
        }
    }

    /**
     * Each call grows the WebView by one step, or expands it fully, and reports the click to
     * stats. Nothing happens once it is fully expanded.
     */
    public void handleExpandTextClick() {
        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(TAG, "handleExpandTextClick mWebViewExpandState[是否完全展开]:%d, mWebViewExpandTextHeight[每次展开高度]:%s"
                    , mWebViewExpandState, mWebViewExpandTextHeight);
        }
        if (mWebViewExpandState == WEBVIEW_EXPAND_STATE_FULL_EXPANDED) {
            return;
        }
        mWebViewExpandClickCount++;
        // 无每次展开高度时直接全部展开
        boolean forceExpandAll = mWebViewExpandTextHeight == null || AppContext.isLimitedMode();
        boolean allExpand; // 本次点击展开剩余全部
        if (forceExpandAll) {
            handleFullExpand();
            allExpand = true;
        } else {
            int oneClickExpandHeight = mWebViewExpandTextHeight;/*每次展开高度*/
            int expandHeight;// 本次点击展开高度
            // Step sizes grow by click: first click adds one step, second adds two, third and
            // later expand everything.
            if (mWebViewExpandClickCount == 1) {
                expandHeight = oneClickExpandHeight;
            } else if (mWebViewExpandClickCount == 2) {
                expandHeight = oneClickExpandHeight * 2;
            } else {
                expandHeight = Integer.MAX_VALUE;
            }
            // lp.height is still a pixel value here, because the early return above means
            // WRAP_CONTENT is never read.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) mWebViewHolder.getWebView().getLayoutParams();
            int currentExpandHeight = lp.height;/*当前展开高度*/
            int totalHeight = mWebViewHolder.getWebView().getWebViewMeasuredHeight();/*内容高度*/
            boolean supportRefreshTxtBottomAd = InfoStreamManager.getConfig().supportDetailRefreshTextBottomAd();/*正文底部广告*/
            // Expands fully when the rest after this step would be at most one step. With step
            // 800, current 1850 and content 4000, click one gives 1850+800+800=3450 < 4000, so the
            // height becomes 2650. Click two gives 2650+1600+800=5050 ≥ 4000, so it expands fully.
            if (expandHeight == Integer.MAX_VALUE || currentExpandHeight + expandHeight + oneClickExpandHeight >= totalHeight) {
                allExpand = true;
            } else {
                allExpand = false;
            }
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d(TAG, "handleExpandTextClick 是否支持刷新正文底部广告:%s, 第%d次点击【展开继续阅读】, 当前已展开高度:%d, 每次展开高度:%d, 内容高度:%d, 本次点击展开剩余全部:%s, 本次点击展开高度:%d"
                        , supportRefreshTxtBottomAd, mWebViewExpandClickCount, currentExpandHeight, oneClickExpandHeight, totalHeight, allExpand, expandHeight);
            }
            // The refresh runs before the height change, on every stepwise click, and only when
            // configuration allows it.
            if (supportRefreshTxtBottomAd) {
                mBottomAdViewHolder.refreshIfExposed("click_expand_text");
            }
            if (allExpand) {
                handleFullExpand();
            } else {
                lp.height += expandHeight;
                mWebViewHolder.getWebView().setLayoutParams(lp);
                // Storing the positive click count leaves the collapsed state, so later layout
                // changes no longer overwrite this height.
                mWebViewExpandState = mWebViewExpandClickCount;
            }
        }
        // Sent for both forced and stepwise clicks, with whether this click expanded everything.
        SmartInfoStatsUtils.info_detail_all_click("web_native_detail", mIntentParams.getPosId(), mIntentParams.getCp(), mIntentParams.getCpKey(),
                mIntentParams.getCpSrc(), mIntentParams.getFrom(), forceExpandAll, mWebViewExpandClickCount, allExpand);
    }

    @Override
    public void onDestroy() {
        // The listeners registered in initView are removed here; the shared ad helper is destroyed
        // after the base cleanup.
        super.onDestroy();
        mAdViewReusableHelper.destroy();
        mTitleAdViewHolder.itemView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        getRecyclerView().removeOnLayoutChangeListener(mOnLayoutChangeListener);
    }

    /**
     * Shared by the title ad view and the RecyclerView. While collapsed, any height change sets
     * the WebView to the collapsed height minus the title ad's height, e.g. 1850 - 300 = 1550, so
     * the title ad and body together fill the visible list.
     */
    private View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right,
                                   int bottom, int oldLeft, int oldTop,
                                   int oldRight, int oldBottom) {
            int newHeight = bottom - top;
            int oldHeight = oldBottom - oldTop;
            // Equal heights are ignored, which stops the listener reacting to the layout pass it
            // triggers itself.
            if (newHeight != oldHeight && mWebViewExpandState == WEBVIEW_EXPAND_STATE_COLLAPSED) {
                int titleAdViewHeight = mTitleAdViewHolder.itemView.getMeasuredHeight();/*标题广告高度*/
                int webViewCollapsedHeight = getWebViewCollapsedHeight();/*web收起高度*/
                if (DebugLogUtil.DEBUG) {
                    DebugLogUtil.d(TAG, "onLayoutChange oldHeight[%d] --> newHeight[%d] WebView收起高度:%d, 标题广告高度:%d, v:%s"
                            , oldHeight, newHeight, webViewCollapsedHeight, titleAdViewHeight, v);
                }
                webViewCollapsedHeight -= titleAdViewHeight;
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mWebViewHolder.itemView.getLayoutParams();
                lp.height = webViewCollapsedHeight;
                mWebViewHolder.itemView.setLayoutParams(lp);
            }
        }
    };

    // 根据完全展开处理
    private void handleFullExpand() {
        // Set first so that layout passes caused by the changes below are ignored by the
        // collapsed-only listener.
        mWebViewExpandState = WEBVIEW_EXPAND_STATE_FULL_EXPANDED;
        ViewGroup.MarginLayoutParams lp;
        lp = (RecyclerView.LayoutParams) mWebViewHolder.getWebView().getLayoutParams();
        // WRAP_CONTENT lets the WebView take its full content height, so no further clicks are
        // needed.
        lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        mWebViewHolder.getWebView().setLayoutParams(lp);
        lp = (RecyclerView.LayoutParams) mReadMoreViewHolder.itemView.getLayoutParams();
        // Zero height and margin plus GONE remove the read-more row completely, leaving no gap
        // under the body.
        lp.height = 0;
        lp.topMargin = 0;
        mReadMoreViewHolder.itemView.setLayoutParams(lp);
        mReadMoreViewHolder.itemView.setVisibility(View.GONE);
        // The bottom news card is shown only once the body is fully expanded.
        mMainTextNewsViewHolder.setVisible(true);
    }

    @Override
    protected void onItemBindViewHolder(@NonNull BaseViewHolder<Object> holder, Object bean, int position) {
        int viewType = holder.getItemViewType();
        // The base bind runs first; the divider tag is then set on every bind, because recycled
        // views may carry the other value.
        super.onItemBindViewHolder(holder, bean, position);
        if (viewType == ViewType.RelationAd || viewType == ViewType.NewsTxtImg || viewType == ViewType.NewsImg3 || viewType == ViewType.NewsBigImg
                || viewType == ViewType.NewsImgTxt || viewType == ViewType.NewsTopTxtBottomSmallImg
                || viewType == ViewType.NewsPureTxt) {
            // Listed types get a divider drawn under them; all other rows, ads and single-use rows
            // included, are tagged false.
            holder.itemView.setTag(R.id.smart_info_tag_rv_divider, true);//显示分割线
        } else {
            holder.itemView.setTag(R.id.smart_info_tag_rv_divider, false);//不显示分割线
        }
    }

    @Override
    protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewType.TitleAd) {
            // A View can have only one parent, so each single-use holder is detached from wherever
            // it sits before reuse. Each of these types should therefore appear at most once in
            // the data.
            ViewUtils2.removeFromParent(mTitleAdViewHolder.itemView);
            return mTitleAdViewHolder;
        } else if (viewType == ViewType.WebView) {
            ViewUtils2.removeFromParent(mWebViewHolder.itemView);
            return mWebViewHolder;
        } else if (viewType == ViewType.TxtBottomAd) {
            ViewUtils2.removeFromParent(mBottomAdViewHolder.itemView);
            return mBottomAdViewHolder;
        } else if (viewType == ViewType.ReadMore) {
            ViewUtils2.removeFromParent(mReadMoreViewHolder.itemView);
            return mReadMoreViewHolder;
        } else
            if (viewType == ViewType.RelatedRecommendLabel) {
            SmartInfoImgtxtDetailRelatedBinding binding = SmartInfoImgtxtDetailRelatedBinding.inflate(layoutInflater, parent, false);
            return new BaseViewHolder<>(mContext, binding.getRoot());
        } else if (viewType == ViewType.RelationAd) {
            // Related ads get a fresh holder each time, but share the helper and list renderer
            // with the other related rows.
            return new AdViewHolder(mContext, SmartInfoImgtxtDetailAdCntrBinding.inflate(layoutInflater, parent, false),
                    mMultiChannel, mRelatedNewsCardParams, mAdViewReusableHelper, mNativeAdRender);
        } else if (viewType == ViewType.NewsTxtImg) {
            return new TxtImgNewsHolder(mContext, SmartInfoNewsTxtImgBinding.inflate(layoutInflater, parent, false),
                    mMultiChannel, mRelatedNewsCardParams
            ).setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsImg2) {
            return new DoubleImgNewsHolder(mContext, SmartInfoNews2ImgBinding.inflate(layoutInflater, parent, false),
                    mMultiChannel, mRelatedNewsCardParams).setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsImg3) {
            return new ThreeImgNewsHolder(mContext, SmartInfoNews3ImgBinding.inflate(layoutInflater, parent, false),
                    mMultiChannel, mRelatedNewsCardParams
            ).setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsBigImg) {
            return new BigImgNewsHolder(mContext, SmartInfoNewsBigImgBinding.inflate(layoutInflater, parent, false),
                    mMultiChannel, mRelatedNewsCardParams
            ).setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsImgTxt) {
            return new ImgTxtNewsHolder(mContext, SmartInfoNewsImgTxtBinding.inflate(layoutInflater, parent, false),
                    mMultiChannel, mRelatedNewsCardParams
            ).setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.NewsPureTxt) {
            // Pure-text news is the only related type given ComBoxTxtImgRelatedNewsImpl; the other
            // related types use ComBoxNewsImpl2.
            return new PureTxtNewsHolder(mContext, SmartInfoNewsPureTxtBinding.inflate(layoutInflater, parent, false),
                    mMultiChannel, mRelatedNewsCardParams).setComBoxView(new ComBoxTxtImgRelatedNewsImpl(mContext));
        } else if (viewType == ViewType.NewsTopTxtBottomSmallImg) {
            return new TopTxtBottomImgHolder(mContext, SmartInfoNewsTopTxtBottomImgBinding.inflate(layoutInflater, parent, false),
                    mMultiChannel, mRelatedNewsCardParams
            ).setComBoxView(new ComBoxNewsImpl2(mContext));
        } else if (viewType == ViewType.RelatedErrorPage) {
            // Detached before reuse, like the other single-use holders.
            ViewUtils2.removeFromParent(mErrorPageViewHolder.itemView);
            return mErrorPageViewHolder;
        }else if(viewType == ViewType.MainTextBottomNews) {
            ViewUtils2.removeFromParent(mMainTextNewsViewHolder.itemView);
            return mMainTextNewsViewHolder;
        }
        // Unknown view types produce no holder.
        return null;
    }

    public AdViewReusableHelper getAdViewReusableHelper() {
        return mAdViewReusableHelper;
    }

    /**
     * The same instance that onItemCreateViewHolder returns for TxtBottomAd, so callers can
     * refresh the ad shown in the list.
     */
    public AdViewHolder getBottomAdViewHolder() {
        return mBottomAdViewHolder;
    }

    public ErrorPageViewHolder getErrorPageViewHolder() {
        return mErrorPageViewHolder;
    }
    public MainTextNewsViewHolder getMainTextNewsViewHolder(){
        return mMainTextNewsViewHolder;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public SmartInfoCustomWebView getSmartInfoCustomWebView() {
        return mWebViewHolder.getWebView();
    }

    /**
     * Returns -1, -2, or the click count after a partial expansion, as described for
     * mWebViewExpandState.
     */
    public final int getWebViewExpandState() {
        return mWebViewExpandState;
    }

    /**
     * Declared here but assigned once in the constructor, before initView runs.
     */
    private final WebViewHolder mWebViewHolder;
    public WebViewHolder getWebViewHolder() {
        return mWebViewHolder;
    }
}
