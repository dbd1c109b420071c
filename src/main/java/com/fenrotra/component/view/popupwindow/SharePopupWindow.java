/*
 * Builds a full-screen share popup from the share layout, with four target views and a background
 * view. The constructor calls init(), which sets up the window, looks up the views and makes a tap
 * on the background dismiss the popup. Each public setter then attaches a caller's click listener
 * to one target view.
 */
package com.fenrotra.component.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrotra.component.R;

/**
 * 分享的popupwindow
 */

public class SharePopupWindow extends PopWindow {

    /**
     * Four target views, each taking its listener from the matching setter.
     */
    View microMsgView;
    View circleView;
    View microBlogView;
    View qqView;
    View background;
    Context context;

    public SharePopupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Uses the same window setup as the other popups here: MATCH_PARENT size, a colour background,
     * no clipping, and outside touches enabled.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_share_view, null, false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(0x44000000));
        this.setClippingEnabled(false);
        this.setContentView(view);
        setOutsideTouchable(true);
        setTouchable(true);
        background = view.findViewById(R.id.popupwindow_share_view_background);
        microMsgView = view.findViewById(R.id.popupwindow_share_view_micro_msg_view);
        circleView = view.findViewById(R.id.popupwindow_share_view_micro_circle_view);
        microBlogView = view.findViewById(R.id.popupwindow_share_view_micro_blog_view);
        qqView = view.findViewById(R.id.popupwindow_share_view_qq_view);
        // Only the background dismisses the popup; a target's listener must call dismiss() if the
        // popup should close after that tap.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Passing null removes the view's current listener.
     */
    public void setMicroMsgViewClickListener(View.OnClickListener onClickListener) {
        microMsgView.setOnClickListener(onClickListener);
    }

    public void setCircleViewClickListener(View.OnClickListener onClickListener) {
        circleView.setOnClickListener(onClickListener);
    }

    public void setMicroBlogViewClickListener(View.OnClickListener onClickListener) {
        microBlogView.setOnClickListener(onClickListener);
    }

    public void setQQViewClickListener(View.OnClickListener onClickListener) {
        qqView.setOnClickListener(onClickListener);
    }
}
