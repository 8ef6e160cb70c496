package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.databinding.FifteenViewLifeIndexBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import model.LifeIndexInfo;

/**
 * 15日详情：生活指数（穿衣、感冒、钓鱼、运动、过敏、紫外线）。
 */
public class LifeIndexView extends LinearLayout {
    private FifteenViewLifeIndexBinding binding;
    private IndexCellGrid grid;

    public LifeIndexView(Context context) {
        super(context);
        initBinding(context);
    }

    public LifeIndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    private void initBinding(Context context) {
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_life_index, this, true);
        grid = new IndexCellGrid((LinearLayout) binding.getRoot());
    }

    public void setLifeCondition(LifeIndexInfo info) {
        grid.clear();
        LifeCondition condition = info == null ? null : info.getLifeCondition();
        if (condition == null) {
            return;
        }
        grid.addTitle("生活指数");
        addCell("穿衣", condition.getDress());
        addCell("感冒", condition.getCold());
        addCell("钓鱼", condition.getFish());
        addCell("运动", condition.getExercise());
        addCell("过敏", condition.getAllergy());
        addCell("紫外线", condition.getUltraviolet());
        grid.finish();
    }

    private void addCell(String name, @Nullable LifeCondition.LifeConditionContent content) {
        if (content != null) {
            grid.addCell(name, content.getTitle());
        }
    }
}
