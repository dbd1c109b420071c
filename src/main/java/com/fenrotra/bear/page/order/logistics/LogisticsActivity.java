/*
 * Shows the delivery track of one order. The product image, goods count, carrier and waybill
 * number come from the launching intent, while the track records are fetched from the server and
 * listed in a RecyclerView. onCreate reads the intent first, then builds Retrofit and requests the
 * track for the logged-in user and the order id. A successful reply passes its result list to
 * initRecyclerView, and a failed one shows the server message as a toast.
 */
package com.fenrotra.bear.page.order.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.main.tab.subtab.CommonRecyclerAdapter;
import com.fenrotra.bear.page.main.tab.subtab.ViewHolderRecycler;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Registered under this route so it can be opened by path; callers pass the order id and the
 * display values with the INTENT_ keys below.
 */
@Route(path = "/order/logistics/info")
@BaseActivity.ActivityLayoutId(R.layout.activity_logistics_info)
public class LogisticsActivity extends BaseActivity {
    public static final String INTENT_ORDER_ID = "intent_order_id";                     // 订单ID
    public static final String INTENT_LOGISTICS_TYPE = "intent_logistics_type";         // 配送方式
    public static final String INTENT_LOGISTICS_NUMBER = "intent_logistics_number";     // 运单号
    public static final String INTENT_IMAGE_URL="intent_image_url";
    public static final String INTENT_GOODS_NUM="intent_goods_num";

    /**
     * ButterKnife binds these fields, and the back button's click goes through onViewClicked.
     */
    @BindView(R.id.iv_logistics_info) SimpleDraweeView ivImage;
    @BindView(R.id.flag_logistics_info_num) TextView tvGoodsNum;
    @BindView(R.id.tv_logistics_info_company) TextView tvCompany;
    @BindView(R.id.tv_logistics_info_number) TextView tvNumber;
    @BindView(R.id.rv_logistics_info_record) RecyclerView recyclerView;
    private CommonRecyclerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    String orderId;
    String distributionType;
    String waybillNumber;
    String imageUrl;
    String goodsNum;

    private Retrofit retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent fills the header views and sets orderId, which the request below sends.
        initIntent();
        retrofit= BaseHttpBuilder.build();
        getAfterSaleInfo();
    }


    //初始化Intent
    private void initIntent() {
        //获取跳转通知的值
        Intent intent = getIntent();
        // Only the order id extra decides whether the screen is filled; the other extras are read
        // even if they are absent.
        if (intent.hasExtra(INTENT_ORDER_ID)) {
            orderId = intent.getStringExtra(INTENT_ORDER_ID);
            distributionType = intent.getStringExtra(INTENT_LOGISTICS_TYPE);
            waybillNumber = intent.getStringExtra(INTENT_LOGISTICS_NUMBER);
            imageUrl=intent.getStringExtra(INTENT_IMAGE_URL);
            goodsNum=intent.getStringExtra(INTENT_GOODS_NUM);
            FrescoUtils.loadUrl(ivImage, imageUrl);

            // A missing or empty count hides the badge instead of showing blank text.
            if(TextUtils.isEmpty(goodsNum)){
                tvGoodsNum.setVisibility(View.GONE);
            }else {
                tvGoodsNum.setVisibility(View.VISIBLE);
                tvGoodsNum.setText(goodsNum);
            }
            tvCompany.setText(distributionType);
            tvNumber.setText(waybillNumber);

        } else {
            // Without an order id, the activity shows an error toast and closes.
            ToastUtils.showToast("订单查询有误");
            finish();
        }
    }


    @OnClick(R.id.iv_profit_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_profit_back:
                onBackPressed();
                break;
        }
    }

    /*    请求数据    */
    //获取物流轨迹
    private void getAfterSaleInfo(){
        retrofit.create(Service.class)
                .getLogistics(""+BearApplication.getLoginAccount().getUserId(),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Logistics>() {
                    @Override
                    public void onNext(Logistics logistics) {
                        super.onNext(logistics);
                        if (logistics.isSuccess()) {
                            List<Logistics.ResultBean> resultBeans=logistics.getResult();
                            initRecyclerView(resultBeans);
                        }else {
                            // Falls back to a fixed failure text when the server message is empty.
                            ToastUtils.showToast(TextUtils.isEmpty(logistics.getMsg().toString())?"请求失败":logistics.getMsg().toString());
                        }
                    }
                });
    }
    //======================初始化Recycler===================//
    private void initRecyclerView(List<Logistics.ResultBean> data) {
        // A null result leaves the list as it is.
        if (data == null) {
            return;
        }
        if (mAdapter == null) {
            // The adapter is built once, around the list from the first call; later calls only
            // reattach it and notify.
            mAdapter = new CommonRecyclerAdapter(this, R.layout.item_logistics_info, data) {
                @Override
                public void convert(ViewHolderRecycler holder, Object o) {
                    // Each row shows the record's remark and time. A cast or binding failure is
                    // printed, and the row is left as it is.
                    try {
                        Logistics.ResultBean temp = (Logistics.ResultBean) o;
                        holder.setText(R.id.tv_item_logistics_info_record,temp.getRemark());
                        holder.setText(R.id.tv_item_logistics_info_time,temp.getOperTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        if (recyclerView != null) {
            mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            // Nested scrolling is turned off so the list does not take part in its parent's nested
            // scroll handling.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();
    }

    interface Service {
        /**
         * The track request is a GET to order/getOwnerTrack with userId and orderId as query
         * parameters, relative to the base address set by BaseHttpBuilder.
         */
        @GET("order/getOwnerTrack")
        Observable<Logistics> getLogistics(@Query("userId") String userId, @Query("orderId") String orderId);
    }
}
