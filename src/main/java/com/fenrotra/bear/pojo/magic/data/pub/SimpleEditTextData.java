/*
 * Holds the hint and the current text of a single-line input row drawn by
 * SimpleEditTextViewHolder, as bindHolder returns. Unlike SimpleTextAreaData, context starts null,
 * so a caller that reads it before anything is typed must handle null.
 */
package com.fenrotra.bear.pojo.magic.data.pub;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.pub.SimpleEditTextViewHolder;

/**
 * Single-line input with a hint; the holder writes the typed text back into context.
 */
public class SimpleEditTextData implements IBaseData {

    private String hint;

    private String context;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SimpleEditTextViewHolder.class;
    }
}
