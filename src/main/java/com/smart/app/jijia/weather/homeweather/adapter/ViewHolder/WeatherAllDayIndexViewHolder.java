/*
 * Shows a home card of life-index tiles as horizontally paged rows, two tiles per page, with a dot
 * indicator below that follows the visible page. Binding picks today's entry from the item's
 * fifteen-day list, or builds one from the current weather when none fits. bindIndexCards then
 * turns that entry into one or three pages for AllDayIndexViewAdapter. The scroll listener and
 * openLifeIndex share the indicator's current index: the listener writes it when scrolling
 * settles, and openLifeIndex reads it to turn a tile's position into an overall index for
 * LifeIndexActivity.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventTracker;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.LifeIndexActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.HolderWeatherAllDayIndexBinding;
import com.smart.app.jijia.weather.homeweather.adapter.AllDayIndexViewAdapter;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.app.zhangtu.largeFontWeather.R;

import app.weather.model.ThemeConfig;
import homecard.HomeCardItem;

import java.util.ArrayList;
import java.util.List;

public class WeatherAllDayIndexViewHolder extends BaseViewHolder<HomeCardItem> {

    final HolderWeatherAllDayIndexBinding binding;
    /**
     * Created by addIndicator. Its current index also serves as the visible page number for
     * openLifeIndex, so it has to stay in step with the RecyclerView's first visible page.
     */
    private OvalIndicator indicator;
    private boolean indicatorReady = false;
    /**
     * Holds the pages, each a list of ThemeConfig tiles; every call to bindIndexCards replaces the
     * whole list.
     */
    AllDayIndexViewAdapter indexAdapter;
    public WeatherAllDayIndexViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderWeatherAllDayIndexBinding.bind(itemView);
        binding.title.getPaint().setFakeBoldText(true);
        RecyclerView recyclerView = binding.recyclerview;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(indexAdapter = new AllDayIndexViewAdapter(context));
        // With no item animator, notifyDataSetChanged on a rebind swaps the pages without change
        // animations.
        recyclerView.setItemAnimator(null);
        // The snap helper settles each fling on a single item, which is a whole page. That is why
        // findFirstVisibleItemPosition gives a page number once scrolling stops.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);

        // This must run before the indicator calls below, because indicator is null until
        // addIndicator creates it.
        addIndicator(context);
        // Starts at three pages, the most bindIndexCards ever builds. bindIndexCards sets it to the
        // number of pages actually built.
        indicator.setTotalIndex(3);
        indicator.setCurrentIndex(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is read, after the snap has settled; positions read
                // mid-scroll could point at a page that is only partly visible.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                    if(layoutManager1 instanceof LinearLayoutManager){
                        // With an empty list, LinearLayoutManager returns RecyclerView.NO_POSITION
                        // (-1), and that value is passed to the indicator unchanged.
                        int position = ((LinearLayoutManager) layoutManager1).findFirstVisibleItemPosition();
                        indicator.setCurrentIndex(position);
                    }
                }
            }
        });

        // The adapter reports the tile's position within its page (0 or 1), and openLifeIndex maps
        // it to an overall index.
        indexAdapter.setListener(new AllDayIndexViewAdapter.OnIndexClickListener() {
            @Override
            public void onIndexClick(int index) {
                openLifeIndex(index);
            }
        });
    }


    /**
     * Removes any earlier indicator from the binding's container before adding a new blue
     * OvalIndicator centred horizontally, so a repeat call does not stack two indicators.
     */
    private void addIndicator(Context context) {
        if (indicator != null) {
            binding.indicator.removeView(indicator);
        }
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        indicator = new OvalIndicator(Color.BLUE, context);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicator.setLayoutParams(indicatorParams);
        binding.indicator.addView(indicator);
    }

    /**
     * Example: on the second page (current index 1), tapping tile 1 gives which = 1 * 2 + 1 = 3.
     * In bindIndexCards order that is the fourth tile, the exercise tile. The bound item's weather
     * goes along in the intent.
     */
    private void openLifeIndex(int position){
        // two index cards per page
        int  which = this.indicator.getCurrentIndex() * 2 + position;

        // Logs a click event tagged with the home page and the module name before the activity is
        // started.
        EventTracker.onEvent("model_click", DataMap.create()
                .put("page", "homeFragment")
                .put("modelName", "lifeServiceIndex"));
        Intent intent = new Intent(getContext(), LifeIndexActivity.class);
        intent.putExtra("intent_erxtal_data_which_life", which);
        intent.putExtra("intent_erxtal_data_weather", getItem().getWeather());
        getContext().startActivity(intent);
    }


    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
        // The log line reads getItem().getWeather(), so it expects an item to be bound by the time
        // the view attaches.
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.debug(logTag, "onViewRecycled");
    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
        try {

            Weather15DayBean weather15DayBean = null;
            // Takes the first day whose relative name matches the today label; any later match is
            // ignored.
            for (Weather15DayBean day : item.getDays()) {
                String dayName = DateUtil.getRelativeDayName(day.getDate());
                if ("今天".equals(dayName)) {
                    weather15DayBean = day;
                    break;
                }
            }
            // A matched entry with empty day-weather text counts as missing, the same as no match
            // at all.
            if (weather15DayBean == null || TextUtils.isEmpty(weather15DayBean.getDayWeather())) {
                // no usable entry for today: build one from the current weather
                Weather15DayBean weather15DayBean1 = new Weather15DayBean();
                weather15DayBean1.setDayTemperature(item.getWeather().getToday().getDayTemperature());
                weather15DayBean1.setDayWeatherCode(item.getWeather().getToday().getDayWeatherCode());
                weather15DayBean1.setDayWeather(item.getWeather().getToday().getDayWeather());
                weather15DayBean1.setNightTemperature(item.getWeather().getToday().getNightTemperature());
                weather15DayBean1.setNightWeatherCode(item.getWeather().getToday().getNightWeatherCode());
                weather15DayBean1.setNightWeather(item.getWeather().getToday().getNightWeather());
                weather15DayBean1.setRainProb(item.getWeather().getToday().getRainProb());
                // Wind power and direction come from the current conditions, while the fields
                // above come from today's forecast.
                weather15DayBean1.setWindPower(item.getWeather().getCurrent().getWindPower());
                weather15DayBean1.setWindDirection(item.getWeather().getCurrent().getWindDirection());
                weather15DayBean1.setUltravioletTitle(item.getWeather().getLifeIndex().getUltraviolet().getTitle());
                weather15DayBean1.setSunup(item.getWeather().getToday().getSunup());
                weather15DayBean1.setSunset(item.getWeather().getToday().getSunset());
                // The fallback bean is never null, so this path never takes the empty branch of
                // bindIndexCards.
                bindIndexCards(weather15DayBean1);
            }else {
                bindIndexCards(weather15DayBean);
            }
        } catch (Exception e) {
            // Failures are logged and the pages left from an earlier item are cleared.
            DebugLogUtil.errorWithException("changwy", "onBindViewHolder", e);
            bindIndexCards(null);
        }
    }

    /**
     * The tile subtitles come from the bound item's life index, not from the bean. The bean only
     * decides whether any pages exist (null gives none) and whether pages two and three appear.
     * Example: if night weather, wind direction and wind power are all empty, only the dress/cold
     * page is built and the indicator total is 1. If any one of them is set, three pages are built
     * and the total is 3.
     */
    public void bindIndexCards(Weather15DayBean weather15DayBean1) {
        List<List<ThemeConfig>> data = new ArrayList<>();
        List<ThemeConfig> data1 = new ArrayList<>();
        // A null bean clears the adapter and sets the indicator total to 0, so no pages from an
        // earlier bind stay on screen.
        if (weather15DayBean1 == null) {
            indexAdapter.setData(data);
            indexAdapter.notifyDataSetChanged();
            indicator.setTotalIndex(0);
            return;
        }
        LifeCondition lifeCondition = getItem().getWeather().getLifeIndex();
        // Each tile gets its subtitle from the life index and a fixed title and background
        // drawable.
        ThemeConfig item1 = new ThemeConfig();
        item1.subtitle = lifeCondition.getDress().getTitle();
        item1.title = "穿衣指数";
        item1.iconTintRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_ffbbe8fd_ffdaf3ff;
        data1.add(item1);

        ThemeConfig item2 = new ThemeConfig();
        item2.subtitle = lifeCondition.getCold().getTitle();
        item2.title = "感冒指数";
        item2.iconTintRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_fffae7c3_ffeefd2;
        data1.add(item2);
        data.add(data1);

        if(!TextUtils.isEmpty(weather15DayBean1.getNightWeather())
                || !TextUtils.isEmpty(weather15DayBean1.getWindDirection())
                || !TextUtils.isEmpty(weather15DayBean1.getWindPower())){
            List<ThemeConfig> data2 = new ArrayList<>();

            ThemeConfig item3 = new ThemeConfig();
            item3.subtitle = lifeCondition.getFish().getTitle();
            item3.title = "钓鱼指数";
            item3.iconTintRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_ffcde0fe_ffe5effe;
            data2.add(item3);

            ThemeConfig item4 = new ThemeConfig();
            item4.subtitle = lifeCondition.getExercise().getTitle();
            item4.title = "晨练指数";
            item4.iconTintRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_ff94f2e0_ffe4fdfa;
            data2.add(item4);
            data.add(data2);

            List<ThemeConfig> data3 = new ArrayList<>();

            ThemeConfig item5 = new ThemeConfig();
            item5.subtitle = lifeCondition.getAllergy().getTitle();
            item5.title = "过敏指数";
            item5.iconTintRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_ffebd5f9_fff8efff;
            data3.add(item5);

            ThemeConfig item6 = new ThemeConfig();
            item6.subtitle = lifeCondition.getUltraviolet().getTitle();
            item6.title = "紫外线指数";
            item6.iconTintRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_fffdbbcb_fffff5f8;
            data3.add(item6);
            data.add(data3);
        }
        // setData followed by notifyDataSetChanged makes the RecyclerView redraw from the new page
        // list, and the indicator total follows the page count.
        indexAdapter.setData(data);
        indexAdapter.notifyDataSetChanged();
        indicator.setTotalIndex(data.size());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }


    /**
     * A linear layout manager whose smoothScrollToPosition uses its own slower scroller; the
     * constructor above sets up a plain LinearLayoutManager instead.
     */
    public class ViewPagerLayoutManager extends LinearLayoutManager {

        protected ViewPagerLayoutManager() {
            super(null);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 调整滚动速度
                    return 50f / displayMetrics.densityDpi;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // The vector is fixed at (1, 0), so the scroller always searches along
                    // positive x, wherever the target lies.
                    return new PointF(1, 0);
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

}
