// Stand-in for Android-PickerView's WheelView (the library is not served): a vertical wheel of text items. A drag
// turns it item by item (round when cyclic); the centre row is the selected item. Configured by
// com.bigkoo.pickerview.builder.OptionsPickerBuilder.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    /** FILL: divider lines across the whole wheel; WRAP: only as wide as the longest item. */
    public enum DividerType { FILL, WRAP }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private List<?> items = Collections.emptyList();
    private int currentItem, visibleCount = 5, textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8;
    private float lineSpacingMultiplier = 1.6f, offset, lastY;
    private boolean cyclic;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        dividerPaint.setColor(0xFFD5D5D5);
    }

    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        setCurrentItem(currentItem);
    }

    public int getItemsCount() {
        return items.size();
    }

    /** Out-of-range indices are clamped; an empty wheel stays at 0. */
    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** In sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    private float itemHeight() {
        return (textPaint.descent() - textPaint.ascent()) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (textPaint.measureText("0000") + itemHeight()) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (itemHeight() * visibleCount));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), centerY = getHeight() / 2f, cx = getWidth() / 2f;
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        int n = items.size();
        for (int i = -visibleCount / 2 - 1; i <= visibleCount / 2 + 1 && n > 0; i++) {
            int index = currentItem + i;
            if (cyclic) index = (index % n + n) % n;
            else if (index < 0 || index >= n) continue;
            // Rows are drawn flat, evenly spaced and at one size, whereas the library's wheel
            // draws them on a curve that shrinks them away from the centre.
            float y = centerY + i * h + offset;
            textPaint.setColor(Math.abs(y - centerY) < h / 2 ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(items.get(index)), cx, y + baseline, textPaint);
        }
        float half = getWidth() / 2f;
        if (dividerType == DividerType.WRAP) {
            float widest = 0;
            for (Object item : items) widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
            half = Math.min(half, widest / 2 + h / 4);
        }
        canvas.drawLine(cx - half, centerY - h / 2, cx + half, centerY - h / 2, dividerPaint);
        canvas.drawLine(cx - half, centerY + h / 2, cx + half, centerY + h / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = items.size();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Each item height dragged moves the selection by one; an end stops a wheel that is not cyclic.
                while (n > 0 && offset > h / 2 && (cyclic || currentItem > 0)) {
                    currentItem = (currentItem - 1 + n) % n;
                    offset -= h;
                }
                while (n > 0 && offset < -h / 2 && (cyclic || currentItem < n - 1)) {
                    currentItem = (currentItem + 1) % n;
                    offset += h;
                }
                invalidate();
                return true;
            // Release settles the wheel at once and tells the listener synchronously; the
            // library's wheel keeps turning by inertia and reports the item only after it comes to
            // rest.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(currentItem);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
