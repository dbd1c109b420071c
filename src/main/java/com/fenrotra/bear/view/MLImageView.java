package com.fenrotra.bear.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Product picture of a card row; Glide loads into it like any ImageView.
 */
public class MLImageView extends ImageView {

    public MLImageView(Context context) {
        super(context);
    }

    public MLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
