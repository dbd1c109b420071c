/*
 * Sets HotCityViewHolder's content LinearLayout, which receives the city name views, from the row
 * view. unbind nulls it again.
 */
package com.fenrotra.bear.pojo.magic.holder.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class HotCityViewHolder_ViewBinding implements Unbinder {
  private HotCityViewHolder target;

  @UiThread
  public HotCityViewHolder_ViewBinding(HotCityViewHolder target, View source) {
    this.target = target;

    // The view must be a LinearLayout because the holder adds weighted children to it. Any other
    // type, or a missing id, throws here.
    target.content = Utils.findRequiredViewAsType(source, R.id.item_hot_city_view_content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCityViewHolder target = this.target;
    // A second unbind throws because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
