// Stand-in for haibin CalendarView's CalendarView (the library is not served): a week-day header over a month
// grid drawn by the app's MonthView subclass (attribute month_view or setMonthView). Holds the shown month, the
// selected day, the selectable range and the schemes; tells the app of selections and month changes.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.text.DateFormatSymbols;
import java.util.Collections;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        /** isClick: chosen by a tap, not by a scrollTo call. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** month 1-12. */
        void onMonthChange(int year, int month);
    }

    final float dayTextSize, lunarTextSize;
    final int curMonthTextColor, otherMonthTextColor, curMonthLunarTextColor, otherMonthLunarTextColor;
    int selectedThemeColor, selectedTextColor, selectedLunarTextColor, itemHeight;
    private final int weekBarHeight;
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekNames = DateFormatSymbols.getInstance().getShortWeekdays();
    private final int curYear, curMonth, curDay;
    private int minKey = 19000101, maxKey = 20991231;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    /**
     * A single grid shows one month, with no swiping between months as in the library's pager, so
     * the month changes only through the scrollTo calls or a tap on a day of another month.
     */
    private MonthView monthView;
    private int showYear, showMonth;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        // Day and lunar text sizes are fixed here; the library reads them from its day_text_size
        // and lunar_text_size attributes.
        dayTextSize = sp(16);
        lunarTextSize = sp(10);
        curMonthTextColor = ta.getColor(R.styleable.CalendarView_current_month_text_color, 0xFF333333);
        otherMonthTextColor = ta.getColor(R.styleable.CalendarView_other_month_text_color, 0xFFBBBBBB);
        curMonthLunarTextColor = ta.getColor(R.styleable.CalendarView_current_month_lunar_text_color, 0xFF999999);
        otherMonthLunarTextColor = ta.getColor(R.styleable.CalendarView_other_month_lunar_text_color, 0xFFDDDDDD);
        selectedThemeColor = ta.getColor(R.styleable.CalendarView_selected_theme_color, 0xFF046CEA);
        selectedTextColor = ta.getColor(R.styleable.CalendarView_selected_text_color, 0xFFFFFFFF);
        selectedLunarTextColor = ta.getColor(R.styleable.CalendarView_selected_lunar_text_color, 0xFFFFFFFF);
        itemHeight = ta.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, (int) dp(56));
        weekBarHeight = ta.getDimensionPixelSize(R.styleable.CalendarView_week_bar_height, (int) dp(40));
        weekPaint.setTextSize(sp(12));
        weekPaint.setColor(ta.getColor(R.styleable.CalendarView_week_text_color, 0xFF999999));
        weekPaint.setTextAlign(Paint.Align.CENTER);
        String monthViewClass = ta.getString(R.styleable.CalendarView_month_view);
        ta.recycle();
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = showYear = now.get(java.util.Calendar.YEAR);
        curMonth = showMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        selected = day(curYear, curMonth, curDay);
        if (monthViewClass != null) {
            try {
                setMonthView(Class.forName(monthViewClass));
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("month_view " + monthViewClass, e);
            }
        }
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(year == showYear && month == showMonth);
        c.setCurrentDay(year == curYear && month == curMonth && day == curDay);
        c.setLunar(LunarCalendar.lunarText(year, month, day));
        return c;
    }

    void applyScheme(Calendar c) {
        Calendar scheme = schemes.get(c.toString());
        c.setScheme(scheme == null ? null : scheme.getScheme());
        c.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
    }

    boolean isInRange(Calendar c) {
        int k = key(c.getYear(), c.getMonth(), c.getDay());
        return k >= minKey && k <= maxKey;
    }

    /** Replaces the grid with a new instance of the given MonthView subclass (it needs a (Context) constructor). */
    public void setMonthView(Class<?> cls) {
        if (monthView != null && monthView.getClass() == cls) return;
        try {
            MonthView view = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
            if (monthView != null) removeView(monthView);
            monthView = view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName(), e);
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = weekBarHeight;
        addView(monthView, lp);
        monthView.calendarView = this;
        monthView.setup();
        monthView.setMonth(showYear, showMonth);
    }

    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        this.selectedThemeColor = selectedThemeColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedLunarTextColor = selectedLunarTextColor;
        if (monthView != null) monthView.setup();
    }

    public void setCalendarItemHeight(int height) {
        itemHeight = height;
        if (monthView != null) monthView.setup();
    }

    /** Marks days: each map value gives the year, month, day, scheme text and colour of one marked day. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        if (monthView != null) monthView.invalidate();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
        if (monthView != null) monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public Calendar getSelectedCalendar() {
        applyScheme(selected);
        return selected;
    }

    /**
     * smoothScroll is ignored here and in scrollToPre and scrollToCalendar: the grid switches
     * months at once, without the paging animation of the library.
     */
    public void scrollToNext(boolean smoothScroll) {
        showMonth(showMonth == 12 ? showYear + 1 : showYear, showMonth % 12 + 1);
    }

    public void scrollToPre(boolean smoothScroll) {
        showMonth(showMonth == 1 ? showYear - 1 : showYear, showMonth == 1 ? 12 : showMonth - 1);
    }

    public void scrollToCurrent() {
        scrollToCalendar(curYear, curMonth, curDay, false, true);
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false, true);
    }

    /** Shows the day's month and selects the day; invokeListener reports it as a selection that is not a click. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        selected = day(year, month, day);
        showMonth(year, month);
        if (invokeListener && selectListener != null) selectListener.onCalendarSelect(getSelectedCalendar(), false);
    }

    /** Turns to the month unless it lies wholly outside the range. */
    private void showMonth(int year, int month) {
        if (key(year, month, 31) < minKey || key(year, month, 1) > maxKey) return;
        boolean changed = year != showYear || month != showMonth;
        showYear = year;
        showMonth = month;
        if (monthView != null) monthView.setMonth(year, month);
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    void onDayClick(Calendar c) {
        applyScheme(c);
        if (!isInRange(c)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(c);
            return;
        }
        selected = c;
        if (c.isCurrentMonth()) monthView.invalidate(); else showMonth(c.getYear(), c.getMonth());
        if (selectListener != null) selectListener.onCalendarSelect(c, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float baseLine = weekBarHeight / 2f - (weekPaint.ascent() + weekPaint.descent()) / 2;
        // The header always starts on Sunday; the library's week_start attribute, which can put
        // Monday or Saturday first, is not read by this stub.
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekNames[java.util.Calendar.SUNDAY + i], (i + 0.5f) * getWidth() / 7, baseLine, weekPaint);
        }
    }
}
