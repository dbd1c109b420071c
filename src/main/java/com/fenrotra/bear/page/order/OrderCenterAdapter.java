/*
 * Supplies the pages of a tabbed order screen: each page is inflated on demand, stored in a map by
 * its position, and given a pull-to-refresh layout around a recycler view bound to one of six
 * order lists. The tab layout depends on tgType: online uses positions 0 to 5 for all six lists,
 * while offline uses 0 to 3 and leaves out the preparedDelivery and preparedComment lists.
 * initData resets every counter, empties every list and sends one request per list. Refresh and
 * load-more on a page go through toLoadData to one fetch method, whose callback appends the
 * results, rebinds the page, steps the counter back on failure and ends the refresh animation. The
 * lists and counters are shared between the page views and the fetch callbacks, which run on the
 * main thread because results are observed there.
 */
package com.fenrotra.bear.page.order;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BasePagingResponse;
import com.fenrotra.bear.pojo.javabean.Order;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.empty.OrderEmptyData;
import com.fenrotra.bear.pojo.magic.data.order.list.OrderListItemData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class OrderCenterAdapter extends PagerAdapter {

    BaseActivity context;
    List<String> mTitleList;
    User user;
    Retrofit retrofit;
    /**
     * Chooses both the tab layout and the tg value sent with every request; setTgType keeps the
     * two in step.
     */
    OrderCenterActivity.TgType tgType;
    /**
     * Set only by setTgType: "1" for Online, "2" for Offline. getFinishOrders also picks its
     * status filter from this string.
     */
    String tg;

    /**
     * Number of orders asked for per request, sent as the pageSize query parameter.
     */
    final int pageSize = 5;

    /**
     * Page counters are 1-based, one per list. setSelectPage raises a counter before a load-more,
     * and rewindPage lowers it again when that request fails.
     */
    int allPage = 1;

    int preparedPayPage = 1;

    int pendingDeliveryPage = 1;

    int preparedDeliveryPage = 1;

    int preparedCommentPage = 1;

    int finishPage = 1;

    /**
     * Each list accumulates the pages fetched so far for one tab. The recycler view on that tab is
     * bound to this same list instance, so it must be cleared rather than replaced on a refresh.
     */
    List<Order> allOrders;

    List<Order> preparedPayOrders;

    List<Order> pendingDeliveryOrders;

    List<Order> preparedDeliveryOrders;

    List<Order> preparedCommentOrders;

    List<Order> finishOrders;

    /**
     * Raw map from String.valueOf(position) to the inflated page view. generateList, updateList
     * and resetRefreshLayout find a tab's widgets through it. destroyItem does not remove the
     * entry.
     */
    HashMap map = new HashMap();

    /**
     * The constructor sends no requests; the caller starts loading through initData.
     */
    public OrderCenterAdapter(BaseActivity context, List<String> mTitleList, User user, Retrofit retrofit, OrderCenterActivity.TgType tgType) {
        this.context = context;
        this.mTitleList = mTitleList;
        this.user = user;
        this.retrofit = retrofit;
        // Routed through setTgType so that tg is derived from the same value as tgType.
        setTgType(tgType);
    }

    public void setTgType(OrderCenterActivity.TgType tgType) {
        this.tgType = tgType;
        // tg is assigned only for these two enum cases.
        switch (tgType) {
            case Online:
                tg = "1";
                break;
            case Offline:
                tg = "2";
                break;
        }
    }

    /**
     * Creates any list that is still null. clearAllData and the getAllOrders callback call methods
     * on these lists directly, so this has to run first.
     */
    private void initOrderList() {
        if (allOrders == null) {
            allOrders = new ArrayList<>();
        }
        if (preparedPayOrders == null) {
            preparedPayOrders = new ArrayList<>();
        }
        if (pendingDeliveryOrders == null) {
            pendingDeliveryOrders = new ArrayList<>();
        }
        if (preparedDeliveryOrders == null) {
            preparedDeliveryOrders = new ArrayList<>();
        }
        if (preparedCommentOrders == null) {
            preparedCommentOrders = new ArrayList<>();
        }
        if (finishOrders == null) {
            finishOrders = new ArrayList<>();
        }
    }

    /**
     * Order matters: lists must exist before clearAllData touches them, and counters must be back
     * at 1 before the fetches read them. The requests run concurrently, and each result lands in
     * its own list and tab.
     */
    public void initData() {
        initOrderList();
        initPage();
        //防止数据重复
        clearAllData();
        getAllOrders();
        getPreparedPayOrders();
        getPendingDeliveryOrders();
        // Offline screens have no tabs for these two lists, so they are not fetched.
        if (tgType == OrderCenterActivity.TgType.Online) {
            getPreparedDeliveryOrders();
            getPreparedCommentOrders();
        }
        getFinishOrders();
    }

    /**
     * Fetch methods return without a request while user or retrofit is null, so a caller that sets
     * these late must call initData again.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public int getCount() {
        // The title list sets the tab count. It has to match the positions handled for the current
        // tgType (6 online, 4 offline); other positions get a page with no list bound.
        return mTitleList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * item 的内容
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent; container.addView below attaches it.
        View pager = LayoutInflater.from(context).inflate(R.layout.view_pager_common_item_view, null);;

        // Stored before generateList runs, because generateList finds the page through this map
        // and returns early if the entry is missing.
        map.put(String.valueOf(position), pager);

        // Binds the tab's current list, so orders fetched before this tab existed show up as soon
        // as it is created.
        generateList(position);

        container.addView(pager);

        return pager;
    }

    /**
     * Maps a tab position to its list and fetch method for the current tgType. When isRefresh is
     * true, the tab's list is emptied first, so page 1 replaces the old rows instead of being
     * appended to them. Positions outside the handled range do nothing.
     */
    private void toLoadData(int position, boolean isRefresh) {
        if (tgType == OrderCenterActivity.TgType.Online) {
            switch (position) {
                case 0:
                    //全部
                    if (isRefresh) {
                        if (!allOrders.isEmpty()) {
                            allOrders.clear();
                        }
                    }
                    getAllOrders();

                    break;
                case 1:
                    //待付款
                    if (isRefresh) {
                        if (!preparedPayOrders.isEmpty()) {
                            preparedPayOrders.clear();
                        }
                    }
                    getPreparedPayOrders();

                    break;
                case 2:
                    //待发货
                    if (isRefresh) {
                        if (!pendingDeliveryOrders.isEmpty()) {
                            pendingDeliveryOrders.clear();
                        }
                    }
                    getPendingDeliveryOrders();

                    break;
                case 3:
                    //待收货
                    if (isRefresh) {
                        if (!preparedDeliveryOrders.isEmpty()) {
                            preparedDeliveryOrders.clear();
                        }
                    }
                    getPreparedDeliveryOrders();

                    break;
                case 4:
                    //待评价
                    if (isRefresh) {
                        if (!preparedCommentOrders.isEmpty()) {
                            preparedCommentOrders.clear();
                        }
                    }
                    getPreparedCommentOrders();

                    break;
                case 5:
                    //完成
                    if (isRefresh) {
                        if (!finishOrders.isEmpty()) {
                            finishOrders.clear();
                        }
                    }
                    getFinishOrders();

                    break;
            }
        } else if (tgType == OrderCenterActivity.TgType.Offline) {
            // Offline positions differ from online ones: position 3 is the finished list, not
            // preparedDelivery.
            switch (position) {
                case 0:
                    //全部
                    if (isRefresh) allOrders.clear();
                    getAllOrders();

                    break;
                case 1:
                    //待付款
                    if (isRefresh) preparedPayOrders.clear();
                    getPreparedPayOrders();

                    break;
                case 2:
                    // Offline position 2 fetches the same pendingDeliveryOrders list (status "1")
                    // as online position 2.
                    if (isRefresh) pendingDeliveryOrders.clear();
                    getPendingDeliveryOrders();

                    break;
                case 3:
                    //完成
                    if (isRefresh) finishOrders.clear();
                    getFinishOrders();

                    break;
            }
        }

    }

    /**
     * Puts every counter back to the first page; only initData resets all of them at once.
     */
    private void initPage() {
        allPage = 1;

        preparedPayPage = 1;

        pendingDeliveryPage = 1;

        preparedDeliveryPage = 1;

        preparedCommentPage = 1;

        finishPage = 1;
    }

    /**
     * Advances the counter of the tab at this position by one, so the following
     * toLoadData(position, false) asks for the next page. Example: allPage 1 becomes 2 and the
     * request sends currentPage "2".
     */
    private void setSelectPage(final int position) {
        if (tgType == OrderCenterActivity.TgType.Online) {
            switch (position) {
                case 0:
                    //全部
                    allPage++;

                    break;
                case 1:
                    //待付款
                    preparedPayPage++;

                    break;
                case 2:
                    //待发货
                    pendingDeliveryPage++;

                    break;
                case 3:
                    //待收货
                    preparedDeliveryPage++;

                    break;
                case 4:
                    //待评价
                    preparedCommentPage++;

                    break;
                case 5:
                    //完成
                    finishPage++;

                    break;
            }
        } else if (tgType == OrderCenterActivity.TgType.Offline) {
            switch (position) {
                case 0:
                    //全部
                    allPage++;

                    break;
                case 1:
                    //待付款
                    preparedPayPage++;

                    break;
                case 2:
                    //待配送
                    pendingDeliveryPage++;

                    break;
                case 3:
                    //完成
                    finishPage++;

                    break;
            }
        }

    }

    /**
     * Puts the counter of the tab at this position back to 1, or steps it back by one page when
     * toFirst is false. It never goes below 1.
     */
    private void rewindPage(final int position, final boolean toFirst) {
        // Online and offline share positions 0 to 2; only the later positions depend on the tab
        // layout.
        boolean online = tgType == OrderCenterActivity.TgType.Online;
        if (position == 0) {
            allPage = toFirst ? 1 : Math.max(1, allPage - 1);
        } else if (position == 1) {
            preparedPayPage = toFirst ? 1 : Math.max(1, preparedPayPage - 1);
        } else if (position == 2) {
            pendingDeliveryPage = toFirst ? 1 : Math.max(1, pendingDeliveryPage - 1);
        } else if (online && position == 3) {
            preparedDeliveryPage = toFirst ? 1 : Math.max(1, preparedDeliveryPage - 1);
        } else if (online && position == 4) {
            preparedCommentPage = toFirst ? 1 : Math.max(1, preparedCommentPage - 1);
        } else if (position == (online ? 5 : 3)) {
            finishPage = toFirst ? 1 : Math.max(1, finishPage - 1);
        }
    }

    /**
     * Assumes initOrderList has already run, since it calls isEmpty on each list without a null
     * check.
     */
    private void clearAllData() {
        if (!allOrders.isEmpty()) {
            allOrders.clear();
        }
        if (!preparedPayOrders.isEmpty()) {
            preparedPayOrders.clear();
        }
        if (!pendingDeliveryOrders.isEmpty()) {
            pendingDeliveryOrders.clear();
        }
        if (!preparedDeliveryOrders.isEmpty()) {
            preparedDeliveryOrders.clear();
        }
        if (!preparedCommentOrders.isEmpty()) {
            preparedCommentOrders.clear();
        }
        if (!finishOrders.isEmpty()) {
            finishOrders.clear();
        }
    }

    // 为该页配置刷新控件并绑定对应的订单列表
    private void generateList(final int position) {
        // Returns early when instantiateItem has not stored this position yet.
        View pager = (View) map.get(String.valueOf(position));

        if (pager == null) {
            return;
        }

        MagicRecyclerView magicRecyclerView = pager.findViewById(R.id.view_pager_invoice_item_view_recycler_view);
        SmartRefreshLayout smartRefreshLayout = pager.findViewById(R.id.srl_order_center);
        // Header and footer are set on every instantiation, because each inflated page has its own
        // refresh layout.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Only this tab's counter goes back to 1 before this tab reloads page 1 with
            // isRefresh true.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                rewindPage(position, true);
                toLoadData(position, true);
            }
        });
        // Load-more raises the counter before fetching with isRefresh false, so new rows are
        // appended. If the request fails, the fetch callback rewinds the counter by one, so the
        // next attempt asks for the same page again. Example: allPage 2 becomes 3, the request
        // fails, and allPage goes back to 2.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                setSelectPage(position);
                toLoadData(position, false);
            }
        });

        // The empty view is set before any data, so a tab whose list is still empty shows it.
        magicRecyclerView.setEmptyData(new OrderEmptyData());

        // Each branch creates the list if it is still null and then binds that same instance.
        // Later fetches append to it and call updateList to rebind it.
        if (tgType == OrderCenterActivity.TgType.Online) {
            if (position == 0) {
                if (allOrders == null) {
                    allOrders = new ArrayList();
                }
                magicRecyclerView.setData(allOrders);
            } else if (position == 1) {
                if (preparedPayOrders == null) {
                    preparedPayOrders = new ArrayList();
                }
                magicRecyclerView.setData(preparedPayOrders);
            } else if (position == 2) {
                if (pendingDeliveryOrders == null) {
                    pendingDeliveryOrders = new ArrayList();
                }
                magicRecyclerView.setData(pendingDeliveryOrders);
            } else if (position == 3) {
                if (preparedDeliveryOrders == null) {
                    preparedDeliveryOrders = new ArrayList();
                }
                magicRecyclerView.setData(preparedDeliveryOrders);
            } else if (position == 4) {
                if (preparedCommentOrders == null) {
                    preparedCommentOrders = new ArrayList();
                }
                magicRecyclerView.setData(preparedCommentOrders);
            } else if (position == 5) {
                if (finishOrders == null) {
                    finishOrders = new ArrayList();
                }
                magicRecyclerView.setData(finishOrders);
            }

        } else if (tgType == OrderCenterActivity.TgType.Offline) {
            if (position == 0) {
                if (allOrders == null) {
                    allOrders = new ArrayList();
                }
                magicRecyclerView.setData(allOrders);
            } else if (position == 1) {
                if (preparedPayOrders == null) {
                    preparedPayOrders = new ArrayList();
                }
                magicRecyclerView.setData(preparedPayOrders);
            } else if (position == 2) {
                if (pendingDeliveryOrders == null) {
                    pendingDeliveryOrders = new ArrayList();
                }
                magicRecyclerView.setData(pendingDeliveryOrders);
            } else if (position == 3) {
                if (finishOrders == null) {
                    finishOrders = new ArrayList();
                }
                magicRecyclerView.setData(finishOrders);
            }
        }
    }

    /**
     * Retrofit endpoint for one page of orders, filtered by user, tg, status and comment status.
     * All values are passed as strings. Retrofit leaves out a query parameter whose value is null,
     * while an empty string is sent as an empty parameter.
     */
    interface Service {

        @GET("order/getOrderPageByParams")
        Observable<BasePagingResponse<OrderListItemData>> getOrderList(@Query("currentPage") String currentPage,
                                                                       @Query("pageSize") String pageSize,
                                                                       @Query("userId") String userId,
                                                                       @Query("orderCommentStatus") String orderCommentStatus,
                                                                       @Query("tg") String tg,
                                                                       @Query("status") String status);

    }

    /**
     * Requests page allPage with empty orderCommentStatus and status, for position 0. It returns
     * without a request if retrofit or user is null.
     */
    private void getAllOrders() {
        if (retrofit == null) {
            return;
        }

        if (user == null) {
            return;
        }

        retrofit.create(Service.class).getOrderList("" + allPage, "" + pageSize, "" + user.getUserId(), "", tg, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<OrderListItemData>>() {
                    @Override
                    public void onNext(BasePagingResponse<OrderListItemData> orderListItemDataBaseResponse) {
                        super.onNext(orderListItemDataBaseResponse);

                        // Only a successful response that has a body is appended. allOrders is not
                        // null-checked here; initData or generateList must have created it.
                        if (orderListItemDataBaseResponse.isSuccess() && orderListItemDataBaseResponse.getObj() != null) {
                            allOrders.addAll(orderListItemDataBaseResponse.getObj().getList());

                            updateList(0, allOrders);
                        } else {
                            // A failed page gives its page number back, so the counter matches the
                            // pages actually held.
                            rewindPage(0, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        rewindPage(0, false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // Stops whichever refresh or load-more animation started this request.
                        resetRefreshLayout(0);
                    }
                });

    }

    /**
     * Requests page preparedPayPage with status "0" for position 1. orderCommentStatus is null, so
     * that parameter is not sent.
     */
    private void getPreparedPayOrders() {
        if (retrofit == null) {
            return;
        }

        if (user == null) {
            return;
        }

        retrofit.create(Service.class).getOrderList("" + preparedPayPage, "" + pageSize, "" + user.getUserId(), null, tg, "0")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<OrderListItemData>>() {
                    @Override
                    public void onNext(BasePagingResponse<OrderListItemData> orderListItemDataBaseResponse) {
                        super.onNext(orderListItemDataBaseResponse);

                        if (orderListItemDataBaseResponse.isSuccess() && orderListItemDataBaseResponse.getObj() != null) {
                            if (preparedPayOrders == null) {
                                preparedPayOrders = new ArrayList<>();
                            }
                            preparedPayOrders.addAll(orderListItemDataBaseResponse.getObj().getList());

                            updateList(1, preparedPayOrders);
                        } else {
                            rewindPage(1, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        rewindPage(1, false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        resetRefreshLayout(1);
                    }
                });

    }

    /**
     * Rebinds the recycler view of the page at this position to the given list. When that page has
     * not been instantiated yet, the map lookup returns null and nothing happens; the data stays
     * in the list and is bound later by generateList.
     */
    private void updateList(int position, List orderList) {
        View pager = (View) map.get(String.valueOf(position));

        if (pager == null) {
            return;
        }

        MagicRecyclerView magicRecyclerView = pager.findViewById(R.id.view_pager_invoice_item_view_recycler_view);

        magicRecyclerView.setData(orderList);
    }

    /**
     * Requests page pendingDeliveryPage with status "1" and shows it at position 2 in both
     * layouts.
     */
    private void getPendingDeliveryOrders() {
        if (retrofit == null) {
            return;
        }

        if (user == null) {
            return;
        }

        retrofit.create(Service.class).getOrderList("" + pendingDeliveryPage, "" + pageSize, "" + user.getUserId(), null, tg, "1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<OrderListItemData>>() {
                    @Override
                    public void onNext(BasePagingResponse<OrderListItemData> orderListItemDataBaseResponse) {
                        super.onNext(orderListItemDataBaseResponse);

                        if (orderListItemDataBaseResponse.isSuccess() && orderListItemDataBaseResponse.getObj() != null) {
                            if (pendingDeliveryOrders == null) {
                                pendingDeliveryOrders = new ArrayList<>();
                            }
                            pendingDeliveryOrders.addAll(orderListItemDataBaseResponse.getObj().getList());

                            updateList(2, pendingDeliveryOrders);
                        } else {
                            rewindPage(2, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        rewindPage(2, false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        resetRefreshLayout(2);
                    }
                });

    }

    /**
     * Ends both the load-more and the refresh animation, because the caller does not track which
     * of the two started the request. Does nothing when the page is not in the map.
     */
    private void resetRefreshLayout(int pos) {
        View pager = (View) map.get(String.valueOf(pos));
        if (pager == null) {
            return;
        }

        SmartRefreshLayout smartRefreshLayout = pager.findViewById(R.id.srl_order_center);
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Requests page preparedDeliveryPage with status "2" and no comment filter. initData and
     * toLoadData call it only for online screens, where it fills position 3.
     */
    private void getPreparedDeliveryOrders() {
        if (retrofit == null) {
            return;
        }

        if (user == null) {
            return;
        }

        retrofit.create(Service.class).getOrderList("" + preparedDeliveryPage, "" + pageSize, "" + user.getUserId(), null, tg, "2")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<OrderListItemData>>() {
                    @Override
                    public void onNext(BasePagingResponse<OrderListItemData> orderListItemDataBaseResponse) {
                        super.onNext(orderListItemDataBaseResponse);

                        if (orderListItemDataBaseResponse.isSuccess() && orderListItemDataBaseResponse.getObj() != null) {
                            if (preparedDeliveryOrders == null) {
                                preparedDeliveryOrders = new ArrayList<>();
                            }
                            preparedDeliveryOrders.addAll(orderListItemDataBaseResponse.getObj().getList());

                            updateList(tgType == OrderCenterActivity.TgType.Online?3:2, preparedDeliveryOrders);
                        } else {
                            rewindPage(3, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        rewindPage(3, false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        resetRefreshLayout(tgType == OrderCenterActivity.TgType.Online?3:2);
                    }
                });

    }

    /**
     * Requests page preparedCommentPage with the same status "2" as preparedDelivery, plus
     * orderCommentStatus "0", and fills online position 4.
     */
    private void getPreparedCommentOrders() {
        if (retrofit == null) {
            return;
        }

        if (user == null) {
            return;
        }

        retrofit.create(Service.class).getOrderList("" + preparedCommentPage, "" + pageSize, "" + user.getUserId(), "0", tg, "2")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<OrderListItemData>>() {
                    @Override
                    public void onNext(BasePagingResponse<OrderListItemData> orderListItemDataBaseResponse) {
                        super.onNext(orderListItemDataBaseResponse);

                        if (orderListItemDataBaseResponse.isSuccess() && orderListItemDataBaseResponse.getObj() != null) {
                            if (preparedCommentOrders == null) {
                                preparedCommentOrders = new ArrayList<>();
                            }
                            preparedCommentOrders.addAll(orderListItemDataBaseResponse.getObj().getList());

                            updateList(4, preparedCommentOrders);
                        } else {
                            rewindPage(4, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        rewindPage(4, false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        resetRefreshLayout(4);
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

        // The status filter is a comma-separated list of codes that depends on tg; any other tg
        // value sends an empty status.
        String status = "";
        if (tg.equals("1")) {
            status = "7,8,9,10,11,12";
        } else if (tg.equals("2")) {
            status = "7,9,11";
        }
        retrofit.create(Service.class).getOrderList("" + finishPage, "" + pageSize, "" + user.getUserId(), null, tg, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<OrderListItemData>>() {
                    @Override
                    public void onNext(BasePagingResponse<OrderListItemData> orderListItemDataBaseResponse) {
                        super.onNext(orderListItemDataBaseResponse);

                        if (orderListItemDataBaseResponse.isSuccess() && orderListItemDataBaseResponse.getObj() != null) {
                            if (finishOrders == null) {
                                finishOrders = new ArrayList<>();
                            }
                            finishOrders.addAll(orderListItemDataBaseResponse.getObj().getList());

                            // The finished list is shown at position 5 online and position 3
                            // offline, and the same mapping is used for rewinding and for ending
                            // the refresh.
                            updateList(tgType == OrderCenterActivity.TgType.Online?5:3, finishOrders);
                        } else {
                            rewindPage(tgType == OrderCenterActivity.TgType.Online?5:3, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        rewindPage(tgType == OrderCenterActivity.TgType.Online?5:3, false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        resetRefreshLayout(tgType == OrderCenterActivity.TgType.Online?5:3);
                    }
                });

    }
}
