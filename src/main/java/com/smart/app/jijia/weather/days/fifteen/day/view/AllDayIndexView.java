package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.FifteenViewAllDayIndexBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import model.AllDayIndexInfo;

/**
 * 15日详情：全天指数（温度、风、降水、紫外线、日出日落）。
 */
public class AllDayIndexView extends LinearLayout {
    private FifteenViewAllDayIndexBinding binding;
    private IndexCellGrid grid;

    public AllDayIndexView(Context context) {
        super(context);
        initBinding(context);
    }

    public AllDayIndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    private void initBinding(Context context) {
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_all_day_index, this, true);
        grid = new IndexCellGrid((LinearLayout) binding.getRoot());
    }

    public void setIndex(AllDayIndexInfo info) {
        grid.clear();
        Weather15DayBean day = info == null ? null : info.getDay();
        if (day == null) {
            return;
        }
        grid.addTitle("全天指数");
        String high = day.getDayTemperature();
        String low = day.getNightTemperature();
        if (!TextUtils.isEmpty(high) && !TextUtils.isEmpty(low)) {
            grid.addCell("温度", low + "~" + high + "°");
        }
        String wind = join(day.getWindDirection(), day.getWindPower());
        grid.addCell("风向风力", wind);
        grid.addCell("降水量", TextUtils.isEmpty(day.getPrecipitation()) ? null : day.getPrecipitation() + "mm");
        grid.addCell("降水概率", TextUtils.isEmpty(day.getRainProb()) ? null : day.getRainProb());
        grid.addCell("紫外线", day.getUltraviolet());
        grid.addCell("日出", day.getSunup());
        grid.addCell("日落", day.getSunset());
        grid.finish();
    }

    private static String join(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return b;
        }
        if (TextUtils.isEmpty(b)) {
            return a;
        }
        return a + " " + b;
    }

    /**
     * 网格列表的间距：每格四周留 4dp，使相邻两格之间为 8dp。
     */
    public static class MyItemDecorator extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int space = IndexCellGrid.dp(view.getContext(), 4);
            outRect.set(space, space, space, space);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0 && position < spanCount) {
                    outRect.top = 0;
                }
            }
        }
    }
}
