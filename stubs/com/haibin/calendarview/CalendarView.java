// Stand-in for com.haibin.calendarview.CalendarView from the CalendarView library (not served by
// Maven Central): a month grid that holds the selected day, shows marked days, and tells its
// listeners when the selection or the month changes. The app calls some members in the library's
// shortened names (m(), n_2 and its a()), which are kept here; each one says what it is.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected, by a tap on it when isClick is true. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Told when the grid shows another month. */
    public interface n_2 {
        void a();
    }

    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private n_2 pageListener;
    /** The selected day; the grid shows its month. */
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        selected = today();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** Sets the month-change listener. */
    public void setOnPageChangeListener(n_2 listener) {
        pageListener = listener;
    }

    /** Replaces the marked days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        invalidate();
    }

    public int getCurYear() {
        return today().o();
    }

    public int getCurMonth() {
        return today().h();
    }

    public int getCurDay() {
        return today().e();
    }

    /** Scrolls to today and selects it. */
    public void m() {
        select(today(), false);
    }

    /** Shows the month of the day and selects it. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(day(year, month, day), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        boolean monthChanged = calendar.o() != selected.o() || calendar.h() != selected.h();
        selected = calendar;
        invalidate();
        if (monthChanged && pageListener != null) {
            pageListener.a();
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /** Square cells when the height is left to the view (wrap_content). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * ROWS / COLUMNS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        paint.setTextSize(Math.min(cellWidth, cellHeight) * 0.35f);
        int offset = firstColumn(selected.o(), selected.h());
        int days = daysInMonth(selected.o(), selected.h());
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            float cx = (cell % COLUMNS + 0.5f) * cellWidth;
            float cy = (cell / COLUMNS + 0.5f) * cellHeight;
            Calendar scheme = schemes.get(day(selected.o(), selected.h(), d).toString());
            if (d == selected.e()) {
                paint.setColor(0xFF3D7BF7);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.42f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(0xFF333333);
            }
            canvas.drawText(String.valueOf(d), cx, cy, paint);
            if (scheme != null) {
                paint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : 0xFF40DB25);
                canvas.drawCircle(cx, cy + cellHeight * 0.25f, cellHeight * 0.05f, paint);
            }
        }
    }

    /** A tap on a day of the shown month selects it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = (int) (event.getX() / (getWidth() / (float) COLUMNS));
            int row = (int) (event.getY() / (getHeight() / (float) ROWS));
            int d = row * COLUMNS + column - firstColumn(selected.o(), selected.h()) + 1;
            if (column < COLUMNS && d >= 1 && d <= daysInMonth(selected.o(), selected.h())) {
                select(day(selected.o(), selected.h(), d), true);
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.M(year);
        calendar.E(month);
        calendar.y(day);
        return calendar;
    }

    /** Column of the month's first day, weeks starting on Sunday. */
    private static int firstColumn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
