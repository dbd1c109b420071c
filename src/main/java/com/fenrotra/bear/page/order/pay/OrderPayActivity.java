/*
 * Lets the user pay for shop orders with Alipay or WeChat, and creates the orders first when it
 * was given only a list of items. initIntent reads the business type and the order, price,
 * consignee or item extras, and initView then wires the payment callbacks and starts a free order
 * at once when the price is zero. Each tap either pays an existing order or creates one order per
 * seller group through Retrofit. When every group's order is back, countOrderPrice either pays all
 * their ids in one call or, for a zero total, creates a pay record and updates each order's status
 * before opening the order center. WeChat results come back through onResume, which checks
 * WXPayEntryActivity's static id lists.
 */
package com.fenrotra.bear.page.order.pay;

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
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.business.AliPayBusiness;
import com.fenrotra.bear.business.WxPayBusiness;
import com.fenrotra.bear.page.order.OrderCenterActivity;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.order.CreateOrderResponse;
import com.fenrotra.bear.pojo.dto.response.pay.GetOrderPayRecord;
import com.fenrotra.bear.pojo.javabean.Address;
import com.fenrotra.bear.pojo.javabean.Order;
import com.fenrotra.bear.pojo.javabean.OrderGroup;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.product.SimpleOrderItemData;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.bear.wxapi.WXPayEntryActivity;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 选择支付方式
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_order_pay)
@Route(path = "/order/pay")
public class OrderPayActivity extends BaseActivity {

    /**
     * Extra keys; the values of INTENT_PAY_PRODUCT, INTENT_PAY_AD and INTENT_PAY_SHOP are also
     * what the INTENT_BUSINESS_TYPE extra is compared against in initIntent.
     */
    public static final String INTENT_PAY_TYPE = "intent_pay_type";
    public static final String INTENT_ORDER_ID = "intent_order_id";
    public static final String INTENT_BODY = "intent_body";
    public static final String INTENT_PAY_PRODUCT = "intent_pay_product";
    public static final String INTENT_PAY_AD = "intent_pay_ad";
    public static final String INTENT_PAY_SHOP = "intent_pay_show";
    public static final String INTENT_ORDER = "intent_order";
    public static final String INTENT_PRICE = "intent_price";
    public static final String INTENT_PAY_CONSIGNEE = "intent_pay_consignee";
    public static final String INTENT_PRODUCT_LIST = "intent_product_list";
    public static final String INTENT_BUSINESS_TYPE = "intent_business_type";

    @TitleBarManager(R.id.activity_order_pay_title_bar)
    NormalTitleBarManager titleBarManager;
    @BindView(R.id.activity_order_pay_price)
    TextView tvPrice;
    @BindView(R.id.loading_order_pay_bg)
    RelativeLayout bgLoading;
    @BindView(R.id.loading_order_pay)
    AVLoadingIndicatorView loading;
    @BindView(R.id.activity_order_pay_ali_pay)
    RelativeLayout btnAliPay;
    @BindView(R.id.activity_order_micro_msg_pay)
    RelativeLayout btnWechatPay;

    WxPayBusiness wxPayBusiness;
    AliPayBusiness aliPayBusiness;
    BusinessType businessType;
    PayType type;
    /**
     * Items passed in for a PRODUCT payment; createOrder(PayType) returns early when this is null,
     * so without this extra no order can be created.
     */
    List<SimpleOrderItemData> orderItems;
    Order order;
    String price;
    Address consignee;
    /**
     * One group per distinct sell id; the createOrder response sets each group's success flag and
     * order, and countOrderPrice and checkPay wait until every group is flagged.
     */
    List<OrderGroup> orderGroupList;
    ArrayList<String> orderIdList;

    /**
     * Orders the server has created so far; onDestroy sets it to null so that a late createOrder
     * response returns early.
     */
    private List<Order> createOrderSuccess = new ArrayList<>();
    private boolean isToOrderList = false;//是否要跳转到订单列表
    /**
     * Id handed back when a WeChat prepay is prepared; onResume looks it up in
     * WXPayEntryActivity's result lists.
     */
    private String payOrderId;
    private String payWxOrderId;
    /**
     * Raised by each list pay call and each updateOrderStatus response; finishOrder compares it
     * with the group count, so with three free groups the third status update reaches 3 and opens
     * the order list.
     */
    private int finishRunTimes = 0;// 发起支付及更新订单状态的次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent must run first, because initView reads price and order to show the amount and
        // may start a zero-price order.
        initIntent();
        initView();
    }

    public enum PayType {
        MICRO_MSG, ALI_PAY, NONE, OTHER
    }

    public enum BusinessType {
        PRODUCT, AD, SHOP
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty id means no WeChat prepay was prepared, so there is no result to check on
        // resuming.
        if (TextUtils.isEmpty(payOrderId))
            return;
        if (WXPayEntryActivity.orderIdSuccessList.contains(payOrderId)) {
            ToastUtils.showToast("支付成功");
            toOrderList();
        } else if (WXPayEntryActivity.orderIdFailedList.contains(payOrderId)) {
            ToastUtils.showToast("支付失败");
            toOrderList();
        } else
            hideLoading();
    }

    /**
     * PRODUCT opens the success page with the order id and pay type; SHOP returns a result
     * carrying the business type; AD does nothing.
     */
    private void paySuccess(String orderId, PayType payType) {
        if (businessType == BusinessType.PRODUCT) {
            ARouter.getInstance().build("/order/pay/success").withString(INTENT_ORDER_ID, orderId)
                    .withSerializable(INTENT_PAY_TYPE, payType).navigation();
            finish();
        } else if (businessType == BusinessType.SHOP) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_BODY, "");
            intent.putExtra(INTENT_PAY_PRODUCT, businessType);
            intent.putExtra(INTENT_PAY_TYPE, PayType.MICRO_MSG);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * A missing or unknown business type leaves businessType null, so no other extra is read and
     * both pay buttons do nothing beyond disabling themselves.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (!intent.hasExtra(INTENT_BUSINESS_TYPE))
            return;
        String businessTypeString = intent.getStringExtra(INTENT_BUSINESS_TYPE);
        if (businessTypeString.equals(INTENT_PAY_PRODUCT)) {
            businessType = BusinessType.PRODUCT;
        } else if (businessTypeString.equals(INTENT_PAY_AD)) {
            businessType = BusinessType.AD;
        } else if (businessTypeString.equals(INTENT_PAY_SHOP)) {
            businessType = BusinessType.SHOP;
        }
        // PRODUCT takes either an existing order, which is paid directly, or an item list plus
        // consignee, from which orders are created on tap.
        if (businessType == BusinessType.PRODUCT) {
            if (intent.hasExtra(INTENT_ORDER))
                order = (Order) intent.getSerializableExtra(INTENT_ORDER);
            if (intent.hasExtra(INTENT_PRICE))
                price = intent.getStringExtra(INTENT_PRICE);
            if (intent.hasExtra(INTENT_PAY_CONSIGNEE))
                consignee = (Address) intent.getSerializableExtra(INTENT_PAY_CONSIGNEE);
            if (intent.hasExtra(INTENT_PRODUCT_LIST))
                orderItems = (List<SimpleOrderItemData>) intent.getSerializableExtra(INTENT_PRODUCT_LIST);

        } else if (businessType == BusinessType.SHOP) {
            // SHOP reads only the order. It pays by that order's id and price, so a SHOP tap needs
            // the extra to be present.
            if (intent.hasExtra(INTENT_ORDER))
                order = (Order) intent.getSerializableExtra(INTENT_ORDER);
            if (!TextUtils.isEmpty(price))
                tvPrice.setText("¥ " + price);
            else if (order != null && !TextUtils.isEmpty(order.getPayPrice()))
                tvPrice.setText("¥ " + order.getPayPrice());
            else
                tvPrice.setText("请选择支付类型");
        }
    }

    private void initView() {
        titleBarManager.setTitle("支付订单");
        aliPayBusiness = new AliPayBusiness(this);
        wxPayBusiness = new WxPayBusiness(this);
        // The stored id is what onResume uses to find the WeChat result after the payment screen
        // returns.
        wxPayBusiness.setOnPreparedIdCallback(id -> payOrderId = id);
        // 添加支付回调
        aliPayBusiness.setCallback(new AliPayBusiness.Callback() {
            @Override
            public void onPaySuccess() {
                ToastUtils.showToast("支付成功");
                toOrderList();
            }

            @Override
            public void onPayFail() {
                ToastUtils.showToast("支付失败");
                toOrderList();
            }
        });
        // 显示金额
        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText("¥ " + price);
            // A price that parses to zero, such as "0.00", creates the order with PayType.NONE, so
            // no pay type is set and countOrderPrice takes the pay-record path instead of paying;
            // a non-numeric price throws here.
            if (Float.valueOf(price) == 0) {
                createOrder(PayType.NONE);
            }
        } else if (order != null && !TextUtils.isEmpty(order.getPayPrice())) {
            tvPrice.setText("¥ " + order.getPayPrice());
            if (Float.valueOf(order.getPayPrice()) == 0) {
                createOrder(PayType.NONE);
            }
        } else {
            tvPrice.setText("请选择支付类型");
        }
    }

    /**
     * PRODUCT opens the online tab and SHOP the offline tab, each finishing this screen; for AD
     * the screen stays open.
     */
    private void toOrderList() {
        if (businessType == BusinessType.PRODUCT) {
            ARouter.getInstance().build("/order/center")
                    .withSerializable("intent_tg_type", OrderCenterActivity.TgType.Online).navigation();
            finish();
        } else if (businessType == BusinessType.SHOP) {
            ARouter.getInstance().build("/order/center")
                    .withSerializable("intent_tg_type", OrderCenterActivity.TgType.Offline).navigation();
            finish();
        }
    }

    @OnClick(R.id.activity_order_pay_ali_pay)
    public void aliPay() {
        // Disabled at once so that a double tap cannot start a second order or payment;
        // hideLoading turns it back on after a failure.
        btnAliPay.setEnabled(false);
        // PRODUCT with an existing order pays it; otherwise the orders are created first and paid
        // once every group succeeds. SHOP pays by order id without the loading overlay.
        if (businessType == BusinessType.PRODUCT) {
            if (order != null) {
                showLoading();
                pay(order, PayType.ALI_PAY);
            } else {
                showLoading();
                createOrder(PayType.ALI_PAY);
            }
        } else if (businessType == BusinessType.SHOP) {
            pay(order.getOrderId(), String.valueOf(order.getPayPrice()), PayType.ALI_PAY);
        }
    }

    @OnClick(R.id.activity_order_micro_msg_pay)
    public void microMsgPay() {
        // Same branching as aliPay, using the WeChat flow.
        btnWechatPay.setEnabled(false);
        if (businessType == BusinessType.PRODUCT) {
            if (order != null) {
                showLoading();
                this.pay(order, PayType.MICRO_MSG);
            } else {
                showLoading();
                createOrder(PayType.MICRO_MSG);
            }
        } else if (businessType == BusinessType.SHOP) {
            pay(order.getOrderId(), String.valueOf(order.getPayPrice()), PayType.MICRO_MSG);
        }
    }

    /**
     * Both pay buttons are toggled together, so one request at a time is in flight; hideLoading is
     * the common recovery step after any failed request.
     */
    private void showLoading() {
        bgLoading.setVisibility(View.VISIBLE);
        loading.show();
        btnWechatPay.setEnabled(false);
        btnAliPay.setEnabled(false);
    }

    private void hideLoading() {
        loading.hide();
        bgLoading.setVisibility(View.GONE);
        btnWechatPay.setEnabled(true);
        btnAliPay.setEnabled(true);

    }

    /**
     * Pays a single order id using the user inherited from BaseActivity, and returns silently when
     * that user or the Alipay helper is null. WeChat takes the amount converted by
     * WxPayBusiness.totalFee. NONE and OTHER do nothing.
     */
    private void pay(String orderId, String price, PayType payType) {
        if (user == null || aliPayBusiness == null) return;
        ArrayList<String> orderIdArray = new ArrayList<>();
        orderIdArray.add(orderId);
        switch (payType) {
            case ALI_PAY:
                aliPayBusiness.payV2(orderIdArray, price, String.valueOf(user.getUserId()));
                break;
            case MICRO_MSG:
                wxPayBusiness.getPrepayId(orderIdArray, WxPayBusiness.totalFee(price));
                break;
        }
    }

    /**
     * 创建订单
     */
    public void createOrder(PayType type) {
        // Builds the product list, groups it by sell id, and sends one create request per group
        // that has not yet succeeded, so a retry after a partial failure recreates only the failed
        // groups. For example, items from sellers A, A and B give groups A and B and two requests.
        ArrayList<ProductData> productDataList = new ArrayList<>();
        if (orderItems == null) return;
        for (SimpleOrderItemData orderItemData : orderItems) {
            productDataList.add(orderItemData.getProductData());
        }
        // 查询购物车是否分组
        if (orderGroupList == null || orderGroupList.size() == 0)
            orderGroupList = getSellGroupList(productDataList);
        // No groups means every item lacks a sell id, so everything goes into a single ungrouped
        // order.
        if (orderGroupList == null || orderGroupList.size() == 0) {// 单个商品结算
            createOrder(productDataList, type, false);
        } else {
            boolean allCreated = true;
            for (OrderGroup group : orderGroupList) {
                if (!group.getSuccess()) {
                    allCreated = false;
                    createOrder(getProductListBySellId(productDataList, group), type, true);
                }
            }// 按店铺分别创建订单
            // Every group was already created on an earlier try, so no request is sent and pricing
            // starts directly.
            if (allCreated)
                countOrderPrice(createOrderSuccess, type);
        }
        // The cart screen is closed as soon as the requests are sent, whatever their outcome.
        BearApplication.destoryActivity("ShopCarActivity");
    }

    /**
     * 根据sellId过滤已选择的购物车商品
     *
     * @param selectItems 已经选择后的商品
     * @return 已经通过店铺分组的商品列表
     */
    private ArrayList<ProductData> getProductListBySellId(ArrayList<ProductData> selectItems, OrderGroup group) {
        // Items with a null sell id never match, because equals is called on the group's id.
        ArrayList<ProductData> list = new ArrayList<>();
        for (ProductData item : selectItems) {
            if (group.getSellId().equals(item.getSellId()))
                list.add(item);
        }
        return list;
    }

    /**
     * 获取购物车按店铺id分组的列表结果
     *
     * @return 购物车按店铺id分组的列表，以sellId为分组标准
     */
    private ArrayList<OrderGroup> getSellGroupList(List<ProductData> selectItems) {
        ArrayList<OrderGroup> list = new ArrayList<>();
        for (ProductData item : selectItems) {
            // contains compares with a new OrderGroup built from the sell id, so duplicate removal
            // depends on OrderGroup's equals; items with null sell ids get no group, and groups
            // keep the order in which sellers first appear.
            if (!list.contains(new OrderGroup(item.getSellId())) && item.getSellId() != null) {
                OrderGroup shopCarGroup = new OrderGroup();
                shopCarGroup.setSellId(item.getSellId());
                list.add(shopCarGroup);
            }
        }
        return list;
    }

    /**
     * 创建订单
     */
    private void createOrder(List<ProductData> productDataList, PayType payType, boolean isShopCarGroup) {
        // Pay type "1" is Alipay and "2" is WeChat; other types leave it unset.
        Order order = new Order();
        order.setUserId(user.getUserId());
        if (payType == PayType.ALI_PAY) {
            order.setPayType("1");
        } else if (payType == PayType.MICRO_MSG) {
            order.setPayType("2");
        }
        if (productDataList != null) {

            // Adds up the points and coupon deductions across the items; null values count as
            // nothing.
            float pointsUsedTotal = 0;
            BigDecimal deductTotal = new BigDecimal("0");
            for (ProductData item : productDataList) {
                if (item.getUsedIntegral() != null) {
                    pointsUsedTotal = pointsUsedTotal + item.getUsedIntegral();
                }
                if (item.getUsedCoupon() != null) {
                    deductTotal = deductTotal.add(item.getUsedCoupon());
                }
            }
            // Grouped orders are sent as "bearCart", unless the group has one item flagged with
            // isOrderDetail 1, which is sent as "orderPay" like an ungrouped order.
            if (isShopCarGroup) {
                order.setCartType("bearCart");
                order.getOrderItemList();
                if (productDataList != null && productDataList.size() == 1) { // 如果只有一个商品，就可能是立即支付
                    if (productDataList.get(0).getIsOrderDetail() != null && 1 == productDataList.get(0).getIsOrderDetail()) {
                        order.setCartType("orderPay");
                    }
                }
            } else {
                order.setCartType("orderPay");
            }

            order.setPtype("1");
            // Reads the first item, so the list must not be empty.
            order.setShoppingAddressId(productDataList.get(0).getShopId());

            // The coupon total is rounded half-up to two decimals, for example 3.005 becomes 3.01.
            order.setDeductCash(deductTotal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()); // 代金券抵扣
            order.setDeductIntegral(pointsUsedTotal);// 消耗积分

            order.setUserInvoiceId(0);// 不需要发票
            // The payable total sums payPrice times number minus deductPrice per item, and the
            // order total sums payPrice times number; for example payPrice 12.50, number 2 and
            // deductPrice 5 give 20.00 payable and 25.00 in total.
            BigDecimal singleCount = new BigDecimal(0.0);// 单个总支付价格
            BigDecimal totalCount = new BigDecimal(0.0);// 订单总价格
            for (ProductData item : productDataList) {
                item.setItemPrice(item.getPayPrice());
                singleCount = singleCount.add((new BigDecimal(item.getPayPrice())
                        .multiply(new BigDecimal(String.valueOf(item.getNumber())))
                ).subtract(new BigDecimal(item.getDeductPrice())));
                totalCount = totalCount.add(new BigDecimal(item.getPayPrice()).multiply(new BigDecimal(String.valueOf(item.getNumber()))));
                // Fills a missing sell id from the shop id; grouping is already done, so this only
                // changes the payload.
                if (item.getSellId() == null) {
                    item.setSellId(item.getShopId());
                }
            }
            // setScale(2) with no rounding mode throws ArithmeticException if a sum has more than
            // two decimals.
            order.setPayPrice(String.valueOf(singleCount.setScale(2).doubleValue()));
            order.setTotalPrice(String.valueOf(totalCount.setScale(2).doubleValue()));
            order.setOrderItemList(productDataList);
            order.setOrderConsignee(consignee);

            // The request runs on the IO scheduler and its result is handled on the main thread,
            // where the views and fields are used.
            retrofit.create(Service.class).createOrder(order)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CreateOrderResponse>() {
                        @Override
                        public void onNext(CreateOrderResponse value) {
                            super.onNext(value);
                            // Null only after onDestroy, so responses that arrive after the screen
                            // is gone are ignored.
                            if (createOrderSuccess == null)
                                return;
                            if (value.isSuccess()) {
                                Order order = value.getObj();
                                int successCount = 1;
                                // In the grouped case, marks the group whose sell id matches the
                                // returned order's first item, and needs all groups before
                                // pricing. In the ungrouped case, the result is stored as
                                // this.order, which countOrderPrice reads.
                                if (orderGroupList != null && orderGroupList.size() != 0) {// 如果是结算，判断结算是否全部成功
                                    for (OrderGroup group : orderGroupList) {
                                        if (group.getSellId().equals(((ProductData) order.getOrderItemList().get(0)).getSellId())) {
                                            group.setSuccess(true);
                                            group.setOrder(order);
                                        }
                                    }
                                    successCount = orderGroupList.size();
                                } else {
                                    OrderPayActivity.this.order = order;
                                }
                                createOrderSuccess.add(order);// 记录成功的订单个数
                                // Pricing starts when the count of created orders reaches the
                                // number needed; with two groups, the first response gives 1 of 2
                                // and waits, and the second gives 2 and continues.
                                if (!createOrderSuccess.isEmpty() && createOrderSuccess.size() == successCount) {
                                    countOrderPrice(createOrderSuccess, payType);// 都创建订单成功后，去支付
                                }
                            } else {
                                hideLoading();
                                return;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * 计算价格
     */
    private void countOrderPrice(List<Order> created, PayType type) {
        // Ungrouped: a pay price strictly above zero starts payment; otherwise the order's status
        // is set to 1 and a pay record is created. compareTo returning 1 means strictly greater.
        if (orderGroupList == null || orderGroupList.size() == 0) {
            isToOrderList = false;
            BigDecimal count = new BigDecimal(order.getPayPrice());
            if (count.compareTo(new BigDecimal(0)) == 1) {// 金额大于0时去支付，否则直接创建支付记录
                pay(order, type);
            } else {
                order.setStatus(1);
                createOrderPayRecordBefore(order);
            }
        } else {// 判断结算的商品组是否都创建订单成功
            BigDecimal count = new BigDecimal(0.0);
            for (OrderGroup item : orderGroupList) {
                if (!item.getSuccess()) {// 等待创建订单
                    return;
                }
                count = count.add(new BigDecimal(item.getOrder().getPayPrice()));
            }
            if (orderGroupList.size() > 1) isToOrderList = true;
            else isToOrderList = false;
            if (count.compareTo(new BigDecimal(0)) == 1) {// 金额大于0时去支付，否则直接创建支付记录
                checkPay(type);
            } else {
                for (Order item : created) {
                    item.setStatus(1);// 金额为0，直接改变订单状态
                    createOrderPayRecordBefore(item);
                }
            }
        }
    }

    /**
     * 更新订单状态，全部成功后跳转到订单列表
     *
     * @param order 订单
     */
    private void finishOrder(Order order) {
        // Sends the status update. A single-order flow leaves on the first successful response; a
        // multi-group flow leaves only when finishRunTimes equals the group count.
        if (order == null) return;
        retrofit.create(Service.class).updateOrderStatus(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse value) {
                        super.onNext(value);
                        finishRunTimes++;
                        if (value.isSuccess()) {
                            if (!isToOrderList) {
                                ARouter.getInstance().build("/order/center")
                                        .withSerializable("intent_tg_type", OrderCenterActivity.TgType.Online).navigation();
                                finish();
                            } else if (finishRunTimes == orderGroupList.size()) {// 判断所有都更改成功
                                ARouter.getInstance().build("/order/center")
                                        .withSerializable("intent_tg_type", OrderCenterActivity.TgType.Online).navigation();
                                finish();
                            }
                        } else
                            hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }


    /**
     * 创建支付记录
     *
     * @param order 订单
     */
    private void createOrderPayRecordBefore(Order order) {
        // Builds its own Retrofit and reads the login account instead of using the inherited
        // fields; the order id is sent as the orderNos query, and the status update follows only
        // after success.
        if (order == null) return;
        Retrofit retrofit = BaseHttpBuilder.build();
        Service service = retrofit.create(Service.class);
        User user = BearApplication.getLoginAccount();
        service.createOrderPayRecordBefore(order.getOrderId(), String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetOrderPayRecord>() {
                    @Override
                    public void onNext(GetOrderPayRecord value) {
                        super.onNext(value);
                        if (value.isSuccess()) {
                            finishOrder(order);
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    /**
     * 判断支付方式,同时支付多个订单
     */
    private void checkPay(PayType type) {
        // Checks again that every group succeeded, then pays all their order ids in one call; for
        // example 20.00 plus 15.5 gives "35.50".
        BigDecimal totalCount = new BigDecimal(0.0);
        for (OrderGroup item : orderGroupList) {
            if (!item.getSuccess()) {
                return;
            }
            totalCount = totalCount.add(new BigDecimal(item.getOrder().getPayPrice()));
        }
        orderIdList = getOrderIdListByOrderGroup();
        pay(orderIdList, totalCount.setScale(2).toString(), type);
    }

    /**
     * @return 获取多个分类的订单ID列表
     */
    private ArrayList<String> getOrderIdListByOrderGroup() {
        ArrayList<String> list = new ArrayList<>();
        for (OrderGroup item : orderGroupList) {
            list.add(item.getOrder().getOrderId());
        }
        return list;
    }

    /**
     * Returns silently when Retrofit, the user, the ids or the price is missing. The first id is
     * stored, and finishRunTimes is raised before the chosen payment starts.
     */
    public void pay(ArrayList<String> orderIdList, String price, PayType type) {
        if (retrofit == null || user == null) return;
        if (orderIdList == null || orderIdList.size() == 0 || TextUtils.isEmpty(price))
            return;
        payWxOrderId = orderIdList.get(0);
        if (type == PayType.ALI_PAY) {// 进行的支付宝支付
            finishRunTimes++;
            aliPayBusiness.payV2(orderIdList, price, String.valueOf(user.getUserId()));
        } else if (type == PayType.MICRO_MSG) {// 进行的微信支付
            finishRunTimes++;
            wxPayBusiness.getPrepayId(orderIdList, WxPayBusiness.totalFee(price));
        }
    }

    /**
     * 订单支付
     */
    public void pay(Order order, PayType type) {
        // Stores the single id in orderIdList, which onActivityResult returns to the caller.
        orderIdList = new ArrayList<>();
        orderIdList.add(order.getOrderId());
        pay(orderIdList, order.getPayPrice(), type);
    }

    public void pay(PayType type) {
        // Does nothing when no order exists yet.
        if (order == null) return;
        pay(order, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; in that case the order ids, pay type and business type are passed back
        // to the caller. Any other result closes the screen without a result.
        if (resultCode == -1) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_ORDER_ID, orderIdList);
            intent.putExtra(INTENT_BODY, "");
            intent.putExtra(INTENT_PAY_TYPE, PayType.MICRO_MSG);
            intent.putExtra(INTENT_PAY_PRODUCT, businessType);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Retrofit endpoints for creating an order, creating its pay record and updating its status;
     * the leading slash on updateOrderStatus resolves that path from the host root rather than
     * from the base URL's path.
     */
    private interface Service {
        @POST("order/createOrder")
        Observable<CreateOrderResponse> createOrder(@Body Order order);

        @POST("order/createOrderPayRecordBefore")
        Observable<GetOrderPayRecord> createOrderPayRecordBefore(@Query("orderNos") String orderId,
                                                                 @Query("userId") String userId);

        @POST("/order/updateOrderStatus")
        Observable<BaseResponse> updateOrderStatus(@Body Order order);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is emptied and set to null so that a pending createOrder callback stops at its
        // null check.
        if (!createOrderSuccess.isEmpty())
            createOrderSuccess.clear();
        createOrderSuccess = null;
    }
}
