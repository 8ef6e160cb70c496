/*
 * Feeds a RecyclerView with widget preview images, one image per item. The drawable list is fixed
 * in the constructor from WeatherApplication.isVivoChannel and AppConfig.isRefreshing. Every item
 * is inflated from one layout whose background also depends on AppConfig.isRefreshing.
 */
package com.smart.app.jijia.weather.mine;

import app.auth.AppConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.List;

public class WidgetSelectAdapter extends RecyclerView.Adapter<WidgetSelectAdapter.MyViewHolder> {

    Context context;
    List<Integer> drawableIds = new ArrayList<>();

    /**
     * Gives four previews when both flags are true, one when only isVivoChannel is true, and five
     * when isVivoChannel is false. The list never changes afterwards, so getItemCount stays
     * constant.
     */
    public WidgetSelectAdapter(Context context) {
        this.context = context;
        if (WeatherApplication.isVivoChannel) {
            if (AppConfig.isRefreshing()) {
                drawableIds.add(R.drawable.dialog_widget_vivoyuanzi);
                drawableIds.add(R.drawable.dialog_widget_change_2_2_vivo);
                drawableIds.add(R.drawable.dialog_widget_change_4_2_vivo);
                drawableIds.add(R.drawable.dialog_widget_change_4_4_vivo);
            } else {
                drawableIds.add(R.drawable.dialog_widget_vivoyuanzi);
            }
        } else {
            drawableIds.add(R.drawable.dialog_widget_change_4_2);
            drawableIds.add(R.drawable.dialog_widget_4_2);
            drawableIds.add(R.drawable.dialog_widget_4_3);
            drawableIds.add(R.drawable.dialog_widget_4_4);
            drawableIds.add(R.drawable.dialog_widget_4_1);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_widget_adapter_item_holder, parent, false);
        // The common background is applied only when isRefreshing is false; otherwise the layout's
        // own background stays.
        if (!AppConfig.isRefreshing()) {
            view.setBackgroundResource(R.drawable.weather_plate_common_background);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.imageView.setImageResource(drawableIds.get(position));
    }

    @Override
    public int getItemCount() {
        return drawableIds.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The id comes from the com.smart.system.infostream R class, so the item layout must
            // contain an image view with that id.
            imageView = itemView.findViewById(com.smart.system.infostream.R.id.img);
        }
    }
}
