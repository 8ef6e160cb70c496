/*
 * Fills the lunar almanac screen from its bindable values and sends view clicks to
 * HuangliActivity. Every setter records its value, sets one bit in dirtyFlags and asks for a
 * rebind. executeBindings then takes the bits and writes only the views whose value changed. A
 * 0x100 bit, set by invalidateAll, makes it write every text and also attach the four click
 * listeners. Clicks go through ClickDispatcher to onClick, which reads the current activity at
 * click time and calls the method matching the listener's number.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smart.app.jijia.weather.days.forty.chinese.calendar.HuangliActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import almanac.AlmanacInfo;

import callback.ClickDispatcher;

public class ActivityLunerBindingImpl extends ActivityLunerBinding implements ClickDispatcher.ClickHandler {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps the ids of the four views without bound values to slots 15 to 18 of the array that
     * mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bits: 0x1 lunarDay, 0x2 lunarDate, 0x4 lunarTitle, 0x8 activity, 0x10 lunarMonth, 0x20
     * subtitle, 0x40 almanac, 0x80 week, 0x100 full invalidation. Each access is guarded by
     * synchronized(this).
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ImageView backButton;

    @NonNull
    private final TextView almanacLine1;

    @NonNull
    private final TextView almanacLine2;

    @NonNull
    private final TextView almanacLine3;

    @NonNull
    private final TextView almanacLine4;

    @NonNull
    private final TextView lunarDateView;

    @NonNull
    private final ImageView calendarButton;

    @NonNull
    private final TextView lunarDayView;

    @NonNull
    private final LinearLayout huangliLayout;

    @NonNull
    private final TextView lunarMonthView;

    @NonNull
    private final ImageView menuButton;

    @NonNull
    private final TextView weekView;

    /**
     * Built once in the constructor and attached only during a pass that has the 0x100 bit set.
     */
    @Nullable
    private final View.OnClickListener menuClickListener;

    @Nullable
    private final View.OnClickListener huangliClickListener;

    @Nullable
    private final View.OnClickListener backClickListener;

    @Nullable
    private final View.OnClickListener calendarClickListener;

    static {
        viewIdMap.put(R.id.forty_festival_solar_term_rl_title_bar, 15);
        viewIdMap.put(R.id.forty_festival_solar_term_tv_title, 16);
        viewIdMap.put(R.id.huangli_yi, 17);
        viewIdMap.put(R.id.tom_view, 18);
    }

    public ActivityLunerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Creates a 19-slot array from the inflated tree and gives it to the private constructor.
        // Slots 15 to 18 come from viewIdMap, and the other slots are filled by mapBindings from
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    private ActivityLunerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 is the root, used as contentLayout. Slots 8, 9 and 15 to 18 fill the base class
        // fields, and the private views below take the remaining slots.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[15], (TextView) bindings[16],
                (TextView) bindings[17], (TextView) bindings[8], (RelativeLayout) bindings[0],
                (TextView) bindings[9], (TextView) bindings[18]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.lunarTitleView.setTag(null);
        this.contentLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.almanacLine1 = (TextView) bindings[10];
        this.almanacLine1.setTag(null);
        this.almanacLine2 = (TextView) bindings[11];
        this.almanacLine2.setTag(null);
        this.almanacLine3 = (TextView) bindings[12];
        this.almanacLine3.setTag(null);
        this.almanacLine4 = (TextView) bindings[13];
        this.almanacLine4.setTag(null);
        this.lunarDateView = (TextView) bindings[14];
        this.lunarDateView.setTag(null);
        this.calendarButton = (ImageView) bindings[2];
        this.calendarButton.setTag(null);
        this.lunarDayView = (TextView) bindings[3];
        this.lunarDayView.setTag(null);
        this.huangliLayout = (LinearLayout) bindings[4];
        this.huangliLayout.setTag(null);
        this.lunarMonthView = (TextView) bindings[5];
        this.lunarMonthView.setTag(null);
        this.menuButton = (ImageView) bindings[6];
        this.menuButton.setTag(null);
        this.weekView = (TextView) bindings[7];
        this.weekView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The number passed to each dispatcher is the sourceId that onClick later receives: back
        // 1, calendar 2, huangli 3, menu 4.
        this.menuClickListener = new ClickDispatcher(this, 4);
        this.huangliClickListener = new ClickDispatcher(this, 3);
        this.backClickListener = new ClickDispatcher(this, 1);
        this.calendarClickListener = new ClickDispatcher(this, 2);
        // Resets dirtyFlags to 0x100 and schedules the first pass, which fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // flag 0x100 forces every binding, including the click listeners, to be applied again
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, from any setter or invalidateAll call until the next
        // executeBindings clears the flags.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean changed = true;
        // Ids are generated binding variable ids. Example: setVariable(6, "Mon") calls setWeek and
        // returns true. An unknown id returns false and changes nothing, while a known id with an
        // object of the wrong type throws ClassCastException at the cast.
        if (19 == variableId) {
            setLunarDay((String) variable);
        } else if (7 == variableId) {
            setLunarDate((String) variable);
        } else if (34 == variableId) {
            setLunarTitle((String) variable);
        } else if (23 == variableId) {
            setActivity((HuangliActivity) variable);
        } else if (5 == variableId) {
            setLunarMonth((String) variable);
        } else if (22 == variableId) {
            setSubtitle((String) variable);
        } else if (12 == variableId) {
            setAlmanac((AlmanacInfo) variable);
        } else if (6 == variableId) {
            setWeek((String) variable);
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void setLunarDay(@Nullable String lunarDay) {
        this.lunarDay = lunarDay;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Each setter stores the value before it sets its bit. A pass that sees the bit therefore
        // also sees the new value.
        notifyPropertyChanged(19);
        // Schedules executeBindings rather than running it, so several setters in a row are
        // handled in one pass.
        super.requestRebind();
    }

    @Override
    public void setLunarDate(@Nullable String lunarDate) {
        this.lunarDate = lunarDate;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLunarTitle(@Nullable String lunarTitle) {
        this.lunarTitle = lunarTitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable HuangliActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLunarMonth(@Nullable String lunarMonth) {
        this.lunarMonth = lunarMonth;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setAlmanac(@Nullable AlmanacInfo almanac) {
        this.almanac = almanac;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setWeek(@Nullable String week) {
        this.week = week;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so outside changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // sets its bit for the next pass instead of having it lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String lunarDay = this.lunarDay;
        String lunarDate = this.lunarDate;
        String lunarTitle = this.lunarTitle;
        String lunarMonth = this.lunarMonth;
        String subtitle = this.subtitle;
        AlmanacInfo almanac = this.almanac;
        String week = this.week;
        // Each mask joins the value's own bit with 0x100, so either that setter or invalidateAll
        // updates the view. Example: after setWeek alone dirtyFlags is 0x80, weekDirty is 0x80 and
        // every other mask gives 0, so only weekView is written.
        long lunarDayDirty = (dirtyFlags & 0x101L);
        long lunarDateDirty = (dirtyFlags & 0x102L);
        long lunarTitleDirty = (dirtyFlags & 0x104L);
        long lunarMonthDirty = (dirtyFlags & 0x110L);
        long subtitleDirty = (dirtyFlags & 0x120L);
        String almanacLine4 = null;
        String almanacLine2 = null;
        String almanacLine3 = null;
        String almanacLine1 = null;
        long almanacDirty = (dirtyFlags & 0x140L);
        // When almanac is dirty but null, the four locals stay null and all four almanac lines are
        // set to null text.
        if (almanacDirty != 0L && almanac != null) {
            almanacLine4 = almanac.getFourthLine();
            almanacLine2 = almanac.getSecondLine();
            almanacLine3 = almanac.getThirdLine();
            almanacLine1 = almanac.getFirstLine();
        }
        // The activity bit 0x8 is checked by no mask: onClick reads the activity field when a
        // click happens, so a new activity needs no view update.
        long weekDirty = (dirtyFlags & 0x180L);
        if (lunarTitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.lunarTitleView, lunarTitle);
        }
        // Listeners are set only on a full invalidation; the dispatchers stay the same objects
        // across passes.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.calendarButton.setOnClickListener(this.calendarClickListener);
            this.huangliLayout.setOnClickListener(this.huangliClickListener);
            this.menuButton.setOnClickListener(this.menuClickListener);
        }
        if (almanacDirty != 0L) {
            TextViewBindingAdapter.setText(this.almanacLine1, almanacLine1);
            TextViewBindingAdapter.setText(this.almanacLine2, almanacLine2);
            TextViewBindingAdapter.setText(this.almanacLine3, almanacLine3);
            TextViewBindingAdapter.setText(this.almanacLine4, almanacLine4);
        }
        if (lunarDateDirty != 0L) {
            TextViewBindingAdapter.setText(this.lunarDateView, lunarDate);
        }
        if (lunarDayDirty != 0L) {
            TextViewBindingAdapter.setText(this.lunarDayView, lunarDay);
        }
        if (lunarMonthDirty != 0L) {
            TextViewBindingAdapter.setText(this.lunarMonthView, lunarMonth);
        }
        if (weekDirty != 0L) {
            TextViewBindingAdapter.setText(this.weekView, week);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    /**
     * sourceId is the number given to the ClickDispatcher. If activity is null, every click
     * returns without doing anything.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        HuangliActivity activity = this.activity;
        switch (sourceId) {
            case 1:
                if (activity != null) {
                    activity.close();
                }
                return;
            // Number 2 is the calendarButton's listener and calls showPreviousDay.
            case 2:
                if (activity != null) {
                    activity.showPreviousDay();
                }
                return;
            case 3:
                if (activity != null) {
                    activity.showDetailDialog();
                }
                return;
            // Number 4 is the menuButton's listener and calls showNextDay. Any number other than 1
            // to 4 falls out of the switch without doing anything.
            case 4:
                if (activity != null) {
                    activity.showNextDay();
                }
                return;
        }
    }
}
