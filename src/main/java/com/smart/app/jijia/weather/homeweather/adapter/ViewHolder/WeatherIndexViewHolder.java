/*
 * Shows a home card with a two-column grid of four current readings: the heat index, rain
 * probability, humidity and ultraviolet title. On each bind, fillIndexItems builds one IndexItem
 * per reading, defaulting to "-" when its source section is null, and hands the list to
 * WeatherIndexGridAdapter. That adapter inflates a WeatherIndexItemHolder for each cell to show
 * the icon, title and value. Tapping the card or a cell logs the same event and opens
 * TodayWeatherActivity for the item's city, but only inside a MainActivity. MyItemDecorator2 puts
 * the gap between the two columns.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventTracker;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderWeatherIndexBinding;
import com.smart.app.jijia.weather.databinding.HolderWeatherIndexItemBinding;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import homecard.HomeCardItem;
import homecard.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class WeatherIndexViewHolder extends BaseViewHolder<HomeCardItem> {

    final HolderWeatherIndexBinding binding;
    /**
     * Created once in the constructor and reused across binds; each bind replaces its whole list.
     */
    private WeatherIndexGridAdapter gridAdapter=null;



    public WeatherIndexViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderWeatherIndexBinding.bind(itemView);

        // Two spans lay the four cells out as two rows of two, and the grid never scrolls
        // vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2){
            // 禁用垂直滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Clicking the whole card does the same tracking and launch as the cell listener below, so
        // a tap anywhere on the card behaves alike.
        itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside a MainActivity the click does nothing: it logs no event and starts no
                // activity.
                if( getContext() instanceof MainActivity){
                    EventTracker.onEvent("model_click", DataMap.create()
                            .put("page", "homeFragment")
                            .put("modelName", "weather_i_item"));
                    TodayWeatherActivity.launch(getContext(), getItem().getCityInfo());
                }
            }
        });

        gridAdapter = new WeatherIndexGridAdapter(getContext());
        binding.gridWeatherIndex.setLayoutManager(gridLayoutManager);
        binding.gridWeatherIndex.addItemDecoration(new MyItemDecorator2());
        binding.gridWeatherIndex.setAdapter(gridAdapter);
        // Only onItemClick acts; long clicks and child clicks are ignored.
        gridAdapter.setItemActionListener(new ItemActionListener() {
            @Override
            public void onItemClick(boolean flag, Object item, int position) {
                if( getContext() instanceof MainActivity){
                    EventTracker.onEvent("model_click", DataMap.create()
                            .put("page", "homeFragment")
                            .put("modelName", "weather_i_item"));
                    TodayWeatherActivity.launch(getContext(), getItem().getCityInfo());
                }

            }

            @Override
            public void onItemLongClick(Object item, int position) {

            }

            @Override
            public void onItemChildClick(boolean flag, Object item, int position, View view) {

            }
        });
    }


    /**
     * Reads the weather through getItem(). onBindViewHolder calls this only after checking that
     * the item's weather is non-null, and this method dereferences it without a check.
     */
    private void fillIndexItems(){//填充4个栈数据
        NowWeather weather = getItem().getWeather();

        WeatherIndexGridAdapter.IndexItem bodySense=new WeatherIndexGridAdapter.IndexItem();//体感温度
        bodySense.value="-";
        bodySense.title="体感温度";
        bodySense.iconRes=R.drawable.ic_tiganwendu;
        if(weather.getCurrent()!=null){
            bodySense.value=weather.getCurrent().getHeatIndex();//体感温度
        }

        WeatherIndexGridAdapter.IndexItem rainProb=new WeatherIndexGridAdapter.IndexItem();//降水概率
        rainProb.value="-";
        rainProb.title="降水概率";
        rainProb.iconRes=R.drawable.ic_jaingshuigailv;
        if(getItem().getWeather().getToday()!=null){
            rainProb.value=weather.getToday().getRainProb();//降水概率
        }

        WeatherIndexGridAdapter.IndexItem humidity=new WeatherIndexGridAdapter.IndexItem();//湿度
        humidity.value="-";
        humidity.title="湿度";
        humidity.iconRes=R.drawable.ic_shidu;
        if(weather.getCurrent()!=null){
            humidity.value= weather.getCurrent().getHumidity();//湿度
        }

        WeatherIndexGridAdapter.IndexItem uvStrength=new WeatherIndexGridAdapter.IndexItem();//紫外线强度
        uvStrength.value="-";
        uvStrength.title="紫外线强度";
        uvStrength.iconRes=R.drawable.ic_ziwaixianqiangdu;
        // The cell needs both the life index and its ultraviolet part; if either is missing, it
        // keeps "-".
        if(weather.getLifeIndex()!=null&&weather.getLifeIndex().getUltraviolet()!=null){
            uvStrength.value=weather.getLifeIndex().getUltraviolet().getTitle();//紫外线强度
        }

        // The order here is the grid order. With two spans, the heat index and rain probability
        // form the first row, and humidity and UV the second.
        List list=new ArrayList<>();
        list.add(bodySense);
        list.add(rainProb);
        list.add(humidity);
        list.add(uvStrength);


        gridAdapter.setData(list);

    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
        DebugLogUtil.debug(logTag,"onViewAttachedToWindow"+getItem().getWeather());

    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug(logTag,"onViewDetachedFromWindow");

    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.debug(logTag,"onViewRecycled");

    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.debug(logTag,"onBindViewHolder"+getItem().getWeather());


        // With a null item or null weather, fillIndexItems is skipped and the grid keeps the cells
        // from the previous bind.
        if (item != null)
        {
            NowWeather weather = item.getWeather();
            if(weather != null){
                fillIndexItems();
            }
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }


    //填充4个栈 子卡片
    public static class WeatherIndexGridAdapter extends BaseMultiItemAdapter {

        /**
         * Payload-aware bind: an empty payload list falls back to the full bind, otherwise the
         * holder updates from the payloads.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {// 数据有没有变化
                holder.bindWithPayloads(items.get(position), position, payloads);
            }
        }

        /**
         * Data for one grid cell. Its package-private fields are written directly by
         * fillIndexItems, and type stays 0.
         */
        public static class IndexItem
        {
            String value;//值
            String title;//标题
            int iconRes;
            int type=0;
        }


        public WeatherIndexGridAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type inflates the same cell layout, so all cells use one holder class.
            View view = inflater.inflate(R.layout.holder_weather_index_item, parent, false);
            return new WeatherIndexItemHolder(context, view, viewType);
        }
    }

    /**
     * Sets only horizontal offsets, to separate the two grid columns; no vertical offsets are set.
     */
    public static class MyItemDecorator2 extends RecyclerView.ItemDecoration {
        int spanCount=2;
        int itemWidthDp=170;
        int marginDp=15;
        int spacingDp=10;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // The column comes from the adapter position: even positions fall in the left column,
            // odd ones in the right.
            int column = position % spanCount;


            int screenWidthPx= DisplayUtil.getScreenWidth(parent.getContext());//屏幕宽度
            int availableWidthPx = screenWidthPx-DisplayUtil.dp2px(view.getContext(),16)*2; // 减去两次左右边距
            int itemWidthPx=availableWidthPx/spanCount;
            int itemItemWidthPx=DisplayUtil.dp2px(view.getContext(),itemWidthDp);
            int spacingPx = DisplayUtil.dp2px(view.getContext(),spacingDp);

            int spacingPx2 = (availableWidthPx- itemItemWidthPx*spanCount) / (spanCount - 1);


            // Only spacingPx sets the offsets. The left cell gets 10 dp on its right and the right
            // cell 10 dp on its left, so the cells sit 20 dp apart; at density 3 that is 30 px
            // each, 60 px in total.
            if (column == 0) {
                // 第一列
                outRect.left = 0;
                outRect.right = spacingPx ;
            }
            if (column == 1) {
                // 第二列
                outRect.left = spacingPx;
                outRect.right = 0 ;

            }

        }
    }


    /**
     * Binds one IndexItem to the cell's icon, title and value views; a null item leaves the views
     * as they were.
     */
    public static class WeatherIndexItemHolder extends BaseViewHolder<WeatherIndexGridAdapter.IndexItem> {
        final HolderWeatherIndexItemBinding binding;
        private BaseAdapter adapter4=null;
        public WeatherIndexItemHolder(Context context, @NonNull View itemView, int viewType) {
            super(context, itemView, viewType);
            binding = HolderWeatherIndexItemBinding.bind(itemView);

        }

        @Override
        public void onBindViewHolder(WeatherIndexGridAdapter.IndexItem indexItem, int position) {
            super.onBindViewHolder(indexItem, position);
            if (indexItem!=null){
                binding.weatherIndexIImg.setImageResource(indexItem.iconRes);
                binding.weatherIndexITitle.setText(indexItem.title);
                binding.weatherIndexIValue.setText(indexItem.value);
            }
        }

        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            dispatchAttached();
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }
}
