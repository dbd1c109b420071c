package com.fenrotra.bear.pojo.magic.data.pub;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.pub.SimpleTextAreaViewHolder;

/**
 * Multi-line input; the holder writes the typed text back into context.
 */
public class SimpleTextAreaData implements IBaseData {

    /**
     * Starts empty, not null: callers trim it before anything was typed.
     */
    private String context = "";

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SimpleTextAreaViewHolder.class;
    }
}
