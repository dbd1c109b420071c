/*
 * Shows one order, either a new order being placed or an existing one loaded by id. The presenter
 * receives this screen as both of its listener interfaces; its data arrives through onRefreshList
 * and its status through onStatusRefresh. The status field and the order's tg value then decide
 * which of the three bottom buttons are visible, with what label and style, and what each click
 * asks the presenter to do. Results from the invoice, phone, address and payment screens return
 * through onActivityResult and update presenter state. showLoading disables button3 until
 * toResetStatus re-enables it.
 */
package com.fenrotra.bear.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wang.avi.AVLoadingIndicatorView;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.page.address.AddressListActivity;
import com.fenrotra.bear.page.order.invoice.InvoiceActivity;
import com.fenrotra.bear.page.order.pay.OrderPayActivity;
import com.fenrotra.bear.page.user.center.phone.EditUserPhoneActivity;
import com.fenrotra.bear.pojo.javabean.Address;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.holder.order.OrderDetailProductItemViewHolder;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from BaseActivity's ActivityLayoutId annotation, and ARouter opens this screen
 * under "/order/main".
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_order_detail)
@Route(path = "/order/main")
public class OrderDetailActivity extends BaseActivity implements OrderDetailPresenter.OrderDetailActivityRefresh, MagicRecyclerView.IHandleMagicEvent
        , OrderDetailPresenter.OnResetStatus {

    @BindView(R.id.activity_order_detail_recycler_view)
    MagicRecyclerView recyclerView;

    @BindView(R.id.activity_order_detail_button_1)
    TextView button1;

    @BindView(R.id.activity_order_detail_button_2)
    TextView button2;

    @BindView(R.id.activity_order_detail_button_3)
    TextView button3;

    @BindView(R.id.activity_order_detail_button_view)
    View buttonView;

    @BindView(R.id.activity_order_detail_button_cut_view)
    View cutView;

    @BindView(R.id.activity_order_detail_title_bar)
    View titleBar;

    /**
     * The ButterKnife binding class does not set this field; it is filled through the
     * TitleBarManager annotation, and initTitleBar relies on that.
     */
    @TitleBarManager(R.id.activity_order_detail_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.loading_order_detail_bg)
    RelativeLayout bgLoading;

    @BindView(R.id.loading_order_detail)
    AVLoadingIndicatorView loading;

    /**
     * An order id in the intent selects an existing order, and initIntent checks this key first,
     * so product items sent with an id are ignored.
     */
    public static final String INTENT_ORDER_ID = "intent_order_id";

    /**
     * Holds a serializable ArrayList of items for a new order; it is read only when no order id is
     * present.
     */
    public static final String INTENT_PRODUCT_INTRODUCE_INFO = "intent_product_introduce_info";

    /**
     * Starts as PLACE_ORDER and changes only in onStatusRefresh; every button switch reads this
     * field, not a parameter.
     */
    Status status = Status.PLACE_ORDER;

    OrderDetailPresenter presenter;
    /**
     * Null or empty means this screen is placing a new order; onResume and initData both branch on
     * this.
     */
    String orderId;

    /**
     * 订单状态
     */
    public enum Status {
        PLACE_ORDER(),         //下单
        WAITING_FOR_PAYMENT(), //待付款
        PENDING_DELIVERY(),    //待发货
        WAITING_FOR_DELIVERY(),//待收货
        WAITING_FOR_EVALUATE(),//待评价
        CLOSED(),              //已关闭
        REFUNDING(),           //退款中
        GOODS_REJECTING(),     //退货中
        GOODS_REJECT(),        //已退货
        REFUND(),              //退款
        REJECT(),              //已拒绝
        CANCEL(),              //已取消
        FINISH(),              //已完成
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first because the init methods below all call it, and this
        // screen is passed as both listener types.
        presenter = new OrderDetailPresenter(this, this);
        initTitleBar();
        // initIntent must run before initData, because initData reads the orderId that initIntent
        // sets.
        initIntent();
        initView();
        initData();
    }

    private void initData() {
        // A new order has no server record to supply tg, so the buttons are laid out at once with
        // tg "1".
        if (TextUtils.isEmpty(orderId)) {
            initButtonView("1");
        }
        presenter.getDefaultAddress();
    }

    /**
     * Runs on every return to the screen, including after payment, so an existing order is
     * reloaded each time; a new order fetches integral details and coupons instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUser();
        if (!TextUtils.isEmpty(orderId)) {
            presenter.getOrderById(orderId);
        } else {
            presenter.getIntegralDetail();
            presenter.getCoupon();
        }
    }

    private void initView() {
        recyclerView.setIHandleMagicEvent(this);
        // A long press removes a product row only while placing an order; other row types and any
        // other status leave the list unchanged.
        recyclerView.setOnItemLongClickListener((int postion) -> {
            if (presenter.getList().get(postion) instanceof ProductData) {
                if (status == Status.PLACE_ORDER) {
                    presenter.getList().remove(postion);
                    recyclerView.refresh();
                }
            }
        });
    }

    @Override
    public void onRefreshList(List list) {
        recyclerView.setData(list);
        recyclerView.refresh();
    }

    @Override
    public void onStatusRefresh(Status status, String tg) {
        this.status = status;
        initButtonView(tg);
    }

    private void initIntent() {
        presenter.setStatus(status);
        if (getIntent().hasExtra(INTENT_ORDER_ID)) {
            orderId = getIntent().getStringExtra(INTENT_ORDER_ID);
        } else if (getIntent().hasExtra(INTENT_PRODUCT_INTRODUCE_INFO)) {
            ArrayList orderItems;
            // Unchecked cast: an extra that is not an ArrayList throws ClassCastException here.
            orderItems = (ArrayList) getIntent().getSerializableExtra(INTENT_PRODUCT_INTRODUCE_INFO);
            presenter.setOrderItems(orderItems);
        }
    }

    private void hideButtonView(boolean isHide) {
        if (isHide) {
            buttonView.setVisibility(View.GONE);
            cutView.setVisibility(View.GONE);
        } else {
            buttonView.setVisibility(View.VISIBLE);
            cutView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works in two passes. The first pass sets visibility, text and style by status. The second
     * pass applies only when tg is "2" and overrides WAITING_FOR_EVALUATE and FINISH. For example,
     * FINISH with tg "2" first shows 申请售后 and 再来一单, and then hides the whole bar. tg must not be
     * null, or tg.equals throws.
     */
    private void initButtonView(String tg) {
        switch (status) {
            // Only button3 is visible here, and clickButton3 turns it into a payment attempt.
            case PLACE_ORDER:
                hideButtonView(false);
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.VISIBLE);
                button3.setTextColor(getResources().getColor(android.R.color.white));
                button3.setText("购买");
                button3.setBackgroundResource(R.drawable.rounded_button_black_main);
                // PLACE_ORDER and WAITING_FOR_PAYMENT register this screen for toResetStatus,
                // which undoes showLoading.
                presenter.setResetStatusListener(this);
                break;
            case WAITING_FOR_PAYMENT:
                hideButtonView(false);
                button1.setVisibility(View.INVISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.VISIBLE);
                button2.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                button2.setText("取消订单");
                button2.setTextColor(getResources().getColor(R.color.main_color));
                button3.setBackgroundResource(R.drawable.rounded_main_color_order_solid_button);
                button3.setText("立即支付");
                button3.setTextColor(getResources().getColor(android.R.color.white));
                presenter.setResetStatusListener(this);
                break;
            // Unlike the two states above, this state does not register the reset listener, so
            // toResetStatus is not wired up from here.
            case PENDING_DELIVERY:
                hideButtonView(false);
                button1.setVisibility(View.INVISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.VISIBLE);
                button2.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                button2.setText("申请售后");
                button2.setTextColor(getResources().getColor(R.color.main_color));
                button3.setTextColor(getResources().getColor(android.R.color.white));
                button3.setBackgroundResource(R.drawable.rounded_black_order_solid_button);
                button3.setText("再来一单");
                button3.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case WAITING_FOR_DELIVERY:
                hideButtonView(false);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.VISIBLE);
                button1.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                button1.setText("申请售后");
                button1.setTextColor(getResources().getColor(R.color.main_color));
                button2.setBackgroundResource(R.drawable.rounded_black_order_solid_button);
                button2.setText("再来一单");
                button2.setTextColor(getResources().getColor(android.R.color.white));
                button3.setBackgroundResource(R.drawable.rounded_main_color_order_solid_button);
                button3.setText("确认收货");
                button3.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case WAITING_FOR_EVALUATE:
                hideButtonView(false);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.VISIBLE);
                button1.setBackgroundResource(R.drawable.rounded_main_color_order_solid_button);
                button1.setText("去评价");
                button1.setTextColor(getResources().getColor(android.R.color.white));
                button2.setBackgroundResource(R.drawable.rounded_black_order_solid_button);
                button2.setText("再来一单");
                button2.setTextColor(getResources().getColor(android.R.color.white));
                button3.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                button3.setText("申请售后");
                button3.setTextColor(getResources().getColor(R.color.main_color));
                break;
            // CLOSED through CANCEL hide the whole bar along with its divider, so no button action
            // is reachable in these states.
            case CLOSED:
                hideButtonView(true);
                break;
            case REFUNDING:
                hideButtonView(true);
                break;
            case GOODS_REJECTING:
                hideButtonView(true);
                break;
            case GOODS_REJECT:
                hideButtonView(true);
            case REFUND:
                hideButtonView(true);
                break;
            case REJECT:
                hideButtonView(true);
                break;
            case CANCEL:
                hideButtonView(true);
                break;
            case FINISH:
                hideButtonView(false);
                button1.setVisibility(View.INVISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.VISIBLE);
                button2.setText("申请售后");
                button2.setTextColor(getResources().getColor(R.color.main_color));
                button2.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                button3.setText("再来一单");
                button3.setTextColor(getResources().getColor(android.R.color.white));
                button3.setBackgroundResource(R.drawable.rounded_black_order_solid_button);
                break;
            default:
                break;
        }
        if (tg.equals("2")) {
            switch (status) {
                // With tg "2", only button2 remains as 去评价. button3 is GONE, so the text and style
                // set on it below are never visible.
                case WAITING_FOR_EVALUATE:
                    hideButtonView(false);
                    button1.setVisibility(View.INVISIBLE);
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.GONE);
                    button2.setBackgroundResource(R.drawable.rounded_main_color_order_solid_button);
                    button2.setText("去评价");
                    button3.setTextColor(getResources().getColor(android.R.color.white));
                    button3.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                    button3.setText("申请售后");
                    button3.setTextColor(getResources().getColor(R.color.main_color));
                    break;
                // With tg "2", a finished order shows no bar at all.
                case FINISH:
                    hideButtonView(true);
                    button1.setVisibility(View.INVISIBLE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.INVISIBLE);
                    button3.setBackgroundResource(R.drawable.rounded_main_color_order_stroke_button);
                    button3.setText("申请售后");
                    button3.setTextColor(getResources().getColor(R.color.main_color));
                    break;
            }
        }

    }

    /**
     * button1 is visible only in WAITING_FOR_DELIVERY (申请售后, which calls refund) and
     * WAITING_FOR_EVALUATE (去评价, which calls comment). Other statuses do nothing.
     */
    @OnClick(R.id.activity_order_detail_button_1)
    public void clickButton1() {
        switch (status) {
            case PLACE_ORDER:
                presenter.pay();
                break;
            case WAITING_FOR_PAYMENT:
                presenter.pay();
                break;
            case WAITING_FOR_DELIVERY:
                presenter.refund();
                break;
            case WAITING_FOR_EVALUATE:
                presenter.comment();
                break;
        }
    }

    @OnClick(R.id.activity_order_detail_button_2)
    public void clickButton2() {
        // Requires presenter.order to be non-null, so this assumes an existing order. Any tg other
        // than "1" or "2" makes the click do nothing.
        if (presenter.order.getTg().equals("2")) {
            // With tg "2", the actions match the second pass of initButtonView: cancel while
            // awaiting payment, or comment from 去评价.
            switch (status) {
                case WAITING_FOR_PAYMENT:
                    presenter.cancelOrder();
                    break;
                case WAITING_FOR_EVALUATE:
                    presenter.comment();
                    break;
            }
        } else if (presenter.order.getTg().equals("1")) {
            // With tg "1", each case matches the label that initButtonView puts on button2 for
            // that status.
            switch (status) {
                case WAITING_FOR_PAYMENT:
                    presenter.cancelOrder();
                    break;
                case PENDING_DELIVERY:
                    presenter.refund();
                    break;
                case WAITING_FOR_DELIVERY:
                    presenter.orderAgain();
                    break;
                case WAITING_FOR_EVALUATE:
                    presenter.orderAgain();
                    break;
                case FINISH:
                    presenter.refund();
                    break;
            }
        }


    }

    @OnClick(R.id.activity_order_detail_button_3)
    public void clickButton3() {
        // No loaded order means a new order. Placing it is refused with a toast when the integral
        // is not enough; otherwise loading starts and pay is requested.
        if (presenter.order == null) {
            if (!presenter.orderDetailPayInfoData.getEnoughIntegral()) {
                ToastUtils.showToast("积分不足，无法下单。快去攒积分吧~");
                return;
            }
            switch (status) {
                case PLACE_ORDER:
                    // showLoading disables button3 so repeat taps cannot start a second payment
                    // before toResetStatus runs.
                    showLoading();
                    presenter.pay();
                    break;
            }
        } else {
            // With tg "2", a pending payment goes through payOffline rather than pay, and the
            // other listed states request a refund.
            if (presenter.order != null && presenter.order.getTg() != null && presenter.order.getTg().equals("2")) {
                switch (status) {
                    case WAITING_FOR_PAYMENT:
                        presenter.payOffline();
                        break;
                    case FINISH:
                        presenter.refund();
                        break;
                    case WAITING_FOR_EVALUATE:
                        presenter.refund();
                        break;
                }
            } else if (presenter.order.getTg() != null && presenter.order.getTg().equals("1")) {
                switch (status) {
                    case PLACE_ORDER:
                        showLoading();
                        presenter.pay();
                        break;
                    case WAITING_FOR_PAYMENT:
                        showLoading();
                        presenter.pay();
                        break;
                    case PENDING_DELIVERY:
                        presenter.orderAgain();
                        break;
                    case WAITING_FOR_DELIVERY:
                        presenter.confirmOrder();
                        break;
                    case WAITING_FOR_EVALUATE:
                        presenter.refund();
                        break;
                    case FINISH:
                        presenter.orderAgain();
                        break;
                }
            }
        }

    }

    private void initTitleBar() {
        titleBarManager.setTitle("订单详情");
    }

    @Override
    public void post(IMagicEvent event) {
        if (event.getClass() == SkipEvent.class) {
            SkipEvent skipEvent = (SkipEvent) event;
            if (skipEvent.clazz == null) {
                ARouter.getInstance().build("/invoice/main").navigation(this, BearApplication.getRequestCode(InvoiceActivity.class));
            } else if (skipEvent.clazz == AddressListActivity.class) {
                ARouter.getInstance().build("/address/list")
                        .withBoolean("intent_is_picker", true)
                        .navigation(this, BearApplication.getRequestCode(AddressListActivity.class));
            }
        } else if (event.getClass() == OrderDetailProductItemViewHolder.UpdateCartEvent.class) {
            presenter.generateList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request codes come from BearApplication.getRequestCode for each target class, so
            // each result is matched to the screen that was launched. The invoice screen's
            // result becomes the invoice row.
            if (requestCode == BearApplication.getRequestCode(InvoiceActivity.class)) {
                presenter.orderDetailInvoiceInfoData = (OrderDetailInvoiceInfoData) data.getSerializableExtra(InvoiceActivity.INTENT_INVOICE_INFO);
                presenter.generateList();
            } else if (requestCode == BearApplication.getRequestCode(EditUserPhoneActivity.class)) {
                presenter.refreshUserInfo();
            } else if (requestCode == BearApplication.getRequestCode(AddressListActivity.class)) {
                // The address picker returns its choice under "intent_address", and the presenter
                // stores it.
                Address address = (Address) data.getSerializableExtra("intent_address");
                presenter.setAddress(address);
            } else if (requestCode == BearApplication.getRequestCode(OrderPayActivity.class)) {
                // A SHOP payment result reloads the current order, which needs presenter.order to
                // be set. Any other result that carries order ids opens the pay-success screen
                // with the first id and the pay type.
                if (data != null && data.hasExtra("intent_pay_product") && ((OrderPayActivity.BusinessType) data.getSerializableExtra("intent_pay_product")).equals(OrderPayActivity.BusinessType.SHOP)) {
                    presenter.getOrderById(presenter.order.getOrderId());
                } else {
                    if (data != null && data.hasExtra("intent_order_id")) {
                        List<String> orderIds = data.getStringArrayListExtra("intent_order_id");
                        OrderPayActivity.PayType payType = (OrderPayActivity.PayType) data.getSerializableExtra("intent_pay_type");
                        ARouter.getInstance().build("/order/pay/success")
                                .withString("intent_order_id", orderIds.get(0))
                                .withSerializable("intent_pay_type", payType)
                                .navigation();
                        // Finishing here keeps Back on the success screen from returning to an
                        // order that has already been paid.
                        finish();
                    }
                }
            }
        } else {
            // When the payment screen returns without RESULT_OK, an existing order is reloaded so
            // its status is fetched again; a new order has nothing to reload.
            if (requestCode == BearApplication.getRequestCode(OrderPayActivity.class)) {
                if (presenter.order != null)
                    presenter.getOrderById(presenter.order.getOrderId());
            }
        }
    }

    @Override
    public void toResetStatus() {
        bgLoading.setVisibility(View.GONE);
        loading.hide();
        button3.setEnabled(true);
    }

    private void showLoading() {
        bgLoading.setVisibility(View.VISIBLE);
        loading.show();
        button3.setEnabled(false);
    }

    /**
     * Handled only by post. A null clazz opens the invoice screen, AddressListActivity opens the
     * address picker, and any other class is ignored.
     */
    public static class SkipEvent implements IMagicEvent {

        public Class clazz;

        public SkipEvent() {

        }

        public SkipEvent(Class clazz) {
            this.clazz = clazz;
        }
    }
}
