/*
 * Wraps a ViewPager2 to show a looping banner backed by a BannerAdapter. Callers use data
 * positions, which are converted to and from pager positions with the adapter's two mirror pages.
 * An internal page callback watches for the pager coming to rest on a mirror page and jumps to the
 * matching real page without animation. It forwards scroll events to the one user callback and
 * reports selection in data positions. It then tells the adapter the pager position, one message
 * later, so holders update their selected state.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smart.app.jijia.weather.DebugLogUtil;

public class ViewPager2BannerView extends FrameLayout {
    private final ViewPager2 viewPager;
    private BannerAdapter adapter;
    private RecyclerView recyclerView;

    public ViewPager2BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // ViewPager2 holds its RecyclerView as its first child; the reference is taken once and
        // used later to post adapter notifications.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }


    public int getRealCount() {
        return adapter != null ? adapter.getDataCount() : 0;
    }

    public void setAdapter(@Nullable BannerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    // Maps a pager position (with the extra loop pages at both ends) to a data position
    public static int toRealPosition(int position, int dataCount) {
        if (position == 0) {
            return dataCount - 1;
        } else if (position == dataCount + 1) {
            return 0;
        } else {
            return position - 1;
        }
    }

    /**
     * With more than one item, data 0 becomes pager 1, skipping the leading mirror page; with one
     * item there are no mirror pages, so the position is unchanged.
     */
    private int toPagerPosition(int position) {
        return getRealCount() > 1 ? position + 1 : position;
    }

    private ViewPager2.OnPageChangeCallback userPageCallback;

    public void setOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        userPageCallback = callback;
    }

    /**
     * Returns a data position; on a mirror page it is the item that page mirrors.
     */
    public int getCurrentItem() {
        return toRealPosition(viewPager.getCurrentItem(), getRealCount());
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void scrollToItem(int position, boolean smoothScroll) {
        this.viewPager.setCurrentItem(toPagerPosition(position), smoothScroll);
    }

    public void setCurrentItem(int position) {
        this.scrollToItem(position, true);
    }

    public void setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
    }

    public void setUserInputEnabled(boolean enable) {
        viewPager.setUserInputEnabled(enable);
    }

    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // Last pager position seen by onPageSelected, used to drop repeated selections of the same
        // page.
        private int lastPosition = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

            RecyclerView.Adapter pagerAdapter = viewPager.getAdapter();
            int itemCount = pagerAdapter != null ? pagerAdapter.getItemCount() : 0;

            // Once scrolling stops on the trailing mirror page (pager itemCount - 1), jump without
            // animation to pager 1, the real first item it shows. For 3 items, page 4 becomes page
            // 1.
            if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount > 1 && viewPager.getCurrentItem() == itemCount - 1) {
                DebugLogUtil.debug("BannerViewPager2", "onPageScrollStateChanged 切换到首页位置");
                viewPager.setCurrentItem(1, false);
            }

            // Once scrolling stops on the leading mirror page, jump to itemCount - 2, the real
            // last item. For 3 items, page 0 becomes page 3.
            if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount > 1 && viewPager.getCurrentItem() == 0) {
                DebugLogUtil.debug("BannerViewPager2", "onPageScrollStateChanged 切换到最后位置");
                viewPager.setCurrentItem(itemCount - 2, false);
            }
            if (userPageCallback != null) {
                userPageCallback.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (userPageCallback != null) {
                userPageCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            int realPosition = toRealPosition(position, getRealCount());
            DebugLogUtil.debugFormat("BannerViewPager2", "onPageSelected selectedPosition[%d]->position[%d], realPosition[%d]", lastPosition, position, realPosition);
            // The jumps above produce new selections at real pages, so only true repeats are
            // dropped here.
            if (lastPosition == position) {
                return;
            }
            this.lastPosition = position;

            if (userPageCallback != null) {
                // The user callback receives a data position, while the adapter below receives the
                // pager position.
                userPageCallback.onPageSelected(realPosition);
            }
            if (adapter != null) {
                // Posting defers the adapter update until after this callback returns and runs it
                // on the RecyclerView's message queue.
                recyclerView.post(() -> notifyAdapterSelected(position));
            }
        }

        private void notifyAdapterSelected(int position) {
            adapter.onPageSelected(position);
        }
    };
}
