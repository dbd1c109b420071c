/*
 * Shows the user's red packet balance summary and a list of packet records, and is reached through
 * the router path /red_pocket/center. Two separate requests feed it. initPacketData fills the five
 * amount labels. initData loads one page of records and passes it to initRecyclerView, which
 * either shows the empty layout or adds the records to packetList and refreshes the shared
 * adapter. Both requests run on create and again on restart. Their subscriptions go into one
 * CompositeDisposable, which is disposed in onDestroy so that no reply reaches the views after the
 * activity is destroyed.
 */
package com.fenrotra.bear.page.ad.center;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.page.main.tab.subtab.CommonRecyclerAdapter;
import com.fenrotra.bear.page.main.tab.subtab.ViewHolderRecycler;
import com.fenrotra.bear.pojo.dto.response.ad.RedPacketData;
import com.fenrotra.bear.pojo.dto.response.ad.RedPocketResponse;
import com.fenrotra.bear.pojo.javabean.RedPocket;
import com.fenrotra.bear.pojo.magic.data.coupon.RedPocketData;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Route(path = "/red_pocket/center")
@BaseActivity.ActivityLayoutId(R.layout.activity_red_pocket)
public class RedPocketActivity extends BaseActivity {

    @BindView(R.id.rv_red_sub_tab)
    RecyclerView rvRedSubTab;
    @BindView(R.id.srl_red_sub_tab)
    SmartRefreshLayout srlRedSubTab;
    @BindView(R.id.ll_no_detail_layout)
    LinearLayout llNoDetailLayout;
    @BindView(R.id.tv_red_money_count)
    TextView tvMoneyCount;
    @BindView(R.id.tv_red_packet_1)
    TextView tvData1;
    @BindView(R.id.tv_red_packet_2)
    TextView tvData2;
    @BindView(R.id.tv_red_packet_3)
    TextView tvData3;
    @BindView(R.id.tv_red_packet_4)
    TextView tvData4;


    /**
     * The backing list shared with mAdapter is filled in place and never replaced, so the adapter
     * sees changes after notifyDataSetChanged.
     */
    private List<RedPocket> packetList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private CommonRecyclerAdapter mAdapter;
    /**
     * The page number sent with each record request; page 1 replaces the list, while a higher page
     * appends or shows a toast when it comes back empty.
     */
    private int page = 1;
    /**
     * Collects both request subscriptions so that onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the summary and records when the activity comes back after being stopped; with
        // page still 1, the reload clears and refills the list instead of duplicating rows.
        initView();

    }

    private void initView() {
        initPacketData();
        initData();
    }

    @OnClick(R.id.tv_red_details_money)
    public void more() {
        ARouter.getInstance().build("/red_pocket/more").navigation();
    }

    private void initData() {
        // 获取卡券明细
        if (retrofit != null && user != null)
            disposables.add(retrofit.create(RedPocketActivity.Service.class)
                    .getRed(user.getUserId(), page, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(redPocketResponse -> {
                        // Both the refresh and the load-more indicators are closed on every reply,
                        // so neither keeps spinning, whichever one started the request.
                        srlRedSubTab.finishRefresh();
                        srlRedSubTab.finishLoadMore();
                        if (redPocketResponse.isSuccess()) {
                            List<RedPocketData> coupons = redPocketResponse.getObj().getCoupons();

                            // A null coupons field shows the empty layout; an empty list is
                            // handled inside initRecyclerView instead.
                            if (coupons != null) {
                                showDetail(false);
                                initRecyclerView(coupons);
                            } else {
                                showDetail(true);
                            }

                        } else {
                            showDetail(true);
                        }
                    }, throwable -> {
                        // On failure the empty layout replaces the list, even if rows were shown
                        // before.
                        srlRedSubTab.finishRefresh();
                        srlRedSubTab.finishLoadMore();
                        showDetail(true);
                    }));
    }

    private void initPacketData() {
        if (retrofit != null && user != null)
            disposables.add(retrofit.create(RedPocketActivity.Service.class)
                    .getRedPacket(user.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(redPacketData -> {
                        // Each amount is shown with two decimals in the default locale, so 12.5
                        // becomes "12.50". An unsuccessful reply leaves the labels as they were,
                        // and errors go to the empty handler below.
                        if (redPacketData.isSuccess()) {
                            RedPacketData.ObjBean obj = redPacketData.getObj();
                            tvMoneyCount.setText(String.format("%.2f", Double.valueOf(obj.getTotalCuppon())));
                            tvData1.setText(String.format("%.2f", Double.valueOf(obj.getPresentedCuppon())));
                            tvData2.setText(String.format("%.2f", Double.valueOf(obj.getRaisedCuppon())));
                            tvData3.setText(String.format("%.2f", Double.valueOf(obj.getBeCuppon())));
                            tvData4.setText(String.format("%.2f", Double.valueOf(obj.getWaitCuppon())));
                        }
                    }, throwable -> {

                    }));
    }

    /**
     * Passing true shows the no-detail layout and hides the list; passing false does the opposite.
     */
    private void showDetail(boolean isShow) {
        if (isShow) {
            llNoDetailLayout.setVisibility(View.VISIBLE);
            rvRedSubTab.setVisibility(View.GONE);
        } else {
            llNoDetailLayout.setVisibility(View.GONE);
            rvRedSubTab.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView(List<RedPocketData> data) {
        if (data == null)
            return;
        // Worked cases: page 2 with 0 rows keeps the current list and only shows a toast; page 1
        // with 0 rows shows the empty layout; page 1 with 10 rows clears the list and adds those
        // 10.
        if (page > 1 && data.isEmpty()) {
            ToastUtils.showToast("没有数据啦~");
            return;
        }
        if (page == 1 && data.isEmpty()) {
            showDetail(true);
            return;
        }
        // Clearing only on page 1 lets later pages append to what is already shown.
        if (1 == page && packetList != null) {
            packetList.clear();
        }

        packetList.addAll(data);

        // The adapter and layout manager are created once; later calls only notify, because the
        // adapter holds a reference to packetList.
        if (mAdapter == null) {
            mAdapter = new CommonRecyclerAdapter(this, R.layout.item_red_pocket_layout, packetList) {
                @Override
                public void convert(ViewHolderRecycler helper, Object item) {
                    try {
                        RedPocket bean = (RedPocket) item;
                        TextView tvData = (TextView) helper.getView(R.id.tv_red_time);
                        TextView tvMoney = (TextView) helper.getView(R.id.tv_red_money);
                        tvData.setText(bean.getCreatedAt());
                        // Notes longer than 16 characters are cut short; a 20-character note shows
                        // its first 16 characters followed by "...".
                        helper.setText(R.id.tv_red_title, bean.getNote().length() > 16 ? bean.getNote().substring(0, 16) + "..." : bean.getNote());
                        // Status 0 shows the price with "+" and an unselected state; any other
                        // status shows "-" and the selected state, which the row layout can style
                        // differently.
                        if (bean.getStatus() == 0) {
                            tvMoney.setSelected(false);
                            tvMoney.setText("+" + bean.getPrice());
                        } else {
                            tvMoney.setSelected(true);
                            tvMoney.setText("-" + bean.getPrice());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            // Turning off nested scrolling stops the list from sending nested scroll events to its
            // parents.
            rvRedSubTab.setNestedScrollingEnabled(false);
            rvRedSubTab.setLayoutManager(mLayoutManager);
            rvRedSubTab.setAdapter(mAdapter);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels pending requests, so their callbacks cannot
        // touch destroyed views.
        disposables.dispose();
        super.onDestroy();
    }

    interface Service {
        /**
         * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
         * in the base URL.
         */
        @GET("/bearApp_customer/coupon_totalPrice")
        Observable<RedPocketResponse> getRed(
                @Query("userId") Integer userId,
                @Query("pageNum") Integer pageNum,
                @Query("pageSize") Integer pageSize
        );

        @GET("/bearApp_customer/getMemberExtract")
        Observable<RedPacketData> getRedPacket(@Query("memberId") Integer memberId);
    }

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    /**
     * One handler serves four views and tells them apart by id.
     */
    @OnClick({R.id.layout_titlebar_normal_with_background_back,R.id.iv_forward_money,R.id.activity_ad_center_withdraw,R.id.tv_red_money_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_titlebar_normal_with_background_back:
                finish();
                break;
            case R.id.iv_forward_money:
                ARouter.getInstance().build("/main/withdraw").navigation();
                break;
            case R.id.activity_ad_center_withdraw:
                // Opens the web view route and passes the page address as the "url" string extra.
                ARouter.getInstance().build("/x5/webview")
                        .withString("url", "http://app.coupon-shop.example/api/common/redPacket")
                        .navigation();
            case R.id.tv_red_money_rules:
                break;
        }
    }
}
