/*
 * Holds the adapter items for a related-video list: two fixed leading items and an error
 * placeholder, which gives way to related news once some arrives. Related news is also kept in its
 * own list, so findNextVideoNews scans only news and never the leading items, checking each
 * candidate against the played list that addAlreadyPlayedNews grows. The page number, has-more and
 * requesting flags are only stored here for callers to read and set. resetRelationAdData swaps
 * each ad entry in the adapter list for a fresh copy.
 */
package com.smart.system.infostream.module.draw.related;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.module.rv.ItemData;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.entity.NewsCardItemAd;

import java.util.ArrayList;
import java.util.List;

public class RelatedVideoAdapterData extends ArrayList<Object> {

    /**
     * Kept as a field so addRelationNews can take this same placeholder back out of the list.
     */
    private final ItemData<?> mRelatedNewsErrorPage;

    private final IBaseNews newsBean;
    private List<InfoStreamNewsBean> mAlreadyPlayedNewsList = new ArrayList<>();
    private List<NewsCardItem> mRelationNews = new ArrayList<>();
    private int mRelatedNewsPage = 0;
    private boolean mRelatedNewsHasMore = false;
    private boolean mIsRequestingRelation = false;

    /**
     * Starts the list with view types 12 and 11, then the placeholder of type 13, so before any
     * related news arrives the list has exactly three items.
     */
    public RelatedVideoAdapterData(IBaseNews newsBean) {
        this.newsBean = newsBean;
        add(new ItemData<>(null, 12));
        add(new ItemData<>(null, 11));
        mRelatedNewsErrorPage = new ItemData<>(null, 13);
        add(mRelatedNewsErrorPage);
    }

    /**
     * 添加相关推荐新闻
     */
    public void addRelationNews(List<NewsCardItem> newsCardItems) {
        // An empty batch changes nothing, so the placeholder stays in place.
        if (!CommonUtils.isEmpty(newsCardItems)) {
            mRelationNews.addAll(newsCardItems);
            // Only the first non-empty batch actually removes the placeholder; later calls find
            // nothing to remove. Each batch is appended after the items already present.
            remove(mRelatedNewsErrorPage);
            addAll(newsCardItems);
        }
    }

    /**
     * 寻找下一个需要播放的视频新闻
     */
    @Nullable
    public InfoStreamNewsBean findNextVideoNews() {
        // Returns the first related item, in arrival order, that is a non-ad InfoStreamNewsBean of
        // news type 1 and is not yet in the played list, or null when none qualifies. The caller
        // must record it with addAlreadyPlayedNews, or the same item comes back on the next call.
        List<NewsCardItem> relationList = mRelationNews;
        if (!CommonUtils.isEmpty(relationList)) {
            for (int i = 0; i < relationList.size(); i++) {
                Object object = relationList.get(i);
                if (null != object && object instanceof InfoStreamNewsBean) {
                    InfoStreamNewsBean news = (InfoStreamNewsBean) object;
                    if (!news.isAd()
                            && !mAlreadyPlayedNewsList.contains(news)
                            && news.getNewsType() == 1) {
                        return news;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 重置推荐列表的广告缓存
     */
    public void resetRelationAdData() {
        // Only this adapter list is touched; mRelationNews still holds the old ad objects, which
        // findNextVideoNews skips anyway. set keeps the size, so the index loop visits each slot
        // once.
        for (int i = 0; i < this.size(); i++) {
            Object object = this.get(i);
            if (object instanceof NewsCardItemAd) {
                NewsCardItemAd oldAd = (NewsCardItemAd) object;
                // The copy carries over just the ad id, the render view type and the ad position
                // id; anything else on the old ad is dropped.
                NewsCardItemAd newAd = new NewsCardItemAd();
                newAd.setAdId(oldAd.getAdId());
                newAd.setRealRenderItemViewType(oldAd.getRealRenderItemViewType());
                newAd.setAdPosId(oldAd.getAdPosId());
                this.set(i, newAd);
            }
        }
    }

    @Override
    public String toString() {
        return "AdapterData{" +
                "newsBean=" + newsBean.getTitle() +
                ", mAlreadyPlayedNewsList[已经播放过的内容]=" + CommonUtils.listToString(mAlreadyPlayedNewsList) +
                ", mRelationNews[相关推荐内容]=" + CommonUtils.listToString(mRelationNews) +
                ", mRelatedNewsPage[分页]=" + mRelatedNewsPage +
                ", mRelatedNewsHasMore[更多]=" + mRelatedNewsHasMore +
                ", mIsRequestingRelation[正在请求]=" + mIsRequestingRelation +
                '}';
    }

    public void addAlreadyPlayedNews(InfoStreamNewsBean news) {
        mAlreadyPlayedNewsList.add(news);
    }

    /**
     * 相关推荐页数递增
     */
    public void addRelatedNewsPage() {
        // Starts from 0; each call moves to the next page.
        mRelatedNewsPage += 1;
    }

    public IBaseNews getNewsBean() {
        return newsBean;
    }

    public int getRelatedNewsPage() {
        return mRelatedNewsPage;
    }

    public boolean isRelatedNewsHasMore() {
        return mRelatedNewsHasMore;
    }

    public boolean isRequestingRelation() {
        return mIsRequestingRelation;
    }

    public void setIsRequestingRelation(boolean isRequestingRelation) {
        this.mIsRequestingRelation = isRequestingRelation;
    }

    public void setRelatedNewsHasMore(boolean newsHasMore) {
        this.mRelatedNewsHasMore = newsHasMore;
    }
}
