/*
 * Home tab showing a refreshable list: a search bar with a city, a looping banner, an ad row, an
 * index block, a section title and paged recommended products. onViewCreated wires the refresh
 * callbacks and builds a first list. initData, pull-to-refresh and load-more fetch recommendations
 * and banners through the host activity's Retrofit, and each successful response rebuilds the
 * whole list through generateList. searchViewData and viewPagerData are kept across rebuilds, so a
 * chosen city and loaded banner URLs survive each rebuild. page, cachePage and isRefresh together
 * decide whether a response's products are appended.
 */
package com.fenrotra.bear.page.main.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseFragment;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.city.CityPickerActivity;
import com.fenrotra.bear.page.main.MainActivity;
import com.fenrotra.bear.pojo.dto.response.banner.GetBannerListResponse;
import com.fenrotra.bear.pojo.dto.response.product.RecommendListResponse;
import com.fenrotra.bear.pojo.javabean.area.City;
import com.fenrotra.bear.pojo.magic.data.main.IndexViewPagerData;
import com.fenrotra.bear.pojo.magic.data.main.MainIndexData;
import com.fenrotra.bear.pojo.magic.data.main.SearchViewData;
import com.fenrotra.bear.pojo.magic.data.main.SimpleAdData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.pub.AreaTitleData;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.pojo.magic.holder.main.SearchViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseFragment.FragmentLayoutId(R.layout.fragment_main_tab_index)
public class TabIndexFragment extends BaseFragment implements MagicRecyclerView.IHandleMagicEvent {

    @BindView(R.id.fragment_main_tab_index_recycler_view) MagicRecyclerView recyclerView;

    @BindView(R.id.fragment_main_tab_index_smart_refresh) SmartRefreshLayout smartRefreshLayout;

    /**
     * Flat item list handed to the recycler; generateList clears and refills it in place, so its
     * order is the on-screen order.
     */
    List list;

    IndexViewPagerData viewPagerData;

    /**
     * Holds recommended products across pages; a refresh clears it and each accepted page is
     * appended, so after page 3 it holds the items of pages 1 to 3.
     */
    List<ProductData> recommendProductData = new ArrayList<>();

    SearchViewData searchViewData;

    MainActivity activity;

    /**
     * Sent as the keyword query; nothing in this class changes it, so each request sends an empty
     * keyword.
     */
    String keyword = "";

    /**
     * Page number of the next recommendation request, starting at 1; load-more raises it first,
     * and a failed load-more lowers it again.
     */
    int page = 1;

    /**
     * Last page whose products were appended; 0 means none yet, so a first non-empty page-1
     * response passes the duplicate check.
     */
    int cachePage = 0;

    /**
     * Set by pull-to-refresh so a page-1 response is appended even when cachePage is already 1;
     * cleared when the request completes or fails.
     */
    boolean isRefresh = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // getRecommendList and getBannerList make no request while activity is null, so it is set
        // before calling super.
        activity = (MainActivity) getActivity();

        super.onViewCreated(view, savedInstanceState);

        recyclerView.setIHandleMagicEvent(this);

        // These give the pull-down and pull-up indicators, which the request callbacks later close
        // with finishRefresh and finishLoadMore.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));

        initView();

        // Shows the fixed rows and creates searchViewData before any data arrives; initData skips
        // the city step while searchViewData is still null.
        generateList();

    }

    private void initView() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 with an emptied product list, then reloads
                // banners and the city through initData as well.
                page = 1;
                if (recommendProductData != null) {
                    recommendProductData.clear();
                }
                isRefresh = true;
                initData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the call asks for the next page; with page 2
                // loaded, load-more requests page 3.
                page++;
                getRecommendList();
            }
        });
    }

    @Override
    public void initData() {
        getRecommendList();

        getBannerList();

        // The city is filled only once: this step is skipped when the search row is not built yet
        // or already has a city, for example one the user picked.
        if (searchViewData == null || searchViewData.getCity() != null) {
            return;
        }

        // 检查是否有存放的城市
        if (!TextUtils.isEmpty(BearApplication.getSavedCity())) {
            String savedCity = BearApplication.getSavedCity();
            City city = new City();
            city.setName(savedCity);
            searchViewData.setCity(city);
            generateList();
        }
        else {
            // 读取app中定位的城市信息
            if (BearApplication.getInstance().getaMapLocation() == null) {
                return;
            }

            City city = new City();
            city.setName(BearApplication.getInstance().getaMapLocation().getCity());
            searchViewData.setCity(city);

            // The located city's name is saved, so later runs take the saved-city branch instead
            // of reading the location again.
            BearApplication.saveCity(city.getName());

            generateList();
        }
    }

    /**
     * Rebuilds the whole list on each call, reusing searchViewData and viewPagerData and creating
     * new ad, spacer and title rows; the result reaches the recycler only while its view is bound.
     */
    private void generateList() {
        if (list == null) {
            list = new ArrayList();
        }
        list.clear();

        if (searchViewData == null) {
            searchViewData = new SearchViewData();
        }
        list.add(searchViewData);

        if (viewPagerData == null) {
            viewPagerData = new IndexViewPagerData();
        }
        // Looping is set on every rebuild, so a reused banner object stays looping.
        viewPagerData.setLoop(true);

        list.add(viewPagerData);

        // A null entry sits at position 2, between the banner and the ad row.
        list.add(null);

        SimpleAdData adData = new SimpleAdData();
        ArrayList<String> htmlStrList = new ArrayList<>();
        // The ad row gets two identical HTML-styled strings.
        htmlStrList.add("<font color=\"#999999\">省钱熊售后</font><font color=\"#FF861b\">退货无忧</font><font color=\"#999999\">服务上线</font>");
        htmlStrList.add("<font color=\"#999999\">省钱熊售后</font><font color=\"#FF861b\">退货无忧</font><font color=\"#999999\">服务上线</font>");
        adData.setHtmlStrs(htmlStrList);
        list.add(adData);

        list.add(new SimpleDecoration());
        list.add(new MainIndexData());
        list.add(new SimpleDecoration());

        AreaTitleData titleData = new AreaTitleData();
        titleData.setTitle("----- 商城推荐 -----");
        list.add(titleData);

        // Products always come last, after the section title.
        if (recommendProductData != null) {
            list.addAll(recommendProductData);
        }

        if (recyclerView != null) {
            recyclerView.setData(list);
        }
    }

    private void getRecommendList() {
        // Without a bound refresh layout the request is skipped too, because the callbacks must
        // close its indicators.
        if (activity == null || activity.getRetrofit() == null) {
            return;
        }
        if (smartRefreshLayout == null) {
            return;
        }
        // The query sends ptype "1", the current keyword, the page number and a page size of 10.
        // The call runs on the IO scheduler and results arrive on the main thread, where the list
        // and views are touched.
        activity.getRetrofit().create(Service.class).getRecommendList("1", keyword, page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<RecommendListResponse>() {

                @Override
                public void onNext(RecommendListResponse recommendListResponse) {
                    super.onNext(recommendListResponse);
                    // On an unsuccessful response nothing is appended and the list is not rebuilt;
                    // onComplete still closes the indicators.
                    if (recommendListResponse.isSuccess()) {
                        // 保证不重复添加数据
                        if (recommendListResponse.getResult() != null
                            && !recommendListResponse.getResult().isEmpty()
                        && (cachePage != page || isRefresh)) {
                            // Example: appending page 2 sets cachePage to 2, so another page-2
                            // response without a refresh is dropped. After a refresh, page 1 is
                            // accepted even if cachePage was already 1. An empty result neither
                            // appends nor updates cachePage.
                            recommendProductData.addAll(recommendListResponse.getResult());
                            cachePage = page;
                        }
                        // The list is rebuilt after every successful response, even one that added
                        // nothing.
                        generateList();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed load-more page is requested again on the next load-more.
                    if (!isRefresh && page > 1) {
                        page--;
                    }
                    // isRefresh is cleared on failure too, so a stale refresh flag does not let a
                    // later load-more response through.
                    isRefresh = false;
                    if (smartRefreshLayout == null) {
                        return;
                    }
                    // Both indicators are closed because this observer serves refresh and
                    // load-more alike.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    isRefresh = false;
                    if (smartRefreshLayout == null) {
                        return;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            });
    }

    /**
     * The banner request has no completion handling of its own, so the refresh indicator depends
     * only on the recommendation request.
     */
    private void getBannerList() {
        if (activity == null || activity.getRetrofit() == null) {
            return;
        }

        activity.getRetrofit().create(Service.class).getBannerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<GetBannerListResponse>() {

                @Override
                public void onNext(GetBannerListResponse getBannerListResponse) {
                    super.onNext(getBannerListResponse);

                    if (getBannerListResponse.isSuccess()) {
                        if (getBannerListResponse.getResult() != null) {
                            if (viewPagerData != null) {
                                // URLs are stored on the kept viewPagerData, so later rebuilds
                                // keep showing them.
                                viewPagerData.setUrlList(getBannerListResponse.getResult());
                            }
                        }

                        generateList();
                    }
                }
            });
    }

    @Override
    public void post(IMagicEvent iMagicEvent) {
        // Events are matched by exact class, so a subclass of these event types is ignored.
        if (iMagicEvent.getClass() == SearchViewHolder.CityEvent.class) {
            // 点击了城市定位
            ARouter.getInstance().build("/main/city_picker").navigation(activity, BearApplication.getRequestCode(CityPickerActivity.class));
        }
        else if (iMagicEvent.getClass() == SearchViewHolder.SearchKeyEvent.class) {
            // 点击搜索
            ARouter.getInstance().build("/search/detail").navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Matched with the same getRequestCode call that post uses to start the picker.
            if (requestCode == BearApplication.getRequestCode(CityPickerActivity.class)) {
                // The picked city arrives as the serializable extra "intent_pick_city". It
                // replaces the current city, and its name is saved so initData takes the
                // saved-city branch later.
                City city = (City) data.getSerializableExtra("intent_pick_city");

                searchViewData.setCity(city);
                BearApplication.saveCity(city.getName());

                generateList();
            }
        }
    }


    /**
     * Retrofit endpoints, resolved against the base URL of the activity's Retrofit instance.
     */
    interface Service {

        @GET("bearApp_customer/shop_recommendList")
        Observable<RecommendListResponse> getRecommendList(@Query("ptype") String ptype, @Query("keyword") String key, @Query("pageNum") int pageNum, @Query("pageSize") int size);

        @GET("api/banner/list")
        Observable<GetBannerListResponse> getBannerList();
    }
}
