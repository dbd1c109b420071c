/*
 * Wires AdAnnouncePriceViewHolder's number and price EditTexts to the views of its row layout and
 * clears them again on unbind. The binding keeps the holder in target only until unbind, and
 * unbind may run once.
 */
package com.fenrotra.bear.pojo.magic.holder.ad.announce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AdAnnouncePriceViewHolder_ViewBinding implements Unbinder {
  private AdAnnouncePriceViewHolder target;

  @UiThread
  public AdAnnouncePriceViewHolder_ViewBinding(AdAnnouncePriceViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not an EditText. The quoted field
    // name only labels that error.
    target.number = Utils.findRequiredViewAsType(source, R.id.item_ad_announce_price_view_number, "field 'number'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_ad_announce_price_view_price, "field 'price'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdAnnouncePriceViewHolder target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.price = null;
  }
}
