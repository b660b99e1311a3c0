// Stand-in for haibin CalendarView's CalendarLayout (the library is not served): the vertical container the
// app's layout puts around a CalendarView. The app calls nothing on it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
