/*
 * Shows its content as a draggable overlay window added through WindowManager that snaps to the
 * nearer left or right screen edge. show and dismiss add and remove the window, guarded by
 * mIsShowing, and showView builds the layout params that the touch and animation code later
 * change. A GestureDetector turns drags into x and y moves and taps into clicks. Releasing a touch
 * starts a 200 ms ValueAnimator toward an edge. Position is also kept as screen fractions so that
 * a configuration change can restore it.
 */
package com.zenbevex.module.task.floatview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatingView extends FrameLayout implements GestureDetector.OnGestureListener {

    private Context mContext;

    /**
     * Raw screen coordinates of the previous touch; onScroll moves the window by the difference
     * from these and then updates them.
     */
    private float mLastX;

    private float mLastY;

    private WindowManager mWindowManager;

    private WindowManager.LayoutParams mLayoutParams;

    private GestureDetector mGestureDetector;

    private int offsetX = 0;    //x轴偏移量

    private int offsetY = 0;    //y轴偏移量

    /**
     * Width in pixels left on screen after scrollToSmall; it is -1 until setSmallWidth is called.
     */
    private int smallWidth = -1;

    /**
     * Position as a fraction of display size. For example, x 540 on a 1080-wide display is 0.5,
     * which becomes 960 after rotation to a 1920-wide display.
     */
    private float mOffsetXPercent;   //x轴比例

    private float mOffsetYPercent;   //y轴比例

    private boolean mIsShowing;

    public static int SLIDE_LEFT = 0;

    public static int SLIDE_RIGHT = 1;

    /**
     * The running snap animation; it is cancelled and nulled whenever a new one starts, a touch
     * begins, or the view is hidden.
     */
    private ValueAnimator valueAnimator;

    private OnClickListener clickListener;

    private OnSlideListener slideListener;

    public FloatingView(Context context, int resId) {
        super(context);
        mContext = context;
        View.inflate(context, resId, this);
        mGestureDetector = new GestureDetector(context, this);
    }

    public FloatingView(Context context, View view, int width, int height) {
        super(context);
        mContext = context;
        addView(view, width, height);
        mGestureDetector = new GestureDetector(context, this);
    }

    public interface OnSlideListener {
        void onSlide(int slide);

        void onDown();

        void onUp();
    }

    /**
     * Stores the listener instead of passing it to View, so clicks arrive only through the gesture
     * detector's onSingleTapUp.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        slideListener = listener;
    }

    /**
     * get max screen width
     */
    private int getDisplayWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * get max screen height
     */
    private int getDisplayHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 横竖屏切换监听
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes pixel offsets from the stored fractions so the view keeps its relative place;
        // this needs the view to be showing, since mLayoutParams and mWindowManager are set in
        // showView.
        offsetX = (int) (mOffsetXPercent * getDisplayWidth());
        offsetY = (int) (mOffsetYPercent * getDisplayHeight());
        mLayoutParams.x = offsetX;
        mLayoutParams.y = offsetY;
        mWindowManager.updateViewLayout(this, mLayoutParams);
        scrollToBig();
    }

    private void showView() {
        // Measures with unspecified specs so the width is known before the view is attached.
        // Example: offsetX 700 on a 1080 screen with a 200-wide view is past the middle, so x
        // becomes 880 and the view sits flush right; otherwise x is 0.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (offsetX > getDisplayWidth() / 2) {
            offsetX = getDisplayWidth() - getMeasuredWidth();
        } else {
            offsetX = 0;
        }

        showView(this, offsetX, offsetY);
    }

    private void showView(View floatingView, int offsetX, int offsetY) {

        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // TYPE_APPLICATION_OVERLAY is used from O on, TYPE_PHONE above N but below O, and
        // TYPE_TOAST otherwise.
        int type = WindowManager.LayoutParams.TYPE_TOAST;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        mLayoutParams = new WindowManager.LayoutParams(type);

        // Not focusable, so key input stays with the window behind; NO_LIMITS lets x go past the
        // screen edge, which scrollToSmall relies on to tuck the view partly off screen.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        mLayoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        mLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        mLayoutParams.x += offsetX;
        mLayoutParams.y += offsetY;

        mOffsetXPercent = (offsetX * 1f) / getDisplayWidth();
        mOffsetYPercent = (offsetY * 1f) / getDisplayHeight();

        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        /*
         * TRANSLUCENT 半透明
         * TRANSPARENT 透明
         * OPAQUE 不透明
         */
        mLayoutParams.format = PixelFormat.TRANSLUCENT;

        mWindowManager.addView(floatingView, mLayoutParams);

        // Even when show(x, y) places the view mid-screen, this immediately animates it to the
        // nearer side edge.
        scrollToBig();
    }

    public void scrollToBig() {
        if (mWindowManager != null && mLayoutParams != null) {
            // The nearer edge is judged by the left x against half the display width; the right
            // target subtracts the measured width so the whole view stays visible.
            if (mLayoutParams.x > getDisplayWidth() / 2) {
                startScroll(mLayoutParams.x, getDisplayWidth() - getMeasuredWidth());
                if (slideListener != null) {
                    slideListener.onSlide(SLIDE_RIGHT);
                }
            } else {
                startScroll(mLayoutParams.x, 0);
                if (slideListener != null) {
                    slideListener.onSlide(SLIDE_LEFT);
                }
            }
        }
    }

    public void scrollToSmall() {
        if (mWindowManager != null && mLayoutParams != null) {
            int width = getMeasuredWidth();
            if (mLayoutParams.x > getDisplayWidth() / 2) {
                // Slides outward by width minus smallWidth. For example, a 200-wide view with
                // smallWidth 80 at x 880 moves to 1000, leaving 80 pixels visible.
                startScroll(mLayoutParams.x, mLayoutParams.x + (width - smallWidth));
            } else {
                startScroll(mLayoutParams.x, mLayoutParams.x - (width - smallWidth));
            }
        }
    }

    public void hideView() {
        // Cancelling first keeps the update listener from calling updateViewLayout on a removed
        // view; nulling mWindowManager turns later scroll calls into no-ops.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }

        if (mWindowManager != null) {
            mWindowManager.removeViewImmediate(this);
        }

        mWindowManager = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, including the release, before the snap below, and its
        // result becomes this method's return value.
        boolean result = mGestureDetector.onTouchEvent(event);
        //抬起或取消时吸附到屏幕边缘
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            scrollToBig();
            if (slideListener != null) {
                slideListener.onUp();
            }
        }
        return result;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Records the start point for onScroll deltas and stops any running snap, so the drag
        // starts from where the view currently is.
        mLastX = e.getRawX();
        mLastY = e.getRawY();

        if (slideListener != null) {
            slideListener.onDown();
        }

        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float x = e2.getRawX();
        float y = e2.getRawY();

        // Uses raw deltas between consecutive events rather than distanceX/Y; adding a float to
        // the int x and y truncates the fraction.
        float moveX = x - mLastX;
        float moveY = y - mLastY;

        mLayoutParams.x += moveX;
        mLayoutParams.y += moveY;
        offsetX = mLayoutParams.x;
        offsetY = mLayoutParams.y;
        mOffsetXPercent = (offsetX * 1f) / getDisplayWidth();
        mOffsetYPercent = (offsetY * 1f) / getDisplayHeight();

        mWindowManager.updateViewLayout(this, mLayoutParams);

        mLastX = x;
        mLastY = y;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * 初始化并显示浮窗
     */
    public void show() {
        if (!mIsShowing) {
            showView();
        }
        mIsShowing = true;
    }

    /**
     * 按偏移量显示浮窗
     */
    public void show(int offsetX, int offsetY) {
        if (!mIsShowing) {
            // Unlike show(), this uses the offsets as given without first choosing an edge; the
            // snap in showView still follows.
            showView(this, offsetX, offsetY);
        }
        mIsShowing = true;
    }

    /**
     * 销毁浮窗
     */
    public void dismiss() {
        if (mIsShowing) {
            hideView();
        }

        mIsShowing = false;
    }

    /**
     * 设置偏移量
     */
    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    private void startScroll(int startPoint, int endPoint) {
        if (mWindowManager != null && mLayoutParams != null) {

            if (valueAnimator != null) {
                valueAnimator.cancel();
                valueAnimator = null;
            }
            // Each frame sets x = (end - start) * fraction + start. For example, 300 to 0 at
            // fraction 0.5 gives 150; y is clamped before the layout update.
            valueAnimator = ValueAnimator.ofFloat(startPoint, endPoint).setDuration(200);
            valueAnimator.addUpdateListener(animation -> {
                if (mWindowManager != null && mLayoutParams != null) {
                    float value = (endPoint - startPoint) * animation.getAnimatedFraction() + startPoint;
                    mLayoutParams.x = (int) value;
                    clampY();
                    mWindowManager.updateViewLayout(this, mLayoutParams);
                }
            });
            valueAnimator.start();
        }
    }

    private void clampY() {
        int statusHeight = 0;
        int viewHeight = getMeasuredHeight();
        //获取status_bar_height资源的ID
        mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Keeps y between 0 and display height minus measured height, since statusHeight stays 0.
        // For example, a height of 2000 with a 150-tall view caps y at 1850.
        if (mLayoutParams.y < 0) {
            mLayoutParams.y = 0;
        } else if (mLayoutParams.y > getDisplayHeight() - viewHeight - statusHeight) {
            mLayoutParams.y = getDisplayHeight() - viewHeight - statusHeight;
        }
    }

    public void setSmallWidth(int smallWidth) {
        this.smallWidth = smallWidth;
    }
}
