/*
 * Shows the detail header of one ad in a magic recycler list. bindData copies the ad's publisher,
 * date, text and counters into the bound views and styles the red-packet button by the ad's
 * status. Tapping that button posts a GetRedPacketEvent through the base holder unless the ad has
 * status 0. Whatever listens for that event does the actual claim.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.ad.AdDetailBasicData;
import com.fenrotra.bear.utils.AndroidUtils;
import com.fenrotra.bear.utils.FrescoUtils;

public class AdDetailBasicViewHolder extends BearBaseHolder {

  /**
   * Holds the data from the last bind. The button listener reads this field at tap time, so it
   * acts on the most recently bound data.
   */
  AdDetailBasicData data;

  @BindView(R.id.item_ad_detail_basic_view_title)
  TextView tvTitle;

  @BindView(R.id.item_ad_detail_basic_view_tag)
  TextView tvTag;

  @BindView(R.id.item_ad_detail_basic_view_date)
  TextView tvDate;

  @BindView(R.id.item_ad_detail_basic_view_avatar)
  SimpleDraweeView avatar;

  @BindView(R.id.item_ad_detail_basic_view_username)
  TextView username;

  @BindView(R.id.item_ad_detail_basic_view_context)
  TextView tvContent;

  @BindView(R.id.item_ad_detail_basic_view_button)
  TextView tvGetRedPacket;

  @BindView(R.id.item_ad_detail_basic_view_read_sum)
  TextView tvReadSum;

  @BindView(R.id.item_ad_detail_basic_view_collection_sum)
  TextView tvCollectionSum;

  @BindView(R.id.item_ad_detail_basic_view_surplus_sum)
  TextView tvSurplusSum;

  @BindView(R.id.item_ad_detail_basic_view_price_sum)
  TextView tvPriceSum;

  public AdDetailBasicViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_ad_detail_basic_view;
  }

  @Override
  public void bindData(IBaseData data, int position) {
    // This is an exact class match, so subclasses and other data types are ignored and the views
    // keep their previous contents.
    if (data.getClass() == AdDetailBasicData.class) {
      this.data = (AdDetailBasicData) data;
      // With no ad the method returns before touching any view or listener, so a recycled row
      // keeps what its prior bind set. The avatar is likewise left as it was when the publisher or
      // head picture is null.
      if (this.data.getAd() == null) return;
      if (this.data.getAd().getPublisher() != null && this.data.getAd().getPublisher().getHeadPic() != null) {
        FrescoUtils.loadUrl(avatar, this.data.getAd().getPublisher().getHeadPic());
      }
      bindWidget(tvDate, AndroidUtils.formatDate(this.data.getAd().getCreatedAt(), "yyyy-MM-dd"));
      if (this.data.getAd().getPublisher() != null) {
        bindWidget(username, this.data.getAd().getPublisher().getName());
      } else {
        bindWidget(username, "");
      }
      bindWidget(tvTitle, this.data.getAd().getTitle());
      bindWidget(tvContent, this.data.getAd().getContext());
      bindWidget(tvReadSum, this.data.getAd().getReadNum() + "次阅读");
      bindWidget(tvCollectionSum, "已收藏" + this.data.getAd().getCollectNum() + "次");
      // The claimed count is total minus surplus. For example, total 100 and surplus 30 show
      // "70/100".
      bindWidget(tvSurplusSum, String.format("领取人数: %d/%d", this.data.getAd().getTotalNum() - this.data.getAd().getSurplusNum(), this.data.getAd().getTotalNum()));
      // Money follows the same pattern with two decimals. A pay price of 50 and a surplus of 12.5
      // give "37.50/50.00".
      bindWidget(tvPriceSum, String.format("领取金额: %.2f/%.2f", this.data.getAd().getPayPrice() - this.data.getAd().getSurplusPrice(), this.data.getAd().getPayPrice()));
      // Status 0 gets the grey button here, and the tap handler below ignores taps in that state.
      // Any other status gets the red button.
      if (this.data.getAd().getStatus() == 0) {
        tvGetRedPacket.setBackgroundResource(R.drawable.rounded_button_get_grey_packet);
      } else {
        tvGetRedPacket.setBackgroundResource(R.drawable.rounded_button_get_red_packet);
      }
      tvGetRedPacket.setOnClickListener(v -> {
        if (this.data.getAd() == null || this.data.getAd().getStatus() == 0) return;
        postEvent(new GetRedPacketEvent());
      });

    }
  }

  /**
   * Carries no fields, so a receiver cannot learn which ad was tapped from the event itself.
   * Because this is an inner class, each instance holds a reference to the holder that posted it.
   */
  public class GetRedPacketEvent implements IMagicEvent {

  }
}
