/*
 * Holder for a row describing one of the user's own ads. It binds views for the image, date, read
 * and collection counts, red-packet figures and an out-of-date label. Taps on the delete and
 * comment views reach the delete and comment methods through debounced listeners that the binding
 * class installs for the two annotated ids.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;

public class MyAdItemViewHolder extends BearBaseHolder {
    @BindView(R.id.item_my_ad_item_view_img)
    SimpleDraweeView img;
    @BindView(R.id.item_my_ad_item_view_date)
    TextView tvDate;
    @BindView(R.id.item_my_ad_item_view_read_num)
    TextView tvReadNum;
    @BindView(R.id.item_my_ad_item_view_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.item_my_ad_item_view_red_packet_get)
    TextView tvReadPacketGet;
    @BindView(R.id.item_my_ad_item_view_red_packet_sum)
    TextView tvReadPacketSum;

    @BindView(R.id.item_my_ad_item_view_out_of_date)
    TextView tvOutOfDate;

    public MyAdItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Reached through the listener that the binding class attaches to the delete view.
     */
    @OnClick(R.id.item_my_ad_item_view_delete)
    public void delete() {

    }

    @OnClick(R.id.item_my_ad_item_view_comment)
    public void comment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_ad_item_view;
    }

    @Override
    public void bindData(IBaseData data, int position) {

    }
}
