/*
 * Stand-in for the MagicRecyclerView library (com.wesksky.magicrecyclerview), which no registry
 * here serves: written from the app's calls alone.
 */
package com.wesksky.magicrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row's view. MagicRecyclerView creates it through its (View) constructor.
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder {

    /**
     * The list that created this holder; its handler receives posted events.
     */
    MagicRecyclerView owner;

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public abstract void bindData(IBaseData data, int position);

    /**
     * Hands the event, as it is, to the handler registered on the list at this moment; without
     * one it is dropped.
     */
    public void postEvent(IMagicEvent event) {
        if (owner != null && owner.handler != null) {
            owner.handler.post(event);
        }
    }
}
