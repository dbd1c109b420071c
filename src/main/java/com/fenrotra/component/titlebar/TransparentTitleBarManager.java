/*
 * Manages the transparent title bar with back, collection, share and scan buttons. The constructor
 * finds them in the activity by fixed ids and makes back finish the activity; callers get the
 * other buttons through getters to attach their own behaviour. The collected flag and its icon
 * change only through setCollection.
 */
package com.fenrotra.component.titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.fenrotra.component.R;

/**
 * TitleBar 透明
 */
public class TransparentTitleBarManager extends ITitleBar {

    View back;
    ImageView collection;
    View share;
    View scan;

    /**
     * Not toggled by clicks; it changes only when setCollection is called.
     */
    boolean isCollection = false;

    public TransparentTitleBarManager(final Activity activity, int parentBarId) {
        super(activity, parentBarId);

        activity.findViewById(parentBarId);

        initView(activity);
    }

    /**
     * 初始化控件
     */
    private void initView(final Activity activity) {
        back = activity.findViewById(R.id.layout_title_bar_transparent_back);
        collection = (ImageView) activity.findViewById(R.id.layout_title_bar_transparent_collection);
        share = activity.findViewById(R.id.layout_title_bar_transparent_share);
        scan = activity.findViewById(R.id.layout_title_bar_transparent_scan);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * 获取返回按钮
     */
    public View getBack() {
        return back;
    }

    /**
     * 获取收藏按钮
     */
    public View getCollection() {
        return collection;
    }

    /**
     * 获取分享按钮
     */
    public View getShare() {
        return share;
    }

    /**
     * 获取扫描按钮
     */
    public View getScan() {
        return scan;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(Boolean isCollection) {
        // Null counts as not collected: setCollection(null) stores false and shows the normal
        // icon, while Boolean.TRUE stores true and shows the selected icon.
        this.isCollection = isCollection != null && isCollection;
        if (isCollection == null || !isCollection) {
            collection.setImageResource(R.drawable.title_bar_transparent_collection_normal_icon);
        } else {
            collection.setImageResource(R.drawable.title_bar_transparent_collection_selected_icon);
        }
    }
}
