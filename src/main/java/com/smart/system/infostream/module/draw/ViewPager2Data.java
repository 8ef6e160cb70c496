package com.smart.system.infostream.module.draw;

import androidx.annotation.Nullable;

import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages of the drawer, in order. A news item is added once: adding it again is ignored.
 */
public class ViewPager2Data {

    private final DrawWidgetConfigBean mConfigBean;
    private final List<Object> mData = new ArrayList<>();
    private final Map<Object, Boolean> mAdded = Collections.synchronizedMap(new IdentityHashMap<>());

    public ViewPager2Data(DrawWidgetConfigBean configBean) {
        mConfigBean = configBean;
    }

    /** Appends the news items of the list; returns those that were new. */
    public List<IBaseNews> addBaseNews(@Nullable List<?> list) {
        List<IBaseNews> added = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                if (item instanceof IBaseNews && mAdded.put(item, Boolean.TRUE) == null) {
                    mData.add(item);
                    added.add((IBaseNews) item);
                }
            }
        }
        return added;
    }

    /** Inserts the item at the position (clamped to the list); false when it is already there. */
    public boolean addBaseNews(IBaseNews news, int position) {
        if (news == null || mAdded.put(news, Boolean.TRUE) != null) {
            return false;
        }
        mData.add(Math.max(0, Math.min(position, mData.size())), news);
        return true;
    }

    public List<Object> getData() {
        return mData;
    }

    @Nullable
    public Object getData(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }
}
