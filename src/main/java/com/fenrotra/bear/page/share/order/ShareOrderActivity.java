/*
 * Shows the signed-in user's avatar, share order count, total income and member list, fetched once
 * from the getShareUserIncome endpoint. onCreate sets the title, then initData calls updateView,
 * which can only load the avatar at that point, and starts the request. A successful response is
 * stored in shareUserIncome, and updateView runs again on the main thread to fill the counts and
 * refill the list given to the recycler view. When the inherited user field is null, only the
 * title is set and nothing is fetched.
 */
package com.fenrotra.bear.page.share.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.user.GetShareUserIncomeResponse;
import com.fenrotra.bear.pojo.javabean.ShareUserIncome;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_share_order) @Route(path = "/share/order_main")
public class ShareOrderActivity extends BaseActivity {

    @TitleBarManager(R.id.activity_share_order_title_bar) NormalColoredTitleBarManager titleBarManager;

    /**
     * Retrofit endpoint used by getShareUserIncome; every parameter is passed as a query string.
     */
    interface Service {

        @GET("bearApp_customer/getShareUserIncome") Observable<GetShareUserIncomeResponse> getShareUserIncome(
            @Query("pageNum") String pageNum, @Query("pageSize") String pageSize,
            @Query("userId") String userId);
    }

    /**
     * Raw list handed to the recycler view; it is created on the first update that has data and
     * then cleared and refilled in place.
     */
    List list;
    @BindView(R.id.activity_share_order_recycler_view) MagicRecyclerView recyclerView;
    @BindView(R.id.activity_share_order_avatar) SimpleDraweeView avatar;
    @BindView(R.id.activity_share_order_order_num) TextView tvOrderNum;
    @BindView(R.id.activity_share_order_price) TextView tvPrice;

    /**
     * Body of the last successful response; it stays null until then, so updateView stops after
     * the avatar.
     */
    ShareUserIncome shareUserIncome;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override protected boolean isForceStatusBarColor() {
        return true;
    }

    private void initView() {
        titleBarManager.setTitle("分享订单");
    }

    /**
     * updateView runs before the request, so the avatar shows even if the request is skipped or
     * fails.
     */
    private void initData() {
        updateView();
        getShareUserIncome();
    }

    /**
     * The avatar depends only on user, so it is set before the early return for missing income
     * data.
     */
    private void updateView() {

        if (user != null) FrescoUtils.loadUrl(avatar, user.getHeadPic());
        if (shareUserIncome == null) return;

        tvOrderNum.setText(String.valueOf(shareUserIncome.getTotalNum()));
        // Formats with two decimals in the default locale, so an income of 12.5 shows as "12.50".
        tvPrice.setText(String.format("%.2f", shareUserIncome.getTotalIncome()));

        if (list == null) {
            list = new ArrayList();
        }

        // The same list instance is cleared and refilled, so null members leave the recycler view
        // with an empty list.
        list.clear();

        if (shareUserIncome.getMembers() != null) list.addAll(shareUserIncome.getMembers());
        recyclerView.setData(list);

    }

    private void getShareUserIncome() {

        if (user == null) return;

        // Asks for page "1" with a page size of "1000" in one call. The call runs on the io
        // scheduler and is delivered on the main thread, so updateView can touch views.
        retrofit.create(Service.class)
            .getShareUserIncome("1", "1000", String.valueOf(user.getUserId()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<GetShareUserIncomeResponse>() {
                @Override public void onNext(GetShareUserIncomeResponse response) {
                    super.onNext(response);

                    // A response that is not successful leaves the previous data and views
                    // unchanged.
                    if (response.isSuccess()) {
                        shareUserIncome = response.getObj();
                        updateView();
                    }
                }
            });
    }

}
