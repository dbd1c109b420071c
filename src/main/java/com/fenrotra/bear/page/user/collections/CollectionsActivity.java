/*
 * Shows the current user's collected shops, products and ads as three pages of a ViewPager, each
 * page holding a pull-to-refresh list. onCreate builds the pager and its page listener once, and
 * every onResume fires three Retrofit requests. Their results arrive on the main thread, are kept
 * in shopList, productList and adList, and are pushed into whichever page view is already recorded
 * in viewMap. Pages created later read those same fields, so a response may arrive before or after
 * its page exists. Tab clicks, swipes and pull-to-refresh all select a page or a fetch by the
 * index 0, 1 or 2.
 */
package com.fenrotra.bear.page.user.collections;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.collection.GetAdCollectionResponse;
import com.fenrotra.bear.pojo.dto.response.collection.GetProductCollectionResponse;
import com.fenrotra.bear.pojo.dto.response.collection.GetShopCollectionResponse;
import com.fenrotra.bear.pojo.magic.data.collections.CollectionEmptyViewData;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_collections)
@Route(path = "/user/collections")
public class CollectionsActivity extends BaseActivity {
    /**
     * The three tab labels stand for pages 0, 1 and 2 in this order, and clickTab, setTab and the
     * adapter all rely on that mapping.
     */
    @BindView(R.id.activity_collections_tab_business)
    TextView tabBusiness;

    @BindView(R.id.activity_collections_tab_trading_area)
    TextView tabTradingArea;

    @BindView(R.id.activity_collections_tab_ad)
    TextView tabAd;

    @BindView(R.id.activity_collections_view_pager)
    ViewPager viewPager;

    @TitleBarManager(R.id.activity_collections_title_bar)
    NormalTitleBarManager titleBarManager;

    ViewPagerHolderAdapter adapter;

    /**
     * Inflated page views keyed by page index as a string, for example "2" for the ad page. The
     * adapter's constructor creates this map, so it exists only after initView has run, and
     * updateList depends on that.
     */
    Map<String, View> viewMap;


    //分别用来装三个列表的数据
    List shopList = new ArrayList();
    /**
     * The lists start empty so that a page created before its first response still gets a non-null
     * list from instantiateItem.
     */
    List productList = new ArrayList();
    List adList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the pager only once, and loading data is left to onResume.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads all three lists each time the screen comes back to the foreground. The fetches
        // are asynchronous and only fill pages that already exist in viewMap.
        initData();

    }

    private void initView() {
        titleBarManager.setTitle("我的收藏");

        // 使用软件渲染
        tabBusiness.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tabTradingArea.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tabAd.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 初始化ViewPager
        adapter = new ViewPagerHolderAdapter();
        // Constructing the adapter on the line above already created viewMap, and setAdapter then
        // lets the pager instantiate its first pages.
        viewPager.setAdapter(adapter);
        // Swipes keep the tab highlight in step with the visible page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setTab calls setCurrentItem on the page that is already shown. ViewPager does
                // not fire onPageSelected again for the current item, so this does not loop.
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //初始化三个页面数据
    private void initData() {
        // The three requests run side by side and may finish in any order, and each one touches
        // only its own list and page.
        getShopItemCollectList();//调用服务
        getProductItemCollectList();
        getAdItemCollectList();
    }

    @OnClick(value = {R.id.activity_collections_tab_business, R.id.activity_collections_tab_trading_area, R.id.activity_collections_tab_ad})
    public void clickTab(View v) {
        // A click runs setTab, which moves the pager, which fires onPageSelected, which runs
        // setTab again with the same index, so the highlight is simply applied twice.
        switch (v.getId()) {
            case R.id.activity_collections_tab_business:
                setTab(0);
                break;
            case R.id.activity_collections_tab_trading_area:
                setTab(1);
                break;
            case R.id.activity_collections_tab_ad:
                setTab(2);
                break;
            default:
                break;
        }
    }

    //获取收藏商家列表
    private void getShopItemCollectList() {
        // When either check fails the fetch does nothing. A pull-to-refresh that started it keeps
        // its spinner, because only updateList clears it.
        if (null == user) {
            return;
        }
        if (null == retrofit) {
            return;
        }

        //获取定位信息
        AMapLocation aMapLocation = BearApplication.getInstance().getaMapLocation();
        // Without a location fix both coordinates stay 0, and the request is still sent with 0 and
        // 0.
        double longitude = 0;
        double latitude = 0;
        if (aMapLocation != null) {
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
        }
        //调用服务
        retrofit.create(Service.class).getShopCollectionList(
                String.valueOf(user.getUserId()),
                longitude,
                latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShopCollectionResponse>() {
                    @Override
                    public void onNext(final GetShopCollectionResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // A success takes the shop list from the nested obj payload. A failure
                            // resets the list to empty, unlike the product and ad fetches, which
                            // keep their previous list.
                            shopList = response.getObj().getShop();
                        } else {
                            shopList = new ArrayList();
                        }
                        updateList(0, shopList);
                    }
                });
    }

    //获取收藏产品列表
    private void getProductItemCollectList() {
        if (null == user) {
            return;
        }
        if (null == retrofit) {
            return;
        }
        //一次最多取出1000条数据
        retrofit.create(Service.class).getProductItemCollectList(
                String.valueOf(user.getUserId()),
                "1",
                "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetProductCollectionResponse>() {
                    @Override
                    public void onNext(final GetProductCollectionResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // A successful response with no result becomes an empty list, so
                            // setData never receives null from this path.
                            if (response.getResult() != null) {
                                productList = response.getResult();
                            } else {
                                productList = new ArrayList();
                            }
                        }
                        // A failed response shows the previous list again, which also stops the
                        // spinner of a pull-to-refresh.
                        updateList(1, productList);
                    }
                });
    }

    //获取收藏广告列表
    private void getAdItemCollectList() {
        if (null == user) {
            return;
        }
        if (null == retrofit) {
            return;
        }
        //一次最多取出1000条数据
        retrofit.create(Service.class).getAdItemCollectList(
                String.valueOf(user.getUserId()),
                "1",
                "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAdCollectionResponse>() {
                    @Override
                    public void onNext(final GetAdCollectionResponse response) {
                        super.onNext(response);
                        // Handled like the product list: a null result becomes an empty list, and
                        // a failure keeps the old one.
                        if (response.isSuccess()) {
                            if (response.getResult() != null) {
                                adList = response.getResult();
                            } else {
                                adList = new ArrayList();
                            }
                        }
                        // A failed response shows the previous list again, which also stops the
                        // spinner of a pull-to-refresh.
                        updateList(2, adList);
                    }
                });
    }

    //更新对应的RecyclerView，position位置
    private void updateList(int position, List list) {
        // Finds the page by its index key. A page the pager has not created yet is skipped, and
        // instantiateItem later reads the stored field instead.
        View view = viewMap.get(String.valueOf(position));
        if (view != null) {
            MagicRecyclerView recyclerView = (MagicRecyclerView) view.findViewById(R.id.activity_collections_view_recycler_view);
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_collections_view_swipe_refresh);
            recyclerView.setData(list);
            // Clearing the spinner here is what ends a pull-to-refresh started by
            // MyOnRefreshListener.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Resets all three tabs to their normal background and text colour, then highlights only the
     * one at the given index and moves the pager there. An index outside 0 to 2 leaves every tab
     * unselected and the pager unmoved.
     */
    private void setTab(int positon) {
        tabBusiness.setBackgroundResource(R.drawable.tab_add_title_left_normal);
        tabTradingArea.setBackgroundResource(R.drawable.tab_add_title_mid_normal);
        tabAd.setBackgroundResource(R.drawable.tab_add_title_right_normal);

        tabBusiness.setTextColor(getResources().getColor(R.color.text_color_normal));
        tabTradingArea.setTextColor(getResources().getColor(R.color.text_color_normal));
        tabAd.setTextColor(getResources().getColor(R.color.text_color_normal));

        switch (positon) {
            case 0:
                tabBusiness.setBackgroundResource(R.drawable.tab_add_title_left_selected);
                tabBusiness.setTextColor(getResources().getColor(R.color.main_color));
                viewPager.setCurrentItem(0);
                break;
            case 1:
                tabTradingArea.setBackgroundResource(R.drawable.tab_add_title_mid_selected);
                tabTradingArea.setTextColor(getResources().getColor(R.color.main_color));
                viewPager.setCurrentItem(1);
                break;
            case 2:
                tabAd.setBackgroundResource(R.drawable.tab_add_title_right_selected);
                tabAd.setTextColor(getResources().getColor(R.color.main_color));
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * A fixed three-page adapter that inflates a fresh list view for each page and records it in
     * viewMap so the fetch callbacks can find it.
     */
    class ViewPagerHolderAdapter extends PagerAdapter{
        public ViewPagerHolderAdapter() {
            // viewMap belongs to the activity but is created here, so a new adapter starts with an
            // empty map.
            viewMap = new HashMap<>();
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view recorded for that index. The map entry stays until instantiateItem
            // overwrites it for the same index.
            container.removeView(viewMap.get(String.valueOf(position)));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_collections_view, null);
            // The view is recorded before its data is set, so callbacks that arrive later reach
            // this view.
            viewMap.put(String.valueOf(position), view);
            MagicRecyclerView recyclerView = (MagicRecyclerView) view.findViewById(R.id.activity_collections_view_recycler_view);
            recyclerView.setEmptyData(new CollectionEmptyViewData());
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_collections_view_swipe_refresh);
            refreshLayout.setColorSchemeResources(R.color.main_color);

            // Fills the new page from the stored list, so data fetched while the page did not
            // exist still appears.
            switch (position){
                case 0:
                    recyclerView.setData(shopList);
                    break;
                case 1:
                    recyclerView.setData(productList);
                    break;
                case 2:
                    recyclerView.setData(adList);
                    break;
                default:
                    break;
            }

            // Each page's listener re-runs only the fetch for its own index.
            refreshLayout.setOnRefreshListener(new MyOnRefreshListener(position));
            recyclerView.refresh();
            container.addView(view);
            return view;
        }
    }

    /**
     * Ties a page index to its fetch method, and that fetch's callback ends the spinner through
     * updateList.
     */
    class MyOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        int position;
        public MyOnRefreshListener(int position) {
            this.position = position;
        }
        @Override
        public void onRefresh() {
            switch (position){
                case 0:
                    getShopItemCollectList();
                    break;
                case 1:
                    getProductItemCollectList();
                    break;
                case 2:
                    getAdItemCollectList();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Retrofit endpoints used by the three fetch methods. The product call pages with pageNum,
     * while the ad call sends the same value under the query name pageNo. The shop call's
     * coordinates are boxed from the location fix, or 0 when there is none.
     */
    interface Service {
        //获取收藏商家列表
        @GET("shop/collectionList")
        Observable<GetShopCollectionResponse> getShopCollectionList(@Query("userId") String userId, 
                                                                    @Query("longitude") Double longitude,
                                                                    @Query("latitude") Double latitude
                                                                    );

        //获取收藏产品列表
        @GET("bearApp_customer/item_collect_list")
        Observable<GetProductCollectionResponse> getProductItemCollectList(@Query("userId") String userId,
                                                                  @Query("pageNum")String pageNum,
                                                                  @Query("pageSize")String pageSize);

        //获取收藏广告列表
        @GET("api/advert/collect_advert_list")
        Observable<GetAdCollectionResponse> getAdItemCollectList(@Query("userId") String userId,
                                                                  @Query("pageNo") String pageNum,
                                                                  @Query("pageSize") String pageSize);
    }
}
