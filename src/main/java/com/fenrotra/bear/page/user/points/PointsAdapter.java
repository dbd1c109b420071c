/*
 * Pager adapter for the points screen with two possible tabs, detail (0) and warning (1), each an
 * inflated page with a pull-to-refresh recycler view. Pages are registered in a map when inflated,
 * and generateList binds the current list and refresh handler to a page only once it is in that
 * map. Both requests replace their list on success and then call generateList. So the page is
 * redrawn and its spinner stopped whether the call succeeded, failed or errored. The page count
 * comes from the title list, not from the two tab constants.
 */
package com.fenrotra.bear.page.user.points;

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
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;
import com.fenrotra.bear.pojo.magic.data.points.PointsDetailData;
import com.fenrotra.bear.pojo.magic.data.points.PointsWarningData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class PointsAdapter extends PagerAdapter {

    private static final int TAB_DETAIL = 0;
    private static final int TAB_WARNING = 1;
    private BaseActivity context;
    private List<String> mTitleList;
    /**
     * Replaced, not appended, by each successful detail response; empty until then.
     */
    List detailList = new ArrayList<>();
    List warningList = new ArrayList<>();

    /**
     * Holds the inflated page for each tab under "TAB_DETAIL" or "TAB_WARNING"; a missing entry
     * means that page has not been inflated yet.
     */
    HashMap map = new HashMap();

    /**
     * The detail request starts during construction, so its result can land before or after a page
     * is inflated. generateList returns early if the view is not there yet, and instantiateItem
     * calls it again. The warning request starts when its page is inflated.
     */
    public PointsAdapter(BaseActivity activity, List<String> titleList, OrderDetailInvoiceInfoData data) {
        context = activity;
        mTitleList = titleList;
        getIntegralRecordList();
    }


    @Override
    public int getCount() {
        // A null title list gives a pager with no pages.
        if (mTitleList == null) {
            return 0;
        }
        return mTitleList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and added by hand so the container owns the page view; the
        // returned view is also the key object, which isViewFromObject compares by identity.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_invoice_item_view, null);
        // getItemPosition reads this position tag back.
        view.setTag(position);
        container.addView(view);
        if (position == TAB_DETAIL) {
            map.put("TAB_DETAIL", view);
        } else if (position == TAB_WARNING) {
            map.put("TAB_WARNING", view);
            // The warning list is requested only once its page exists, unlike the detail list,
            // which the constructor requests.
            getIntegralUsedRecordList();
        }
        // Binds whatever list is already loaded; a later response calls generateList again for the
        // same page.
        generateList(position);
        return view;
    }

    private void generateList(int position) {
        View view = null;
        if (position == TAB_DETAIL) {
            view = (View) map.get("TAB_DETAIL");
        } else if (position == TAB_WARNING) {
            view = (View) map.get("TAB_WARNING");
        }

        if (view == null) {
            return;
        }
        MagicRecyclerView magicRecyclerView = view.findViewById(R.id.view_pager_invoice_item_view_recycler_view);
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.view_pager_invoice_item_view_swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.main_color);
        // Ends a pull-to-refresh spinner, because this method is also the completion path after a
        // refresh request.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Each tab's refresh fetches its list again from the server.
        if (position == TAB_DETAIL) {
            // setData receives the current list object; each successful response assigns a new
            // list, so the page has to be bound again afterwards, which the callbacks do.
            magicRecyclerView.setData(detailList);
            refreshLayout.setOnRefreshListener(() -> {
                getIntegralRecordList();
            });
        } else if (position == TAB_WARNING) {
            magicRecyclerView.setData(warningList);
            refreshLayout.setOnRefreshListener(() -> {
                getIntegralUsedRecordList();
            });
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        // Returns the position stored in instantiateItem, for example 0 for the detail page.
        return (int) ((View) object).getTag();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    private void getIntegralRecordList() {
        // Without a signed-in user nothing is fetched, but generateList still runs so that a
        // running spinner stops.
        if (context.getLoginUser() == null) {
            generateList(TAB_DETAIL);
            return;
        }
        context.getRetrofit().create(Service.class)
                .getIntegralRecordList(String.valueOf(context.getLoginUser().getUserId()), 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<PointsDetailData>>() {
                    @Override
                    public void onNext(BasePagingResponse<PointsDetailData> integralRecordListResponse) {
                        super.onNext(integralRecordListResponse);
                        // An unsuccessful response keeps the previous list but still redraws,
                        // which stops the spinner.
                        if (integralRecordListResponse.isSuccess()) {
                            detailList = integralRecordListResponse.getObj().getList();
                        }
                        generateList(TAB_DETAIL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        generateList(TAB_DETAIL);
                    }
                });
    }

    private void getIntegralUsedRecordList() {
        // Without a user no request is made, and the warning list stays empty.
        if (context.getLoginUser() == null) {
            generateList(TAB_WARNING);
            return;
        }
        context.getRetrofit().create(Service.class)
                .getIntegralUsedRecordList(String.valueOf(context.getLoginUser().getUserId()), 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<PointsWarningData>>() {
                    @Override
                    public void onNext(BasePagingResponse<PointsWarningData> usedRecordListResponse) {
                        super.onNext(usedRecordListResponse);
                        if (usedRecordListResponse.isSuccess()) {
                            warningList = usedRecordListResponse.getObj().getList();
                        }
                        generateList(TAB_WARNING);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        generateList(TAB_WARNING);
                    }
                });
    }

    private interface Service {
        @GET("bear/integral/integralRecord/integralRecordList")
        Observable<BasePagingResponse<PointsDetailData>> getIntegralRecordList(@Query("userId") String userId,
                                                                               @Query("pageNum") int pageNum,
                                                                               @Query("pageSize") int pageSize);

        @GET("bear/integral/editRecord/usedRecordList")
        Observable<BasePagingResponse<PointsWarningData>> getIntegralUsedRecordList(@Query("userId") String userId,
                                                                                    @Query("pageNum") int pageNum,
                                                                                    @Query("pageSize") int pageSize);
    }

}
