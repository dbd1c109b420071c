/*
 * Manages a title bar with a coloured background holding a back button and a title. The back
 * button is wired in the constructor to finish the activity, and the title can be set from text or
 * a string resource.
 */
package com.fenrotra.component.titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.component.R;

/**
 * TitleBar 普通带色背景
 */
public class NormalColoredTitleBarManager extends ITitleBar {

    View back;
    TextView title;

    public NormalColoredTitleBarManager(final Activity activity, int parentBarId) {
        super(activity, parentBarId);
        initView(activity);
    }

    /**
     * 初始化控件
     */
    private void initView(final Activity activity) {

        back = activity.findViewById(R.id.layout_titlebar_normal_with_background_back);
        title = (TextView) activity.findViewById(R.id.layout_titlebar_normal_with_background_title);

        // The listener keeps the activity reference, so pressing back always closes the activity
        // that built this bar.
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

    public void setTitle(int text) {
        title.setText(text);
    }
}
