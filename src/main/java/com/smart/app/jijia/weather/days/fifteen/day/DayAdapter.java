package com.smart.app.jijia.weather.days.fifteen.day;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.List;

import app.weather.model.ThemeConfig;
import homecard.ItemActionListener;

/**
 * Tiles of a day summary (e.g. "3天高温" with the first date): icon, title and date. Tiles marked
 * not clickable are shown in their grey colour and ignore taps.
 */
public class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {

    private final Context context;
    private List<ThemeConfig> items = new ArrayList<>();
    private ItemActionListener listener;

    public DayAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ThemeConfig> data) {
        this.items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.day_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ThemeConfig item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        holder.date.setText(item.dateText);
        if (item.colorRes != 0) {
            holder.title.setTextColor(context.getResources().getColor(item.colorRes));
        } else {
            holder.title.setTextColor(holder.defaultTitleColors);
        }
        holder.itemView.setAlpha(item.clickable ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (listener != null && item.clickable && current != RecyclerView.NO_POSITION) {
                listener.onItemClick(true, item, current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView date;
        final ColorStateList defaultTitleColors;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.day_icon);
            title = itemView.findViewById(R.id.day_title);
            date = itemView.findViewById(R.id.day_date);
            defaultTitleColors = title.getTextColors();
        }
    }
}
