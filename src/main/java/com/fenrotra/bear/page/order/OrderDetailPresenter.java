/*
 * Drives the order detail screen in three modes: settling a new order from product items, showing
 * an existing order fetched by id, and acting on that order. State lives in fields (order, status,
 * the section data objects and orderItems), and most changes end in generateList, which rebuilds
 * one flat list of section objects and spacers and hands it to the callback. Network calls build a
 * Retrofit Service from the host activity, run on the io scheduler, deliver on the main thread,
 * then update fields and rebuild the list. When nothing is left to pay, pay() creates orders
 * through createOrder, createOrderPayRecordBefore and finishOrder in turn, and failures in that
 * chain call the reset listener when one is set.
 */
package com.fenrotra.bear.page.order;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.comment.CommentActivity;
import com.fenrotra.bear.page.order.pay.OrderPayActivity;
import com.fenrotra.bear.page.user.center.phone.EditUserPhoneActivity;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.ad.RedPocketResponse;
import com.fenrotra.bear.pojo.dto.response.order.CreateOrderResponse;
import com.fenrotra.bear.pojo.dto.response.order.GetOrderByIdResponse;
import com.fenrotra.bear.pojo.dto.response.pay.GetOrderPayRecord;
import com.fenrotra.bear.pojo.dto.response.product.address.DefaultAddressResponse;
import com.fenrotra.bear.pojo.dto.response.user.GetIntegralDetailResponse;
import com.fenrotra.bear.pojo.javabean.Address;
import com.fenrotra.bear.pojo.javabean.Order;
import com.fenrotra.bear.pojo.javabean.OrderGroup;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailPayDetailData;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailPayInfoData;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailStatusData;
import com.fenrotra.bear.pojo.magic.data.order.ShopOrderDetailStatusData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.product.SimpleOrderItemData;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.pojo.magic.data.pub.WhiteDecoration;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 订单详情，订单结算，创建订单
 */
public class OrderDetailPresenter {
    // 生成列表，设置状态通知回调
    public interface OrderDetailActivityRefresh {
        /**
         * Receives the presenter's single list object, which generateList clears and refills on
         * each rebuild, so a holder of an earlier reference sees its contents change.
         */
        void onRefreshList(List list);
        /**
         * Called only from getOrderById after a successful fetch, with the status derived from the
         * order codes and the order's tg string.
         */
        void onStatusRefresh(OrderDetailActivity.Status status, String type);
    }
    // 页面刷新回调
    OrderDetailActivityRefresh callback;
    // 上下文
    BaseActivity context;
    // 状态码
    OrderDetailActivity.Status status = OrderDetailActivity.Status.PLACE_ORDER;
    // 订单信息
    Order order;
    // 用户信息
    User user;
    // 地址、状态信息
    OrderDetailStatusData orderDetailStatusData;
    // 支付信息
    OrderDetailPayInfoData orderDetailPayInfoData;
    // 支付明细
    OrderDetailPayDetailData orderDetailPayDetailData;
    // 店铺订单状态信息
    ShopOrderDetailStatusData shopOrderDetailStatusData;
    // 发票信息
    OrderDetailInvoiceInfoData orderDetailInvoiceInfoData = new OrderDetailInvoiceInfoData();
    // 订单商品列表
    ArrayList<SimpleOrderItemData> orderItems = new ArrayList<>();
    // 生成美化后的列表
    List list;
    // Service
    private interface Service {
        /**
         * Paths resolve against the base URL of the Retrofit instance that the host activity
         * returns, and each call yields an RxJava Observable that the methods below subscribe to.
         */
        @GET("order/getOrder")
        Observable<GetOrderByIdResponse> getOrderById(@Query("orderId") String orderId, @Query("userId") String userId);
        @GET("bearApp_customer/user_addressDefault")
        Observable<DefaultAddressResponse> getDefaultAddress(@Query("userId") String userId);
        /**
         * A path starting with "/" is resolved by Retrofit against the host root, so any path
         * segment in the base URL is dropped for this call, unlike the relative paths.
         */
        @POST("/order/updateOrderStatus")
        Observable<BaseResponse> updateOrderStatus(@Body Order order);

        @POST("order/cancelOrder")
        Observable<GetOrderByIdResponse> cancelOrder(@Query("orderId") String orderId, @Query("userId") String userId);

        @POST("order/confirmOrder")
        Observable<BaseResponse> confirmOrder(@Query("orderId") String orderId, @Query("userId") String userId);

        @POST("order/createOrder")
        Observable<CreateOrderResponse> createOrder(@Body Order order);

        /**
         * Only one order id is ever passed as orderNos, by createOrderPayRecordBefore.
         */
        @POST("order/createOrderPayRecordBefore")
        Observable<GetOrderPayRecord> createOrderPayRecordBefore(@Query("orderNos") String orderNos, @Query("userId") String userId);

        @GET("bear/integral/getIntegralDetail")
        Observable<GetIntegralDetailResponse> getIntegralDetail(@Query("userId") String userId);

        /**
         * Asks for the first page of ten; only the total count from the response is used.
         */
        @GET("/bearApp_customer/coupon_totalPrice")
        Observable<RedPocketResponse> getCoupon(@Query("userId") Integer userId, @Query("pageNum") Integer pageNum,  @Query("pageSize") Integer pageSize);

    }

    /**
     * Rebuilds the list from the current fields without fetching anything; setStatus relies on
     * this.
     */
    public void initData() {
        generateList();
    }

    /**
     * Runs once from the constructor: it snapshots the logged-in user, makes sure each section
     * data object exists so that generateList and setAddress can call setters on them, then builds
     * the first list while order is still null, which gives the settlement layout.
     */
    private void initView() {
        user = BearApplication.getLoginAccount();
        if(orderDetailStatusData == null) {
            orderDetailStatusData = new OrderDetailStatusData();
        }
        if(orderDetailPayInfoData == null) {
            orderDetailPayInfoData = new OrderDetailPayInfoData();
        }
        if(orderDetailPayDetailData == null) {
            orderDetailPayDetailData = new OrderDetailPayDetailData();
        }
        if(shopOrderDetailStatusData == null) {
            shopOrderDetailStatusData = new ShopOrderDetailStatusData();
        }
        generateList();
    }

    /**
     * True when pay() split the items by seller; finishOrder then waits until finishRunTimes
     * matches the number of groups before it leaves the screen.
     */
    private boolean isToOrderList = false;
    /**
     * Counts successful status updates in finishOrder; pay() resets it to 0 before issuing grouped
     * create requests.
     */
    private int finishRunTimes = 0;

    public List getList() {
        return list;
    }

    /**
     * Sections go in a fixed order: status header, item rows framed by white spacers, pay info,
     * invoice (new orders only), pay detail (created orders past settlement), with
     * SimpleDecoration breaks between them. For a new order with two items this gives 10 entries:
     * status, white, item, item, white, break, pay info, break, invoice, break.
     */
    public synchronized void generateList() {
        if(list == null){
            list = new ArrayList<>();
        }
        // Clearing instead of replacing keeps the same instance that getList and onRefreshList
        // handed out.
        list.clear();
        if(order != null) {
            orderDetailStatusData.setOrderId(order.getOrderId());
            orderDetailStatusData.setDistributionType(order.getDistributionType());
            orderDetailStatusData.setWaybillNumber(order.getWaybillNumber());
            // The header takes its image from the first item and counts entries, not quantities:
            // three items of any quantity show "共 3 件" ("3 items in total"). An empty item list
            // blanks the count.
            if(!order.getOrderItemList().isEmpty()) {
                // The cast relies on the order's item list holding ProductData objects.
                orderDetailStatusData.setImageUrl(((ProductData) order.getOrderItemList().get(0)).getImageUrl());
                orderDetailStatusData.setGoodsNum(String.format("共 %d 件", order.getOrderItemList().size()));
            }else{
                orderDetailStatusData.setGoodsNum("");
            }
            // tg "1" uses the general header with the order's consignee address, tg "2" uses the
            // shop header with the shop id, and any other tg value adds no header.
            if(order.getTg() != null){
                if(order.getTg().equals("1")) {
                    if(orderDetailStatusData != null) {
                        orderDetailStatusData.setStatus(status);
                        if (order != null) {
                            orderDetailStatusData.setAddress(order.getOrderConsignee());
                        }
                        list.add(orderDetailStatusData);
                    }
                }else if(order.getTg().equals("2")){
                    if(shopOrderDetailStatusData != null){
                        shopOrderDetailStatusData.setStatus(status);
                        if(order.getShop() != null) {
                            shopOrderDetailStatusData.setShopId(String.valueOf(order.getShop().getShopId()));
                        }
                        list.add(shopOrderDetailStatusData);
                    }
                }
            }
        }else{
            if(orderDetailStatusData != null) {
                orderDetailStatusData.setStatus(status);
                list.add(orderDetailStatusData);
            }
        }
        // Item rows appear only while settling a new order or for tg "1" orders; shop orders (tg
        // "2") show no item section.
        if(order == null || (order != null && order.getTg().equals("1"))){
            if(orderItems != null) {
                //商品信息开始
                list.add(new WhiteDecoration());
                // While settling, each row is marked editable; in other statuses the flag stays as
                // it was set before.
                if(status == OrderDetailActivity.Status.PLACE_ORDER) {
                    for(SimpleOrderItemData orderItemData : orderItems) {
                        orderItemData.setEditable(true);
                    }
                }
                list.addAll(orderItems);
                list.add(new WhiteDecoration());
                // 商品和下部分大区隔断
                list.add(new SimpleDecoration());
            }
        }
        if(orderDetailPayInfoData != null) {
            list.add(orderDetailPayInfoData);
            // A loaded order takes precedence over the local item list as the source of the pay
            // figures.
            if(order != null) {
                orderDetailPayInfoData.setOrder(order);
            }else if(orderItems != null){
                orderDetailPayInfoData.setOrderItems(orderItems);
            }
            // 商品和下部分大区隔断
            list.add(new SimpleDecoration());
        }
        // The invoice section is shown only while no order exists yet.
        if(order == null) {
            list.add(orderDetailInvoiceInfoData);
            list.add(new SimpleDecoration());
        }
        // Pay detail needs a created order and a status beyond settlement.
        if(order != null && status != OrderDetailActivity.Status.PLACE_ORDER){
            if(orderDetailPayDetailData != null) {
                orderDetailPayDetailData.setOrder(order);
                list.add(orderDetailPayDetailData);
                // 商品和下部分大区隔断
                list.add(new SimpleDecoration());
            }
        }
        if(callback != null) {
            callback.onRefreshList(list);
        }
    }
    // 刷新用户
    public void refreshUserInfo() {
        // Only refreshes the user; the list is not rebuilt, but later requests use the new user
        // id.
        user = BearApplication.getLoginAccount();
    }
    // 设置状态信息
    public void setAddress(Address address) {
        // The address shown in the header is also what pay() and createOrder send as consignee, so
        // setting it here feeds the order that is created.
        orderDetailStatusData.setAddress(address);
        generateList();
    }

    public OrderDetailPresenter(OrderDetailActivityRefresh callback, BaseActivity context) {
        // The callback is stored before initView so that the first rebuild already reaches the
        // screen.
        this.callback = callback;
        this.context = context;
        initView();
    }

    /**
     * 设置状态
     * @param status
     */
    public void setStatus(OrderDetailActivity.Status status) {
        // Status drives several branches of generateList, for example editable rows and the pay
        // detail section, so the list is rebuilt right away.
        this.status = status;
        initData();
    }

    public void setOrderItems(List<ProductData> orderItems) {
        // A null argument leaves the current items untouched, while an empty list clears them.
        if(orderItems == null) return;
        if(this.orderItems == null) {
            this.orderItems = new ArrayList<>();
        }
        this.orderItems.clear();
        for(ProductData productData : orderItems) {
            // With a loaded order each row also carries the order status and comment status;
            // getOrderById assigns order before calling this so those values are present.
            if(order != null) {
                this.orderItems.add(new SimpleOrderItemData(productData,order.getStatus(),order.getOrderCommentStatus()));
            }else{
                this.orderItems.add(new SimpleOrderItemData(productData));
            }
        }
        generateList();
    }

    public void orderAgain() {
        // Mutates the wrapped products in place: sale price becomes the item price, isOrderDetail
        // is set to 1 (createOrder later reads it to pick cart type "orderPay" for a one-item
        // group) and shopId is copied from sellId. Only products whose itemStatus is 2 are
        // collected for the new purchase.
        ArrayList<ProductData> product = new ArrayList<>();
        for(SimpleOrderItemData simpleOrderItemData : orderItems) {
            ProductData productData = simpleOrderItemData.getProductData();
            productData.setSalePrice(productData.getItemPrice());
            productData.setIsOrderDetail(1);
            productData.setShopId(productData.getSellId());
            if(productData.getItemStatus() !=null && productData.getItemStatus() == 2) {
                product.add(productData);
            }
        }
        // The toast means "no goods can be bought"; nothing is navigated when no product
        // qualifies.
        if(product.size() == 0){
            ToastUtils.showToast("没有商品可以购买");
            return;
        }
        // The collected products go to the "/order/main" route as one serializable list.
        ARouter.getInstance().build("/order/main")
                .withSerializable("intent_product_introduce_info",product)
                .navigation();
    }

    /**
     * 线下支付页面
     */
    public void payOffline() {
        // Opens the pay route in show mode with the order and the current address; the request
        // code from BearApplication.getRequestCode lets the host match the result coming back.
        if(order != null) {
            ARouter.getInstance().build("/order/pay")
                    .withString("intent_business_type","intent_pay_show")
                    .withSerializable("intent_order",order)
                    .withSerializable("intent_pay_consignee", orderDetailStatusData.getAddress())
                    .navigation(context, BearApplication.getRequestCode(OrderPayActivity.class));
        }
    }

    /**
     * 取默认地址
     */
    public void getDefaultAddress(){
        // Returns quietly when there is no Retrofit instance or no logged-in user.
        if (context.getRetrofit() == null) {
            return;
        }
        if(user == null){
            return;
        }
        context.getRetrofit()
                .create(Service.class)
                .getDefaultAddress(user.getUserId()+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultAddressResponse>() {
                    @Override
                    public void onNext(DefaultAddressResponse defaultAddressResponse) {
                        super.onNext(defaultAddressResponse);
                        // A successful reply with no address still rebuilds the list, keeping any
                        // address set before.
                        if(defaultAddressResponse.isSuccess()) {
                            if(defaultAddressResponse.getObj() != null) {
                                if(orderDetailStatusData != null){
                                    orderDetailStatusData.setAddress(defaultAddressResponse.getObj());
                                }
                            }
                            generateList();
                        }
                    }
                });
    }

    /**
     * 退款
     */
    public void refund() {
        // For tg "1", status 2 or higher opens refund type "1", status 1 opens type "2", and lower
        // statuses do nothing; tg "2" orders go to type "2" regardless of status. Example: a tg
        // "1" order with status 3 opens type "1".
        if(order != null) {
            if(order.getTg().equals("1")) {
                if (order.getStatus() >= 2) {
                    ARouter.getInstance().build("/order/refund")
                            .withString("intent_key_order_id",order.getOrderId())
                            .withString("intent_key_order_type","1")
                            .navigation();
                }else if(order.getStatus() == 1){
                    ARouter.getInstance().build("/order/refund")
                            .withString("intent_key_order_id",order.getOrderId())
                            .withString("intent_key_order_type","2")
                            .navigation();
                }
            }else if(order.getTg().equals("2")) {
                ARouter.getInstance().build("/order/refund")
                        .withString("intent_key_order_id",order.getOrderId())
                        .withString("intent_key_order_type","2")
                        .navigation();
            }
        }
    }
    /**
     * 取地址信息
     */
    public Address getAddress(){
        // Returns the address currently held by the status header, which may be null before a
        // default or chosen address arrives.
        return orderDetailStatusData.getAddress();
    }

    /**
     * 根据Id取订单
     * @param id
     */
    public void getOrderById(String id) {
        // On success the order replaces the field first, then the status is derived per tg, the
        // host is told, and setOrderItems wraps the items with the order codes and rebuilds the
        // list; setOrderItems reads order, so that order of steps matters.
        if (context.getRetrofit() == null) {
            return;
        }
        if(user == null){
            return;
        }
        context.getRetrofit()
                .create(Service.class)
                .getOrderById(id,String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetOrderByIdResponse>() {
                    @Override
                    public void onNext(GetOrderByIdResponse getOrderByIdResponse) {
                        super.onNext(getOrderByIdResponse);
                        if(getOrderByIdResponse.isSuccess()) {
                            order = getOrderByIdResponse.getObj();
                            // A tg value other than "1" or "2" leaves the previous status in
                            // place.
                            if(order.getTg().equals("1")) {
                                status = getStatus(order.getStatus(),order.getOrderCommentStatus());
                            }else if(order.getTg().equals("2")){
                                status = getShopStatus(order.getStatus(), order.getOrderCommentStatus());
                            }
                            if (callback != null) {
                                callback.onStatusRefresh(status,order.getTg());
                            }
                            setOrderItems(order.getOrderItemList());
                        }
                    }
                });
    }

    /**
     * Shop orders: code 0 means waiting for payment, 6 cancelled and 7 refunding, while 2, 3 and
     * any unlisted code mean FINISH. Code 1 depends on the comment status: null or negative means
     * waiting for evaluation, and 0 or above means FINISH, so code 1 with comment status 0 gives
     * FINISH.
     */
    private OrderDetailActivity.Status getShopStatus(int statusCode,Integer orderCommentStatus) {
        switch (statusCode) {
            case 0:
                return OrderDetailActivity.Status.WAITING_FOR_PAYMENT;
            case 1:
                if(orderCommentStatus == null || orderCommentStatus < 0){
                    return OrderDetailActivity.Status.WAITING_FOR_EVALUATE;
                }else {
                    return OrderDetailActivity.Status.FINISH;
                }
            case 2:
                return OrderDetailActivity.Status.FINISH;
            case 3:
                return OrderDetailActivity.Status.FINISH;
            case 6:
                return OrderDetailActivity.Status.CANCEL;
            case 7:
                return OrderDetailActivity.Status.REFUNDING;
            default:
                return OrderDetailActivity.Status.FINISH;
        }
    }

    // 根据订单状态码，订单评论状态码返回订单状态
    private OrderDetailActivity.Status getStatus(int statusCode,Integer orderCommentStatus) {
        // For code 2, comment status 0 means waiting for evaluation, and any other value or null
        // means waiting for delivery. Codes 7, 8 and 12 all map to REFUNDING and 5 and 9 to
        // REFUND. An unlisted code falls back to PLACE_ORDER, which makes generateList lay the
        // screen out as a settlement.
        switch (statusCode) {
            case 0:
                return OrderDetailActivity.Status.WAITING_FOR_PAYMENT;
            case 1:
                // 待发货
                return OrderDetailActivity.Status.PENDING_DELIVERY;
            case 2:
                if(orderCommentStatus != null) {
                    if (orderCommentStatus == 0) {
                        // 待评价
                        return OrderDetailActivity.Status.WAITING_FOR_EVALUATE;
                    } else {
                        // 待收货
                        return OrderDetailActivity.Status.WAITING_FOR_DELIVERY;
                    }
                }
                return OrderDetailActivity.Status.WAITING_FOR_DELIVERY;
            case 3:
                return OrderDetailActivity.Status.FINISH;
            case 4:
                return OrderDetailActivity.Status.CLOSED;
            case 5:
                return OrderDetailActivity.Status.REFUND;
            case 6:
                return OrderDetailActivity.Status.CANCEL;
            case 7:
                // 退款中
                return OrderDetailActivity.Status.REFUNDING;
            case 8:
                return OrderDetailActivity.Status.REFUNDING;
            case 9:
                return OrderDetailActivity.Status.REFUND;
            case 10:
                return OrderDetailActivity.Status.GOODS_REJECT;
            case 11:
                return OrderDetailActivity.Status.REJECT;
            case 12:
                return OrderDetailActivity.Status.REFUNDING;
            default:
                return OrderDetailActivity.Status.PLACE_ORDER;
        }
    }

    // 操作中断或失败时重置按钮状态的监听
    public interface OnResetStatus {
        /**
         * Lets the host restore its buttons after an action is interrupted or a request fails.
         */
        void toResetStatus();
    }

    public void setResetStatusListener(OnResetStatus listener) {
        this.resetStatusListener = listener;
    }

    /**
     * May stay null; each call site checks it before use.
     */
    private OnResetStatus resetStatusListener;

    /**
     * 订单确认收货
     */
    public void confirmOrder() {
        // Needs a Retrofit instance, a user and a loaded order, and otherwise returns without
        // feedback.
        if (context.getRetrofit() == null) {
            return;
        }
        if (user == null) {
            return;
        }
        if (order == null) {
            return;
        }
        context.getRetrofit()
                .create(Service.class)
                .confirmOrder(order.getOrderId(),String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(){
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // The toast means "receipt confirmed"; the host activity then closes, and
                        // an unsuccessful reply does nothing here.
                        if(baseResponse.isSuccess()){
                            ToastUtils.showToast("已确认收货");
                            context.finish();
                        }
                    }
        });
    }

    /**
     * 订单评价
     */
    public void comment() {
        // Uses the loaded order's id as the subject of a product comment.
        ARouter.getInstance().build("/comment/main")
                .withSerializable("intent_type", CommentActivity.CommentType.PRODUCT)
                .withString("intent_comment_id",order.getOrderId())
                .navigation();
    }


    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Needs a Retrofit instance, a user and a loaded order, and otherwise returns without
        // feedback.
        if (context.getRetrofit() == null) {
            return;
        }
        if (user == null) {
            return;
        }
        if (order == null) {
            return;
        }
        context.getRetrofit()
                .create(Service.class)
                .cancelOrder(order.getOrderId(),String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetOrderByIdResponse>(){
                    @Override
                    public void onNext(GetOrderByIdResponse getOrderByIdResponse) {
                        super.onNext(getOrderByIdResponse);
                        // After the toast ("order cancelled") the same order is fetched again, so
                        // the status, the host callback and the list all follow the server's new
                        // state through getOrderById.
                        if(getOrderByIdResponse.isSuccess()){
                            ToastUtils.showToast("订单已取消");
                            getOrderById(order.getOrderId());
                        }
                    }
        });
    }

    /**
     * 取钱包积分
     */
    public void getIntegralDetail(){
        // Stores the user's available points on the pay info section and rebuilds the list so that
        // the points appear.
        Retrofit retrofit = context.getRetrofit();
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }
        retrofit.create(Service.class)
                .getIntegralDetail(String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetIntegralDetailResponse>() {
                    @Override
                    public void onNext(GetIntegralDetailResponse getIntegralDetailResponse) {
                        super.onNext(getIntegralDetailResponse);
                        if (getIntegralDetailResponse.isSuccess()) {
                            if(orderDetailPayInfoData == null){
                                orderDetailPayInfoData = new OrderDetailPayInfoData();
                            }
                            orderDetailPayInfoData.setIntegral(getIntegralDetailResponse.getObj().getAvailableIntegral());
                            generateList();
                        }
                    }
                });
    }

    /**
     * 取红包
     */
    public void getCoupon(){
        // Stores the total coupon count on the pay info section and rebuilds the list.
        Retrofit retrofit = context.getRetrofit();
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }
        retrofit.create(Service.class)
                .getCoupon(user.getUserId(), 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(redPocketResponse -> {
                    if (redPocketResponse.isSuccess()) {
                        if(orderDetailPayInfoData == null){
                            orderDetailPayInfoData = new OrderDetailPayInfoData();
                        }
                        orderDetailPayInfoData.setCoupon(redPocketResponse.getObj().getTotalNum());
                        generateList();
                    }
                }, throwable -> {
                });
    }

    /**
     * 支付、创建订单
     */
    public void pay() {
        // isFinishCreateOrder starts true so that the host closes at the end after handing off to
        // the pay screen; only the zero-amount path clears it, and early returns skip the closing.
        isFinishCreateOrder = true;
        // A user with no phone number is sent to the phone editor (for a result) and nothing is
        // created; with no user at all this check is skipped.
        if (null != user && TextUtils.isEmpty(user.getPhoneNumber())) {
            if (null != resetStatusListener) {
                resetStatusListener.toResetStatus();
            }
            ARouter.getInstance()
                    .build("/user/info_edit_phone")
                    .navigation(context, BearApplication.getRequestCode(EditUserPhoneActivity.class));
            return;
        }
        // An existing order goes straight to the pay screen with its address, and the host closes
        // afterwards.
        if(order != null) {
            ARouter.getInstance().build("/order/pay")
                    .withString("intent_business_type","intent_pay_product")
                    .withSerializable("intent_order",order)
                    .withSerializable("intent_pay_consignee", orderDetailStatusData.getAddress())
                    .navigation(context, BearApplication.getRequestCode(OrderPayActivity.class));
        }else {
            // A new order needs a consignee; the toast asks the user to choose a delivery address.
            if (null == orderDetailStatusData.getAddress()) {
                if (null != resetStatusListener) {
                    resetStatusListener.toResetStatus();
                }
                ToastUtils.showToast("请选择收货地址");
                return;
            }
            // The amount is the sum over items of payPrice × number − deductPrice. Example: (10.00
            // × 2 − 5) + (3.50 × 1 − 0) = 18.50, which is positive, so the pay screen opens.
            BigDecimal price = new BigDecimal("0");
            for (SimpleOrderItemData orderItemData : orderItems) {
                ProductData pData = orderItemData.getProductData();
                // Each product's item price is overwritten with its pay price before the list is
                // sent on.
                pData.setItemPrice(pData.getPayPrice());
                price = price.add(new BigDecimal(pData.getPayPrice()).multiply(new BigDecimal(String.valueOf(pData.getNumber())))).subtract(new BigDecimal(pData.getDeductPrice()));
            }
            // Rounded HALF_UP to two places before comparing, so 0.004 becomes 0.00 and takes the
            // direct creation path rather than the pay screen.
            if (price.setScale(2, BigDecimal.ROUND_HALF_UP).compareTo(new BigDecimal(0)) > 0) {
                ARouter.getInstance().build("/order/pay")
                        .withString("intent_business_type", "intent_pay_product")
                        .withSerializable("intent_product_list", orderItems)
                        .withString("intent_price", price.toString())
                        .withSerializable("intent_pay_consignee", orderDetailStatusData.getAddress())
                        .navigation(context, BearApplication.getRequestCode(OrderPayActivity.class));
            } else {
                // 应付金额不大于 0，直接按卖家分组创建订单
                isFinishCreateOrder = false;
                // This local list shadows the field of the same name; the display list is left
                // untouched.
                ArrayList<ProductData> list = new ArrayList<>();
                if(orderItems == null){
                    if (null != resetStatusListener) {
                        resetStatusListener.toResetStatus();
                    }
                    return;
                }
                for(SimpleOrderItemData simpleOrderItemData : orderItems){
                    list.add(simpleOrderItemData.getProductData());
                }
                // Products with a null sellId join no group; if every product lacks one, the group
                // list is empty and a single ungrouped order is created with all items.
                List<OrderGroup> sellGroupList = getSellGroupList(list);
                if(sellGroupList != null && sellGroupList.size() != 0){
                    isToOrderList = true;
                    finishRunTimes = 0;
                    for(OrderGroup orderGroup : sellGroupList) {
                        // One create request per seller, each with only that seller's products;
                        // the requests run in parallel and finishOrder counts their completions.
                        createOrder(getProductListBySellId(list,orderGroup),true);
                    }
                }else{
                    isToOrderList = false;
                    createOrder(list,false);
                }
                // Called right after the create requests are issued, without waiting for their
                // results.
                BearApplication.destoryActivity("ShopCarActivity");
            }
        }
        // On the zero-amount path the host stays open; finishOrder navigates away once the orders
        // are done.
        if (isFinishCreateOrder) {
            context.finish();
        }
    }

    /**
     * Rebuilt by getSellGroupList; createOrder's callback marks groups in it and finishOrder uses
     * its size as the completion target.
     */
    private ArrayList<OrderGroup> orderGroupList;
    private boolean isFinishCreateOrder = true;

    /**
     * A duplicate seller is skipped only as far as OrderGroup's equals treats two groups with the
     * same sellId as equal, since the check builds a fresh group from the sellId.
     */
    private ArrayList<OrderGroup> getSellGroupList(List<ProductData> list) {
        orderGroupList = new ArrayList<>();
        for (ProductData productData : list) {
            if (!orderGroupList.contains(new OrderGroup(productData.getSellId()))) {
                if (productData.getSellId() != null) {
                    OrderGroup group = new OrderGroup();
                    group.setSellId(productData.getSellId());
                    orderGroupList.add(group);
                }
            }
        }
        return orderGroupList;
    }

    /**
     * Matches on equals against the group's sellId, which getSellGroupList keeps non-null.
     */
    private ArrayList<ProductData> getProductListBySellId(ArrayList<ProductData> list,OrderGroup orderGroup){
        ArrayList<ProductData> returnList = new ArrayList<>();
        for(ProductData productData : list){
            if(orderGroup.getSellId().equals(productData.getSellId())) {
                returnList.add(productData);
            }
        }
        return returnList;
    }

    private void createOrder(List<ProductData> list, boolean isGroup) {
        // This local order shadows the field, so creating orders never changes the loaded order
        // shown on screen.
        Order order = new Order();
        order.setUserId(user.getUserId());
        if(list != null) {

            // 汇总所用积分与优惠券金额
            float usedIntegral = 0;
            // Example: used integral 100 and null plus coupons 2.5 and 1.255 give deductIntegral
            // 100 and deductCash 3.755 rounded HALF_UP to 3.76.
            BigDecimal couponPrice = new BigDecimal("0");
            for(ProductData productData : list) {
                if(productData.getUsedIntegral() != null) {
                    usedIntegral += productData.getUsedIntegral();
                }
                if(productData.getUsedCoupon() != null) {
                    couponPrice = couponPrice.add(productData.getUsedCoupon());
                }
            }
            // Grouped orders use "bearCart", except a single product marked isOrderDetail 1 (set
            // by orderAgain), which uses "orderPay"; ungrouped orders use "orderPay".
            if (isGroup) {
                order.setCartType("bearCart");
                if(list != null && list.size() == 1) {
                    if (list.get(0).getIsOrderDetail() != null) {
                        if (1 == list.get(0).getIsOrderDetail()) {
                            order.setCartType("orderPay");
                        }
                    }
                }
            }else {
                order.setCartType("orderPay");
            }
            order.setPtype("1");
            // The shopping address id comes from the first product's shopId, so the list must not
            // be empty here.
            order.setShoppingAddressId(list.get(0).getShopId());
            order.setDeductCash(couponPrice.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
            order.setDeductIntegral(usedIntegral);
            order.setUserInvoiceId(0);
            // payPrice subtracts each item's deductPrice but totalPrice does not: 10.00 × 2 with
            // deduct 5 gives pay 15.00 and total 20.00.
            BigDecimal payPrice = new BigDecimal(0.0);
            BigDecimal totalPrice = new BigDecimal(0.0);
            for(ProductData pData : list) {
                pData.setItemPrice(pData.getPayPrice());
                payPrice = payPrice.add(new BigDecimal(pData.getPayPrice()).multiply(new BigDecimal(String.valueOf(pData.getNumber())))).subtract(new BigDecimal(pData.getDeductPrice()));
                totalPrice = totalPrice.add(new BigDecimal(pData.getPayPrice()).multiply(new BigDecimal(String.valueOf(pData.getNumber()))));
                // A product with no sellId gets its shopId, after pricing, which mutates the
                // shared product objects.
                if (pData.getSellId() == null) {
                    pData.setSellId(pData.getShopId());
                }
            }
            // setScale(2) with no rounding mode throws ArithmeticException if the sum has nonzero
            // digits past the second decimal; doubleValue then drops trailing zeros, so 15.00 is
            // sent as "15.0".
            order.setPayPrice(String.valueOf(payPrice.setScale(2).doubleValue()));
            order.setTotalPrice(String.valueOf(totalPrice.setScale(2).doubleValue()));
            order.setOrderItemList(list);
            order.setOrderConsignee(orderDetailStatusData.getAddress());
            context.getRetrofit()
                    .create(Service.class)
                    .createOrder(order)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CreateOrderResponse>() {
                        @Override
                        public void onNext(CreateOrderResponse createOrderResponse) {
                            super.onNext(createOrderResponse);
                            if(createOrderResponse.isSuccess()) {
                                Order order = createOrderResponse.getObj();
                                // The returned order is matched to its seller group through the
                                // sellId of its first item, and that group records success and
                                // keeps the order.
                                if(orderGroupList != null && orderGroupList.size() != 0) {
                                    for(OrderGroup orderGroup : orderGroupList) {
                                        if(orderGroup.getSellId().equals(((ProductData) order.getOrderItemList().get(0)).getSellId())) {
                                            orderGroup.setSuccess(true);
                                            orderGroup.setOrder(order);
                                        }
                                    }
                                }
                                // Orders with nothing to pay are marked status 1 locally, then get
                                // a pay record, then finishOrder posts that status; orders with a
                                // positive price get no further step here.
                                if(Float.valueOf(order.getPayPrice()) == 0){
                                    // 支付金额为 0，直接生成支付记录并更新订单状态
                                    order.setStatus(1);
                                    createOrderPayRecordBefore(order);
                                }
                            }else{
                                // An unsuccessful reply or an error lets the host restore its
                                // buttons; other groups' requests still run.
                                if(resetStatusListener != null) {
                                    resetStatusListener.toResetStatus();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            if(resetStatusListener != null) {
                                resetStatusListener.toResetStatus();
                            }
                        }
                    });
        }
    }
    /**
     * Reads the logged-in account afresh instead of the user field and sends this single order id
     * as orderNos.
     */
    private void createOrderPayRecordBefore(final Order order) {
        if (order == null) {
            return;
        }
        Service service = context.getRetrofit().create(Service.class);
        User user = BearApplication.getLoginAccount();
        service
                .createOrderPayRecordBefore(order.getOrderId(),String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetOrderPayRecord>() {
                    @Override
                    public void onNext(GetOrderPayRecord getOrderPayRecord) {
                        super.onNext(getOrderPayRecord);
                        if(getOrderPayRecord.isSuccess()) {
                            // Only after the pay record succeeds is the order, already set to
                            // status 1, posted for its status update.
                            finishOrder(order);
                        } else {
                            if(resetStatusListener != null) {
                                resetStatusListener.toResetStatus();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if(resetStatusListener != null) {
                            resetStatusListener.toResetStatus();
                        }
                    }
                });
    }
    /**
     * Posts the whole order to updateOrderStatus. In ungrouped mode one success shows "下单成功"
     * ("order placed"), registers the context under "CreateOrderActivity" and opens the online
     * order center. In grouped mode that happens only when the counter reaches the group count, so
     * with 3 sellers it happens on the third success; if any step fails, the count never gets
     * there and only the reset listener is called.
     */
    private void finishOrder(Order order) {
        if(order == null) return;
        context.getRetrofit()
                .create(Service.class)
                .updateOrderStatus(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse.isSuccess()) {
                            finishRunTimes ++ ;
                            if(!isToOrderList){
                                ToastUtils.showToast("下单成功");
                                BearApplication.addDestoryActivity(context, "CreateOrderActivity");
                                ARouter.getInstance()
                                        .build("/order/center")
                                        .withSerializable("intent_tg_type", OrderCenterActivity.TgType.Online)
                                        .withBoolean("removeCreateOrder", true)
                                        .navigation();
                            }else{
                                if(finishRunTimes == orderGroupList.size()){
                                    ToastUtils.showToast("下单成功");
                                    BearApplication.addDestoryActivity(context, "CreateOrderActivity");
                                    ARouter.getInstance()
                                            .build("/order/center")
                                            .withSerializable("intent_tg_type", OrderCenterActivity.TgType.Online)
                                            .withBoolean("removeCreateOrder", true)
                                            .navigation();
                                }
                            }
                        } else {
                            if(resetStatusListener != null) {
                                resetStatusListener.toResetStatus();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if(resetStatusListener != null) {
                            resetStatusListener.toResetStatus();
                        }
                    }
                });
    }
}
