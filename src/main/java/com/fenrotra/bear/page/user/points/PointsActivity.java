/*
 * Shows the user's points summary in a header above a single tab, "积分详情", which a ViewPager pages
 * under a MagicIndicator. onCreate first builds the views, which creates PointsAdapter and so
 * starts the points record request. It then fills the name and avatar from the signed-in user and
 * fetches the summary figures. The summary request updates the figure text views on the main
 * thread and writes "0.00" for any missing value. Two click handlers open a web view with the
 * rules page, or the list screen for the current tab.
 */
package com.fenrotra.bear.page.user.points;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.order.invoice.InvoiceMagicIndicatorNavigatorAdapter;
import com.fenrotra.bear.pojo.dto.response.user.GetIntegralDetailResponse;
import com.fenrotra.bear.pojo.javabean.Integral;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.component.titlebar.NormalTransparentTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarFactory;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Route(path = "/user/points")
@BaseActivity.ActivityLayoutId(R.layout.activity_points)
public class PointsActivity extends BaseActivity {

    @BindView(R.id.activity_points_indicator)
    MagicIndicator indicator;

    @BindView(R.id.activity_points_view_pager)
    ViewPager viewPager;

    @BindView(R.id.activity_points_title_bar)
    View titleBar;

    @TitleBarManager(R.id.activity_points_title_bar)
    NormalTransparentTitleBarManager titleBarManager;

    @BindView(R.id.layout_title_bar_main_avatar)
    SimpleDraweeView avatar;

    @BindView(R.id.layout_title_bar_main_name)
    TextView name;

    @BindView(R.id.layout_title_bar_main_points)
    TextView integral;

    @BindView(R.id.layout_title_bar_main_total)
    TextView totalIntegral;

    @BindView(R.id.layout_title_bar_main_used)
    TextView usedIntegral;

    @BindView(R.id.layout_title_bar_main_saved)
    TextView savedIntegral;

    /**
     * Tab titles shared by the indicator and the adapter; their count sets how many pages the
     * pager has, here one.
     */
    final String[] indicatorTitle = new String[]{"积分详情"};

    PointsAdapter pointsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        initIndicator();
        titleBarManager.setTitle("我的积分");

        // The status bar is drawn transparent (see getStatusBarColor), so the title bar is pushed
        // down by the status bar height to keep it from sitting under the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, TitleBarFactory.getStatusBarHeight(this), 0, 0);
        titleBar.setLayoutParams(layoutParams);

        // The adapter's constructor starts its own network request, so creating it here also
        // begins loading the records.
        pointsAdapter = new PointsAdapter(this, Arrays.asList(indicatorTitle), null);
        viewPager.setAdapter(pointsAdapter);
    }

    private void initData() {
        // Without a signed-in user the header keeps its layout defaults and no summary is fetched.
        if (user == null) {
            return;
        }
        name.setText(user.getDisplayName());
        FrescoUtils.loadUrl(avatar, user.getHeadPic());
        getIntegralDetail();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        indicator.setBackgroundColor(Color.WHITE);
        // Adjust mode spreads the tab titles across the indicator's full width.
        commonNavigator.setAdjustMode(true);
        // The click callback reads viewPager only when a title is tapped, so it works even though
        // the adapter is attached after this method returns.
        InvoiceMagicIndicatorNavigatorAdapter magicIndicatorNavigatorAdapter = new InvoiceMagicIndicatorNavigatorAdapter(this,
                indicatorTitle, position -> viewPager.setCurrentItem(position));

        commonNavigator.setAdapter(magicIndicatorNavigatorAdapter);
        indicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on the pager, while the callback above handles
        // taps on the titles.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @OnClick(R.id.activity_points_regulation)
    public void regulation() {
        ARouter.getInstance().build("/x5/webview")
                .withString("url", "http://app.points-app.example/api/common/creditRegulation")
                .navigation();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(android.R.color.transparent);
    }

    @OnClick(R.id.activity_points_more_view)
    public void more() {
        // Chooses the target screen by the page on view: page 0 opens the points detail route and
        // page 1 the warning route; any other index does nothing.
        if (viewPager.getCurrentItem() == 0) {
            ARouter.getInstance().build("/user/points_detail").navigation();
        } else if (viewPager.getCurrentItem() == 1) {
            ARouter.getInstance().build("/user/points_warning").navigation();
        }

    }

    private void getIntegralDetail() {
        if (user == null) {
            return;
        }
        retrofit.create(Service.class).getIntegralDetail(user.getUserId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetIntegralDetailResponse>() {
                    @Override
                    public void onNext(GetIntegralDetailResponse getIntegralDetailResponse) {
                        super.onNext(getIntegralDetailResponse);
                        // An unsuccessful response leaves every figure showing what it showed
                        // before.
                        if (getIntegralDetailResponse.isSuccess()) {
                            Integral integral1 = getIntegralDetailResponse.getObj();
                            if (integral1.getAvailableIntegral() != null) {
                                // Rounds to two decimals in the default locale, so 12.5 shows as
                                // "12.50" and 3.456 as "3.46".
                                integral.setText(String.format("%.2f", integral1.getAvailableIntegral()));
                            } else {
                                integral.setText("0.00");
                            }
                            if (integral1.getTotalIntegral() != null) {
                                totalIntegral.setText(String.valueOf(integral1.getTotalIntegral()));
                                totalIntegral.setText(String.format("%.2f", integral1.getTotalIntegral()));
                            } else {
                                totalIntegral.setText("0.00");
                            }
                            if (integral1.getUsedIntegral() != null) {
                                usedIntegral.setText(String.format("%.2f", integral1.getUsedIntegral()));
                                savedIntegral.setText(String.format("%.2f", integral1.getUsedIntegral()));
                            } else {
                                usedIntegral.setText("0.00");
                                savedIntegral.setText("0.00");
                            }
                        }
                    }
                });
    }

    private interface Service {
        @GET("bear/integral/getIntegralDetail")
        Observable<GetIntegralDetailResponse> getIntegralDetail(@Query("userId") String userId);
    }

}
