/*
 * Supplies the three pages of the coupon pager (cost, share and advert at positions 0, 1 and 2)
 * and loads one coupon list per page from the server. Requests start in the constructor, and the
 * pager creates pages when it chooses, so either can happen first. generateList therefore runs
 * both when a reply arrives and when a page is built, and updateList draws only once the page view
 * (kept in map) exists. Pull-to-refresh on a page runs that page's request again, and the reply
 * path stops the spinner.
 */
package com.fenrotra.bear.page.ad.center;

import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.coupon.GetCouponListResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.empty.CouponEmptyData;
import com.fenrotra.bear.utils.DisplayUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class CouponAdapter extends PagerAdapter implements MagicRecyclerView.IHandleMagicEvent {

    /**
     * Used to inflate pages and read resources, and to get the Retrofit instance and the logged-in
     * user.
     */
    BaseActivity activity;
    /**
     * Maps a position as a string ("0", "1", "2") to the page view built for it; instantiateItem
     * adds entries, and updateList and stopRefreshing read them.
     */
    HashMap map = new HashMap();

    /**
     * Each list stays null until its request succeeds; a null list is drawn as the empty state.
     */
    List costList, shareList, advertList;

    /**
     * These values are sent as the type query parameter and also decide which list field and
     * position a reply fills.
     */
    public static final String TYPE_COST = "cost";
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_AD = "advert";

    public CouponAdapter(BaseActivity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        getCouponList(TYPE_AD);
        getCouponList(TYPE_SHARE);
        getCouponList(TYPE_COST);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with a null parent, so it gets its layout params when addView
        // attaches it below.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_pager_invoice_item_view, null);
        MagicRecyclerView recyclerView = view.findViewById(R.id.view_pager_invoice_item_view_recycler_view);

        // Each position gets its own empty-state text; getCount is 3, so only positions 0 to 2
        // arrive here.
        switch (position) {
            case 0:
                recyclerView.setEmptyData(new CouponEmptyData("暂无消费红包"));
                break;
            case 1:
                recyclerView.setEmptyData(new CouponEmptyData("暂无分享红包"));
                break;
            case 2:
                recyclerView.setEmptyData(new CouponEmptyData("暂无广告红包"));
                break;
        }

        // The view must be stored before generateList runs, because updateList finds the page only
        // through this map.
        map.put(String.valueOf(position), view);
        generateList(position);
        container.addView(view);
        return view;
    }

    private void updateList(int position, List coupons) {
        View viewPagerItem = (View) map.get(String.valueOf(position));
        // A reply that arrives before its page exists is kept in the list field and drawn later,
        // when instantiateItem calls generateList.
        if (viewPagerItem == null)
            return;

        MagicRecyclerView magicRecyclerView = viewPagerItem.findViewById(R.id.view_pager_invoice_item_view_recycler_view);
        SwipeRefreshLayout srl = viewPagerItem.findViewById(R.id.view_pager_invoice_item_view_swipe_refresh);

        // The listener is set on every update; each call replaces the previous listener for the
        // same position.
        srl.setOnRefreshListener(new MyRefreshListener(position));
        srl.setColorSchemeColors(activity.getResources().getColor(R.color.main_color));
        // Ends the spinner of a pull-to-refresh whose new data is now being drawn.
        if (srl.isRefreshing())
            srl.setRefreshing(false);

        // Null or empty data gets a single-column layout for the empty-state item; real coupons
        // are laid out three per row.
        if (coupons == null || coupons.size() == 0)
            magicRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        else
            magicRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        // Adds 18 dp of padding on the left and right, converted to pixels for this screen.
        magicRecyclerView.setPadding(
                DisplayUtils.dp2px(activity, 18),
                0,
                DisplayUtils.dp2px(activity, 18),
                0
        );
        magicRecyclerView.setData(coupons);
    }

    /**
     * Pairs each position with its list field; pages and replies both redraw through this mapping.
     */
    private void generateList(int position) {
        switch (position) {
            case 0:
                updateList(position, costList);
                break;
            case 1:
                updateList(position, shareList);
                break;
            case 2:
                updateList(position, advertList);
                break;
        }
    }

    private void getCouponList(String type) {
        // 获取优惠券List
        if (activity.getRetrofit() != null && activity.getLoginUser() != null) {
            User user = activity.getLoginUser();
            // Page 1 with a page size of 1000 fetches the whole list in one call; this adapter
            // does no further paging.
            activity.getRetrofit().create(CouponAdapter.Service.class)
                    .getCouponList(user.getUserId(), type, 1, 1000)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<GetCouponListResponse>() {
                        @Override
                        public void onNext(GetCouponListResponse getCouponListResponse) {
                            super.onNext(getCouponListResponse);
                            if (getCouponListResponse.isSuccess()) {
                                // Each branch stores its list and redraws the matching position;
                                // for example, an "advert" reply fills advertList and redraws page
                                // 2.
                                switch (type) {
                                    case TYPE_AD:
                                        advertList = getCouponListResponse.getResult();
                                        generateList(2);
                                        break;
                                    case TYPE_COST:
                                        costList = getCouponListResponse.getResult();
                                        generateList(0);
                                        break;
                                    case TYPE_SHARE:
                                        shareList = getCouponListResponse.getResult();
                                        generateList(1);
                                        break;
                                }
                            } else {
                                // An unsuccessful reply keeps any earlier list and only stops the
                                // spinner.
                                stopRefreshing(type);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Network or parse failures also only stop the spinner, and the page
                            // keeps what it showed before.
                            stopRefreshing(type);
                        }
                    });
        }
    }

    private void stopRefreshing(String type) {
        // Any type other than cost or share maps to position 2.
        int position = TYPE_COST.equals(type) ? 0 : TYPE_SHARE.equals(type) ? 1 : 2;
        View viewPagerItem = (View) map.get(String.valueOf(position));
        // There is nothing to stop if that page has not been built yet.
        if (viewPagerItem != null)
            ((SwipeRefreshLayout) viewPagerItem.findViewById(R.id.view_pager_invoice_item_view_swipe_refresh)).setRefreshing(false);
    }

    @Override
    public void post(IMagicEvent iMagicEvent) {
    }

    interface Service {
        @GET("bearApp_customer/coupon_list")
        Observable<GetCouponListResponse> getCouponList(
                @Query("userId") Integer userId,
                @Query("type") String type,
                @Query("pageNum") Integer pageNum,
                @Query("pageSize") Integer pageSize
        );
    }

    /**
     * Each listener is bound to one page, so a pull on that page reloads only that page's type.
     */
    class MyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        int position;

        public MyRefreshListener(int position) {
            this.position = position;
        }

        @Override
        public void onRefresh() {
            switch (position) {
                case 0:
                    getCouponList(TYPE_COST);
                    break;
                case 1:
                    getCouponList(TYPE_SHARE);
                    break;
                case 2:
                    getCouponList(TYPE_AD);
                    break;
            }
        }
    }
}
