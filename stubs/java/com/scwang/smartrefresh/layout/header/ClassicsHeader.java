/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves, written from the app's calls alone on Android's own views. (The served
 * io.github.scwang90 2.1.0 is on the support library too, but its kernel links the design library
 * whenever its content attaches, which this app does not have.)
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The line of text above the content while it is pulled down: what letting go will do, then that
 * it refreshes.
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        onStateChanged(RefreshState.None);
    }

    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                setText("释放立即刷新");
                break;
            case Refreshing:
                setText("正在刷新...");
                break;
            case RefreshFinish:
                setText("刷新完成");
                break;
            default:
                setText("下拉可以刷新");
                break;
        }
    }
}
