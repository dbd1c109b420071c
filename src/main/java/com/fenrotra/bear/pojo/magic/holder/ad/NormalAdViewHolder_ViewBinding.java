/*
 * Binds the two state panels of a NormalAdViewHolder and their text views by id, and clears them
 * again in unbind. A second call to unbind throws.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class NormalAdViewHolder_ViewBinding implements Unbinder {
  private NormalAdViewHolder target;

  @UiThread
  public NormalAdViewHolder_ViewBinding(NormalAdViewHolder target, View source) {
    this.target = target;

    // A plain View lookup is enough for the panels, because the holder only toggles their
    // visibility, which every View supports.
    target.unDismantleView = Utils.findRequiredView(source, R.id.item_normal_ad_view_un_dismantle_view, "field 'unDismantleView'");
    target.dismantleView = Utils.findRequiredView(source, R.id.item_normal_ad_view_dismantle_view, "field 'dismantleView'");
    target.unDismantleTitle = Utils.findRequiredViewAsType(source, R.id.item_normal_ad_view_un_dismantle_view_title, "field 'unDismantleTitle'", TextView.class);
    target.dismantlePrice = Utils.findRequiredViewAsType(source, R.id.item_normal_ad_view_dismantle_view_price, "field 'dismantlePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalAdViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unDismantleView = null;
    target.dismantleView = null;
    target.unDismantleTitle = null;
    target.dismantlePrice = null;
  }
}
