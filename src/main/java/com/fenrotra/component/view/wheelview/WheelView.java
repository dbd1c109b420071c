package com.fenrotra.component.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text rows: the row in the middle, between the two lines, is the selected one. A drag
 * turns it, a fling keeps it turning (InertiaTimerTask), a tap brings the tapped row to the
 * middle, and it always comes to rest on a row. The listener hears of each new selected row.
 */
public class WheelView extends View {

    /** Handler message: redraw after a fling step. */
    static final int MSG_INVALIDATE = 1000;
    /** Handler message: the fling is over, come to rest on the nearest row. */
    static final int MSG_SETTLE = 2000;

    private static final int VISIBLE_ITEMS = 7;
    private static final long STEP_MS = 10;

    /**
     * The rows, and the index shown in the middle when totalScrollY is 0.
     */
    List<String> items = new ArrayList<>();
    int initPosition;
    /** How far the wheel has turned, in px: positive shows later rows. */
    float totalScrollY;
    /** Whether the rows go round (InertiaTimerTask reads it); never set, so they don't. */
    boolean isLoop;
    /** The height of one row, in px. */
    float itemHeightOuter;

    final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_INVALIDATE) {
            invalidate();
            return true;
        } else if (msg.what == MSG_SETTLE) {
            settle(0);
            return true;
        }
        return false;
    });

    private OnItemSelectedListener onItemSelectedListener;
    private int reportedIndex;
    /** The fling or settle loop that is running, if any. */
    private Runnable stepper;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF333333);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xFFAAAAAA);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFDDDDDD);
        itemHeightOuter = textSize * 2.2f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }
        });
    }

    /**
     * Shows items with the row at initPosition selected. The listener is not told.
     */
    public void setItems(List<String> items, int initPosition) {
        cancelFuture();
        this.items = items == null ? new ArrayList<>() : items;
        this.initPosition = Math.max(0, Math.min(initPosition, this.items.size() - 1));
        this.totalScrollY = 0;
        this.reportedIndex = this.initPosition;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * The row in the middle; null when there are no rows.
     */
    public String getSelectedItem() {
        if (items.isEmpty()) {
            return null;
        }
        return items.get(getSelectedIndex());
    }

    private int getSelectedIndex() {
        return Math.max(0, Math.min(initPosition + Math.round(totalScrollY / itemHeightOuter), items.size() - 1));
    }

    /** The row that is offset rows past initPosition, or -1 past the ends. */
    private int rowIndex(int offset) {
        int index = initPosition + offset;
        return index < 0 || index >= items.size() ? -1 : index;
    }

    /** The turn that puts the row offset rows past initPosition in the middle, kept on the rows. */
    private float clampScroll(float scroll) {
        if (items.isEmpty()) {
            return scroll;
        }
        float min = -initPosition * itemHeightOuter;
        float max = (items.size() - 1 - initPosition) * itemHeightOuter;
        return Math.max(min, Math.min(scroll, max));
    }

    /**
     * Stops the fling or settling that is running.
     */
    void cancelFuture() {
        if (stepper != null) {
            handler.removeCallbacks(stepper);
            stepper = null;
        }
    }

    private void fling(float velocityY) {
        cancelFuture();
        final InertiaTimerTask task = new InertiaTimerTask(this, velocityY);
        stepper = new Runnable() {
            @Override
            public void run() {
                task.run();
                // The task cancels itself when it is done.
                if (stepper == this) {
                    handler.postDelayed(this, STEP_MS);
                }
            }
        };
        handler.post(stepper);
    }

    /**
     * Turns the wheel, a step at a time, until the row that is rows past the nearest one is in the
     * middle; then tells the listener if the selected row changed.
     */
    private void settle(int rows) {
        cancelFuture();
        if (items.isEmpty()) {
            return;
        }
        final float target = clampScroll((Math.round(totalScrollY / itemHeightOuter) + rows) * itemHeightOuter);
        stepper = new Runnable() {
            @Override
            public void run() {
                float remaining = target - totalScrollY;
                if (Math.abs(remaining) <= 1) {
                    totalScrollY = target;
                    stepper = null;
                    invalidate();
                    reportSelection();
                    return;
                }
                totalScrollY += Math.abs(remaining) / 4 > 1 ? remaining / 4 : Math.signum(remaining);
                invalidate();
                handler.postDelayed(this, STEP_MS);
            }
        };
        handler.post(stepper);
    }

    private void reportSelection() {
        int index = getSelectedIndex();
        if (index != reportedIndex) {
            reportedIndex = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index, items.get(index));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                downY = event.getY();
                lastY = downY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY = clampScroll(totalScrollY + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (flung) {
                    break;
                }
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap: the tapped row comes to the middle.
                    settle(Math.round((event.getY() - getHeight() / 2f) / itemHeightOuter));
                } else {
                    settle(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                settle(0);
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, centerPaint.measureText(String.valueOf(item)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (VISIBLE_ITEMS * itemHeightOuter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeightOuter / 2, getWidth(), centerY - itemHeightOuter / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeightOuter / 2, getWidth(), centerY + itemHeightOuter / 2, dividerPaint);
        if (items.isEmpty()) {
            return;
        }
        float turned = totalScrollY / itemHeightOuter;
        int base = (int) Math.floor(turned);
        float fraction = turned - base;
        int half = (int) (getHeight() / itemHeightOuter / 2) + 1;
        for (int k = -half; k <= half + 1; k++) {
            int index = rowIndex(base + k);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + (k - fraction) * itemHeightOuter;
            Paint paint = Math.abs(k - fraction) < 0.5f ? centerPaint : outerPaint;
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(items.get(index)), centerX, baseline, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        super.onDetachedFromWindow();
    }

    /**
     * Told of the row that became the selected one.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }
}
