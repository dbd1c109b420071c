/*
 * Connects the five MineNormalViewHolder view fields to their views inside source by resource id,
 * and clears them again on unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class MineNormalViewHolder_ViewBinding implements Unbinder {
    private MineNormalViewHolder target;

    @UiThread
    public MineNormalViewHolder_ViewBinding(MineNormalViewHolder target, View source) {
        this.target = target;

        // Typed lookups throw if a view is missing or is of another class; cutline is fetched
        // untyped because its field is a plain View.
        target.icon = Utils.findRequiredViewAsType(source, R.id.item_mine_normal_icon, "field 'icon'", ImageView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.item_mine_normal_arrow, "field 'arrow'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_mine_normal_title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.item_mine_normal_desc, "field 'desc'", TextView.class);
        target.cutline = Utils.findRequiredView(source, R.id.item_mine_normal_cut_line, "field 'cutline'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MineNormalViewHolder target = this.target;
        // target is nulled before the fields, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.arrow = null;
        target.title = null;
        target.desc = null;
        target.cutline = null;
    }
}
