/*
 * Shows a list of shops, optionally narrowed to one shop tag passed in the launching Intent, with
 * three header tabs that open drop-down popups for classes, distance and sort order. onCreate
 * reads the tag and sets up the list views, and every onResume picks a city name and requests both
 * the shop list and the class tree through the nested Retrofit Service. Each response replaces a
 * shared field and rebuilds that view's data on the main thread. Clicks inside the popups come
 * back through post(), which either selects a class and shows its child nodes, or toasts the
 * picked distance or sort label and closes that popup. Back closes an open popup before it leaves
 * the page.
 */
package com.fenrotra.bear.page.shop.list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.search.detail.SearchDetailActivity;
import com.fenrotra.bear.pojo.dto.response.classlist.GetMainClassListResponse;
import com.fenrotra.bear.pojo.dto.response.shop.GetShopListResponse;
import com.fenrotra.bear.pojo.magic.data.mall.MallClassData;
import com.fenrotra.bear.pojo.magic.data.mall.MallMainClassData;
import com.fenrotra.bear.pojo.magic.data.shop.ShopListData;
import com.fenrotra.bear.pojo.magic.data.shop.ShopLocationData;
import com.fenrotra.bear.pojo.magic.data.shop.ShopSortData;
import com.fenrotra.bear.pojo.magic.holder.mall.MallClassViewHolder;
import com.fenrotra.bear.pojo.magic.holder.shop.ShopLocationViewHolder;
import com.fenrotra.bear.pojo.magic.holder.shop.ShopSortViewHolder;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The layout id is given through BaseActivity's ActivityLayoutId annotation, and Route registers
 * this page with ARouter under the path shop/list.
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_shop_list)
@Route(path = "/shop/list")
public class ShopListActivity extends BaseActivity implements MagicRecyclerView.IHandleMagicEvent {

    /**
     * Optional extras: an int tag id and its display name. The title bar is shown only when both
     * are present and the id is not -1.
     */
    public static final String INTENT_KEY_SHOP_TAG_ID = "intent_key_shop_tag_id";
    public static final String INTENT_KEY_SHOP_TAG_NAME = "intent_key_shop_tag_name";

    /**
     * Sets the title text of the same view that is bound to titleBar below. It is used only when a
     * tag name is shown.
     */
    @TitleBarManager(R.id.activity_shop_list_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_shop_list_title_bar)
    View titleBar;

    @BindView(R.id.activity_shop_list_recycler_view)
    MagicRecyclerView recyclerView;

    /**
     * Header tabs, each opening one popup. All three popups are anchored below title1.
     */
    @BindView(R.id.activity_shop_list_title_1)
    View title1;

    @BindView(R.id.activity_shop_list_title_2)
    View title2;

    @BindView(R.id.activity_shop_list_title_3)
    View title3;

    /**
     * Each popup is built on its first open and reused on later opens. onKeyDown checks all three
     * so Back can close whichever is showing.
     */
    PopupWindow classPopupWindow;
    PopupWindow locationPopupWindow;
    PopupWindow sortPopupWindow;

    /**
     * These are looked up from the popup content views on each open and stay null until their
     * popup is first shown, which is why generateClassList checks them before use.
     */
    MagicRecyclerView classRecyclerView;
    MagicRecyclerView classItemRecyclerView;
    MagicRecyclerView locationRecyclerView;
    MagicRecyclerView sortRecyclerView;

    /**
     * Stays null when the Intent has no tag id extra, and is then passed to the shop request as
     * is.
     */
    Integer shopTagId;
    String shopTagName;
    /**
     * Chosen again on every onResume. It may stay null if neither a saved city nor a located city
     * is available.
     */
    String cityName;

    /**
     * Backing list for recyclerView. generateList creates it once and then clears and refills the
     * same instance.
     */
    List list;
    List<ShopListData> shopList;
    /**
     * Main classes for the class popup. It starts empty and is replaced wholesale by each
     * successful class response.
     */
    List<MallMainClassData> classList = new ArrayList<>();
    /**
     * Holds the classList instance whose first entry was last auto-selected, compared by reference
     * in generateClassList.
     */
    List<MallMainClassData> selectedClassList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tag extras must be read before initView, which decides title-bar visibility from
        // them. Data loading waits for onResume.
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved city wins over the located one. If neither is set, cityName keeps its previous
        // value.
        if (!TextUtils.isEmpty(BearApplication.getSavedCity())) {
            cityName = BearApplication.getSavedCity();
        } else if (BearApplication.getInstance().getaMapLocation() != null && !TextUtils.isEmpty(BearApplication.getInstance().getaMapLocation().getCity())) {
            cityName = BearApplication.getInstance().getaMapLocation().getCity();
        }
        // Runs on every resume, so coming back to the page refetches both shops and classes.
        initData();
    }

    /**
     * 初始化 Intent
     */
    private void initIntent() {
        Intent intent = getIntent();
        // getIntExtra falls back to -1 if the extra exists with another type, and initView treats
        // -1 like a missing tag.
        if (intent.hasExtra(INTENT_KEY_SHOP_TAG_ID)) {
            shopTagId = intent.getIntExtra(INTENT_KEY_SHOP_TAG_ID, -1);
            shopTagName = intent.getStringExtra(INTENT_KEY_SHOP_TAG_NAME);
        }
    }

    /**
     * 初始化 View
     */
    private void initView() {
        // Example: id 5 with the name set shows the bar titled with that name, while id -1 or an
        // empty name hides the bar.
        if (TextUtils.isEmpty(shopTagName) || shopTagId == null || shopTagId == -1) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            titleBarManager.setTitle(shopTagName);
        }
        // Both start with empty data here. The popup list views are still null at this point, so
        // generateClassList only makes sure classList exists.
        generateClassList();
        generateList();
    }

    /**
     * 搜索
     */
    @OnClick(R.id.activity_shop_list_view_search)
    public void search() {
        // Opens the search page in shop mode through ARouter, passing the SearchType enum as a
        // Serializable extra.
        ARouter
                .getInstance()
                .build("/search/detail")
                .withSerializable("intent_search_type", SearchDetailActivity.SearchType.SHOP)
                .navigation();
    }

    /**
     * 初始化弹窗中的分类RecyclerView
     */
    private void initClassRecyclerView() {
        classRecyclerView.setIHandleMagicEvent(this);
        classItemRecyclerView.setIHandleMagicEvent(this);
        // Child nodes of the selected class are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(getBaseContext(), 3);
        classItemRecyclerView.setLayoutManager(manager);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The two requests run independently and may finish in either order. Each one rebuilds
        // only its own views.
        getShopList();
        getClassList();
    }

    /**
     * 生成数据
     */
    private void generateList() {
        if (list == null) {
            list = new ArrayList();
        }
        list.clear();
        recyclerView.setData(list);
        // With no result yet, the list stays empty and refresh shows no shops.
        if (shopList != null) {
            list.addAll(shopList);
        }
        recyclerView.refresh();
    }

    /**
     * 生成分类列表
     */
    private void generateClassList() {
        // Guards against classList having been set to null by a response, so the views are never
        // given null.
        if (classList == null) {
            classList = new ArrayList<>();
        }
        // The popup views exist only after the class popup has been opened once, so each is
        // skipped while it is null.
        if (classRecyclerView != null) {
            classRecyclerView.setData(classList);
            classRecyclerView.refresh();
        }
        if (classItemRecyclerView != null) {
            // Example: after a fresh load classList is a new object, so it differs from
            // selectedClassList and its first class is selected. Reopening the popup later leaves
            // the user's current choice alone, because the references then match.
            if (classList.size() != 0 && classList != selectedClassList) {
                // Marks the first class once for each loaded list. Selection flags on the other
                // classes are not reset here.
                classList.get(0).setSelected(true);
                classItemRecyclerView.setData(classList.get(0).getNodes());
                selectedClassList = classList;
            }
            classItemRecyclerView.refresh();
        }
    }

    /**
     * 获取店铺列表
     */
    private void getShopList() {
        // Returns without a request when the inherited retrofit or user field is null. The shown
        // list then stays as it was.
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }

        // Without a location fix, both coordinates are sent as 0.
        double longitude = 0;
        double latitude = 0;

        AMapLocation aMapLocation = BearApplication.getInstance().getaMapLocation();
        if (aMapLocation != null) {
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
        }

        Service service = retrofit.create(Service.class);
        // Requests page 1 with a page size of 1000 and an empty keyword. The network call runs on
        // the io scheduler and the callback runs on the main thread, where the views are updated.
        service
                .getShopList(user.getUserId(), longitude, latitude, shopTagId, "", cityName, 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShopListResponse>() {
                    @Override
                    public void onNext(GetShopListResponse getShopListResponse) {
                        super.onNext(getShopListResponse);
                        // A failed response is ignored and the current list is kept.
                        if (getShopListResponse.isSuccess()) {
                            if (shopList == null) {
                                shopList = new ArrayList<>();
                            }
                            shopList = getShopListResponse.getResult();
                            generateList();
                        }
                    }
                });
    }

    /**
     * 显示分类弹窗
     */
    @OnClick(R.id.activity_shop_list_title_1)
    public void showClassPopupWindow() {
        // Built once. The transparent background together with setOutsideTouchable lets a tap
        // outside the popup dismiss it.
        if (classPopupWindow == null) {
            classPopupWindow = new PopupWindow(this);
            classPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            LayoutInflater inflater = LayoutInflater.from(this);
            final View contentView = inflater.inflate(R.layout.popupwindow_search_class_view, null, false);
            classPopupWindow.setContentView(contentView);
            classPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            classPopupWindow.setOutsideTouchable(true);
            classPopupWindow.setTouchable(true);
        }

        // The list views are looked up and wired on every open, then filled from the current
        // classList, so classes loaded since the last open appear.
        View contentView = classPopupWindow.getContentView();
        classRecyclerView = (MagicRecyclerView) contentView.findViewById(R.id.popupwindow_search_class_view_class);
        classItemRecyclerView = (MagicRecyclerView) contentView.findViewById(R.id.popupwindow_search_class_view_class_item);
        initClassRecyclerView();
        generateClassList();

        classPopupWindow.showAsDropDown(title1);
    }

    /**
     * 显示定位弹窗
     */
    @OnClick(R.id.activity_shop_list_title_2)
    public void showPositionPopupWindow() {

        // Built once. Its list and back view are rewired and its four distance options are rebuilt
        // on each open.
        if (locationPopupWindow == null) {
            locationPopupWindow = new PopupWindow(this);
            locationPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            locationPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = LayoutInflater.from(this);
            final View contentView = inflater.inflate(R.layout.popupwindow_search_location_view, null, false);
            locationPopupWindow.setContentView(contentView);
            locationPopupWindow.setOutsideTouchable(true);
            locationPopupWindow.setTouchable(true);
        }

        View contentView = locationPopupWindow.getContentView();
        locationRecyclerView = (MagicRecyclerView) contentView.findViewById(R.id.popupwindow_search_location_view_recycler_view);
        View backView = contentView.findViewById(R.id.popupwindow_search_location_view_back_view);
        locationRecyclerView.setIHandleMagicEvent(this);
        // Tapping the back view inside the popup closes it.
        backView.setOnClickListener((v) -> locationPopupWindow.dismiss());

        List list = new ArrayList();
        list.add(new ShopLocationData("1km"));
        list.add(new ShopLocationData("3km"));
        list.add(new ShopLocationData("5km"));
        list.add(new ShopLocationData("10km"));
        locationRecyclerView.setData(list);

        // Drops down below title1, like the other two popups.
        locationPopupWindow.showAsDropDown(title1);

    }

    /**
     * 显示排序弹窗
     */
    @OnClick(R.id.activity_shop_list_title_3)
    public void showSortPopupWindow() {

        if (sortPopupWindow == null) {
            sortPopupWindow = new PopupWindow(this);
            sortPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sortPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = LayoutInflater.from(this);
            // Uses the same layout as the location popup, so its list and back view have that
            // layout's ids.
            final View contentView = inflater.inflate(R.layout.popupwindow_search_location_view, null, false);
            sortPopupWindow.setContentView(contentView);
            sortPopupWindow.setOutsideTouchable(true);
            sortPopupWindow.setTouchable(true);
        }

        View contentView = sortPopupWindow.getContentView();
        sortRecyclerView = (MagicRecyclerView) contentView.findViewById(R.id.popupwindow_search_location_view_recycler_view);
        sortRecyclerView.setIHandleMagicEvent(this);
        contentView.findViewById(R.id.popupwindow_search_location_view_back_view).setOnClickListener((v) -> sortPopupWindow.dismiss());

        // The three sort labels are rebuilt on each open.
        List list = new ArrayList();
        list.add(new ShopSortData("价格最低"));
        list.add(new ShopSortData("好评优先"));
        list.add(new ShopSortData("人气最高"));
        sortRecyclerView.setData(list);

        sortPopupWindow.showAsDropDown(title1);

    }

    /**
     * KeyCode
     *
     * @param keyCode KeyCode
     * @param event   KeyEvent
     * @return 是否响应
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open class, location or sort popup. Otherwise the key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Checks run in the order class, location, sort, and stop at the first open popup, so
            // one Back press closes one popup.
            if (classPopupWindow != null && classPopupWindow.isShowing()) {
                classPopupWindow.dismiss();
                return true;
            }
            if (locationPopupWindow != null && locationPopupWindow.isShowing()) {
                locationPopupWindow.dismiss();
                return true;
            }
            if (sortPopupWindow != null && sortPopupWindow.isShowing()) {
                sortPopupWindow.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭当前页
     */
    @OnClick(R.id.activity_shop_list_back)
    public void back() {
        finish();
    }

    /**
     * 清除分类列表的选择状态
     */
    private void clearListSelected() {
        // Clears the selected flag only on entries that are MallClassData. Entries of other types
        // are left as they are.
        for (Object data : classList) {
            if (data instanceof MallClassData) {
                ((MallClassData) data).setSelected(false);
            }
        }
    }

    /**
     * 获取分类列表
     */
    private void getClassList() {
        Service service = retrofit.create(Service.class);
        service
                .getClassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetMainClassListResponse>() {
                    @Override
                    public void onNext(GetMainClassListResponse getMainClassListResponse) {
                        super.onNext(getMainClassListResponse);
                        // On success classList is replaced and the class views are rebuilt. The
                        // new list object also triggers the first-class selection in
                        // generateClassList.
                        if (getMainClassListResponse.isSuccess()) {
                            classList = getMainClassListResponse.getResult();
                            generateClassList();
                        }
                    }
                });
    }

    /**
     * RecyclerView交互事件处理
     */
    @Override
    public void post(IMagicEvent event) {
        // Events are matched by exact class, so a subclass of one of these event types gets no
        // handling.
        if (event.getClass() == MallClassViewHolder.MallClassClickEvent.class) {
            MallClassViewHolder.MallClassClickEvent magicEvent = (MallClassViewHolder.MallClassClickEvent) event;
            for (Object data : classList) {
                if (data instanceof MallClassData) {
                    MallClassData mallClassData = (MallClassData) data;
                    // Matching uses equals on the ids. For the matching class, every selection is
                    // cleared, that class is marked selected, and its nodes fill the child grid.
                    if (mallClassData.getId().equals(magicEvent.getData().getId())) {
                        clearListSelected();
                        mallClassData.setSelected(true);
                        classItemRecyclerView.setData(mallClassData.getNodes());
                        classItemRecyclerView.refresh();
                    }
                }
            }
            // Redrawn after the loop so the new selection marks show.
            classRecyclerView.refresh();
        } else if (event.getClass() == ShopLocationViewHolder.LocationPickEvent.class) {
            ShopLocationViewHolder.LocationPickEvent magicEvent = (ShopLocationViewHolder.LocationPickEvent) event;
            // A distance pick shows its label in a toast and closes the popup. The shop list is
            // not reloaded.
            ToastUtils.showToast(magicEvent.getData().getContent());
            if (locationPopupWindow != null) {
                locationPopupWindow.dismiss();
            }
        } else if (event.getClass() == ShopSortViewHolder.SortPickEvent.class) {
            ShopSortViewHolder.SortPickEvent magicEvent = (ShopSortViewHolder.SortPickEvent) event;
            ToastUtils.showToast(magicEvent.getData().getContent());
            if (sortPopupWindow != null) {
                sortPopupWindow.dismiss();
            }
        }
    }

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    /**
     * Retrofit endpoints for this page. A Service is created from the inherited retrofit instance
     * on each request.
     */
    interface Service {

        @GET("shop/tag_list")
        Observable<GetMainClassListResponse> getClassList();

        /**
         * Retrofit leaves null query values out of the request, so shopTagId or cityName are
         * omitted when they are null.
         */
        @GET("shop/shopList")
        Observable<GetShopListResponse> getShopList(@Query("userId") Integer userId,
                                                    @Query("longitude") Double longitude,
                                                    @Query("latitude") Double latitude,
                                                    @Query("shopTagId") Integer shopTagId,
                                                    @Query("keywords") String keywords,
                                                    @Query("cityName") String cityName,
                                                    @Query("pageNum") Integer pageNum,
                                                    @Query("pageSize") Integer pageSize);

    }

}
