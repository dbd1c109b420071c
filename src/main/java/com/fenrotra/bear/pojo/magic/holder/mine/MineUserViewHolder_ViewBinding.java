/*
 * Connects MineUserViewHolder's avatar, username and user id fields to their views inside source,
 * and clears them on unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class MineUserViewHolder_ViewBinding implements Unbinder {
    private MineUserViewHolder target;

    @UiThread
    public MineUserViewHolder_ViewBinding(MineUserViewHolder target, View source) {
        this.target = target;

        // Required typed lookups: a missing view, or one that is not the expected class, makes
        // binding fail rather than leave a field null.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.item_mine_user_avatar, "field 'avatar'", SimpleDraweeView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.item_mine_user_username, "field 'username'", TextView.class);
        target.userId = Utils.findRequiredViewAsType(source, R.id.item_mine_user_userid, "field 'userId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineUserViewHolder target = this.target;
        // Nulling target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.username = null;
        target.userId = null;
    }
}
