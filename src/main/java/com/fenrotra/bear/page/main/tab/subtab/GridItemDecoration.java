package com.fenrotra.bear.page.main.tab.subtab;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分隔: spaces the cells of a grid, in dp. The left and right margins frame the grid, verSize
 * separates the columns and horSize the rows; every column keeps the same width. With a head, the
 * first row is the head and gets no spacing.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Builder builder;

    public GridItemDecoration(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int head = builder.existHead ? 1 : 0;
        if (position == RecyclerView.NO_POSITION || position < head) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The context may have been null when the builder was made (a fragment's field), so the
        // sizes are converted here, with the list's own context.
        Context context = builder.context != null ? builder.context : parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int left = Math.round(builder.leftMargin * density);
        int right = Math.round(builder.rightMargin * density);
        int column = Math.round(builder.verSize * density);
        int row = Math.round(builder.horSize * density);

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int index = position - head;
        int columnIndex = index % spanCount;
        // Each cell takes the same share of the horizontal spacing.
        int share = (left + right + (spanCount - 1) * column) / spanCount;
        outRect.left = left + columnIndex * (column - share);
        outRect.right = share - outRect.left;

        int lastRow = (state.getItemCount() - head - 1) / spanCount;
        boolean isLastRow = index / spanCount == lastRow;
        outRect.top = 0;
        outRect.bottom = isLastRow && !builder.showLastDivider ? 0 : row;
    }

    public static class Builder {
        private final Context context;
        private boolean existHead;
        private int leftMargin;
        private int rightMargin;
        private int horSize;
        private int verSize;
        private boolean showLastDivider;

        /**
         * @param context may be null; the list's context is used then
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 是否有头
         */
        public Builder isExistHead(boolean existHead) {
            this.existHead = existHead;
            return this;
        }

        /**
         * 左右的间距
         */
        public Builder margin(int left, int right) {
            this.leftMargin = left;
            this.rightMargin = right;
            return this;
        }

        /**
         * 水平分隔线大小: the space between rows
         */
        public Builder horSize(int horSize) {
            this.horSize = horSize;
            return this;
        }

        /**
         * 垂直分隔线大小: the space between columns
         */
        public Builder verSize(int verSize) {
            this.verSize = verSize;
            return this;
        }

        /**
         * 最后一条也显示分隔线
         */
        public Builder showLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }
    }
}
