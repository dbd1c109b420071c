/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves, written from the app's calls alone on Android's own views. (The served
 * io.github.scwang90 2.1.0 is on the support library too, but its kernel links the design library
 * whenever its content attaches, which this app does not have.)
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The line of text below the content while it is pulled up: what letting go will do, then that it
 * loads.
 */
public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        onStateChanged(RefreshState.None);
    }

    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToLoad:
                setText("释放立即加载");
                break;
            case Loading:
                setText("正在加载...");
                break;
            case LoadFinish:
                setText("加载完成");
                break;
            default:
                setText("上拉加载更多");
                break;
        }
    }
}
