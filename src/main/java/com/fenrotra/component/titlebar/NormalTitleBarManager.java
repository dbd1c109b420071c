/*
 * Manages the plain title bar: a back button, a centre title and a right-hand text view. The
 * constructor finds these views in the activity by fixed ids and makes back finish the activity.
 * The title and right text take either a string or a string resource id, and the right text can
 * get its own click listener.
 */
package com.fenrotra.component.titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.component.R;

/**
 * TitleBar 普通
 */
public class NormalTitleBarManager extends ITitleBar {

    View back;
    TextView title;
    TextView right;

    public NormalTitleBarManager(final Activity activity, int parentBarId) {
        super(activity, parentBarId);
        initView(activity);
    }

    /**
     * 初始化控件
     */
    private void initView(final Activity activity) {

        back = activity.findViewById(R.id.layout_titlebar_normal_back);
        title = (TextView) activity.findViewById(R.id.layout_titlebar_normal_title);
        right = (TextView) activity.findViewById(R.id.layout_titlebar_normal_right);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * The int is a string resource id handed to TextView.setText(int).
     */
    public void setTitle(int text) {
        title.setText(text);
    }

    /**
     * 设置右侧文字标题
     */
    public void setRightText(String text) {
        this.right.setText(text);
    }

    public void setRightText(int text) {
        this.right.setText(text);
    }

    /**
     * 设置右侧文字点击事件
     */
    public void setRightClickListener(View.OnClickListener l) {
        // Replaces any earlier listener on the right text; passing null removes it.
        this.right.setOnClickListener(l);
    }
}
