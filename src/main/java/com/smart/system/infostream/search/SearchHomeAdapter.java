package com.smart.system.infostream.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.search.data.HotInfo;

/**
 * The hot list of the search home page, below its header views: rank, title and tag of each
 * entry. A tap on an entry reaches the item listener with the HotInfo.
 */
public class SearchHomeAdapter extends BaseMultiItemAdapter {

    private static final int TYPE_HOT = 1;

    public SearchHomeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewType(int dataPosition) {
        return mData.get(dataPosition) instanceof HotInfo ? TYPE_HOT : super.getViewType(dataPosition);
    }

    @Override
    protected BaseViewHolder<Object> onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HOT) {
            return new HotViewHolder(mContext);
        }
        return null;
    }

    static class HotViewHolder extends BaseViewHolder<Object> {
        /** Rank colours of the first three entries; the rest are grey. */
        private static final int[] RANK_COLORS = {0xFFF53F3F, 0xFFFF7D00, 0xFFFFB400};

        private final TextView mTvRank;
        private final TextView mTvTitle;
        private final TextView mTvLabel;

        HotViewHolder(Context context) {
            super(context, new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            int padH = ViewUtils2.dp2px(context, 12);
            int padV = ViewUtils2.dp2px(context, 10);
            root.setPadding(padH, padV, padH, padV);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mTvRank = new TextView(context);
            mTvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTvRank.setGravity(Gravity.CENTER);
            root.addView(mTvRank, new LinearLayout.LayoutParams(ViewUtils2.dp2px(context, 24), ViewGroup.LayoutParams.WRAP_CONTENT));

            mTvTitle = new TextView(context);
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mTvTitle.setTextColor(0xFF222222);
            mTvTitle.setMaxLines(1);
            mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            titleLp.leftMargin = ViewUtils2.dp2px(context, 8);
            root.addView(mTvTitle, titleLp);

            mTvLabel = new TextView(context);
            mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            mTvLabel.setTextColor(Color.WHITE);
            int pad = ViewUtils2.dp2px(context, 3);
            mTvLabel.setPadding(pad, 0, pad, 0);
            ViewUtils2.setGradientDrawable(mTvLabel, 4, 0xFFF53F3F, 0, 0xFFF53F3F);
            root.addView(mTvLabel);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            super.onBindViewHolder(item, position);
            HotInfo hotInfo = (HotInfo) item;
            mTvRank.setText(String.valueOf(position + 1));
            mTvRank.setTextColor(position < RANK_COLORS.length ? RANK_COLORS[position] : 0xFF999999);
            mTvTitle.setText(hotInfo.getTitle());
            boolean hasLabel = !TextUtils.isEmpty(hotInfo.getLabel());
            mTvLabel.setVisibility(hasLabel ? TextView.VISIBLE : TextView.GONE);
            mTvLabel.setText(hotInfo.getLabel());
        }
    }
}
