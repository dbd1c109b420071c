/*
 * Holder for coupon rows. It reports layout id 0 and binds nothing, so it changes nothing in the
 * view it was built with.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.view.View;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.base.BearBaseHolder;

public class CouponItemViewHolder extends BearBaseHolder {
  public CouponItemViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void bindData(IBaseData data, int position) {

  }
}
