/*
 * Shows the home screen's life-service card: a lunar-almanac header for today and a three-column
 * grid of life-index entries, both filled again on each bind from the item's weather. The grid
 * adapter is created once in the constructor and only gets new data on later binds. A click on the
 * whole card or on a grid cell logs an event and opens the life index page with the weather object
 * and an entry index. The almanac entry opens its own page only when the holder's context is the
 * main activity and auto location is not disabled. The nested decorator sets spacing by column for
 * a three-column grid.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.LifeIndexActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.HolderLiveingIndexWeatherBinding;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.HuangliActivity;
import com.smart.app.jijia.weather.homeweather.adapter.MyGridAdapter;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

import app.auth.AppConfig;

import analytics.EventTracker;

import homecard.HomeCardItem;
import homecard.ItemActionListener;

import lunar.LunarDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活服务：黄历与生活指数
 */

public class WeatherLiveingViewHolder extends BaseViewHolder<HomeCardItem> {

    final HolderLiveingIndexWeatherBinding binding;
    private MyGridAdapter lifeIndexAdapter = null;

    private Context holderContext;

    /**
     * Wires every listener once per holder, so the click handlers read the current item through
     * getItem() at click time instead of capturing bind-time data.
     */
    public WeatherLiveingViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        this.holderContext = context;

        binding = HolderLiveingIndexWeatherBinding.bind(itemView);
        // Three columns, so the up to six entries from buildLifeIndexItems fill at most two rows.
        // Vertical scrolling is turned off so the grid does not scroll on its own inside the
        // scrolling home list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        binding.title.getPaint().setFakeBoldText(true);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点 生活服务_指数点击
                EventTracker.onEvent("model_click",
                        DataMap.create()
                                .put("page", "homeFragment")
                                .put("modelName", "lifeServiceIndex"));

                Intent intent = new Intent(getContext(), LifeIndexActivity.class);
                // A click on the whole card opens the life index page at entry 0; a grid click
                // passes the index of its entry instead.
                intent.putExtra("intent_erxtal_data_which_life", 0);
                intent.putExtra("intent_erxtal_data_weather", getItem().getWeather());
                getContext().startActivity(intent);
            }
        });
        // Both grid and card clicks depend on this adapter; it is reused across binds, and
        // buildLifeIndexItems replaces its whole data set each time.
        lifeIndexAdapter = new MyGridAdapter(getContext());
        binding.recyclerView.setAdapter(lifeIndexAdapter);
        lifeIndexAdapter.setItemActionListener(new ItemActionListener() {
            @Override
            public void onItemClick(boolean flag, Object itemData, int position) {
                // 埋点 生活服务_指数点击
                EventTracker.onEvent("model_click",
                        DataMap.create()
                                .put("page", "homeFragment")
                                .put("modelName", "lifeServiceIndex"));

                Intent intent = new Intent(getContext(), LifeIndexActivity.class);
                // The extra is the position of the tapped entry's content object in the weather's
                // conditions list. If that object is not in the list, indexOf yields -1 and that
                // value is passed unchanged.
                intent.putExtra("intent_erxtal_data_which_life", getItem().getWeather().getLifeIndex().getConditions()
                        .indexOf(((MyGridAdapter.LifeIndexItem) itemData).getContent()));
                intent.putExtra("intent_erxtal_data_weather", getItem().getWeather());
                getContext().startActivity(intent);
            }

            @Override
            public void onItemLongClick(Object itemData, int position) {

            }

            @Override
            public void onChildClick(boolean flag, Object itemData, int position, View view) {
            }
        });

    }

    /**
     * Requires a non-null life index, because the next line dereferences it; onBindViewHolder
     * checks this before calling. Entries are added in a fixed order (dress, cold, fishing,
     * exercise, allergy, ultraviolet), and any null value is skipped. For example, if only dress
     * and ultraviolet are present, the grid gets two cells in that order.
     */
    private void buildLifeIndexItems() {
        final List<MyGridAdapter.LifeIndexItem> dataList = new ArrayList<>();
        LifeCondition lifeIndex = this.getItem().getWeather().getLifeIndex();
        if (lifeIndex.getDress() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeIndex.getDress());
            lifeIndexItem.setIndex(R.drawable.living_clothes);
            lifeIndexItem.setTitle("穿衣");
            dataList.add(lifeIndexItem);
        }
        if (lifeIndex.getCold() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeIndex.getCold());
            lifeIndexItem.setIndex(R.drawable.living_cold);
            lifeIndexItem.setTitle("感冒");
            dataList.add(lifeIndexItem);
        }
        if (lifeIndex.getFish() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeIndex.getFish());
            lifeIndexItem.setIndex(R.drawable.living_fish);
            lifeIndexItem.setTitle("钓鱼");
            dataList.add(lifeIndexItem);
        }
        if (lifeIndex.getExercise() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeIndex.getExercise());
            lifeIndexItem.setIndex(R.drawable.living_sport);
            lifeIndexItem.setTitle("晨练");
            dataList.add(lifeIndexItem);
        }
        if (lifeIndex.getAllergy() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeIndex.getAllergy());
            lifeIndexItem.setIndex(R.drawable.living_allergy);
            lifeIndexItem.setTitle("过敏");
            dataList.add(lifeIndexItem);
        }
        if (lifeIndex.getUltraviolet() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeIndex.getUltraviolet());
            lifeIndexItem.setIndex(R.drawable.living_ultraviolet);
            lifeIndexItem.setTitle("紫外线");
            dataList.add(lifeIndexItem);
        }
        lifeIndexAdapter.setData(dataList);

    }

    /**
     * Turns the list's default string form into space-separated words. For example, ["a", "b"]
     * becomes "[a, b]" and then "a  b", with two spaces, because the comma becomes a space next to
     * the one already there. Text inside an element that contains a bracket or comma is changed
     * the same way. A null or empty list gives "".
     */
    private String joinList(List<String> list) {
        if (list == null || list.isEmpty()) return "";
        return String.valueOf(list).replace("[", "").replace("]", "").replace(",", " ");
    }

    private void bindHeaderText() {
        // Built without arguments, so the header always shows the lunar data for the moment of
        // binding, whatever the item holds.
        LunarDate lunarDate = new LunarDate();
        binding.lunarYear.setText(lunarDate.getGanzhiYear() + " [" + lunarDate.getZodiac() + "] 年 ");
        binding.lunarMonth.setText(lunarDate.getLunarMonth() + "月 " + lunarDate.getLunarDay());
        binding.currentDate.setText(DateUtil.getCurrentDateText());
        binding.taboo.setText(joinList(lunarDate.getTaboo()));
        binding.suitable.setText(joinList(lunarDate.getSuitable()));
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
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

        binding.almanacEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click event is logged whether or not the almanac page is started.
                if (holderContext instanceof MainActivity && !AppConfig.isAutoLocationDisabled()) {
                    HuangliActivity.start(getContext());
                }
                // 埋点 生活服务_黄历点击
                EventTracker.onEvent("model_click",
                        DataMap.create()
                                .put("page", "homeFragment")
                                .put("modelName", "lifeServicesAlmanac"));
            }
        });

        DebugLogUtil.debug(logTag, "onBindViewHolder" + (item == null ? null : item.getWeather()));
        if (item == null || item.getWeather() == null) {
            return;
        }


        bindHeaderText();
        // Index 0 is taken as today and index 1, when present, as the next day; a list with one
        // entry gives a null next day, and that day is skipped.
        List<Weather15DayBean> list = getItem().getWeather().getDay15List();
        if (!list.isEmpty()) {
            Weather15DayBean todayWeather15DayBean = list.get(0);
            Weather15DayBean nextDayWeather15DayBean = list.size() > 1 ? list.get(1) : null;
            parseTemperature(todayWeather15DayBean.getTemperature());
            if (nextDayWeather15DayBean != null) {
                parseTemperature(nextDayWeather15DayBean.getTemperature());
            }
        }

        // With no life index, the grid keeps whatever data an earlier bind gave the adapter.
        if (item.getWeather().getLifeIndex() != null) {
            buildLifeIndexItems();
        }
    }

    /**
     * Returns Integer.MIN_VALUE as a marker for text that is not a plain integer, such as "" or
     * "25°".
     */
    private int parseTemperature(String temperature) {
        try {
            return Integer.parseInt(temperature);
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * Gives each cell horizontal offsets by its column so the outer columns sit flush with the
     * grid edges. For example, position 4 is in column 4 % 3 = 1 and gets 10dp on both sides;
     * position 3 is in column 0 and gets 0 left and 10dp right.
     */
    public static class MyItemDecorator3 extends RecyclerView.ItemDecoration {
        int spanCount = 3;
        int columnWidth = 100;
        int spacing = 15;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // A view without an adapter position yields -1, and -1 % 3 is -1 in Java, which
            // matches no branch below, so the offsets stay as the base call left them.
            int position = parent.getChildAdapterPosition(view);// item position
            int column = position % spanCount; // item column


            int dpToPx = DensityUtils.dpToPx(parent.getContext(),10);
            if (column==0){
                outRect.left = 0;
                outRect.right = dpToPx;
            }
            if (column==1){
                outRect.left = dpToPx;
                outRect.right = dpToPx;
            }
            if (column==2){
                outRect.left = dpToPx;
                outRect.right = 0;
            }
        }
    }

}
