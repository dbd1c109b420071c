/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves, written from the app's calls alone on Android's own views. (The served
 * io.github.scwang90 2.1.0 is on the support library too, but its kernel links the design library
 * whenever its content attaches, which this app does not have.)
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. Pulled down while the content is at its top, the header shows; let go
 * past the header's height, it refreshes: onRefresh is called and the header stays until
 * finishRefresh(). Pulled up at the content's end, the footer does the same with onLoadMore and
 * finishLoadMore(). Without its listener a pull only springs back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** The pull moves the content by this share of the finger's way. */
    private static final float DRAG_RATE = 0.5f;
    /** The content can be pulled this many header (or footer) heights at most. */
    private static final float MAX_DRAG = 2.5f;
    private static final long SPRING_MS = 250;

    private View content;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private int headerHeight;
    private int footerHeight;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private RefreshState state = RefreshState.None;
    /** How far the content is moved: down is positive. */
    private float offset;
    private ValueAnimator spring;

    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = dp(60);
        footerHeight = dp(60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer);
        return this;
    }

    /**
     * The header's height in dp; 0 leaves only the pull-up.
     */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = dp(heightDp);
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /**
     * Ends a refresh: the header goes away. Nothing happens when none is running.
     */
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            springTo(0);
        }
        return this;
    }

    /**
     * Ends a load: the footer goes away. Nothing happens when none is running.
     */
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            springTo(0);
        }
        return this;
    }

    private void setState(RefreshState state) {
        this.state = state;
        if (header != null) {
            header.onStateChanged(state);
        }
        if (footer != null) {
            footer.onStateChanged(state);
        }
    }

    /**
     * The view that is neither header nor footer, from XML or added in code.
     */
    private View content() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ClassicsHeader) {
                    header = (ClassicsHeader) child;
                } else if (child instanceof ClassicsFooter) {
                    footer = (ClassicsFooter) child;
                } else if (content == null) {
                    content = child;
                }
            }
        }
        return content;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        content();
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        int inner = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        if (header != null) {
            header.measure(inner, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
        if (footer != null) {
            footer.measure(inner, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        // The header waits above the top edge and the footer below the bottom one; the pull moves
        // them in with the content.
        if (header != null) {
            header.layout(left, top - headerHeight, left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footerHeight);
        }
        applyOffset();
    }

    private void applyOffset() {
        for (View view : new View[]{content, header, footer}) {
            if (view != null) {
                view.setTranslationY(offset);
            }
        }
    }

    private void setOffset(float offset) {
        this.offset = offset;
        applyOffset();
    }

    private void springTo(float target) {
        if (spring != null) {
            spring.cancel();
        }
        spring = ValueAnimator.ofFloat(offset, target);
        spring.setDuration(SPRING_MS);
        spring.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue()));
        spring.start();
    }

    private boolean canPullDown() {
        return headerHeight > 0 && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreListener != null && content != null && !content.canScrollVertically(1);
    }

    /**
     * Whether a move by dy from the touch-down starts a pull: not while a refresh or load runs.
     */
    private boolean startsPull(float dy) {
        if (state == RefreshState.Refreshing || state == RefreshState.Loading) {
            return false;
        }
        return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsPull(event.getY() - downY)) {
                    dragging = true;
                    lastY = event.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsPull(event.getY() - downY);
                    lastY = event.getY();
                    return true;
                }
                pull((event.getY() - lastY) * DRAG_RATE);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void pull(float by) {
        if (spring != null) {
            spring.cancel();
        }
        float next = offset + by;
        if (next > 0) {
            next = canPullDown() ? Math.min(next, headerHeight * MAX_DRAG) : 0;
            setState(next >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (next < 0) {
            next = canPullUp() ? Math.max(next, -footerHeight * MAX_DRAG) : 0;
            setState(-next >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        setOffset(next);
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh && refreshListener != null) {
            setState(RefreshState.Refreshing);
            springTo(headerHeight);
            refreshListener.onRefresh(this);
        } else if (state == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            springTo(-footerHeight);
            loadMoreListener.onLoadMore(this);
        } else {
            setState(RefreshState.None);
            springTo(0);
        }
    }
}
