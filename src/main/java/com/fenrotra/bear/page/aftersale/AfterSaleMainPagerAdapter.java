/*
 * Supplies the four after-sale pages of a ViewPager, each a swipe-refresh order list, and loads
 * those lists from one paged order endpoint. Pages are inflated on demand and remembered in a
 * position-keyed map. Each of the four fetch methods queries the endpoint with a fixed status
 * filter on an IO thread, refills its own list on the main thread, then pushes it into the stored
 * page for that position if one exists. Loads start from initData or from a page's
 * pull-to-refresh, and each does nothing without both a user and a Retrofit instance.
 */
package com.fenrotra.bear.page.aftersale;

import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BasePagingResponse;
import com.fenrotra.bear.pojo.javabean.Order;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.order.list.AfterSaleOrderListItemData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AfterSaleMainPagerAdapter extends PagerAdapter {

    BaseActivity context;

    List<String> mTitleList;

    /**
     * Page views keyed by position as a string, written in instantiateItem and read by
     * generateList and updateList; destroyItem leaves entries in place and a later instantiate
     * overwrites them.
     */
    HashMap map = new HashMap<>();

    /**
     * Both can be replaced through the setters; each fetch reads them at call time, so a new value
     * applies from the next load.
     */
    User user;

    Retrofit retrofit;

    /**
     * Backing lists for positions 0 to 3. Whichever runs first, generateList or a response,
     * creates each one, and later responses clear and refill the same object.
     */
    List<Order> allOrders;
    List<Order> applyOrders;
    List<Order> handleOrders;
    List<Order> finishOrders;


    public AfterSaleMainPagerAdapter(BaseActivity context, List<String> mTitleList, User user, Retrofit retrofit) {
        this.context = context;
        this.mTitleList = mTitleList;
        this.user = user;
        this.retrofit = retrofit;
    }

    /**
     * Starts all four requests at once; they finish in any order, and each updates only its own
     * page.
     */
    public void initData() {
        getAllOrders();
        getApplyOrderList();
        getHandleOrders();
        getFinishOrders();
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public int getCount() {
        // Page count follows the title list, but only positions 0 to 3 are given a list.
        return mTitleList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every page uses the same item layout, a swipe-refresh layout around the recycler view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_invoice_item_view, null);
        // Stored before generateList, which finds the page through this map and would otherwise
        // return early.
        map.put(String.valueOf(position), view);
        generateList(position);
        container.addView(view);
        return view;
    }

    /**
     * Wires a freshly inflated page: it attaches a refresh listener for its position and shows the
     * current list. For example, at position 2 with no response yet, handleOrders is created
     * empty, so the page gets a non-null list that a later response fills.
     */
    private void generateList(int position) {
        View view = (View) map.get(String.valueOf(position));
        if (view == null) {
            return;
        }
        MagicRecyclerView recyclerView = view.findViewById(R.id.view_pager_invoice_item_view_recycler_view);
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.view_pager_invoice_item_view_swipe_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(position));
        refreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.main_color));
        if (position == 0) {
            if (allOrders == null) {
                allOrders = new ArrayList<>();
            }
            recyclerView.setData(allOrders);
        } else if (position == 1) {
            if (applyOrders == null) {
                applyOrders = new ArrayList<>();
            }
            recyclerView.setData(applyOrders);
        } else if (position == 2) {
            if (handleOrders == null) {
                handleOrders = new ArrayList<>();
            }
            recyclerView.setData(handleOrders);
        } else if (position == 3) {
            if (finishOrders == null) {
                finishOrders = new ArrayList<>();
            }
            recyclerView.setData(finishOrders);
        }
    }

    private void getAllOrders() {
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }
        // Requests page 1, up to 1000 rows, for this user with status filter 1,2,3; Retrofit
        // leaves the two null parameters out of the query. The callback runs on the main thread,
        // so the list and views are touched only there.
        retrofit.create(Service.class).getOrderList("1", "1000", String.valueOf(user.getUserId()), null, null, "1,2,3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<AfterSaleOrderListItemData>>() {
                    @Override
                    public void onNext(BasePagingResponse<AfterSaleOrderListItemData> response) {
                        super.onNext(response);
                        // A failed or empty-payload response changes nothing and keeps the
                        // previous contents.
                        if (response.isSuccess() && response.getObj() != null) {
                            if (allOrders == null) {
                                allOrders = new ArrayList<>();
                            }
                            allOrders.clear();
                            for (AfterSaleOrderListItemData order : response.getObj().getList()) {
                                // Each item is flagged as after-sale before it joins the list.
                                order.setAfterSale(true);
                                allOrders.add(order);
                            }
                            // Updates position 0 only if that page exists; otherwise generateList
                            // shows this list when the page is created.
                            updateList(0, allOrders);
                        }
                    }
                });
    }

    private void getApplyOrderList() {
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }
        // Same request as getAllOrders with page size 5000 and statuses 7 through 12; results go
        // to position 1.
        retrofit.create(Service.class).getOrderList("1", "5000", String.valueOf(user.getUserId()), null, null, "7,8,9,10,11,12")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<AfterSaleOrderListItemData>>() {
                    @Override
                    public void onNext(BasePagingResponse<AfterSaleOrderListItemData> response) {
                        super.onNext(response);
                        if (response.isSuccess() && response.getObj() != null) {
                            if (applyOrders == null) {
                                applyOrders = new ArrayList<>();
                            }
                            applyOrders.clear();
                            for (AfterSaleOrderListItemData order : response.getObj().getList()) {
                                order.setAfterSale(true);
                                applyOrders.add(order);
                            }
                            updateList(1, applyOrders);
                        }
                    }
                });
    }

    private void getHandleOrders() {
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }
        // Statuses 7, 8 and 12 with page size 5000; results go to position 2.
        retrofit.create(Service.class).getOrderList("1", "5000", String.valueOf(user.getUserId()), null, null, "7,8,12")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<AfterSaleOrderListItemData>>() {
                    @Override
                    public void onNext(BasePagingResponse<AfterSaleOrderListItemData> response) {
                        super.onNext(response);
                        if (response.isSuccess() && response.getObj() != null) {
                            if (handleOrders == null) {
                                handleOrders = new ArrayList<>();
                            }
                            handleOrders.clear();
                            for (AfterSaleOrderListItemData order : response.getObj().getList()) {
                                order.setAfterSale(true);
                                handleOrders.add(order);
                            }
                            updateList(2, handleOrders);
                        }
                    }
                });
    }

    private void getFinishOrders() {
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }
        // Statuses 9 and 10 with page size 5000; results go to position 3.
        retrofit.create(Service.class).getOrderList("1", "5000", String.valueOf(user.getUserId()), null, null, "9,10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<AfterSaleOrderListItemData>>() {
                    @Override
                    public void onNext(BasePagingResponse<AfterSaleOrderListItemData> response) {
                        super.onNext(response);
                        if (response.isSuccess() && response.getObj() != null) {
                            if (finishOrders == null) {
                                finishOrders = new ArrayList<>();
                            }
                            finishOrders.clear();
                            for (AfterSaleOrderListItemData order : response.getObj().getList()) {
                                order.setAfterSale(true);
                                finishOrders.add(order);
                            }
                            updateList(3, finishOrders);
                        }
                    }
                });
    }

    /**
     * Stops the page's refresh spinner, the only place a pull-to-refresh is ended, and resets the
     * recycler view's data; does nothing when that position has no stored view.
     */
    private void updateList(int position, List list) {
        View view = (View) map.get(String.valueOf(position));
        if (view == null) {
            return;
        }
        MagicRecyclerView recyclerView = view.findViewById(R.id.view_pager_invoice_item_view_recycler_view);
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.view_pager_invoice_item_view_swipe_refresh);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        recyclerView.setData(list);
    }

    /**
     * One listener per page, holding its position so a pull reruns only that page's fetch;
     * positions outside 0 to 3 trigger nothing.
     */
    class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        int position;

        public SwipeRefreshListener(int position) {
            this.position = position;
        }

        @Override
        public void onRefresh() {
            switch (position) {
                case 0:
                    getAllOrders();
                    break;
                case 1:
                    getApplyOrderList();
                    break;
                case 2:
                    getHandleOrders();
                    break;
                case 3:
                    getFinishOrders();
                    break;
            }
        }
    }

    /**
     * Paged order query; every argument is sent as a string, and null ones are dropped from the
     * URL.
     */
    interface Service {
        @GET("order/getOrderPageByParams")
        Observable<BasePagingResponse<AfterSaleOrderListItemData>> getOrderList(
                @Query("currentPage") String currentPage,
                @Query("pageSize") String pageSize,
                @Query("userId") String userId,
                @Query("orderCommentStatus") String orderCommentStatus,
                @Query("tg") String tg,
                @Query("status") String status
        );
    }

}
