/*
 * Binds one row of an order list: it fills the pay date, item count, price and status label, sets
 * up the action button from the order kind (getTg "1" or "2") and the status code, and fills a
 * nested list with either product rows or a single shop row. bindData stores the item in data, and
 * every click handler later reads that field, so orderDetail, refund and orderAgain only work
 * after a bind with an OrderListItemData. Taps on the row, on the nested list and on its items all
 * go to orderDetail. That method opens the order page, or the after-sale page for after-sale items
 * with status 7 to 12. Each bind rewires the action button to pay, reorder or ask for a refund,
 * and each of these leads to an ARouter navigation.
 */
package com.fenrotra.bear.pojo.magic.holder.order.list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.order.list.AfterSaleOrderListItemData;
import com.fenrotra.bear.pojo.magic.data.order.list.OrderListItemData;
import com.fenrotra.bear.pojo.magic.data.order.list.OrderListProductItemData;
import com.fenrotra.bear.pojo.magic.data.order.list.OrderListShopItemData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListItemViewHolder extends BearBaseHolder {

    /**
     * Every status branch that touches this view sets it to GONE, and none shows it.
     */
    @BindView(R.id.item_order_list_item_view_comment)
    TextView btComment;
    @BindView(R.id.item_order_list_item_view_again)
    TextView btAgain;
    /**
     * Container of the action buttons. Every status from 4 to 12 hides it, and the branches that
     * show a button make it visible again.
     */
    @BindView(R.id.item_order_list_item_view_button_view)
    View buttonView;
    /**
     * Holds one OrderListProductItemData per product for tg "1", or a single OrderListShopItemData
     * for tg "2". It is also a click target that leads to orderDetail.
     */
    @BindView(R.id.item_order_list_item_view_recycler_view)
    MagicRecyclerView recyclerView;
    @BindView(R.id.item_order_list_item_view_order_date)
    TextView tvOrderDate;
    @BindView(R.id.item_order_list_item_view_number)
    TextView number;
    @BindView(R.id.item_order_list_item_view_pay_price)
    TextView price;
    @BindView(R.id.item_order_list_item_view_order_status)
    TextView status;

    /**
     * The last item bound. It stays null until bindData receives an OrderListItemData, and the
     * button and row listeners read it when they fire, not when they are set.
     */
    OrderListItemData data;



    public OrderListItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Chooses where to go from the item's class and status. A plain item always opens /order/main.
     * An after-sale item opens /order/main only when its status is null or outside 7..12, and
     * otherwise opens /after/sale/info with price and status added. For example, an after-sale
     * item with status 9 goes to /after/sale/info, while one with status 3 goes to /order/main.
     * Nothing happens while data is null.
     */
    @OnClick(R.id.item_order_list_item_view_recycler_view)
    public void orderDetail(){
        if(data != null && !(data instanceof AfterSaleOrderListItemData)){
            ARouter.getInstance()
                    .build("/order/main")
                    .withString("intent_order_id", data.getOrderId())
                    .navigation();
        }else if(data instanceof  AfterSaleOrderListItemData){
            // The null test comes first, so the range comparisons never unbox a null status.
            if(data.getStatus() == null || data.getStatus() < 7 || data.getStatus() > 12){
                ARouter.getInstance()
                        .build("/order/main")
                        .withString("intent_order_id", data.getOrderId())
                        .navigation();
            }else {
                // Reaching this branch means the status is non-null and within 7..12, so the
                // unboxing for withInt cannot throw.
                ARouter.getInstance()
                        .build("/after/sale/info")
                        .withString("intent_order_id", data.getOrderId())
                        .withString("intent_order_price", data.getPayPrice())
                        .withInt("intent_order_status", data.getStatus()) //判断是哪个售后单
                        .navigation();
            }

        }
    }

    /**
     * The layout returned here must contain every view id that the binding class looks up, or
     * those lookups fail.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_order_list_item_view;
    }

    /**
     * Items that are not OrderListItemData are ignored, and the views and the data field keep
     * their previous state. Otherwise the steps run in order: store the item, wire the clicks,
     * fill the date, count and price, set the status label and button, then fill the nested list.
     * A tg other than "1" or "2" clears the count and sets the price, but it updates neither the
     * status nor the nested list.
     */
    @Override
    public void bindData(IBaseData data, int index) {
        if(data instanceof OrderListItemData){
            this.data = (OrderListItemData)data;
            // Listeners are set again on every bind because the holder is reused for other rows.
            // The lambdas call orderDetail, which reads the field, so a tap always follows the
            // latest item.
            itemView.setOnClickListener(v -> orderDetail());

            // A tap on any nested product or shop row leads to the same place as a tap on the row
            // itself, and the item index is not used.
            recyclerView.setOnItemClickListener(index1 -> {
                orderDetail();
            });

            // A null pay time clears the date text, so a reused row does not keep an earlier
            // order's date.
            if(this.data.getPayTime() != null){
                bindWidget(tvOrderDate, this.data.getPayTime());
            }else{
                bindWidget(tvOrderDate,  "");
            }

            // Only tg "1" orders show an item count. The price text also differs: tg "1" shows
            // only the currency sign, while other kinds add a paid-amount label.
            if(this.data.getTg().equals("1")){
                if(this.data.getOrderItemList() != null){
                    // Adds up the product quantities and counts a product with a null number as
                    // one. For example, numbers 2, null and 3 give 6, which is then formatted into
                    // the order_product_number string.
                    int productNumber = 0;
                    for (ProductData productData : this.data.getOrderItemList()){
                        if(productData.getNumber() != null){
                            productNumber += productData.getNumber();
                        }else{
                            productNumber += 1;
                        }
                    }
                    bindWidget(number,  String.format(itemView.getContext().getResources().getString(R.string.order_product_number), productNumber));
                }else{
                    // A null item list shows a count of 0 instead of leaving the old text.
                    bindWidget(number,  String.format(itemView.getContext().getResources().getString(R.string.order_product_number), 0));
                }

                bindWidget(price, "¥ " + this.data.getPayPrice());
            }else{
                // Other kinds clear the count, so a reused row shows none.
                bindWidget(number,  "");
                bindWidget(price, "实付: ¥ " + this.data.getPayPrice());
            }




            // Codes 7 to 12 here are the same range that orderDetail sends to the after-sale page,
            // and both kinds share their labels and colors. A null status, or a code outside
            // 0..12, leaves the status text, colors and buttons as the previous bind left them.
            if(this.data.getTg().equals("1")) {
                if (this.data.getStatus() != null) {
                    switch (this.data.getStatus()) {

                        //订单 -- 待支付
                        case 0:
                            // Unpaid: a pay button in the main color opens /order/main with the
                            // order id. For status 0 this is the same page orderDetail would open.
                            buttonView.setVisibility(View.VISIBLE);
                            status.setText("等待支付");
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                            btComment.setVisibility(View.GONE);
                            btAgain.setVisibility(View.VISIBLE);
                            btAgain.setBackgroundResource(R.drawable.rounded_main_color_solid_button);
                            btAgain.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
                            btAgain.setText("去支付");
                            // The lambda reads this.data at click time, so it uses the current
                            // item even after the holder is rebound.
                            btAgain.setOnClickListener(v -> {
                                ARouter.getInstance()
                                        .build("/order/main")
                                        .withString("intent_order_id", this.data.getOrderId())
                                        .navigation();
                            });
                            break;

                        //订单 -- 待发货
                        case 1: {

                            //判断订单是否已经申请售后
                            if(!this.data.isAfterSale()) {
                                // Without an after-sale request the button reorders through
                                // orderAgain. With one, it asks for a refund through refund(),
                                // which sends type "2" because the status is below 2.
                                buttonView.setVisibility(View.VISIBLE);
                                status.setText("待发货");
                                status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                btComment.setVisibility(View.GONE);
                                btAgain.setVisibility(View.VISIBLE);
                                btAgain.setBackgroundResource(R.drawable.rounded_black_color_solid_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
                                btAgain.setText("再来一单");
                                btAgain.setOnClickListener(v -> {
                                   orderAgain();
                                });
                            }else{
                                buttonView.setVisibility(View.VISIBLE);
                                btAgain.setVisibility(View.VISIBLE);
                                status.setText("待发货");
                                status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                btComment.setVisibility(View.GONE);
                                btAgain.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                                btAgain.setText("申请退款");
                                btAgain.setOnClickListener(v -> {
                                    refund();
                                });
                            }
                        }
                        break;

                        //订单 -- 待收货
                        case 2: {
                            //判断订单是否已经申请售后
                            if(!this.data.isAfterSale()) {
                                // A non-negative comment status shows the awaiting-review label,
                                // and a null or negative one shows the awaiting-receipt label. In
                                // both cases the button reorders.
                                if(this.data.getOrderCommentStatus() != null && this.data.getOrderCommentStatus() >= 0) {
                                    buttonView.setVisibility(View.VISIBLE);
                                    status.setText("待评价");
                                    status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                    btComment.setVisibility(View.GONE);
                                    btAgain.setVisibility(View.VISIBLE);
                                    btAgain.setBackgroundResource(R.drawable.rounded_black_color_solid_button);
                                    btAgain.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
                                    btAgain.setText("再来一单");
                                    btAgain.setOnClickListener(v -> {
                                        orderAgain();
                                    });
                                }else{
                                    buttonView.setVisibility(View.VISIBLE);
                                    status.setText("待收货");
                                    status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                    btComment.setVisibility(View.GONE);
                                    btAgain.setVisibility(View.VISIBLE);
                                    btAgain.setBackgroundResource(R.drawable.rounded_black_color_solid_button);
                                    btAgain.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
                                    btAgain.setText("再来一单");
                                    btAgain.setOnClickListener(v -> {
                                        orderAgain();
                                    });
                                }
                            }else{
                                // Once an after-sale request exists, the button asks for a return,
                                // and refund() sends type "1" because the status is 2 or more.
                                buttonView.setVisibility(View.VISIBLE);
                                btAgain.setVisibility(View.VISIBLE);
                                btComment.setVisibility(View.GONE);
                                status.setText("待评价");
                                status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                btAgain.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                                btAgain.setText("申请退货");
                                btAgain.setOnClickListener(v -> {
                                    refund();
                                });
                            }
                        }
                        break;

                        //订单 -- 已完成
                        case 3: {
                            //判断订单是否已经申请售后
                            if(!this.data.isAfterSale()) {
                                // A completed order offers a reorder unless an after-sale request
                                // exists, in which case it offers a return request with type "1".
                                buttonView.setVisibility(View.VISIBLE);
                                status.setText("订单已完成");
                                status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                btComment.setVisibility(View.GONE);
                                btAgain.setVisibility(View.VISIBLE);
                                btAgain.setBackgroundResource(R.drawable.rounded_black_color_solid_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
                                btAgain.setText("再来一单");
                                btAgain.setOnClickListener(v -> {
                                    orderAgain();
                                });
                            }else{
                                buttonView.setVisibility(View.VISIBLE);
                                status.setText("订单已完成");
                                status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                btComment.setVisibility(View.GONE);
                                btAgain.setVisibility(View.VISIBLE);
                                btAgain.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                                btAgain.setText("申请退货");
                                btAgain.setOnClickListener(v -> {
                                    refund();
                                });

                            }
                            break;
                        }

                        //订单 -- 已关闭
                        case 4: {
                            // Statuses 4 to 6 hide the buttons and only set a label in the title
                            // color.
                            buttonView.setVisibility(View.GONE);
                            status.setText("已关闭");
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                            break;
                        }

                        //订单 -- 已退款
                        case 5: {
                            buttonView.setVisibility(View.GONE);
                            status.setText("已退款");
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                            break;
                        }
                        //订单 -- 已取消
                        case 6: {
                            buttonView.setVisibility(View.GONE);
                            status.setText("已取消");
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                            break;
                        }

                        //售后单 -- 申请退款
                        case 7: {
                            // Among the after-sale codes, 7, 8, 11 and 12 color the label in the
                            // main color, while 9 and 10 use the title color. None of them shows
                            // buttons, and 7 and 12 share the same text.
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                            buttonView.setVisibility(View.GONE);
                            status.setText("退款中");
                            break;
                        }

                        //售后单 -- 申请退货
                        case 8: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                            buttonView.setVisibility(View.GONE);
                            status.setText("退货中");
                            break;
                        }

                        //售后单 -- 退款成功
                        case 9: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                            buttonView.setVisibility(View.GONE);
                            buttonView.setVisibility(View.GONE);
                            status.setText("退款成功");
                            break;
                        }

                        //售后单 -- 退货成功
                        case 10: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                            buttonView.setVisibility(View.GONE);
                            buttonView.setVisibility(View.GONE);
                            status.setText("退货成功");
                            break;
                        }

                        //售后单 -- 已拒绝
                        case 11: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                            buttonView.setVisibility(View.GONE);
                            status.setText("已拒绝");
                            break;
                        }

                        //售后单 -- 待退款
                        case 12: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                            buttonView.setVisibility(View.GONE);
                            status.setText("退款中");
                            break;
                        }
                    }
                }
            }else if(this.data.getTg().equals("2")){
                if (this.data.getStatus() != null) {
                    switch (this.data.getStatus()) {

                        //商家 -- 待支付
                        case 0: {
                            // Unlike tg "1", the pay button here goes through orderDetail, so an
                            // after-sale item follows the same class and status checks as a row
                            // tap.
                            buttonView.setVisibility(View.VISIBLE);
                            status.setText("等待支付");
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                            btComment.setVisibility(View.GONE);
                            btAgain.setVisibility(View.VISIBLE);
                            btAgain.setBackgroundResource(R.drawable.rounded_main_color_solid_button);
                            btAgain.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
                            btAgain.setText("去支付");
                            btAgain.setOnClickListener(v -> {
                                orderDetail();
                            });
                            break;
                        }

                        //商家 -- 待评价
                        case 1: {
                            //判断订单是否已经申请售后
                            if(!this.data.isAfterSale()) {
                                // Without an after-sale request, the button invites a review and
                                // opens orderDetail. With one, the button is set to GONE, although
                                // its refund text and listener are still assigned.
                                buttonView.setVisibility(View.VISIBLE);
                                status.setText("订单待评价");
                                status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                btComment.setVisibility(View.GONE);
                                btAgain.setVisibility(View.VISIBLE);
                                btAgain.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                                btAgain.setText("去评价");
                                btAgain.setOnClickListener(v -> {
                                    orderDetail();
                                });
                            }else{
                                status.setText("订单待评价");
                                status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                btAgain.setVisibility(View.GONE);
                                btComment.setVisibility(View.GONE);
                                btAgain.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                                btAgain.setText("申请退款");
                                btAgain.setOnClickListener(v -> {
                                    refund();
                                });
                            }
                            break;
                        }

                        //商家 -- 待收货
                        case 2: {
                            //判断订单是否已经申请售后
                            if(!this.data.isAfterSale()) {
                                // Reorder when there is no after-sale request; otherwise the
                                // button is set to GONE and carries a return-request listener.
                                buttonView.setVisibility(View.VISIBLE);
                                status.setText("待收货");
                                status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                btComment.setVisibility(View.GONE);
                                btAgain.setVisibility(View.VISIBLE);
                                btAgain.setBackgroundResource(R.drawable.rounded_black_color_solid_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
                                btAgain.setText("再来一单");
                                btAgain.setOnClickListener(v -> {
                                    orderAgain();
                                });
                            }else{
                                status.setText("待收货");
                                status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                btAgain.setVisibility(View.GONE);
                                btComment.setVisibility(View.GONE);
                                btAgain.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                                btAgain.setText("申请退货");
                                btAgain.setOnClickListener(v -> {
                                    refund();
                                });
                            }
                            break;
                        }

                        //商家 -- 已完成
                        case 3: {
                            // Completed shop orders offer a reorder when there is no after-sale
                            // request, and the same pattern as status 2 when there is one.
                            if(!this.data.isAfterSale()) {
                                buttonView.setVisibility(View.VISIBLE);
                                status.setText("订单已完成");
                                status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                                btComment.setVisibility(View.GONE);
                                btAgain.setVisibility(View.VISIBLE);
                                btAgain.setBackgroundResource(R.drawable.rounded_black_color_solid_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
                                btAgain.setText("再来一单");
                                btAgain.setOnClickListener(v -> {
                                    orderAgain();
                                });
                            }else{
                                btAgain.setVisibility(View.GONE);
                                btComment.setVisibility(View.GONE);
                                btAgain.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                                btAgain.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                                btAgain.setText("申请退货");
                                btAgain.setOnClickListener(v -> {
                                    refund();
                                });
                            }
                            break;
                        }

                        //商家 -- 已关闭
                        case 4: {
                            // As with tg "1", statuses 4 to 12 hide the buttons. Only the label
                            // text and its color vary.
                            buttonView.setVisibility(View.GONE);
                            status.setText("已关闭");
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                            break;
                        }

                        //商家 -- 已退款
                        case 5: {
                            buttonView.setVisibility(View.GONE);
                            status.setText("已退款");
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                            break;
                        }
                        //商家 -- 订单已取消
                        case 6: {
                            buttonView.setVisibility(View.GONE);
                            status.setText("订单已取消");
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                            break;
                        }

                        //售后单 -- 申请退款
                        case 7: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                            buttonView.setVisibility(View.GONE);
                            status.setText("退款中");
                            break;
                        }

                        //售后单 -- 申请退货
                        case 8: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                            buttonView.setVisibility(View.GONE);
                            status.setText("退货中");
                            break;
                        }

                        //售后单 -- 退款成功
                        case 9: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                            buttonView.setVisibility(View.GONE);
                            buttonView.setVisibility(View.GONE);
                            status.setText("退款成功");
                            break;
                        }

                        //售后单 -- 退货成功
                        case 10: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                            buttonView.setVisibility(View.GONE);
                            buttonView.setVisibility(View.GONE);
                            status.setText("退货成功");
                            break;
                        }

                        //售后单 -- 已拒绝
                        case 11: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                            buttonView.setVisibility(View.GONE);
                            status.setText("已拒绝");
                            break;
                        }

                        //售后单 -- 待退款
                        case 12: {
                            status.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
                            buttonView.setVisibility(View.GONE);
                            status.setText("退款中");
                            break;
                        }
                    }
                }
            }


            // The nested list content depends on the kind. It holds one product row per item for
            // tg "1", or a single shop row for tg "2" that carries the shop and the whole order.
            if(this.data.getTg().equals("1")) {
                List<ProductData> productList = this.data.getOrderItemList();
                // A null item list yields an empty list, so setData clears any products from an
                // earlier order.
                List list = new ArrayList();
                if(productList != null){
                    for (ProductData productData : productList){
                        list.add(new OrderListProductItemData(productData));
                    }
                }

                recyclerView.setData(list);
            }else if(this.data.getTg().equals("2")){
                List list = new ArrayList();
                // The shop row receives both the shop and a reference to this order item.
                OrderListShopItemData shopItemData = new OrderListShopItemData();
                shopItemData.setShop(this.data.getShop());
                shopItemData.setOrder(this.data);
                list.add(shopItemData);

                recyclerView.setData(list);

            }

        }
    }



    //申请退款/退货
    public void refund(){

        // Picks the refund type from the kind and the status. For tg "1", status 2 or more sends
        // type "1" and a lower status sends type "2". For tg "2", the tg itself is passed, which
        // is "2". For example, tg "1" with status 1 gives type "2", and tg "1" with status 3 gives
        // type "1". It needs a bound item with a non-null tg and, for tg "1", a non-null status.
        if(data.getTg().equals("1")){
            if(data.getStatus() >= 2){
                ARouter.getInstance()
                        .build("/order/refund")
                        .withString("intent_key_order_id",data.getOrderId())
                        .withString("intent_key_order_type","1")
                        .navigation();
            }else{
                ARouter.getInstance()
                        .build("/order/refund")
                        .withString("intent_key_order_id",data.getOrderId())
                        .withString("intent_key_order_type","2")
                        .navigation();
            }

        }else if(data.getTg().equals("2")) {
            // Any tg other than "1" or "2" results in no navigation.
            ARouter.getInstance()
                    .build("/order/refund")
                    .withString("intent_key_order_id",data.getOrderId())
                    .withString("intent_key_order_type",data.getTg())
                    .navigation();
        }
    }

    //构建产品数据,进行下单操作.
    public void orderAgain(){
        // Builds the reorder list from the bound order's items and opens /order/main with that
        // list as a serializable extra.
        List<ProductData> productDataList = data.getOrderItemList();
        ArrayList<ProductData> buyProductDataList = new ArrayList<>();

        // A null item list is replaced by an empty one, which leads straight to the no-products
        // toast.
        for (ProductData productData : productDataList != null ? productDataList : new ArrayList<ProductData>()){
            // Sale price and shop id are copied onto every item before the status check, so
            // skipped items receive them too.
            productData.setSalePrice(productData.getItemPrice());
            productData.setShopId(productData.getSellId());
            //只有状态为2的商品才加入购买列表.
            if(productData.getItemStatus()!=null && productData.getItemStatus().intValue() == 2){
                // For example, items with status 2, 1 and null add only the first one.
                buyProductDataList.add(productData);
            }
        }

        // Nothing is sent when no item qualifies, and a toast is shown instead.
        if(buyProductDataList.size() == 0){
            ToastUtils.showToast("没有商品可以购买");
        }else{
            ARouter.getInstance().build("/order/main")
                    .withSerializable("intent_product_introduce_info", buyProductDataList)
                    .navigation();
        }
    }

}
