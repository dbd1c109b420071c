/*
 * Shows a paged, load-more list of either recommended products or nearby shops, chosen by the Type
 * read from the launching Intent. onCreate reads the extras first: the type, and, when the
 * same-city flag is set, a city name taken from the saved city or else from the current map
 * location. It then sets the title, builds the fixed rows and requests page one. Each load-more
 * raises page and requests again, and a successful response appends to productListData or
 * shopListData. generateList then rebuilds the whole list from a header, a divider, a section
 * title and every item loaded so far, while a failure steps page back so the same page is asked
 * for next time.
 */
package com.fenrotra.bear.page.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.search.detail.SearchDetailActivity;
import com.fenrotra.bear.pojo.dto.response.product.RecommendListResponse;
import com.fenrotra.bear.pojo.dto.response.shop.GetShopListResponse;
import com.fenrotra.bear.pojo.magic.data.mall.MallTitleData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.pub.AreaTitleData;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.pojo.magic.data.shop.ShopListData;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_mall)
@Route(path = "/mall/main")
public class MallActivity extends BaseActivity {
    /**
     * Chooses which request, title and search target the screen uses; it arrives as a serializable
     * extra under INTENT_TYPE.
     */
    public enum Type {
        /**
         * 商城
         */
        TYPE_MALL,
        /**
         * 商圈
         */
        TYPE_TRADING_AREA
    }

    /**
     * Both requests are paged, taking pageNum from page and a fixed pageSize of 10 at the call
     * sites.
     */
    interface Service {
        /**
         * 获取商圈列表
         */
        @GET("shop/shopList")
        Observable<GetShopListResponse> getShopList(
                @Query("userId") Integer userId,
                @Query("longitude") Double lng,
                @Query("latitude") Double lat,
                @Query("cityName") String cityName,
                @Query("pageNum") Integer pageNum,
                @Query("pageSize") Integer pageSize
        );

        /**
         * getProductList always sends ptype "1" and an empty keyword, so only the city and the
         * page vary between calls.
         */
        @GET("bearApp_customer/shop_recommendList")
        Observable<RecommendListResponse> getProductList(
                @Query("ptype") String ptype,
                @Query("keyword") String keywork,
                @Query("cityName") String cityName,
                @Query("pageNum") int pageNum,
                @Query("pageSize") int pageSize
        );
    }

    @TitleBarManager(R.id.activity_new_product_title_bar)
    NormalColoredTitleBarManager titleBarManager;

    /**
     * Created on the first generateList with the type and city known at that moment, then reused
     * on every rebuild, so the header object stays the same.
     */
    MallTitleData mallTitleData;

    /**
     * Assigned only in initIntent and never changed afterwards; the title, the request and the
     * search target all branch on it.
     */
    MallActivity.Type type;
    @BindView(R.id.activity_mall_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_mall_search)
    TextView search;
    @BindView(R.id.activity_mall_recycler_view)
    MagicRecyclerView recyclerView;
    /**
     * Mixed-type rows handed to recyclerView; generateList clears and refills this same object
     * instead of replacing it.
     */
    List list;
    /**
     * Holds every product page loaded so far; each rebuild copies all of it into list again.
     */
    List<ProductData> productListData = new ArrayList<>();
    List<ShopListData> shopListData = new ArrayList<>();

    /**
     * Set only from the INTENT_SAME_CITY extra; it switches the title to same-city and turns on
     * the city lookup in initIntent.
     */
    boolean sameCity = false;
    /**
     * Stays empty unless same-city mode finds a city; it is sent as cityName in both requests and
     * passed to the header and to the product search.
     */
    String cityname = "";
    /**
     * One-based number of the page most recently requested; load-more raises it before fetching
     * and a failure lowers it again.
     */
    int page = 1;

    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_SAME_CITY = "intent_same_city";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
        initData();
    }

    /**
     * 初始化Intent
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_TYPE)) {
            type = (MallActivity.Type) intent.getSerializableExtra(INTENT_TYPE);
        }
        if (intent.hasExtra(INTENT_SAME_CITY)) {
            sameCity = intent.getBooleanExtra(INTENT_SAME_CITY, false);
            // The saved city wins; the map location's city is used only when no city was saved,
            // and if both are empty cityname keeps its empty default.
            if (sameCity) {
                if (!TextUtils.isEmpty(BearApplication.getSavedCity())) {
                    cityname = BearApplication.getSavedCity();
                } else {
                    if (BearApplication.getInstance().getaMapLocation() != null) {
                        if (!TextUtils.isEmpty(BearApplication.getInstance().getaMapLocation().getCity())) {
                            cityname = BearApplication.getInstance().getaMapLocation().getCity();
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.activity_mall_search)
    public void search() {
        // Product search carries cityname so results follow the same city scope; shop search sends
        // no city.
        if (type == Type.TYPE_MALL) {
            ARouter.getInstance().build("/search/detail")
                    .withSerializable("intent_search_type", SearchDetailActivity.SearchType.PRODUCT)
                    .withSerializable("intent_search_city", cityname)
                    .navigation();
        } else if (type == Type.TYPE_TRADING_AREA) {
            ARouter.getInstance().build("/search/detail")
                    .withSerializable("intent_search_type", SearchDetailActivity.SearchType.SHOP)
                    .navigation();
        }
    }

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    private void initView() {
        // A zero-height header goes with the classic footer, so paging is driven from the footer's
        // load-more.
        smartRefreshLayout.setHeaderHeight(0);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raising the page before initData makes it fetch the next one, e.g. page 1
                // becomes 2; the response handlers undo this on failure.
                page++;
                initData();
            }
        });

        if (type == Type.TYPE_MALL) {
            if (sameCity) {
                titleBarManager.setTitle("同城");
            } else {
                titleBarManager.setTitle("商城");
            }
        } else if (type == Type.TYPE_TRADING_AREA) {
            titleBarManager.setTitle("商圈");
        }

        // Builds the header, divider and section title right away so they show before any data
        // arrives.
        generateList();
    }

    private void initData() {
        switch (type) {
            case TYPE_MALL: {
                getProductList();
                break;
            }
            case TYPE_TRADING_AREA: {
                getShopList();
                break;
            }
        }
    }

    /**
     * 生成主列表
     */
    private void generateList() {
        if (list == null) {
            list = new ArrayList();
        }
        // setData gets the same list object that is filled below, and the refresh at the end
        // redraws it with the new rows.
        list.clear();
        recyclerView.setData(list);

        //添加头部标题
        if (mallTitleData == null) {
            mallTitleData = new MallTitleData(type, cityname);
        }
        list.add(mallTitleData);
        //分割
        list.add(new SimpleDecoration());

        //添加区域标题
        AreaTitleData areaTitleData = new AreaTitleData();
        areaTitleData.setTitle("- 猜你喜欢 -");
        list.add(areaTitleData);

        //添加产品或商铺列表
        switch (type) {
            case TYPE_MALL: {
                if (productListData != null) {
                    list.addAll(productListData);
                }
                break;
            }
            case TYPE_TRADING_AREA: {
                if (shopListData != null) {
                    list.addAll(shopListData);
                }
                break;
            }
        }
        recyclerView.refresh();
    }

    /**
     * 获取商圈列表
     */
    private void getShopList() {
        // A request needs both the retrofit instance and a user; without either, nothing is
        // fetched.
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }
        AMapLocation mapLocation = BearApplication.getInstance().getaMapLocation();
        // The coordinates fall back to 0, 0 when no location has been obtained yet.
        double lat = 0;
        double lng = 0;
        if (mapLocation != null) {
            lng = mapLocation.getLongitude();
            lat = mapLocation.getLatitude();
        }
        // The request runs on the io scheduler and results come back on the main thread, because
        // the handlers update views.
        retrofit.create(Service.class)
                .getShopList(user.getUserId(), lng, lat, cityname, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShopListResponse>() {
                    @Override
                    public void onNext(GetShopListResponse response) {
                        super.onNext(response);
                        // On success a non-null result is appended and the list is rebuilt, and a
                        // null result still triggers the rebuild; otherwise page steps back, e.g.
                        // a failed page 3 sets page to 2, so the next load-more asks for page 3
                        // again.
                        if (response.isSuccess()) {
                            if (response.getResult() != null) {
                                if (shopListData == null) {
                                    shopListData = new ArrayList<>();
                                }
                                shopListData.addAll(response.getResult());
                            }
                            generateList();
                        } else {
                            page--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the footer's loading state once the request stream has finished.
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error also steps the page back and stops the footer, so the same page
                        // can be retried.
                        page--;
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 获取推荐产品列表
     */
    private void getProductList() {
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }
        // Same flow as getShopList, without coordinates; the user is checked but not sent.
        retrofit.create(Service.class)
                .getProductList("1", "", cityname, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RecommendListResponse>() {
                    @Override
                    public void onNext(RecommendListResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            if (response.getResult() != null) {
                                if (productListData == null) {
                                    productListData = new ArrayList<>();
                                }
                                // New products are appended, so earlier pages remain above them in
                                // the rebuilt list.
                                productListData.addAll(response.getResult());
                            }
                            generateList();
                        } else {
                            page--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        page--;
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }
}
