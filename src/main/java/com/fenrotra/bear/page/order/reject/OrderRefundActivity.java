/*
 * Runs the screen where a user files a return or refund request for one order, chosen by the order
 * type passed in the intent. The order id and type are read from the intent, then a single
 * OrderRefundData model is built and shown as the only item of the recycler view. Events posted by
 * the recycler's holders either open a reason picker or start image picking. Each uploaded image
 * URL and each chosen reason is written into that shared model, and the list is rebuilt to show
 * it. On submit the model is checked, completed with reason, user and type, and posted to the
 * server; the activity closes only when the server reports success.
 */
package com.fenrotra.bear.page.order.reject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.business.UploadImageBusiness;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.refund.GetRefundReasonListResponse;
import com.fenrotra.bear.pojo.javabean.RefundReason;
import com.fenrotra.bear.pojo.magic.data.order.OrderRefundData;
import com.fenrotra.bear.pojo.magic.holder.order.OrderRefundViewHolder;
import com.fenrotra.bear.pojo.magic.holder.pub.UpdateImageItemViewHolder;
import com.fenrotra.bear.utils.DisplayUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;
import com.fenrotra.component.view.popupwindow.SelectorPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 *  退货申请页面
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_order_refund)
@Route(path = "/order/refund")
public class OrderRefundActivity extends BaseActivity
        implements MagicRecyclerView.IHandleMagicEvent, UploadImageBusiness.UploadCallback{


    /**
     * Intent extra keys; the order id is required and the order type is optional.
     */
    public final static String INTENT_KEY_ORDER_ID = "intent_key_order_id";
    public final static String INTENT_KEY_ORDER_TYPE = "intent_key_order_type";
    /**
     * Order type: "1" gives the return-request wording and "2" the refund-request wording; any
     * other value leaves the title unset and skips every wording toast.
     */
    String tg = "1";
    @BindView(R.id.activity_order_refund_recycler_view)
    MagicRecyclerView recyclerView;
    @BindView(R.id.activity_order_refund_title_bar)
    View titleBar;
    @TitleBarManager(R.id.activity_order_refund_title_bar)
    NormalColoredTitleBarManager titleBarManager;

    /**
     * Stays null until a reason list request succeeds; the picker refuses to open while it is
     * null.
     */
    List<RefundReason> reasonList;
    SelectorPopupWindow popupWindow;
    RefundReason selectedReason;

    /**
     * Holds exactly one element, the shared refund model, and is cleared and refilled on every
     * rebuild.
     */
    List list;

    UploadImageBusiness uploadImageBusiness;

    @BindView(R.id.activity_order_refund_submit)
    TextView btSubmit;

    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();

    }

    /**
     * The reason list is fetched again on every resume, including the return from the image
     * picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Created once and then reused on every rebuild, so uploaded URLs and the chosen reason
     * survive each refresh.
     */
    OrderRefundData orderRefundData;

    private void initData() {

        getReasonList();
    }

    /**
     * finish() only schedules closing, so without an order id the rest of onCreate still runs with
     * orderId left null.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if(intent.hasExtra(INTENT_KEY_ORDER_ID)) {
            orderId = intent.getStringExtra(INTENT_KEY_ORDER_ID);
        }
        else {
            ToastUtils.showToast("退货流程有误");
            this.finish();
        }
        if (intent.hasExtra(INTENT_KEY_ORDER_TYPE)) {
            tg = intent.getStringExtra(INTENT_KEY_ORDER_TYPE);
        }
    }

    /**
     * The upload helper gets this activity as its callback before the first list is built, so
     * uploads report back through success().
     */
    private void initView() {
        if (tg.equals("1")) {
            titleBarManager.setTitle("退货申请");
        } else if (tg.equals("2")) {
            titleBarManager.setTitle("退款申请");
        }
        this.recyclerView.setIHandleMagicEvent(this);
        uploadImageBusiness = new UploadImageBusiness(this);
        uploadImageBusiness.setCallback(this);
        generateList();
    }

    private void generateList() {
        if (list == null) {
            list = new ArrayList();
        }
        list.clear();
        if (orderRefundData == null) {
            orderRefundData = new OrderRefundData();
        }

        orderRefundData.setOrderId(orderId);
        orderRefundData.tg = tg;

        // The reason text is copied into the model only once the picker has set a reason; before
        // that the model keeps whatever reason it already holds.
        if (selectedReason != null) {
            orderRefundData.setReason(selectedReason.getReasonName());
        }
        list.add(orderRefundData);


        recyclerView.setData(list);
    }

    @OnClick(R.id.activity_order_refund_submit)
    public void submit() {
        confirmOrder();
    }

    /**
     * Retrofit endpoints; the relative paths are resolved against the base URL of the inherited
     * retrofit instance.
     */
    interface Service {
        @GET("orderRefundReasons/getReasonsList")
        Observable<GetRefundReasonListResponse> getReasonsList();

        @POST("order/refundOrder")
        Observable<BaseResponse> confirmOrder(@Body OrderRefundData orderRefundData);
    }

    /**
     * Does nothing when the inherited retrofit or user is missing; an unsuccessful response keeps
     * the previous reason list.
     */
    private void getReasonList() {
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }
        Service service = retrofit.create(Service.class);
        service.getReasonsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetRefundReasonListResponse>(){
                    @Override
                    public void onNext(GetRefundReasonListResponse value) {
                        super.onNext(value);
                        if (value.isSuccess()) {
                            reasonList = value.getResult();
                        }
                    }
                });
    }


    /**
     * A fresh popup is built on each opening, and a second open request while one is showing is
     * ignored.
     */
    private void showTypePopupWindow() {
        if (reasonList == null) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        popupWindow = new SelectorPopupWindow(this, reasonList);

        if (tg.equals("1")) {
            popupWindow.setTitle("请选择退货原因");
        } else if (tg.equals("2")) {
            popupWindow.setTitle("请选择退款原因");
        }
        // The tapped position indexes reasonList directly; after dismissing, the list is rebuilt
        // so the model shows the new reason name.
        popupWindow.setOnItemClickListener(position -> {
            selectedReason = reasonList.get(position);
            popupWindow.dismiss();
            generateList();
        });
        // Shifts the popup up by the navigation bar height; for example, with a 48 px bar it is
        // shown at y = -48.
        Point p = DisplayUtils.getNavigationBarSize(this);
        popupWindow.showAtLocation(titleBar, Gravity.NO_GRAVITY, 0, -p.y);
    }

    /**
     * Matches exact classes only, so a subclass of either event is ignored.
     */
    @Override
    public void post(IMagicEvent iMagicEvent) {
        if (iMagicEvent.getClass() == OrderRefundViewHolder.ShowReasonEvent.class) {
            showTypePopupWindow();
        } else if (iMagicEvent.getClass() == UpdateImageItemViewHolder.AddImageEvent.class){
            uploadImageBusiness.pickImage();
        }
    }


    /**
     * Back first closes an open picker, and the key is still passed to super so the default
     * handling runs as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancelled or failed results never reach the upload helper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;

        uploadImageBusiness.dealResult(requestCode, data);
    }

    /**
     * runOnUiThread runs the rebuild at once when already on the UI thread and posts it otherwise.
     */
    @Override
    public void success(String url) {
        orderRefundData.addUrl(url);
        runOnUiThread(() -> generateList());
    }

    /**
     * Checks run in a fixed order: a reason must be chosen, then the remark must hold
     * non-whitespace text, then the model's own isLegal check must pass.
     */
    private void confirmOrder() {
        if (selectedReason == null) {
            if (tg.equals("1")) {
                ToastUtils.showToast("请选择退货原因");
            } else if (tg.equals("2")) {
                ToastUtils.showToast("请选择退款原因");
            }
            return;
        }
        if (orderRefundData.getRefundRemark() == null || orderRefundData.getRefundRemark().trim().isEmpty()) {
            if (tg.equals("1")) {
                ToastUtils.showToast("请填写您的退货问题");
            } else if (tg.equals("2")) {
                ToastUtils.showToast("请填写您的退款问题");
            }
            return;
        }
        // The button stays disabled while the request is pending to block repeat submits, and
        // every later early exit turns it back on.
        btSubmit.setEnabled(false);
        if (orderRefundData.isLegal() && selectedReason != null) {

        } else {
            ToastUtils.showToast("请填写完整的信息");
            btSubmit.setEnabled(true);
            return;
        }
        orderRefundData.setRefundReasonsSid(selectedReason.getSid());
        orderRefundData.setUserId(user.getUserId());
        orderRefundData.setType(tg);

        if (retrofit == null) {
            btSubmit.setEnabled(true);
            return;
        }
        if (user == null) {
            btSubmit.setEnabled(true);
            return;
        }

        // Overrides the type set above: page type "1" is sent as "2", type "2" is sent as "1", and
        // any other value is sent as "1".
        String str = "1";
        if (tg.equals("1")) {
            str = "2";
        } else if (tg.equals("2")) {
            str = "1";
        }
        orderRefundData.setType(str);



        Service service = retrofit.create(Service.class);
        service.confirmOrder(orderRefundData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(){
                    @Override
                    public void onNext(BaseResponse value) {
                        super.onNext(value);
                        // On success the page closes; on a failed response or an error the button
                        // is enabled again so the user can retry.
                        if (value.isSuccess()) {
                            ToastUtils.showToast("提交成功");
                            OrderRefundActivity.this.finish();
                        } else {
                            btSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        btSubmit.setEnabled(true);
                    }
                });
    }


    @Override
    protected boolean isForceStatusBarColor(){
        return true;
    }
}
