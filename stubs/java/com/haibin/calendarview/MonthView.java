// Stand-in for haibin CalendarView's MonthView (the library is not served): the month grid of a CalendarView.
// It lays out the days (Sunday first), applies the CalendarView's colours to its paints, and draws every cell
// through the subclass's hooks; a tap selects a day, a horizontal swipe turns the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends android.view.View {
    protected final Paint mCurMonthTextPaint = textPaint();
    protected final Paint mOtherMonthTextPaint = textPaint();
    protected final Paint mCurMonthLunarTextPaint = textPaint();
    protected final Paint mOtherMonthLunarTextPaint = textPaint();
    protected final Paint mSelectTextPaint = textPaint();
    protected final Paint mSelectedLunarTextPaint = textPaint();
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth, mItemHeight;
    /** Baseline of a text centred in a cell, from the cell's top. */
    protected float mTextBaseLine;

    CalendarView calendarView;
    private final List<Calendar> items = new ArrayList<>();
    private final int touchSlop;
    private float downX, downY;

    public MonthView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private static Paint textPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /** Called once the paints and sizes are set up, before drawing. */
    protected abstract void onPreviewHook();

    /** Draws the selected day's background; returns whether a scheme is then drawn on it too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected final boolean isInRange(Calendar calendar) {
        return calendarView.isInRange(calendar);
    }

    void setup() {
        CalendarView cv = calendarView;
        mCurMonthTextPaint.setTextSize(cv.dayTextSize);
        mOtherMonthTextPaint.setTextSize(cv.dayTextSize);
        mSelectTextPaint.setTextSize(cv.dayTextSize);
        mCurMonthLunarTextPaint.setTextSize(cv.lunarTextSize);
        mOtherMonthLunarTextPaint.setTextSize(cv.lunarTextSize);
        mSelectedLunarTextPaint.setTextSize(cv.lunarTextSize);
        mCurMonthTextPaint.setColor(cv.curMonthTextColor);
        mOtherMonthTextPaint.setColor(cv.otherMonthTextColor);
        mCurMonthLunarTextPaint.setColor(cv.curMonthLunarTextColor);
        mOtherMonthLunarTextPaint.setColor(cv.otherMonthLunarTextColor);
        mSelectedPaint.setColor(cv.selectedThemeColor);
        mSelectTextPaint.setColor(cv.selectedTextColor);
        mSelectedLunarTextPaint.setColor(cv.selectedLunarTextColor);
        mItemHeight = cv.itemHeight;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        requestLayout();
        invalidate();
    }

    /** Fills the grid with the weeks that hold the month's days. */
    void setMonth(int year, int month) {
        items.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Weeks here always start on Sunday, whereas the library's CalendarView lets the app
        // choose Sunday, Monday or Saturday as the first day of the week.
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        int cells = (lead + days + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            Calendar day = calendarView.day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), items.size() / 7 * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Calendar selected = calendarView.getSelectedCalendar();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            calendarView.applyScheme(day);
            int x = i % 7 * mItemWidth, y = i / 7 * mItemHeight;
            boolean hasScheme = day.hasScheme(), isSelected = day.sameDay(selected);
            boolean drawScheme = hasScheme;
            if (isSelected) drawScheme &= onDrawSelected(canvas, day, x, y, hasScheme);
            if (drawScheme) onDrawScheme(canvas, day, x, y);
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX, dy = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A horizontal drag turns the month here, so the parent must not take it.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // In the library the month grids sit in a ViewPager that turns the month on a
                // swipe; this stub turns it from its own touch handling, once the release is more
                // than a sixth of the view's width from the press.
                if (Math.abs(dx) > getWidth() / 6f && Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) calendarView.scrollToNext(true); else calendarView.scrollToPre(true);
                } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop && mItemWidth > 0 && mItemHeight > 0) {
                    int col = Math.min((int) (event.getX() / mItemWidth), 6), row = (int) (event.getY() / mItemHeight);
                    if (row >= 0 && row * 7 + col < items.size()) calendarView.onDayClick(items.get(row * 7 + col));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
