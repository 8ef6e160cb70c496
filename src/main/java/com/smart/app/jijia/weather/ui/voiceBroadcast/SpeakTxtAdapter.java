package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 播报卡片的段落列表：每段一行，正在朗读的段落加粗并高亮。
 */
public class SpeakTxtAdapter extends RecyclerView.Adapter<SpeakTxtAdapter.ViewHolder> {
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SPEAKING = 0xFF2F80ED;

    private final Context context;
    private final List<SpeakItem> items = new ArrayList<>();
    @Nullable
    private MyRecyclerView recyclerView;

    public SpeakTxtAdapter(Context context) {
        this.context = context;
    }

    /** 一个段落及其是否正在朗读 */
    public static class SpeakItem {
        private final String text;
        private boolean speaking;

        public SpeakItem(String text, boolean speaking) {
            this.text = text;
            this.speaking = speaking;
        }

        public String getText() {
            return text;
        }

        public boolean isSpeaking() {
            return speaking;
        }

        public void setSpeaking(boolean speaking) {
            this.speaking = speaking;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(@NonNull TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }

    public void setRecyclerView(@Nullable MyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setData(@Nullable List<SpeakItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<SpeakItem> getData() {
        return items;
    }

    public SpeakItem getSpeakItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setLineSpacing(0, 1.2f);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        textView.setPadding(0, pad, 0, pad);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpeakItem item = items.get(position);
        holder.textView.setText(item.getText());
        holder.textView.setTextColor(item.isSpeaking() ? COLOR_SPEAKING : COLOR_NORMAL);
        holder.textView.getPaint().setFakeBoldText(item.isSpeaking());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
