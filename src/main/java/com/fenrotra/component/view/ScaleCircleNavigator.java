/*
 * Draws one dot per pager page in a centred row for a MagicIndicator, each dot's size and colour
 * blended by its own fraction between 0 and 1. setCircleCount sizes the fractions array and marks
 * the selected dot. onPageScrolled and onPageSelected rewrite the fractions from the pager's
 * callbacks, and onDraw reads them. Page positions are taken modulo the dot count, so a pager with
 * more pages than dots cycles through them. A tap goes to the listener as the index of the dot
 * whose centre is horizontally nearest.
 */
package com.fenrotra.component.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import java.util.Arrays;

/**
 * A row of dots, one per page, centred. The selected page's dot is larger and in the selected
 * colour; while the pager scrolls, the two dots involved grow and shrink with it. Tapping a dot
 * reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int circleCount;
    private int normalCircleColor = 0xFFC0C0C0;
    private int selectedCircleColor = 0xFFFFFFFF;
    /**
     * These sizes come from dp in the constructor: at density 2 the radius runs from 6 to 8 px and
     * the gap between dots is 16 px.
     */
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * How selected each dot is, from 0 (normal) to 1 (selected).
     */
    private float[] fractions = new float[0];
    /**
     * The selected dot index, which setCircleCount keeps below circleCount.
     */
    private int selected;

    private OnCircleClickListener circleClickListener;
    /**
     * Where the press began; it is compared with the release against touchSlop to tell a tap from
     * a drag.
     */
    private float downX;
    private float downY;
    private final int touchSlop;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        spacing = 8 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        // A new array loses every fraction, so the selected dot is marked again below; selected
        // falls back to 0 when it no longer fits, as when 5 dots become 3 while dot 4 is selected.
        fractions = new float[circleCount];
        if (selected >= circleCount) {
            selected = 0;
        }
        // With no dots the array is empty, and indexing it would throw.
        if (circleCount > 0) {
            fractions[selected] = 1;
        }
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sized with the largest radius, so a growing dot never needs more room: 5 dots at density
        // 2 take 5*16 + 4*16 = 144 px, plus padding.
        int width = (int) (circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (maxRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The x of dot i's centre. */
    private float centerX(int i) {
        float rowWidth = circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * spacing;
        // Centres the row in the whole width, ignoring padding: width 200 and row 144 give start
        // 28, so dot 0 is at 36 and dot 1 at 68.
        float start = (getWidth() - rowWidth) / 2;
        return start + maxRadius + i * (maxRadius * 2 + spacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float fraction = fractions[i];
            paint.setColor((Integer) EVALUATOR.evaluate(fraction, normalCircleColor, selectedCircleColor));
            // Fraction 0 draws the normal colour at minRadius, fraction 1 the selected colour at
            // maxRadius, and values between blend linearly.
            canvas.drawCircle(centerX(i), centerY, minRadius + (maxRadius - minRadius) * fraction, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null) {
            // With no listener, touches get the default View handling.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Consuming the down event is what makes the matching up event arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                // A press counts as a tap only if it moved within touchSlop on both axes; the dot
                // is then chosen by x alone, so a tap anywhere in the view's height picks one.
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    int nearest = -1;
                    float best = Float.MAX_VALUE;
                    for (int i = 0; i < circleCount; i++) {
                        float distance = Math.abs(event.getX() - centerX(i));
                        if (distance < best) {
                            best = distance;
                            nearest = i;
                        }
                    }
                    // nearest stays -1 only when there are no dots.
                    if (nearest >= 0) {
                        circleClickListener.onClick(nearest);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount == 0) {
            return;
        }
        // Clearing first leaves only the two dots being scrolled between with nonzero fractions:
        // position 2 at offset 0.25 gives dot 2 a fraction of 0.75 and dot 3 a fraction of 0.25.
        Arrays.fill(fractions, 0);
        int current = wrap(position);
        int next = wrap(position + 1);
        fractions[current] = 1 - positionOffset;
        // With one dot, current and next are the same index, and max keeps that dot at no less
        // than 0.5.
        fractions[next] = Math.max(fractions[next], positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (circleCount == 0) {
            return;
        }
        selected = wrap(position);
        Arrays.fill(fractions, 0);
        fractions[selected] = 1;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** A page index as a dot index. */
    private int wrap(int position) {
        // Adding the count before the second modulo brings negative positions into range: with 4
        // dots, -1 maps to 3 and 6 maps to 2.
        return (position % circleCount + circleCount) % circleCount;
    }

    /**
     * Told which dot was tapped.
     */
    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
