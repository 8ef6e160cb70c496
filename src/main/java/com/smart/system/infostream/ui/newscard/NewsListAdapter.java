package com.smart.system.infostream.ui.newscard;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoNews3ImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsBigImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsPureTxtBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsTxtImgBinding;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.newscard.viewholder.BigImgNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.PureTxtNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.ThreeImgNewsHolder;
import com.smart.system.infostream.ui.newscard.viewholder.TxtImgNewsHolder;

/**
 * The news list of one channel, paged with a load-more row. Each item is shown in the row of its
 * layout type (text, text with image, big image, three images); other layouts show as text.
 */
public class NewsListAdapter extends BaseMultiItemAdapter {

    private static final int LAYOUT_PURE_TXT = 1;
    private static final int LAYOUT_TXT_IMG = 2;
    private static final int LAYOUT_BIG_IMG = 10;
    private static final int LAYOUT_THREE_IMG = 13;

    @Nullable
    private final MultiChannel mMultiChannel;
    @Nullable
    private final NewsCardParams mCardParams;

    public NewsListAdapter(Context context, @Nullable MultiChannel multiChannel, @Nullable NewsCardParams cardParams) {
        super(context, true);
        mMultiChannel = multiChannel;
        mCardParams = cardParams;
    }

    @Override
    protected int getViewType(int dataPosition) {
        Object item = mData.get(dataPosition);
        if (item instanceof InfoStreamNewsBean) {
            int layoutType = ((InfoStreamNewsBean) item).getItemViewType();
            if (layoutType == LAYOUT_TXT_IMG || layoutType == LAYOUT_BIG_IMG || layoutType == LAYOUT_THREE_IMG) {
                return layoutType;
            }
            return LAYOUT_PURE_TXT;
        }
        return super.getViewType(dataPosition);
    }

    @Override
    protected BaseViewHolder<Object> onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case LAYOUT_PURE_TXT:
                return new PureTxtNewsHolder(mContext, SmartInfoNewsPureTxtBinding.inflate(layoutInflater, parent, false), mMultiChannel, mCardParams);
            case LAYOUT_TXT_IMG:
                return new TxtImgNewsHolder(mContext, SmartInfoNewsTxtImgBinding.inflate(layoutInflater, parent, false), mMultiChannel, mCardParams);
            case LAYOUT_BIG_IMG:
                return new BigImgNewsHolder(mContext, SmartInfoNewsBigImgBinding.inflate(layoutInflater, parent, false), mMultiChannel, mCardParams);
            case LAYOUT_THREE_IMG:
                return new ThreeImgNewsHolder(mContext, SmartInfoNews3ImgBinding.inflate(layoutInflater, parent, false), mMultiChannel, mCardParams);
            default:
                return super.onItemCreateViewHolder(parent, viewType);
        }
    }
}
