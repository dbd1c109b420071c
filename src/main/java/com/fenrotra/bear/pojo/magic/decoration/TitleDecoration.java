/*
 * Draws grouped section headers for a RecyclerView: a topGap-tall band with a gray caption above
 * the first item of each group, plus a sticky copy pinned to the top that the next group pushes
 * up. The callback gives each position's caption and whether it starts a group. getItemOffsets
 * reserves the band space, onDraw fills that space beneath the items, and onDrawOver paints the
 * sticky header over them.
 */
package com.fenrotra.bear.pojo.magic.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

public class TitleDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private Paint paint;
    private TextPaint textPaint;
    /**
     * Header band height in pixels; getItemOffsets reserves it and both draw passes paint it, so
     * all three must agree.
     */
    private int topGap;
    private int alignLeft;

    private Paint.FontMetrics fontMetrics;

    private DecorationCallback callback;

    public TitleDecoration(Context context, DecorationCallback callback) {
        this.callback = callback;
        this.context = context;

        paint = new Paint();
        paint.setColor(0xFFf6f6f6);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dip2px(context, 12));
        textPaint.setColor(0xFF999999);
        textPaint.setTextAlign(Paint.Align.LEFT);

        fontMetrics = new Paint.FontMetrics();

        topGap = dip2px(context, 36);
        alignLeft = dip2px(context, 16);
    }

    // dp -> px, rounded
    private int dip2px(Context context, float dpValue) {
        // Worked example: at density 3.0, 36dp gives 108 + 0.5 = 108.5, truncated to 108. The +0.5
        // makes the cast round positive values to the nearest pixel.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);

        if (callback.isFirstInGroup(pos)) {
            String time = callback.getTimeStr(pos);
            // A group start without a caption gets no band; the offset stays as super set it.
            if (TextUtils.isEmpty(time)) {
                return;
            }
            outRect.top = topGap;   // 设置上下左右偏移量
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            String time = callback.getTimeStr(position);

            if (TextUtils.isEmpty(time)) {
                c.drawRect(left, view.getTop(), right, view.getTop(), paint);

                continue;
            }

            // Position 0 always gets a band here, even if the callback does not mark it as a group
            // start.
            if (position == 0 || callback.isFirstInGroup(position)) {

                float w = textPaint.getTextSize();
                // The band fills the topGap pixels directly above the child, which is the gap
                // getItemOffsets opened.
                float top = view.getTop() - topGap;
                float bottom = view.getTop();

                // 绘制背景色
                c.drawRect(left, top, right, bottom, paint);

                // 绘制左侧文字
                float y = (top + bottom - fontMetrics.bottom - fontMetrics.top) / 2 + w / 2;
                c.drawText(time, left + alignLeft, y, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int count = parent.getChildCount();
        int itemNum = state.getItemCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        float w = textPaint.getTextSize();
        float h = fontMetrics.descent;

        // preTime holds the last caption drawn, so only the first visible child of each group
        // paints a sticky header. An empty caption resets it.
        String preTime = "";
        String time = "";
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);

            time = callback.getTimeStr(pos);

            if (TextUtils.isEmpty(time)) {
                preTime = time;
                continue;
            }

            if (time.equals(preTime)) {
                continue;
            }

            float top = view.getBottom();
            float bottom = view.getTop();
            // Clamping to topGap keeps the sticky band fully on screen, from 0 to topGap, while
            // the group's first child scrolls above the top.
            bottom = Math.max(topGap, bottom);

            // 处理推帧cell
            if (pos + 1 < itemNum) {
                String nextTime = callback.getTimeStr(pos + 1);
                // Push-up case, e.g. topGap 108 and a child with top -50 and bottom 80 whose next
                // item starts a new group: bottom is max(108, -50) = 108, then 80 < 108 moves it
                // to 80, so the band is drawn from -28 to 80.
                if (!nextTime.equals(time) && top < bottom) {
                    bottom = top;
                }
            }

            // 绘制背景色
            c.drawRect(left, bottom - topGap, right, bottom, paint);

            // 绘制左侧文字
            float y = (bottom + bottom - topGap - fontMetrics.bottom - fontMetrics.top) / 2 + w / 2;
            c.drawText(time, left + alignLeft, y, textPaint);

            preTime = time;
        }
    }

    public interface DecorationCallback {
        String getTimeStr(int pos);     // 获得顶部标题的时间

        boolean isFirstInGroup(int pos);    // 是否时间的第一条数据
    }
}
