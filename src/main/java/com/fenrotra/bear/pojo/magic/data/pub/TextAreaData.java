/*
 * Carries text for a read-only block row drawn by TextAreaViewHolder; context has no default and
 * is null until setContext is called.
 */
package com.fenrotra.bear.pojo.magic.data.pub;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.pub.TextAreaViewHolder;

/**
 * Read-only block of text.
 */
public class TextAreaData implements IBaseData {

    private String context;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return TextAreaViewHolder.class;
    }
}
