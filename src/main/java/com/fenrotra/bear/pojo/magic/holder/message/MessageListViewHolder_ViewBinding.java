/*
 * Connects MessageListViewHolder's title and date fields to the matching views inside source, and
 * releases them on unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class MessageListViewHolder_ViewBinding implements Unbinder {
    private MessageListViewHolder target;

    @UiThread
    public MessageListViewHolder_ViewBinding(MessageListViewHolder target, View source) {
        this.target = target;

        // A required lookup: binding fails, rather than leaving the field null, if the view is
        // missing or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_message_list_view_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_message_list_view_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
    }
}
