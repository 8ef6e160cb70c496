package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 15日详情各卡片共用的格子排版：标题加若干"数值/名称"格子，每行两格。空数值的格子不显示。
 */
final class IndexCellGrid {
    private final LinearLayout container;
    private LinearLayout currentRow;

    IndexCellGrid(LinearLayout container) {
        this.container = container;
    }

    void clear() {
        container.removeAllViews();
        currentRow = null;
    }

    void addTitle(String title) {
        Context context = container.getContext();
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF222222);
        titleView.getPaint().setFakeBoldText(true);
        int pad = dp(context, 12);
        titleView.setPadding(pad, pad, pad, dp(context, 6));
        container.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        currentRow = null;
    }

    void addCell(String name, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Context context = container.getContext();
        if (currentRow == null || currentRow.getChildCount() >= 2) {
            currentRow = new LinearLayout(context);
            currentRow.setOrientation(LinearLayout.HORIZONTAL);
            container.addView(currentRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        int pad = dp(context, 10);
        cell.setPadding(pad, pad, pad, pad);

        TextView valueView = new TextView(context);
        valueView.setText(value);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        valueView.setTextColor(0xFF222222);
        valueView.setGravity(Gravity.CENTER);
        cell.addView(valueView);

        TextView nameView = new TextView(context);
        nameView.setText(name);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameView.setTextColor(0xFF888888);
        nameView.setGravity(Gravity.CENTER);
        cell.addView(nameView);

        currentRow.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** 最后一行只有一格时补一个空位，保持两列对齐 */
    void finish() {
        if (currentRow != null && currentRow.getChildCount() == 1) {
            currentRow.addView(new LinearLayout(container.getContext()),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
