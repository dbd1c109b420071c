/*
 * Shows one order's payment details (order id, pay type, submit time and pay time) and lets the
 * user copy the order id. bindData fills the four text views from the bound order. The copy click
 * later reads the id back from the text view, not from the data. The view fields are assigned by
 * the matching _ViewBinding class, so they must be bound before bindData or the click runs.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailPayDetailData;
import com.fenrotra.bear.utils.AndroidUtils;
import com.fenrotra.bear.utils.ToastUtils;

public class OrderDetailPayDetailViewHolder extends BearBaseHolder {
    /**
     * Last item bound to this holder; it is replaced on each bind whose item has exactly this
     * class.
     */
    OrderDetailPayDetailData data;
    @BindView(R.id.item_order_detail_pay_detail_view_order_id)
    TextView orderId;
    @BindView(R.id.item_order_detail_pay_detail_view_order_pay_type)
    TextView orderPayType;
    @BindView(R.id.item_order_detail_pay_detail_view_order_submit_date)
    TextView orderPaySubmitDate;
    @BindView(R.id.item_order_detail_pay_detail_view_pay_date)
    TextView orderPayDate;

    public OrderDetailPayDetailViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // The exact class check skips subclasses and any other row type, and the views then keep
        // whatever text they already had.
        if (data.getClass() == OrderDetailPayDetailData.class) {
            this.data = (OrderDetailPayDetailData) data;
            if (this.data != null) {
                bindWidget(this.orderId, this.data.getOrder().getOrderId());
                // The codes "1", "2" and "0" each set a fixed label. Any other code leaves the pay
                // type view unchanged, so a recycled row can still show the previous order's
                // label.
                if (this.data.getOrder().getPayType().equals("1")) {
                    bindWidget(this.orderPayType, "支付宝支付");
                } else if (this.data.getOrder().getPayType().equals("2")) {
                    bindWidget(this.orderPayType, "微信支付");
                } else if (this.data.getOrder().getPayType().equals("0")) {
                    bindWidget(this.orderPayType, "未支付");
                }
                bindWidget(this.orderPaySubmitDate, this.data.getOrder().getCreatedAt());
                bindWidget(this.orderPayDate, this.data.getOrder().getPayTime());
            }
        }
    }

    /**
     * Copies whatever text the id view currently shows. The toast is shown before the copy is
     * made.
     */
    @OnClick(R.id.item_order_detail_pay_detail_view_copy)
    public void clickCopyOrderId() {
        ToastUtils.showToast("已复制");
        AndroidUtils.copyBoard(itemView.getContext().getApplicationContext(), orderId.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_detail_pay_detail_view;
    }
}
