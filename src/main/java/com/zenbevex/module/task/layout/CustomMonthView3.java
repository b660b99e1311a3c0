/*
 * Draws each day cell of a month grid for the haibin calendar library: the day number, a colored
 * dot for days with a scheme, and a today tag bitmap in the cell's top-right corner. onPreviewHook
 * builds the extra paints and loads both tag bitmaps, and onDrawText uses them. The selection and
 * scheme hooks draw nothing, so every visible mark comes from onDrawText. The today tag is chosen
 * by comparing the library's selected paint color with the theme1 color resource.
 */
package com.zenbevex.module.task.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.zenbevex.biz.R;

/**
 * 月视图：绘制今日角标、标记圆点和日期
 */
public class CustomMonthView3 extends MonthView {


    private Paint bitmapPaint;
    private Bitmap todayTagBitmap1;
    private Bitmap todayTagBitmap2;

    /**
     * Dot paint for scheme days; its color is replaced with the day's scheme color before each dot
     * is drawn.
     */
    protected Paint mSchemeBasicPaint;

    /**
     * Used for day numbers that isInRange rejects, in place of the current-month or other-month
     * paint.
     */
    protected Paint notInRangeMonthTextPaint;
    protected Paint notInRangeMonthLunarTextPaint;

    public CustomMonthView3(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        mSchemeBasicPaint = new Paint();
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        notInRangeMonthTextPaint = new Paint();
        // Copies the current-month text size so out-of-range numbers are as large as in-range
        // ones.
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
        todayTagBitmap1 = ((BitmapDrawable) getContext().getDrawable(R.mipmap.biz_ic_calendar_today_tag_theme1)).getBitmap();
        todayTagBitmap2 = ((BitmapDrawable) getContext().getDrawable(R.mipmap.biz_ic_calendar_today_tag_theme2)).getBitmap();
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Lifts the number by a sixth of the cell height, leaving room for the dot below it: with
        // mItemHeight 120 the text baseline moves up 20 px.
        int top = y - mItemHeight / 6;

        if (calendar.isCurrentDay()){
            int bitmapWH = dipToPx(getContext(), 13);
            int bitmapXY = dipToPx(getContext(), 2);
            // Left edge if the tag were flush with the right side; it is then drawn a further 2dp
            // left and 2dp down. At density 2 with x 100 and width 150, that gives 224, drawn at
            // 220 and y + 4. The bitmap is drawn at its own size, and 13dp only sets this
            // position.
            int bitmapLeft = x + (mItemWidth - bitmapWH);
            Bitmap bitmap = mSelectedPaint.getColor() == getContext().getColor(R.color.color_theme1)?todayTagBitmap1:todayTagBitmap2;
            canvas.drawBitmap(bitmap, bitmapLeft - bitmapXY, y + bitmapXY, bitmapPaint);
        }

        // 标记的颜色代码自己设定
        if (hasScheme) {
            mSchemeBasicPaint.setColor(calendar.getSchemeColor());
            // At density 3 this is (int)(7.5 + 0.5) = 8 px. The centre sits dotR / 2 (integer
            // division, so 4) below the baseline.
            int dotR = dipToPx(getContext(), 2.5f);
            canvas.drawCircle(cx, mTextBaseLine + y + dotR / 2, dotR, mSchemeBasicPaint);
        }

        // Out-of-range days always use the out-of-range paint; otherwise the paint depends on
        // whether the day is in the current month.
        boolean isInRang = isInRange(calendar);
        canvas.drawText(String.valueOf(calendar.getDay()),
                cx,
                mTextBaseLine + top,
                isInRang ? (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint) : notInRangeMonthTextPaint);
    }

    private static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the cast rounds to the nearest pixel: 13dp at density 2.75 gives
        // 36.25, which becomes 36.
        return (int) (dip * scale + 0.5f);
    }
}
