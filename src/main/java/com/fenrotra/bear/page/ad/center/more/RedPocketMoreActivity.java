/*
 * Shows the logged-in user's red pocket entries under a fixed title. onCreate sets the title once.
 * Every onResume then requests page 1 with a page size of 1000 on an IO thread, and on the main
 * thread it passes the coupon list of a successful response to the recycler view. The retrofit and
 * user fields come from BaseActivity, and if either is null no request is made.
 */
package com.fenrotra.bear.page.ad.center.more;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.pojo.dto.response.ad.RedPocketResponse;
import com.fenrotra.bear.pojo.magic.data.coupon.RedPocketData;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_red_pocket_more)
@Route(path = "/red_pocket/more")
public class RedPocketMoreActivity extends BaseActivity {
    @TitleBarManager(R.id.activity_red_pocket_more_title_bar)
    NormalColoredTitleBarManager titleBarManager;
    @BindView(R.id.activity_red_pocket_more_recycler_view)
    MagicRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTitle dereferences titleBarManager, so it has to be set by the time super.onCreate
        // returns.
        initView();
    }

    private void initView() {
        titleBarManager.setTitle("红包明细");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate reloads the list each time the screen comes
        // back to the foreground, for example when a screen on top of it closes.
        initData();
    }

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    private void initData() {
        if (null == retrofit) {
            return;
        }
        if (null == user) {
            return;
        }
        getRed();
    }

    private void getRed() {
        // One request with page size 1000 loads at most 1000 entries, and no further page is ever
        // requested.
        retrofit.create(Service.class)
                .getRed(user.getUserId(), 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(red -> {
                    // An unsuccessful response, or a request error, leaves the list unchanged.
                    if (red.isSuccess()) {
                        List<RedPocketData> couponsBeans = red.getObj().getCoupons();
                        recyclerView.setData(couponsBeans);
                    }
                }, throwable -> {
                });
    }

    /**
     * Retrofit implements this interface at runtime. The leading slash makes the path resolve
     * against the host of the base URL and replaces any path the base URL has.
     */
    interface Service {
        @GET("/bearApp_customer/coupon_totalPrice")
        Observable<RedPocketResponse> getRed(@Query("userId") Integer memberId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    }
}
