package com.fenrotra.bear.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wesksky.magicrecyclerview.BaseHolder;

/**
 * Base of every list holder: binds the row's views and fills text views.
 */
public abstract class BearBaseHolder extends BaseHolder {

    public BearBaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the value as text; a null value leaves the view as it is.
     */
    protected void bindWidget(TextView view, Object value) {
        if (value != null) {
            view.setText(String.valueOf(value));
        }
    }
}
