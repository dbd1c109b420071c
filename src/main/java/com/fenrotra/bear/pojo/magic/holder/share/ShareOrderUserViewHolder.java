/*
 * Fills one order row from a ShareOrderUserData: avatar, nickname, order time, income and status.
 * The views are held in ButterKnife-bound fields. bindData turns each value into a labelled string
 * before handing it to bindWidget.
 */
package com.fenrotra.bear.pojo.magic.holder.share;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.share.ShareOrderUserData;
import com.fenrotra.bear.utils.FrescoUtils;

public class ShareOrderUserViewHolder extends BearBaseHolder {
    /**
     * Holds the item from the most recent successful bind.
     */
    ShareOrderUserData data;
    @BindView(R.id.item_share_order_user_view_avatar)
    SimpleDraweeView avatar;            //用户头像
    @BindView(R.id.item_share_order_user_view_name)
    TextView name;                      //用户昵称
    @BindView(R.id.item_share_order_user_view_date)
    TextView date;                      //下单时间
    @BindView(R.id.item_share_order_user_view_price)
    TextView price;                     //订单收益
    @BindView(R.id.item_share_order_user_view_status)
    TextView status;

    public ShareOrderUserViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        // The class must match exactly, so a subclass of ShareOrderUserData is skipped. Any other
        // item leaves the views showing whatever they showed before.
        if (iBaseData.getClass() == ShareOrderUserData.class){
            data = (ShareOrderUserData) iBaseData;

            FrescoUtils.loadUrl(avatar, data.getHeadPic());

            bindWidget(name, String.format("用户昵称：%s", data.getNickName()));
            bindWidget(date, String.format("下单时间：%s", data.getRegisterTime()));
            // Two decimals are always shown: an income of 3.5 appears as 3.50 followed by the yuan
            // suffix.
            bindWidget(price, String.format("订单收益：%.2f元", data.getIncomePrice()));
            // Status 0 gives the paid label. Every other value, including codes not listed here,
            // gives the refunded label.
            bindWidget(status, data.getStatus() == 0 ? "已支付" : "已退款");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_order_user_view;
    }
}
