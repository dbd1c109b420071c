/*
 * Shows the user's coupon totals for three kinds (cost, share and advert) and a swipeable pager
 * with one coupon list per kind. onCreate builds the pager and tab indicator once, while onResume
 * requests the totals again each time the screen comes to the front, so the three amount labels
 * stay current after returning from the withdraw screen. The tab titles, the pager pages in
 * CouponAdapter and the amount labels all use the same order: cost at index 0, share at 1 and
 * advert at 2. The adapter loads the lists itself; this class only fetches the totals.
 */
package com.fenrotra.bear.page.ad.center;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.order.invoice.InvoiceMagicIndicatorNavigatorAdapter;
import com.fenrotra.bear.pojo.dto.response.coupon.GetCouponDetailResponse;
import com.fenrotra.bear.pojo.javabean.CouponDetail;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_ad_center)
public class CouponActivity extends BaseActivity {

    /**
     * CouponActivity_ViewBinding assigns these view fields from the layout and throws if an id is
     * missing or the view has a different type.
     */
    @BindView(R.id.activity_ad_center_indicator)
    MagicIndicator indicator;

    @BindView(R.id.activity_ad_center_view_pager)
    ViewPager viewPager;

    @BindView(R.id.activity_ad_center_cost_coupon)
    TextView tvCostCoupon;
    @BindView(R.id.activity_ad_center_share_coupon)
    TextView tvShareCoupon;
    @BindView(R.id.activity_ad_center_advert_coupon)
    TextView tvAdCoupon;

    @TitleBarManager(R.id.activity_ad_center_title_bar)
    NormalColoredTitleBarManager titleBarManager;

    /**
     * The order must match CouponAdapter's positions (0 cost, 1 share, 2 advert), because a tapped
     * title's index is passed straight to the pager.
     */
    final String[] indicatorTitle = {"消费红包", "分享红包", "广告红包"};
    CouponAdapter adapter;
    /**
     * Holds the last successful totals reply; it stays null until the first success and is not
     * reset when a later request fails.
     */
    CouponDetail couponDetail;

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting the totals here rather than in onCreate refreshes the labels every time the
        // activity resumes, including the first start.
        initData();
    }

    @OnClick(R.id.activity_ad_center_withdraw)
    public void withdraw() {
        ARouter.getInstance().build("/main/withdraw").navigation();
    }

    private void initView() {
        titleBarManager.setTitle("我的红包");
        // The adapter starts its three list requests in its constructor, so the lists load once
        // per activity and not on each resume.
        adapter = new CouponAdapter(this);
        viewPager.setAdapter(adapter);
        initIndicator();
    }

    private void initData() {
        getCouponDetail();
    }

    private void getCouponDetail() {
        // Without a Retrofit instance or a logged-in user no request is made, and the labels keep
        // their layout text.
        if (retrofit != null && user != null) {
            retrofit.create(Service.class)
                    .getCouponTotal(user.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<GetCouponDetailResponse>() {
                        @Override
                        public void onNext(GetCouponDetailResponse getCouponDetailResponse) {
                            super.onNext(getCouponDetailResponse);
                            // Replies without success are ignored; a success overwrites all three
                            // labels with each total as returned, prefixed by "￥ ".
                            if (getCouponDetailResponse.isSuccess()) {
                                couponDetail = getCouponDetailResponse.getObj();
                                tvCostCoupon.setText("￥ " + couponDetail.getCost_total());
                                tvShareCoupon.setText("￥ " + couponDetail.getShare_total());
                                tvAdCoupon.setText("￥ " + couponDetail.getAdvert_total());
                            }
                        }
                    });
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        indicator.setBackgroundColor(Color.WHITE);

        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(
                new InvoiceMagicIndicatorNavigatorAdapter(this, indicatorTitle, position -> {
                    // 点击事件
                    viewPager.setCurrentItem(position);
                })
        );
        indicator.setNavigator(commonNavigator);

        // The binding forwards page scrolls to the indicator so it follows swipes; the click
        // lambda above handles taps in the other direction.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL of the
     * activity's retrofit instance.
     */
    interface Service {
        @GET("bearApp_customer/coupon_total")
        Observable<GetCouponDetailResponse> getCouponTotal(@Query("userId") Integer userId);
    }
}
