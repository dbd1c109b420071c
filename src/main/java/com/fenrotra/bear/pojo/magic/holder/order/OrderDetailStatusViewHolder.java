/*
 * Shows the status header of an order: a status label with a coloured mark, the consignee's name,
 * full address and phone, and a logistics button for one status. bindData copies the order and
 * logistics fields into member strings, resets every optional view to its default, and then
 * applies the branch for the status. onViewClicked later sends the saved strings to the logistics
 * page. The reset before the switch matters because holders are reused for other orders.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.page.address.AddressListActivity;
import com.fenrotra.bear.page.order.OrderDetailActivity;
import com.fenrotra.bear.pojo.javabean.Address;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailStatusData;

/**
 *  订单详情 - 头部 订单状态模块 Item
 */

public class OrderDetailStatusViewHolder extends BearBaseHolder {
    @BindView(R.id.item_order_detail_status_view_sign_view)
    View signView;                    //不同订单状态的颜色标签

    @BindView(R.id.item_order_detail_status_view_status_name)
    TextView statusName;              //订单状态描述

    @BindView(R.id.item_order_detail_status_view_name)
    TextView name;                    //收货人姓名

    @BindView(R.id.item_order_detail_status_view_location)
    TextView location;                //地址

    @BindView(R.id.item_order_detail_status_view_phone)
    TextView phone;                   //电话

    @BindView(R.id.item_order_detail_status_view_to_pay)
    TextView toPay;

    @BindView(R.id.item_order_detail_status_view_rest_time_view)
    View restTimeView;

    @BindView(R.id.item_order_detail_status_view_arrow)
    View rightArrow;

    @BindView(R.id.item_order_detail_look_logistics)
    TextView btnLogistics;

    /**
     * This and the four strings below are saved at bind time for the logistics click and follow
     * the item bound last.
     */
    private String mOrderId;

    private String mLogisticsType;

    private String mLogisticsNumber;

    private String mImageUrl;

    private String mGoodsNum;

    public OrderDetailStatusViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_detail_status_view;
    }

    @Override
    public void bindData(IBaseData iBaseData, int i) {
        // Only an exact OrderDetailStatusData is bound; any other type leaves the row unchanged.
        if (iBaseData.getClass() == OrderDetailStatusData.class) {
            OrderDetailStatusData statusData = (OrderDetailStatusData) iBaseData;

            mOrderId = statusData.getOrderId();
            mLogisticsType = statusData.getDistributionType();
            mLogisticsNumber = statusData.getWaybillNumber();
            mImageUrl = statusData.getImageUrl();
            mGoodsNum = statusData.getGoodsNum();

            // Resets every view the switch can change, so a reused holder does not keep a previous
            // order's arrow, logistics button or row click.
            toPay.setVisibility(View.GONE);
            restTimeView.setVisibility(View.GONE);
            statusName.setVisibility(View.VISIBLE);
            signView.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
            btnLogistics.setVisibility(View.GONE);
            itemView.setOnClickListener(null);

            // With no status the switch is skipped, and the label and mark keep the text and
            // colour they already had.
            if (statusData.getStatus() != null) {
                switch (statusData.getStatus()) {

                    // While an order is being placed, the label and mark are hidden, the arrow is
                    // shown, and a tap posts a SkipEvent carrying AddressListActivity.
                    case PLACE_ORDER:
                        statusName.setVisibility(View.GONE);
                        signView.setVisibility(View.GONE);
                        rightArrow.setVisibility(View.VISIBLE);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                postEvent(new OrderDetailActivity.SkipEvent(AddressListActivity.class));
                            }
                        });
                        break;
                    case PENDING_DELIVERY:
                        signView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.main_color));
                        statusName.setText("待发货");
                        break;
                    case WAITING_FOR_PAYMENT:
                        signView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.main_color));
                        statusName.setText("待付款");
                        break;
                    case FINISH:
                        signView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.main_color));
                        statusName.setText("已完成");
                        break;
                    case CANCEL:
                        signView.setBackgroundColor(Color.parseColor("#f13636"));
                        statusName.setText("已取消");
                        break;
                    // The only status that shows the logistics button.
                    case WAITING_FOR_DELIVERY:
                        signView.setBackgroundColor(Color.parseColor("#fda700"));
                        statusName.setText("待收货");
                        btnLogistics.setVisibility(View.VISIBLE);
                        break;
                    case WAITING_FOR_EVALUATE:
                        signView.setBackgroundColor(Color.parseColor("#28d77f"));
                        statusName.setText("待评价");
                        break;
                    case REFUNDING:
                        signView.setBackgroundColor(Color.parseColor("#28d77f"));
                        statusName.setText("退款中");
                        break;
                    case REFUND:
                        signView.setBackgroundColor(Color.parseColor("#28d77f"));
                        statusName.setText("已退款");
                        break;
                    case GOODS_REJECT:
                        signView.setBackgroundColor(Color.parseColor("#28d77f"));
                        statusName.setText("已退货");
                        break;
                    case GOODS_REJECTING:
                        signView.setBackgroundColor(Color.parseColor("#28d77f"));
                        statusName.setText("退货中");
                        break;
                    case REJECT:
                        signView.setBackgroundColor(Color.parseColor("#fda700"));
                        statusName.setText("已拒绝");
                        break;
                    // Any other status is shown the same way as CANCEL.
                    default:
                        signView.setBackgroundColor(Color.parseColor("#f13636"));
                        statusName.setText("已取消");
                        break;
                }
            }

            // A null address leaves the name, location and phone with their previous text.
            Address address = statusData.getAddress();
            if (address != null) {
                if (!TextUtils.isEmpty(address.getName())) {
                    name.setText(address.getName());
                } else {
                    name.setText("");
                }
                if (!TextUtils.isEmpty(address.getAddress())) {
                    // The parts are joined with no separators. The location is cleared when the
                    // detailed address is empty, even if the province is set.
                    location.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getAddress());
                } else {
                    location.setText("");
                }
                if (!TextUtils.isEmpty(address.getPhone())) {
                    phone.setText(address.getPhone());
                } else {
                    phone.setText("");
                }
            }
        }
    }

    /**
     * Handles one view id only, so the switch has a single case.
     */
    @OnClick({R.id.item_order_detail_look_logistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_order_detail_look_logistics:
                // Passes the strings saved at bind time; any of them may be null if the data had
                // none.
                ARouter.getInstance()
                        .build("/order/logistics/info")
                        .withString("intent_order_id", mOrderId)
                        .withString("intent_logistics_type", mLogisticsType)
                        .withString("intent_logistics_number", mLogisticsNumber)
                        .withString("intent_image_url", mImageUrl)
                        .withString("intent_goods_num", mGoodsNum)
                        .navigation();
                break;
            default:
                break;
        }
    }
}
