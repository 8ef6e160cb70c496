/*
 * Shows rows of index tiles in a RecyclerView, two tiles per row, each filled from a ThemeConfig's
 * title, subtitle and background resource. The caller passes one inner list per row through
 * setData and sets a click listener. MyViewHolder looks up both tiles' views once per inflated
 * row, and onBindViewHolder fills them for the bound position.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import app.weather.model.ThemeConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.List;

public class AllDayIndexViewAdapter extends RecyclerView.Adapter<AllDayIndexViewAdapter.MyViewHolder> {

    Context context;
    /**
     * One inner list per row, and each must hold at least two entries because binding reads
     * indexes 0 and 1; setData replaces this reference, so getItemCount follows the passed list.
     */
    List<List<ThemeConfig>> data = new ArrayList<>();

    public AllDayIndexViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.weather_all_day_index_item_holder, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Nothing is bound unless the outer list has at least one row.
        if(data != null && data.size() > 0){
            // Row i drives both tiles: entry 0 fills the left tile and entry 1 the right, and a
            // row with fewer than two entries throws IndexOutOfBoundsException.
            List<ThemeConfig> themeConfigs = data.get(i);
            ThemeConfig themeConfig1 = themeConfigs.get(0);
            holder.icon1.setVisibility(View.GONE);
            holder.title1.setText(themeConfig1.title);
            holder.desc1.setText(themeConfig1.subtitle);
            // The whole tile's background comes from iconTintRes, used as a resource id.
            holder.layout1.setBackgroundResource(themeConfig1.iconTintRes);
            holder.layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // The value reported is the tile slot within the row, not the row
                        // position, so the left tile of every row reports 0 and the right one 1.
                        listener.onIndexClick(0);
                    }
                }
            });
            // A TextView must be selected before a marquee ellipsize scrolls, if the layout sets
            // one.
            holder.desc1.setSelected(true);
            holder.title1.setSelected(true);

            ThemeConfig themeConfig2 = themeConfigs.get(1);
            holder.icon2.setVisibility(View.GONE);
            holder.title2.setText(themeConfig2.title);
            holder.desc2.setText(themeConfig2.subtitle);
            holder.layout2.setBackgroundResource(themeConfig2.iconTintRes);
            holder.desc2.setSelected(true);
            holder.title2.setSelected(true);
            holder.layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onIndexClick(1);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void setData(List<List<ThemeConfig>> data) {
        this.data = data;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{

        public ImageView icon1;
        public TextView title1;
        public TextView desc1;
        public LinearLayout layout1;
        public ImageView icon2;
        public TextView title2;
        public TextView desc2;
        public LinearLayout layout2;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            icon1 = itemView.findViewById(R.id.img_res1);
            title1 = itemView.findViewById(R.id.title1);
            desc1 = itemView.findViewById(R.id.desc1);
            layout1 = itemView.findViewById(R.id.layout1);
            icon2 = itemView.findViewById(R.id.img_res2);
            title2 = itemView.findViewById(R.id.title2);
            desc2 = itemView.findViewById(R.id.desc2);
            layout2 = itemView.findViewById(R.id.layout2);
        }
    }

    /**
     * Read when a tile is tapped rather than at bind time, so a listener set after binding still
     * gets clicks; with none set, taps are ignored.
     */
    private OnIndexClickListener listener;

    public void setListener(OnIndexClickListener listener) {
        this.listener = listener;
    }

    public interface OnIndexClickListener{
        void onIndexClick(int position );
    }
}
