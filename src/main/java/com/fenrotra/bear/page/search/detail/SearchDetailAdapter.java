/*
 * Backs the three search result pages and fetches their data from the server. The constructor and
 * search each send a shop request, a product request and an ad request; each reply replaces its
 * list and calls generateList, which pushes that list into the page's recycler view if the page
 * has been built. instantiateItem inflates a page, stores it in map under its position and calls
 * generateList, so results that arrived earlier appear once the page exists. A version counter
 * shared by all requests makes replies to an older keyword be ignored.
 */
package com.fenrotra.bear.page.search.detail;

import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.ad.GetAdSearchListResponse;
import com.fenrotra.bear.pojo.dto.response.ad.GetProductSearchListResponse;
import com.fenrotra.bear.pojo.dto.response.ad.GetShopSearchListResponse;
import com.fenrotra.bear.pojo.javabean.User;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SearchDetailAdapter extends PagerAdapter {
    Retrofit retrofit;
    User user;
    /**
     * Page views keyed by the position as a string, for example "1" for the product page;
     * generateList looks pages up here and skips a position with no entry.
     */
    HashMap map = new HashMap<>();
    List<String> mTitleList;
    BaseActivity context;

    String keyword;
    String cityName;
    /**
     * Raised by each search; every request remembers the value it started with, and its reply is
     * dropped if the counter has moved on.
     */
    int searchVersion;

    /**
     * Raw lists holding whatever getResult returned; initData makes them non-null before any page
     * can show them.
     */
    List shopList;
    List adList;
    List productList;

    public SearchDetailAdapter(BaseActivity context, List<String> titleList,
                               User user, Retrofit retrofit, String keyword, String cityName) {
        this.context = context;
        mTitleList = titleList;
        this.user = user;
        this.retrofit = retrofit;
        this.keyword = keyword;
        this.cityName = cityName;
        // Requests start here in the constructor, so results begin loading before any page view
        // exists.
        initData();
    }

    private void initData() {
        if (shopList == null) {
            shopList = new ArrayList();
        }
        if (adList == null) {
            adList  = new ArrayList();
        }
        if (productList == null) {
            productList = new ArrayList();
        }

        // A null refresh layout marks a load that was not started by a pull to refresh.
        getShopSearchData(null);
        getAdSearchList(null);
        getProductSearchData(null);
    }


    public void setUser(User user) {
        this.user = user;
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // The count comes from the title list; SearchDetailActivity passes three titles, matching
        // the three cases in generateList.
        return mTitleList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a fresh page; map keeps the latest view for the position and replaces
        // any older one.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_invoice_item_view, null);
        map.put(String.valueOf(position), view);
        generateList(position);
        container.addView(view);
        return view;
    }

    private void generateList(int position) {
        View view = (View) map.get(String.valueOf(position));
        if (view == null) {
            return;
        }
        // Pulling down on a page reloads only that page's list and passes the layout on to the
        // request.
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.view_pager_invoice_item_view_swipe_refresh);
        refreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.main_color));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Positions follow the titles: 0 is shops, 1 is products and 2 is ads.
                switch (position) {
                    case 0:
                        getShopSearchData(refreshLayout);
                        break;
                    case 1:
                        getProductSearchData(refreshLayout);
                        break;
                    case 2:
                        getAdSearchList(refreshLayout);
                        break;
                }
            }
        });
        MagicRecyclerView recyclerView = view.findViewById(R.id.view_pager_invoice_item_view_recycler_view);
        switch (position) {
            case 0:
                if (shopList == null) {
                    shopList = new ArrayList();
                }
                recyclerView.setData(shopList);
                break;
            case 1:
                if (productList == null) {
                    productList = new ArrayList();
                }
                // Products show in a two-column grid; the other pages keep the recycler view's own
                // layout.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                recyclerView.setData(productList);
                break;
            case 2:
                if (adList == null) {
                    adList = new ArrayList();
                }
                recyclerView.setData(adList);
                break;
        }
    }

    private void getAdSearchList(SwipeRefreshLayout refreshLayout) {
        // With no user, no request is sent and the list keeps its current contents.
        if (user == null) {
            return;
        }
        // Builds a fresh Retrofit from BaseHttpBuilder for every request and stores it, replacing
        // any instance set through the constructor or setRetrofit.
        retrofit = BaseHttpBuilder.build();
        Service service = retrofit.create(Service.class);
        // Captures the counter at send time. Example: typing "a" and then "ab" leaves
        // searchVersion at 2; a late reply to the "a" request still holds 1, fails the check below
        // and leaves adList alone.
        final int version = searchVersion;
        // Asks for page 1 with size 1000, so one request fetches up to 1000 ads with no further
        // paging.
        service.getAdSearchList(keyword, "1", "1000")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAdSearchListResponse>(refreshLayout) {
                    @Override
                    public void onNext(GetAdSearchListResponse response) {
                        super.onNext(response);
                        if (version != searchVersion) {
                            return;
                        }
                        if (response.isSuccess()) {
                            adList = response.getResult();
                            generateList(2);
                        } else {
                            // A failed reply empties the page instead of keeping the results of an
                            // earlier keyword.
                            adList = new ArrayList<>();
                            generateList(2);
                        }
                    }
                });
    }

    private void getProductSearchData(SwipeRefreshLayout refreshLayout) {
        if (user == null) {
            return;
        }
        retrofit = BaseHttpBuilder.build();
        Service service = retrofit.create(Service.class);
        final int version = searchVersion;
        // cityName is null unless the activity was opened in PRODUCT mode; Retrofit leaves out a
        // query parameter whose value is null.
        service.getProductSearchList(keyword, "1", "1000", cityName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetProductSearchListResponse>(refreshLayout) {
                    @Override
                    public void onNext(GetProductSearchListResponse response) {
                        super.onNext(response);
                        if (version != searchVersion) {
                            return;
                        }
                        if (response.isSuccess()) {
                            productList = response.getResult();
                            generateList(1);
                        }else{
                            productList = new ArrayList<>();
                            generateList(1);
                        }
                    }
                });
    }

    private void getShopSearchData(SwipeRefreshLayout refreshLayout) {
        if (user == null) {
            // Unlike the other two loaders, this one stops the pull-to-refresh spinner itself when
            // there is no user.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            return;
        }
        retrofit = BaseHttpBuilder.build();
        Service service = retrofit.create(Service.class);
        // Without a known location, latitude and longitude are sent as "0.0".
        double longitude = 0;
        double latitude = 0;
        AMapLocation location = BearApplication.getInstance().getaMapLocation();
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        final int version = searchVersion;
        service.getShopList(keyword, String.valueOf(latitude), String.valueOf(longitude), String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShopSearchListResponse>(refreshLayout) {
                    @Override
                    public void onNext(GetShopSearchListResponse response) {
                        super.onNext(response);
                        if (version != searchVersion) {
                            return;
                        }
                        if (response.isSuccess()) {
                            shopList = response.getResult();
                            generateList(0);
                        } else {
                            shopList = new ArrayList<>();
                            generateList(0);
                        }
                    }
                });
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // The counter is raised before the new requests read it, so they carry the new value and
        // every reply still in flight for the previous keyword is discarded.
        searchVersion++;
        getShopSearchData(null);
        getProductSearchData(null);
        getAdSearchList(null);
    }

    /**
     * The paths are relative to the base URL of the Retrofit built by BaseHttpBuilder, and every
     * parameter is sent as a query string.
     */
    interface Service {

        @GET("shop/shopList")
        Observable<GetShopSearchListResponse> getShopList(@Query("keywords") String keywords, @Query("latitude") String latitude,
                                                          @Query("longitude") String longitude, @Query("userId") String userId);

        @GET("api/advert/search")
        Observable<GetAdSearchListResponse> getAdSearchList(@Query("keyword") String keyword, @Query("pageNo") String pageNum,
                                                            @Query("pageSize") String pageSize);

        @GET("bearApp_customer/shop_recommendList")
        Observable<GetProductSearchListResponse> getProductSearchList(@Query("keyword") String keyword, @Query("pageNum") String pageNum,
                                                                      @Query("pageSize") String pageSize, @Query("cityName") String cityName);

    }
}
