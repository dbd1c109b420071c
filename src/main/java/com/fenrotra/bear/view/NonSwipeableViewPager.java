/*
 * A ViewPager whose finger swiping can be turned off, leaving page changes to code.
 */
package com.fenrotra.bear.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NonSwipeableViewPager extends ViewPager {
    /**
     * Defaults to false, so a new pager ignores swipes until setSlide(true) is called.
     */
    private boolean isSlide = false;
    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置其是否能滑动换页
     * @param isSlide false 不能滑动; true 可以滑动
     */
    public void setSlide(boolean isSlide) {
        this.isSlide = isSlide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false does not take the gesture, so child views still get touches while the
        // pager stays on its page.
        if(!isSlide){
            return false;
        }else{
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!isSlide){
            return false;
        }else{
            return super.onTouchEvent(ev);
        }
    }
}
