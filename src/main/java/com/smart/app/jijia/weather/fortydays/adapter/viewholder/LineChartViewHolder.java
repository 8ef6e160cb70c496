package com.smart.app.jijia.weather.fortydays.adapter.viewholder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.List;

import weather.WeatherState;

/**
 * Temperature card of the forty-day page: the day temperatures as a line, with the highest and
 * lowest marked and the first and last date below.
 */
public class LineChartViewHolder extends BaseViewHolder<WeatherState> {

    private final TemperatureLineView lineView;

    public LineChartViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        FrameLayout container = itemView.findViewById(R.id.linechart_container);
        lineView = new TemperatureLineView(context);
        int height = (int) (160 * context.getResources().getDisplayMetrics().density);
        container.addView(lineView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public void onBindViewHolder(WeatherState data, int position) {
        super.onBindViewHolder(data, position);
        List<Integer> temperatures = new ArrayList<>();
        String firstDate = "";
        String lastDate = "";
        List<Weather40DayBean> days = data == null ? null : data.getForecastList();
        if (days != null) {
            for (Weather40DayBean day : days) {
                Integer temperature = HighTemViewHolder.parse(day.getTemperature());
                if (temperature == null) {
                    continue;
                }
                if (temperatures.isEmpty()) {
                    firstDate = DateUtil.toDisplayDate(day.getDate());
                }
                lastDate = DateUtil.toDisplayDate(day.getDate());
                temperatures.add(temperature);
            }
        }
        lineView.setData(temperatures, firstDate, lastDate);
    }

    /**
     * Draws the temperatures left to right, scaled between the lowest and highest.
     */
    static class TemperatureLineView extends View {
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private List<Integer> temperatures = new ArrayList<>();
        private String firstDate = "";
        private String lastDate = "";

        TemperatureLineView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2 * density);
            linePaint.setColor(0xFFFF8A3D);
            dotPaint.setColor(0xFFFF8A3D);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(12 * density);
        }

        void setData(List<Integer> temperatures, String firstDate, String lastDate) {
            this.temperatures = temperatures;
            this.firstDate = firstDate;
            this.lastDate = lastDate;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = temperatures.size();
            if (count == 0) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("暂无气温数据", getWidth() / 2f, getHeight() / 2f, textPaint);
                return;
            }
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            int maxIndex = 0;
            int minIndex = 0;
            for (int i = 0; i < count; i++) {
                int t = temperatures.get(i);
                if (t > max) {
                    max = t;
                    maxIndex = i;
                }
                if (t < min) {
                    min = t;
                    minIndex = i;
                }
            }
            float textHeight = textPaint.getTextSize();
            float left = getPaddingLeft() + textHeight;
            float right = getWidth() - getPaddingRight() - textHeight;
            float top = getPaddingTop() + textHeight * 2;
            float bottom = getHeight() - getPaddingBottom() - textHeight * 2;
            float range = Math.max(1, max - min);
            float step = count > 1 ? (right - left) / (count - 1) : 0;

            path.reset();
            for (int i = 0; i < count; i++) {
                float x = count > 1 ? left + step * i : (left + right) / 2f;
                float y = bottom - (temperatures.get(i) - min) / range * (bottom - top);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, linePaint);

            textPaint.setTextAlign(Paint.Align.CENTER);
            float maxX = count > 1 ? left + step * maxIndex : (left + right) / 2f;
            float minX = count > 1 ? left + step * minIndex : (left + right) / 2f;
            float maxY = bottom - (max - min) / range * (bottom - top);
            canvas.drawCircle(maxX, maxY, 4 * getResources().getDisplayMetrics().density, dotPaint);
            canvas.drawText(max + "°", maxX, maxY - textHeight * 0.5f, textPaint);
            float minY = bottom;
            canvas.drawCircle(minX, minY, 4 * getResources().getDisplayMetrics().density, dotPaint);
            canvas.drawText(min + "°", minX, minY + textHeight * 1.3f, textPaint);

            float dateY = getHeight() - getPaddingBottom() - textHeight * 0.2f;
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(firstDate, getPaddingLeft(), dateY, textPaint);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(lastDate, getWidth() - getPaddingRight(), dateY, textPaint);
        }
    }
}
