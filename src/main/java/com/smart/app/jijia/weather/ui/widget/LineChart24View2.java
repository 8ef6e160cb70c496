/*
 * A horizontal RecyclerView lists hourly weather items and draws, over them, a smooth curve
 * through one marker view per item. setChartData stores the temperature range and hands the list
 * to ChartAdapter. Each ItemViewHolder then sizes two spacer views so that the item's point view
 * sits at a height proportional to its temperature. After the children are drawn, dispatchDraw
 * reads each visible point's position, fits separate cubic splines to the x and y coordinates, and
 * strokes the curve with dots on top. Item clicks go from the adapter to ItemClickListener, and
 * ItemChangePayload updates change backgrounds or run scale animations without a full rebind.
 */
package com.smart.app.jijia.weather.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.Weather24HourItem2Binding;
import com.smart.app.jijia.weather.widget.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.widget.BaseViewHolder;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LineChart24View2 extends RecyclerView {
    private int minTemp;
    private int maxTemp;
    private int dotRadius;
    private int selectedDotRadius;
    private Paint dotPaint;
    private Paint linePaint;
    private ChartAdapter adapter;
    private ItemClickListener itemClickListener;
    private Path highlightPath = new Path();;
    private boolean showCurrentTime = true;
    /**
     * Rebuilt on every dispatchDraw from the currently attached children only, so it holds just
     * the visible part of the chart.
     */
    List<Point> points = new LinkedList<>();
    Path linePath = new Path();
    public LineChart24View2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the styleable decides whether the current-hour item gets the fixed label and
        // highlight background; it defaults to true when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, com.smart.app.jijia.weather.R.styleable.LineChart24ViewNew);
        showCurrentTime = a.getBoolean(0, true);
        a.recycle();


        adapter = new ChartAdapter(context);
        // Horizontal, non-reversed layout keeps child order left to right, which dispatchDraw
        // relies on when it joins the points in child order.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getResources().getColor(R.color.Line_chart_paint1));
        linePaint.setStrokeWidth(ViewUtils2.dp2px(context, 3));

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getResources().getColor(R.color.Line_chart_paint1));
        dotRadius = ViewUtils2.dp2px(context, 4);
        selectedDotRadius = ViewUtils2.dp2px(context, 5);

        adapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onItemClick(View itemView, Object item, int dataPosition, int itemViewType, Map<String, Object> callTag) {
                super.onItemClick(itemView, item, dataPosition, itemViewType, callTag);
                DebugLogUtil.d("jiating", "setOnRvItemEventListener...LineChart24View");
                // The listener is read at click time, so it may be set after construction; the
                // item is cast to ChartItem, matching what setChartData supplies.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((ChartItem) item);
                }
            }
        });
    }

    private List<CubicSegment> computeSplineSegments(List<Integer> knots) {
        int n = knots.size() - 1;
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] D = new float[n + 1];

        // Compute coefficients for tri-diagonal system
        gamma[0] = 1.0f / 2.0f;
        // Forward sweep of the tridiagonal system whose diagonal is 2, 4, …, 4, 2 and whose
        // off-diagonals are 1; gamma stores the reciprocal pivots.
        for (int i = 1; i < n; i++) {
            gamma[i] = 1.0f / (4 - gamma[i - 1]);
        }
        gamma[n] = 1.0f / (2 - gamma[n - 1]);

        delta[0] = 3 * (knots.get(1) - knots.get(0)) * gamma[0];
        for (int i = 1; i < n; i++) {
            delta[i] = (3 * (knots.get(i + 1) - knots.get(i - 1)) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3 * (knots.get(n) - knots.get(n - 1)) - delta[n - 1]) * gamma[n];

        D[n] = delta[n];

        // Back substitution, from the last knot to the first, yields the derivatives.
        for (int i = n - 1; i >= 0; i--) {
            D[i] = delta[i] - gamma[i] * D[i + 1];
        }

        List<CubicSegment> equations = new LinkedList<>();

        // Coefficients are chosen so each segment equals knot i at t=0 and knot i+1 at t=1, with
        // slopes D[i] and D[i+1]; the segments therefore join smoothly.
        for (int i = 0; i < knots.size() - 1; i++) {
            equations.add(new CubicSegment(
                    knots.get(i),
                    D[i],
                    3 * (knots.get(i + 1) - knots.get(i)) - 2 * D[i] - D[i + 1],
                    2 * (knots.get(i) - knots.get(i + 1)) + D[i] + D[i + 1]
            ));
        }

        return equations;
    }

    /**
     * The curve is parameterized by t per segment rather than y as a function of x, so it passes
     * through every point. The method reuses the shared xValues/yValues buffers, which it clears
     * first.
     */
    private void drawSmoothCurve(List<Point> points, Canvas canvas, Path path, Paint linePaint) {
        xValues.clear();
        yValues.clear();
        for (int i = 0; i < points.size(); i++) {
            xValues.add(points.get(i).x);
            yValues.add(points.get(i).y);
        }
        List<CubicSegment> xCoefficients = computeSplineSegments(xValues);
        List<CubicSegment> yCoefficients = computeSplineSegments(yValues);

        // Move to the starting point
        path.moveTo((float) xCoefficients.get(0).evaluate(0), (float) yCoefficients.get(0).evaluate(0));

        // Draw each segment as 12 line steps
        for (int i = 0; i < xCoefficients.size(); i++) {
            // t starts at 1 because t=0 of a segment equals the end of the previous one. Each
            // segment becomes 12 straight steps, from t=1/12 to t=1.
            for (float t = 1; t <= 12; t++) {
                path.lineTo((float) xCoefficients.get(i).evaluate(t / 12), (float) yCoefficients.get(i).evaluate(t / 12));
            }
        }

        // linePath is reset at the start of dispatchDraw, so the path holds only the current
        // frame's curve.
        canvas.drawPath(path, linePaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the curve and dots paint above the item views.
        super.dispatchDraw(canvas);
        clearPoints();
        linePath.reset();
        highlightPath.reset();

        List<PointItem> selectedPoints = new ArrayList<>();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child is assumed to be the root view of Weather24HourItem2Binding, which
            // ItemViewHolder wires up with setPoint1.
            LineChart24ViewItemView view = (LineChart24ViewItemView) getChildAt(i);
            View point = view.getPoint1();

            // Uses the top-left corner of the point view, not its center. The sum is correct only
            // when point1's parent is the item root, because getLeft/getTop are relative to the
            // parent.
            int pointX = view.getLeft() + point.getLeft();
            int pointY = view.getTop() + point.getTop();

            // This first dot is painted over again in the loop below, after the curve.
            canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);

            Point pointItem = new Point(pointX, pointY);
            points.add(pointItem);
            PointItem item = new PointItem(pointItem);
            item.selected = view.selected;
            selectedPoints.add(item);
        }

        // The spline code requires two or more knots; with zero or one visible item, only dots are
        // drawn.
        if (points.size() >= 2) {
            drawSmoothCurve(points, canvas, linePath, linePaint);
        }

        // Second pass over the curve. A selected point gets a larger white circle under the normal
        // dot, which looks like a ring. The color is restored on each iteration because dotPaint
        // is shared with the white fill.
        for (PointItem selected : selectedPoints) {
            if (selected.selected) {
                dotPaint.setColor(Color.WHITE);
                canvas.drawCircle(selected.point.x, selected.point.y, selectedDotRadius, dotPaint);
            }
            dotPaint.setColor(getResources().getColor(R.color.Line_chart_paint1));
            canvas.drawCircle(selected.point.x, selected.point.y, dotRadius, dotPaint);
        }

        canvas.drawPath(highlightPath, linePaint);
    }

    /**
     * Scratch lists reused by drawSmoothCurve to avoid allocating per frame.
     */
    List<Integer> xValues = new LinkedList<>();
    List<Integer> yValues = new LinkedList<>();

    public void clearPoints(){
        points.clear();
        invalidate();
    }

    /**
     * The range is stored before setData so that holders bound as a result already see the new
     * minTemp/maxTemp.
     */
    public void setChartData(List<ChartItem> data, int minTemp, int maxTemp) {
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        adapter.setData(data);
    }

    public void setOnRvItemEventListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(ChartItem item);
    }

    /**
     * backgroundState: -1 leaves the background to the current/sunrise/sunset logic, 1 forces the
     * highlight, and 0 clears it.
     */
    public static class ChartItem {
        public String timeText;
        public String title;
        public int temperature;
        public int iconRes;
        public int backgroundState = -1;
        public boolean isCurrent;
        public boolean isSunrise;
        public boolean isSunset;
    }

    public class PointItem {
        public boolean selected = false;
        public Point point;

        public PointItem(Point point) {
            this.point = point;
        }
    }

    /**
     * One axis of one spline segment, valid for t in [0,1]; evaluate uses Horner's form.
     */
    public class CubicSegment {
        float valueStart;
        float slope;
        float quadCoef;
        float cubicCoef;

        public CubicSegment(float valueStart, float slope, float quadCoef, float cubicCoef) {
            this.valueStart = valueStart;
            this.slope = slope;
            this.quadCoef = quadCoef;
            this.cubicCoef = cubicCoef;
        }

        public float evaluate(float t) {
            return ((cubicCoef * t + quadCoef) * t + slope) * t + valueStart;
        }
    }

    /**
     * bindPayload checks these flags in declaration order and acts on only the first one that is
     * true.
     */
    static public class ItemChangePayload {
        public boolean selectedBg = false;
        public boolean unselectedBg = false;
        public boolean scaleAnimation = false;
        public boolean allScaleAnimation = false;
        public boolean titleScaleAnimation = false;

        @Override
        public String toString() {
            return "ItemChangePayLooad{isSelectedBg=" + selectedBg + ", unselectedBg=" + unselectedBg +
                    ", isScaleAnimation=" + scaleAnimation + ", isAllScaleAnimation=" + allScaleAnimation + '}';
        }
    }

    private class ChartAdapter extends BaseMultiItemAdapter {
        /**
         * Records the holder most recently bound at each data position; a rebind overwrites the
         * entry.
         */
        public HashMap<Integer, BaseViewHolder<Object>> holderMap = new HashMap<>();

        public ChartAdapter(Context context) {
            super(context);
        }

        @Override
        protected void bindViewHolderItem(@NonNull BaseViewHolder<Object> holder, Object item, int dataPosition) {
            super.bindViewHolderItem(holder, item, dataPosition);
            holderMap.put(dataPosition, holder);
        }

        @NonNull
        @Override
        protected BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            Weather24HourItem2Binding binding = Weather24HourItem2Binding.inflate(inflater, parent, false);
            return new ItemViewHolder(context, binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
            // An empty payload list means a full rebind; otherwise only the first payload is
            // applied.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
                return;
            }
            DebugLogUtil.d("jiating", "onBindViewHolder..." + position);
            final int dataPosition = toDataPosition(position);
            Object item = CallbackUtils.safeGet(items, dataPosition);
            // If the lookup yields null for that data position, the payload is dropped.
            if (item != null) {
                holder.bindPayload(item, dataPosition, payloads.get(0));
            }
        }
    }

    private class ItemViewHolder extends BaseViewHolder<ChartItem> {
        int minHeight;
        int maxHeight;
        Drawable selectedBackground;
        private Weather24HourItem2Binding binding;

        public ItemViewHolder(Context context,
                              @NonNull Weather24HourItem2Binding binding) {
            super(context, binding.getRoot());
            this.itemView.setOnClickListener(this);
            this.binding = binding;
            // Spacer heights: minHeight is a fixed base and maxHeight is the span across the
            // temperature range.
            minHeight = ViewUtils2.dp2px(context, 10);
            maxHeight = ViewUtils2.dp2px(context, 70);
            this.binding.getRoot().setPoint1(this.binding.point1);
            selectedBackground = DrawableCreater.create(context)
                    .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    .setColors(new int[]{0xEEF6FB, 0xFFE4F3FF, 0xEDF8FF})
                    .build();
        }

        /**
         * End action that returns the enlarged temperature text to normal size over 300 ms.
         */
        private void animateTemperature() {
            binding.tvTemperature.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(300)
                    .start();
        }

        private void animateItem() {
            binding.getRoot().animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(300)
                    .start();
        }

        private void animateTitle() {
            binding.tvWeather.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(300)
                    .start();
        }

        @Override
        public void onBindViewHolder(ChartItem data, int dataPosition) {
            super.onBindViewHolder(data, dataPosition);
            DebugLogUtil.d("jiating", "LineChart24View...onBindViewHolder" + dataPosition);

            ViewGroup.MarginLayoutParams p1 = (ViewGroup.MarginLayoutParams) binding.space1.getLayoutParams();
            ViewGroup.MarginLayoutParams p2 = (ViewGroup.MarginLayoutParams) binding.space2.getLayoutParams();
            int pt1 = 0;
            // Guard against division by zero when all temperatures are equal; pt1 then stays 0.
            // Example with maxHeight=210px and minHeight=30px (3x density), min 10, max 20,
            // temperature 15: pt1=210*5/10=105, so p1=135 and p2=105. Integer division truncates.
            if (minTemp != maxTemp) {
                pt1 = maxHeight * Math.abs(data.temperature - minTemp) / Math.abs(minTemp - maxTemp);
            }
            // p1+p2 always equals maxHeight+minHeight, so item height is constant and only the
            // point's position shifts.
            int pt2 = maxHeight - pt1;
            p1.height = pt1 + minHeight;
            p2.height = pt2;
            binding.tvWeather.setText(data.title);
            binding.tvWeather.getPaint().setFakeBoldText(true);
            binding.tvTemperature.setText(data.temperature + "°");
            binding.tvTemperature.getPaint().setFakeBoldText(true);
            binding.weatherIcon.setImageResource(data.iconRes);
            binding.tvTemperature.getPaint().setFakeBoldText(true);

            // Holders are recycled, so the selected flag and background from a previous item are
            // cleared before the branches below.
            binding.getRoot().selected = false;
            binding.getRoot().setBackground(null);
            // The current hour takes precedence over sunrise/sunset. Sunrise and sunset replace
            // the title set above with a fixed label.
            if (showCurrentTime && data.isCurrent) {
                binding.tvTime.setText("现在");
                binding.getRoot().setBackground(selectedBackground);
                binding.getRoot().selected = true;
            } else if (data.isSunrise) {
                binding.tvTime.setText(data.timeText);
                binding.tvWeather.setText("日出");
            } else if (data.isSunset) {
                binding.tvTime.setText(data.timeText);
                binding.tvWeather.setText("日落");
            } else {
                binding.tvTime.setText(data.timeText);
                binding.getRoot().setBackground(null);
            }

            // Applied last, so an explicit backgroundState overrides any background chosen above.
            if (data.backgroundState == 1) {
                binding.getRoot().setBackground(selectedBackground);
            } else if (data.backgroundState == 0) {
                binding.getRoot().setBackground(null);
            }
        }

        @Override
        public void bindPayload(ChartItem data, int dataPosition, Object payLoadObj) {
            super.bindPayload(data, dataPosition, payLoadObj);
            DebugLogUtil.d("jiating", "LineChart24View...onBindViewHolder1111" + dataPosition);
            // instanceof is false for null, so other payload types and null are ignored.
            if (payLoadObj != null && payLoadObj instanceof ItemChangePayload) {
                ItemChangePayload payLoad = (ItemChangePayload) payLoadObj;
                DebugLogUtil.d("jiating", "LineChart24View...onBindViewHolder1111" + payLoad);
                if (payLoad.selectedBg) {
                    binding.getRoot().setBackground(selectedBackground);
                } else if (payLoad.unselectedBg) {
                    binding.getRoot().setBackground(null);
                }else if (payLoad.scaleAnimation) {
                    // Scales up to 1.2 over 300 ms, then the end action scales back, for a 600 ms
                    // pulse.
                    binding.tvTemperature.animate()
                            .scaleX(1.2f)
                            .scaleY(1.2f)
                            .setDuration(300)
                            .withEndAction(this::animateTemperature)
                            .start();
                }else if (payLoad.allScaleAnimation) {
                    // The whole item grows more horizontally (1.2) than vertically (1.1) before
                    // animateItem restores it.
                    binding.getRoot().animate()
                            .scaleX(1.2f)
                            .scaleY(1.1f)
                            .setDuration(300)
                            .withEndAction(this::animateItem)
                            .start();
                } else if (payLoad.titleScaleAnimation) {
                    // Same pulse as the temperature one, applied to the title text.
                    binding.tvWeather.animate()
                            .scaleX(1.2f)
                            .scaleY(1.2f)
                            .setDuration(300)
                            .withEndAction(this::animateTitle)
                            .start();
                }
            }
        }
    }
}
