/*
 * Draws each day cell of a month grid for the haibin CalendarView library: a rounded selection
 * background, a today badge in the cell's top-right corner, a colored dot for days with events,
 * and the day number above the lunar text. onPreviewHook builds the extra paints and loads the two
 * badge bitmaps, and onDrawText uses them, so it must have run before any cell text is drawn.
 * onDrawText picks a text paint for each cell from three things: whether the cell is selected,
 * whether isInRange accepts the day, and whether the day belongs to the shown month.
 */
package com.zenbevex.biz.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.zenbevex.biz.R;

public class CustomMonthView2 extends MonthView {
 
    protected Paint mSchemeBasicPaint;
    protected Paint notInRangeMonthTextPaint;
    protected Paint notInRangeMonthLunarTextPaint;
    private Paint bitmapPaint;
    private Bitmap todayTagBitmap1,todayTagBitmap2;
    public CustomMonthView2(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {

        // White is only a starting value, because onDrawText sets each event day's scheme color
        // before drawing its dot.
        mSchemeBasicPaint = new Paint();
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        notInRangeMonthTextPaint = new Paint();
        // The text size is copied from mCurMonthTextPaint, so this must run after the base class
        // has sized that paint; the color is white with alpha 0x10 of 0xFF, which gives faint
        // digits for out-of-range days.
        notInRangeMonthTextPaint.setTextSize(mCurMonthTextPaint.getTextSize());
        notInRangeMonthTextPaint.setAntiAlias(true);
        notInRangeMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        notInRangeMonthTextPaint.setColor(0x10FFFFFF);
        notInRangeMonthTextPaint.setFakeBoldText(true);

        notInRangeMonthLunarTextPaint = new Paint();
        notInRangeMonthLunarTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        notInRangeMonthLunarTextPaint.setAntiAlias(true);
        notInRangeMonthLunarTextPaint.setTextAlign(Paint.Align.CENTER);
        notInRangeMonthLunarTextPaint.setColor(0x10FFFFFF);
        notInRangeMonthLunarTextPaint.setFakeBoldText(true);

        bitmapPaint = new Paint();

        // The cast needs both drawables to decode as BitmapDrawable, otherwise it throws
        // ClassCastException; the bitmaps are kept in fields so cell drawing does not load them
        // again.
        todayTagBitmap1 = ((BitmapDrawable) getContext().getDrawable(R.mipmap.biz_ic_calendar_today_tag_theme1)).getBitmap();

        todayTagBitmap2 = ((BitmapDrawable) getContext().getDrawable(R.mipmap.biz_ic_calendar_today_tag_theme2)).getBitmap();
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills the whole cell with mSelectedPaint and rounds its corners by 4dp, which is 11px at
        // density 2.75.
        int radius = dipToPx(getContext(), 4f);
        canvas.drawRoundRect(x, y , x + mItemWidth, y + mItemHeight, radius, radius, mSelectedPaint);
        return true;
    }

    /**
     * Draws nothing; event days are marked instead by the dot that onDrawText draws when hasScheme
     * is true.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final int lunarCy = y + mItemHeight / 2;
        // Day digits sit mItemHeight/6 above the base line and lunar text sits mItemHeight/10
        // below it; with mItemHeight 120 that is 20px up and 12px down.
        final int dayCy = y - mItemHeight / 6;
        if (calendar.isCurrentDay()) {
            //处理今天Tag
            int tag_size = dipToPx(getContext(), 13f);
            int tag_margin = dipToPx(getContext(), 2f);
            int selectedColor = mSelectedPaint.getColor();
            int theme1_color = getContext().getColor(R.color.color_theme1);
            // Any selection color other than color_theme1 gets the second badge, so the badge
            // follows the theme through the selection paint's color.
            Bitmap bitmap = selectedColor == theme1_color ? todayTagBitmap1 : todayTagBitmap2;
            // The offsets only place the bitmap's top-left corner, and the bitmap is drawn at its
            // own pixel size, so it sits tag_margin from the top and right edges only when it is
            // tag_size wide; at density 3 the corner is x + mItemWidth - 45, y + 6.
            canvas.drawBitmap(bitmap, x + mItemWidth - tag_size - tag_margin, tag_margin + y, bitmapPaint);
        }

        // 有事件的画点
        if (hasScheme) {
            mSchemeBasicPaint.setColor(calendar.getSchemeColor());
            // A 2.5dp radius is 8px at density 3; r/2 is integer division, so the dot's center
            // sits 4px below the text base line.
            int r = dipToPx(getContext(), 2.5f);
            canvas.drawCircle(cx , mTextBaseLine + y + r/2, r, mSchemeBasicPaint);
        }

        // Selected cells use the selection paints whatever the range, so a selected out-of-range
        // day is not dimmed.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + dayCy,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    mSelectedLunarTextPaint);
        } else {
            // Range is checked before month, so a day outside the range gets the faint paint even
            // when it belongs to the shown month.
            boolean outRange = !isInRange(calendar);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + dayCy,
                    outRange ? notInRangeMonthTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    outRange ? notInRangeMonthLunarTextPaint : (calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint));
        }
    }
    /**
     * Converts dp to px by screen density and rounds half up by adding 0.5 before truncating:
     * 2.5dp at density 3 gives 7.5 + 0.5 = 8.
     */
    private static int dipToPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * density + 0.5f);
    }

}
