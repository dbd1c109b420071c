/*
 * Shows one ad card in a list in one of two states chosen by the ad's status, and opens the ad
 * detail route through ARouter when tapped. Status 0 shows the un-dismantled panel with the title.
 * Any other non-null status shows the dismantled panel, which puts the same title text into its
 * price label.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.ad.NormalAdData;

public class NormalAdViewHolder extends BearBaseHolder {

  @BindView(R.id.item_normal_ad_view_un_dismantle_view)
  View unDismantleView;

  @BindView(R.id.item_normal_ad_view_dismantle_view)
  View dismantleView;

  @BindView(R.id.item_normal_ad_view_un_dismantle_view_title)
  TextView unDismantleTitle;

  @BindView(R.id.item_normal_ad_view_dismantle_view_price)
  TextView dismantlePrice;

  NormalAdData data;

  public NormalAdViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_normal_ad_view;
  }

  @Override
  public void bindData(IBaseData data, int position) {
    if (data.getClass() == NormalAdData.class) {
      this.data = (NormalAdData) data;
      // With a null status neither panel's visibility changes, so a recycled row keeps the panel
      // chosen by its previous bind.
      if (this.data.getStatus() != null) {
        if (this.data.getStatus() == 0) {
          unDismantleView.setVisibility(View.VISIBLE);
          dismantleView.setVisibility(View.GONE);
          unDismantleTitle.setText(this.data.getTitle());
        } else {
          unDismantleView.setVisibility(View.GONE);
          dismantleView.setVisibility(View.VISIBLE);
          dismantlePrice.setText(this.data.getTitle());
        }
      }
      itemView.setOnClickListener(v -> {
        // Reads this.data at tap time and passes the ad id as a Serializable extra under the key
        // intent_key_id to the /ad/detail route.
        ARouter.getInstance().build("/ad/detail").withSerializable("intent_key_id", this.data.getId()).navigation();
      });
      // Keeps the whole item unrotated on every bind.
      itemView.setRotation(0);
    }
  }
}
