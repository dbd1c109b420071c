/*
 * Shows the after-sale detail of one order. onCreate reads the order id, price and status code
 * from the launching Intent, builds a Retrofit client and requests order/getRefundDetail for that
 * id. The response is handled on the main thread. There the status code from the Intent, not
 * anything in the response, picks the status texts and which of the address, check and picture
 * sections are visible. The user and shop refund records fill the text fields. When the user
 * record carries image URLs, toLoadImg appends them to imageList and initRecyclerView shows them
 * in a three-column grid.
 */
package com.fenrotra.bear.page.aftersale.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.main.tab.subtab.CommonRecyclerAdapter;
import com.fenrotra.bear.page.main.tab.subtab.GridItemDecoration;
import com.fenrotra.bear.page.main.tab.subtab.ViewHolderRecycler;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 售后详情页面
 */
@Route(path = "/after/sale/info")
@BaseActivity.ActivityLayoutId(R.layout.activity_after_sale_info)
public class AfterSaleInfoActivity extends BaseActivity {

    /**
     * Extra keys a caller must put on the Intent; without INTENT_ORDER_ID the screen shows a toast
     * and calls finish.
     */
    public static final String INTENT_ORDER_ID = "intent_order_id";
    public static final String INTENT_ORDER_PRICE = "intent_order_price";
    /**
     * Read as an int extra; when absent, initIntent falls back to 7.
     */
    public static final String INTENT_ORDER_STATUS = "intent_order_status";

    @BindView(R.id.tv_after_sale_info_status)
    TextView tvStatus;
    @BindView(R.id.tv_after_sale_info_progress)
    TextView tvProgress;
    @BindView(R.id.tv_after_sale_info_type)
    TextView tvType;
    @BindView(R.id.tv_after_sale_info_order)
    TextView tvOrderId;
    @BindView(R.id.tv_after_sale_info_price)
    TextView tvPrice;
    @BindView(R.id.tv_after_sale_info_time)
    TextView tvTime;
    @BindView(R.id.tv_after_sale_info_reason)
    TextView tvReason;
    @BindView(R.id.tv_after_sale_info_question)
    TextView tvQuestion;
    @BindView(R.id.tv_after_sale_info_name)
    TextView tvShopName;
    @BindView(R.id.tv_after_sale_info_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_after_sale_info_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_after_sale_info_check)
    TextView tvCheck;

    @BindView(R.id.cl_after_sale_info_address)
    ConstraintLayout clAddress;
    @BindView(R.id.cl_after_sale_info_check)
    ConstraintLayout clCheck;
    @BindView(R.id.cl_after_sale_info_picture)
    ConstraintLayout clPicture;
    @BindView(R.id.cl_after_sale_info_question)
    ConstraintLayout clQuestion;

    @BindView(R.id.rv_after_sale_info_picture)
    RecyclerView recyclerView;

    /**
     * Created on the first image load and reused by later calls.
     */
    private CommonRecyclerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private Retrofit retrofit;
    String orderId;
    /**
     * Status code from the Intent; the switch in onNext handles 7 through 12.
     */
    private int orderStatus;
    /**
     * Kept as the caller's string and shown with a ￥ prefix; the response amount is not used for
     * it.
     */
    private String orderPrice;
    /**
     * Grows as toLoadImg appends URLs and is the list handed to the adapter.
     */
    private List<String> imageList;

    // 售后服务接口
    interface Service {

        // 获取售后详情
        @GET("order/getRefundDetail")
        Observable<AfterSale> getRefundDetail(@Query("orderId") String orderId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before getAfterSaleInfo, which sends orderId as the query value.
        initIntent();

        // Client from BaseHttpBuilder; getAfterSaleInfo creates the Service proxy from it for each
        // request.
        retrofit = BaseHttpBuilder.build();

        // Created before the request so toLoadImg, called from onNext, has a list to append to.
        imageList = new ArrayList<>();

        getAfterSaleInfo();

    }

    private void initIntent() {

        Intent intent = getIntent();

        // Only the id's presence is checked; the price and status extras are read as they are,
        // with status defaulting to 7 (待退款).
        if (intent.hasExtra(INTENT_ORDER_ID)) {
            orderId = intent.getStringExtra(INTENT_ORDER_ID);

            orderPrice = intent.getStringExtra(INTENT_ORDER_PRICE);
            orderStatus = intent.getIntExtra(INTENT_ORDER_STATUS, 7);
        } else {
            ToastUtils.showToast("订单查询有误");
            finish();
        }
    }

    @OnClick({R.id.iv_profit_back})
    public void onViewClicked(View view) {

        // The back icon hands over to the normal back handling.
        if (view.getId() == R.id.iv_profit_back) {
            onBackPressed();
        }

    }


    private void getAfterSaleInfo() {

        // The request runs on the io scheduler and results arrive in onNext on the main thread, so
        // the view updates there need no extra thread switch.
        retrofit.create(Service.class)
                .getRefundDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AfterSale>() {
                    @Override
                    public void onNext(AfterSale afterSale) {
                        super.onNext(afterSale);

                        // On failure only a toast is shown, and every view keeps what the layout
                        // set.
                        if (afterSale.isSuccess()) {

                            // These getters never return null: a missing record becomes an empty
                            // one whose text getters yield empty strings.
                            AfterSale.ObjBean.OrderUserRefundBean orderUserRefund = afterSale.getObj().getOrderUserRefund();
                            AfterSale.ObjBean.OrderShopRefundBean orderShopRefund = afterSale.getObj().getOrderShopRefund();


                            // A code outside 7–12 leaves the status texts and section visibility
                            // as the layout set them. The order and shop fields after the switch
                            // are still filled.
                            switch (orderStatus) {
                                case 7: // 待退款

                                    tvStatus.setText("待退款");
                                    tvProgress.setText("审核进度：售后申请已提交，等待商家审核");

                                    tvType.setText("退款");
                                    // A pending refund shows no return address, shop check text or
                                    // pictures.
                                    clAddress.setVisibility(View.GONE);
                                    clCheck.setVisibility(View.GONE);
                                    clPicture.setVisibility(View.GONE);

                                    break;
                                case 8: // 待退货

                                    tvStatus.setText("待退货");

                                    tvProgress.setText("审核进度：售后申请已提交，等待商家审核");
                                    tvType.setText("退货");
                                    clAddress.setVisibility(View.GONE);
                                    clCheck.setVisibility(View.GONE);
                                    clPicture.setVisibility(View.VISIBLE);

                                    // This image check overrides the visibility set just above: an
                                    // empty refundImags hides the section, otherwise the URLs are
                                    // loaded into the grid.
                                    if (TextUtils.isEmpty(orderUserRefund.getRefundImags())) {
                                        clPicture.setVisibility(View.GONE);
                                    } else {
                                        clPicture.setVisibility(View.VISIBLE);
                                        toLoadImg(orderUserRefund);
                                    }

                                    break;
                                case 9: // 已退款

                                    tvProgress.setText("审核进度：已退款，期待您的再次光临");
                                    tvStatus.setText("已退款");
                                    tvType.setText("退款");

                                    clAddress.setVisibility(View.GONE);
                                    // A finished refund shows the shop's check text but no address
                                    // or pictures.
                                    clCheck.setVisibility(View.VISIBLE);
                                    clPicture.setVisibility(View.GONE);

                                    break;
                                case 10: // 已退货

                                    tvProgress.setText("审核进度：已退货退款，期待您的再次光临");
                                    tvStatus.setText("已退货");
                                    tvType.setText("退货");

                                    // Returned goods show all three sections, with pictures still
                                    // subject to the image check below.
                                    clAddress.setVisibility(View.VISIBLE);
                                    clCheck.setVisibility(View.VISIBLE);
                                    clPicture.setVisibility(View.VISIBLE);

                                    if (TextUtils.isEmpty(orderUserRefund.getRefundImags())) {
                                        clPicture.setVisibility(View.GONE);
                                    } else {
                                        clPicture.setVisibility(View.VISIBLE);
                                        toLoadImg(orderUserRefund);
                                    }

                                    break;
                                // Rejected applications show the same sections as case 10, with
                                // 申请不通过 in tvType.
                                case 11:// 已拒绝
                                    tvStatus.setText("已拒绝");
                                    tvProgress.setText("审核进度：售后申请被拒绝，详情请联系商家");
                                    tvType.setText("申请不通过");

                                    clAddress.setVisibility(View.VISIBLE);
                                    clCheck.setVisibility(View.VISIBLE);
                                    clPicture.setVisibility(View.VISIBLE);

                                    if (TextUtils.isEmpty(orderUserRefund.getRefundImags())) {
                                        clPicture.setVisibility(View.GONE);
                                    } else {
                                        clPicture.setVisibility(View.VISIBLE);
                                        toLoadImg(orderUserRefund);
                                    }

                                    break;

                                case 12:// 退货中
                                    tvStatus.setText("退货中");
                                    tvProgress.setText("审核进度：卖家已同意，确认收货后即退款");
                                    tvType.setText("退货");

                                    clAddress.setVisibility(View.VISIBLE);
                                    clCheck.setVisibility(View.VISIBLE);
                                    // clPicture is not set before this check, so the image check
                                    // alone decides its visibility.
                                    if (TextUtils.isEmpty(orderUserRefund.getRefundImags())) {
                                        clPicture.setVisibility(View.GONE);
                                    } else {
                                        clPicture.setVisibility(View.VISIBLE);
                                        toLoadImg(orderUserRefund);
                                    }

                                    break;
                            }

                            if (orderUserRefund != null) {

                                tvOrderId.setText(orderUserRefund.getOrderId());
                                tvTime.setText(orderUserRefund.getRefundCreateTime());
                                // The price comes from the Intent string, e.g. "25.00" is shown as
                                // "￥25.00".
                                tvPrice.setText(String.format("￥%s",orderPrice));
                                tvReason.setText(orderUserRefund.getRefundReasonsName());
                                // An empty remark is shown as 未填写, and the same placeholder is
                                // used for each empty shop field below.
                                tvQuestion.setText(TextUtils.isEmpty(orderUserRefund.getRefundRemark()) ? "未填写" : orderUserRefund.getRefundRemark());
                            }
                            if (orderShopRefund != null) {

                                tvShopName.setText(TextUtils.isEmpty(orderShopRefund.getRefundShopName()) ? "未填写" : orderShopRefund.getRefundShopName());
                                tvShopPhone.setText(TextUtils.isEmpty(orderShopRefund.getRefundShopPhone()) ? "未填写" : orderShopRefund.getRefundShopPhone());
                                tvShopAddress.setText(TextUtils.isEmpty(orderShopRefund.getRefundShopAddress()) ? "未填写" : orderShopRefund.getRefundShopAddress());
                                tvCheck.setText(TextUtils.isEmpty(orderShopRefund.getRefundShopRemar()) ? "未填写" : orderShopRefund.getRefundShopRemar());
                            }

                        } else {
                            ToastUtils.showToast("请求失败");
                        }
                    }
                });
    }

    private void toLoadImg(AfterSale.ObjBean.OrderUserRefundBean orderUserRefund) {
        // getRefundImags returns "" rather than null, so length() can be called directly.
        String refundImags = orderUserRefund.getRefundImags();
        // Only strings longer than 10 characters are split. For example, "a.jpg,b.jpg" (11
        // characters) adds two URLs, while a shorter non-empty string adds nothing but still
        // refreshes the grid.
        if (refundImags.length() > 10) {

            // Pieces are appended in order; String.split drops trailing empty pieces, so
            // "x.jpg,y.jpg," yields two entries.
            String[] split = refundImags.split(",");
            if (split.length > 0) {
                for (String url : split) {
                    imageList.add(url);
                }
            }

        }

        initRecyclerView(imageList);
    }


    private void initRecyclerView(List<String> mData) {
        // A null list returns before the adapter or the view is touched.
        if (null == mData) return;

        // Built only once; later calls skip this constructor, so the list given here is not passed
        // in again.
        if (mAdapter == null) {

            mAdapter = new CommonRecyclerAdapter(this, R.layout.item_after_sale_info_img, mData) {
                @Override
                public void convert(ViewHolderRecycler viewHolder, Object item) {

                    // Any exception from the cast or the image load is printed and swallowed, so
                    // one bad item does not stop the other cells from binding.
                    try {

                        String url = (String) item;

                        FrescoUtils.loadUrl((SimpleDraweeView) viewHolder.getView(R.id.iv_item_after_sale), url);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
        }

        if (recyclerView != null) {

            // Each call attaches the decoration and a new three-column GridLayoutManager before
            // setting the adapter.
            recyclerView.addItemDecoration(decoration);

            mLayoutManager = new GridLayoutManager(this, 3);
            mLayoutManager.setSmoothScrollbarEnabled(true);

            // Nested scrolling is off so the grid moves with its scrolling parent instead of
            // scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(mLayoutManager);

            recyclerView.setAdapter(mAdapter);
        }

        // Redraws the grid from the list's current contents.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Field initializer that runs during construction, before onCreate, with the activity as
     * context; the builder sets the spacing used by the picture grid.
     */
    GridItemDecoration decoration = new GridItemDecoration(new GridItemDecoration.Builder(this)
            .isExistHead(false)//是否有头
            .margin(8, 8)//左右的间距
            .horSize(10)//水平分隔线大小
            .verSize(10)//垂直分隔线大小
            .showLastDivider(true)//最后一条也显示分隔线
    );
}
