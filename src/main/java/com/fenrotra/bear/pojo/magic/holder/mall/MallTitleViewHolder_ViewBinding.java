/*
 * Assigns the MagicRecyclerView of the mall title row to MallTitleViewHolder's recyclerView field,
 * once, in the constructor. unbind nulls that field and releases the holder.
 */
package com.fenrotra.bear.pojo.magic.holder.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class MallTitleViewHolder_ViewBinding implements Unbinder {
  private MallTitleViewHolder target;

  @UiThread
  public MallTitleViewHolder_ViewBinding(MallTitleViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or its view is not a MagicRecyclerView, so the field
    // is set whenever construction succeeds.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_mall_title_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallTitleViewHolder target = this.target;
    // Unbind may run once; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
