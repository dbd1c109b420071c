/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * here serves: written from the app's calls alone.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom under the selected title, sliding with the pages.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line has the width set by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // Positions outside the list are clamped to the first or last title in this stub, so past
        // the last page the line stays put; MagicIndicator instead extrapolates an imitated
        // position beyond the ends.
        PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float fromLeft, fromRight, toLeft, toRight;
        if (mode == MODE_EXACTLY) {
            fromLeft = current.horizontalCenter() - lineWidth / 2;
            fromRight = current.horizontalCenter() + lineWidth / 2;
            toLeft = next.horizontalCenter() - lineWidth / 2;
            toRight = next.horizontalCenter() + lineWidth / 2;
        } else {
            fromLeft = current.left;
            fromRight = current.right;
            toLeft = next.left;
            toRight = next.right;
        }
        lineRect.left = fromLeft + (toLeft - fromLeft) * positionOffset;
        lineRect.right = fromRight + (toRight - fromRight) * positionOffset;
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        if (!colors.isEmpty()) {
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, from, to));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        this.positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub always rounds the corners to half the line height; MagicIndicator uses a round
        // radius that stays 0 until setRoundRadius is called.
        float radius = lineHeight / 2;
        canvas.drawRoundRect(lineRect, radius, radius, paint);
    }
}
