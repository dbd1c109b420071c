/*
 * Shows the products of one mall tag in a list. onCreate reads the tag source and an optional city
 * from the launching intent, binds an empty list to the recycler view, then requests up to 1000
 * items from a Retrofit endpoint and passes the result to the recycler view on the main thread.
 * The tag id comes from either a MallItemData or a MallClassData extra, which also supplies the
 * title; when neither is present, no request is made. All three title views open one shared popup
 * window, created on the first tap, and the back key closes that popup before normal back handling
 * runs.
 */
package com.fenrotra.bear.page.mall.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.classlist.GetFilterItemResponse;
import com.fenrotra.bear.pojo.magic.data.mall.MallClassData;
import com.fenrotra.bear.pojo.magic.data.mall.MallItemData;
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
 * 商品分类详情
 */

@Route(path = "/mall/class_detail")
@BaseActivity.ActivityLayoutId(R.layout.activity_mall_class_detail)
public class MallClassDetailActivity extends BaseActivity {

    /**
     * Extra key for a serializable MallItemData. initIntent checks it before INTENT_TITLE, so this
     * one wins when both are present.
     */
    public final static String INTENT_CLASS = "intent_class";

    /**
     * Extra key for a serializable MallClassData, read only when INTENT_CLASS is absent.
     */
    public final static String INTENT_TITLE = "intent_title";

    public final static String INTENT_CLASS_TYPE = "intent_class_type";

    /**
     * Extra key for the city name string that is sent as the cityName query parameter.
     */
    public final static String INTENT_CITY_NAME = "intent_city_name";

    @BindView(R.id.activity_mall_class_detail_recycler_view)
    MagicRecyclerView recyclerView;

    @BindView(R.id.activity_mall_class_detail_title_1)
    View tvTitle1;

    @BindView(R.id.activity_mall_class_detail_title_2)
    View tvTitle2;

    @BindView(R.id.activity_mall_class_detail_title_3)
    View tvTitle3;

    @TitleBarManager(R.id.activity_mall_class_detail_title_bar)
    NormalTitleBarManager titleBarManager;

    /**
     * Raw result of the last successful response; it is null until one arrives.
     */
    List productList;

    /**
     * Backing list that generateList hands to the recycler view; it is rebuilt from productList on
     * each call.
     */
    List list;

    /**
     * initIntent sets at most one of these two, and that one supplies the tag id in getProducts.
     */
    MallClassData mallClassData;

    MallItemData mallItemData;

    /**
     * Stays null when the intent has no city extra. Retrofit then leaves cityName out of the
     * query.
     */
    String cityName;

    /**
     * One popup shared by all three title taps; it is null until the first tap.
     */
    PopupWindow classPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent must run before initData, because getProducts reads the tag data and city
        // that initIntent stores.
        initIntent();
        initView();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if(intent.hasExtra(INTENT_CLASS)){
            // The cast assumes the extra was put as a MallItemData.
            mallItemData = (MallItemData) intent.getSerializableExtra(INTENT_CLASS);
            titleBarManager.setTitle(mallItemData.getTagName());
        }else if(intent.hasExtra(INTENT_TITLE)){
            mallClassData = (MallClassData) intent.getSerializableExtra(INTENT_TITLE);
            titleBarManager.setTitle(mallClassData.getTagName());
        }

        if(intent.hasExtra(INTENT_CITY_NAME)){
            cityName = intent.getStringExtra(INTENT_CITY_NAME);
        }
    }

    private void initView() {


        // productList is still null here, so the recycler view first gets an empty list.
        generateList();
    }


    private void initData() {
        getProducts();
    }

    private void generateList() {
        if(list == null){
            list = new ArrayList();
        }
        // The list is cleared before copying, so calling generateList again does not duplicate
        // entries.
        list.clear();
        if(productList != null){
            list.addAll(productList);
        }
        recyclerView.setData(list);
        recyclerView.refresh();
    }

    private void getProducts() {
        // With no tag source the request is skipped and the list stays empty.
        if(mallClassData == null && mallItemData == null){
            return;
        }

        Service service = retrofit.create(Service.class);
        Integer tagId = null;
        if(mallClassData != null){
            tagId = mallClassData.getTagId();
        }else if(mallItemData != null){
            tagId = mallItemData.getTagId();
        }
        // Example: tag id 12 sends tagId "12", status "2", sort "created_at", order "asc", pageNum
        // "1" and pageSize "1000", and leaves out the null shopId. If getTagId returns null,
        // String.valueOf sends the text "null".
        service.getFilterItem(String.valueOf(tagId), null, "2", "created_at", "asc", "1", "1000", cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetFilterItemResponse>() {
                    @Override
                    public void onNext(GetFilterItemResponse response) {
                        super.onNext(response);
                        // Unsuccessful responses change nothing here, so the list keeps its
                        // previous content.
                        if(response.isSuccess()){
                            productList = response.getResult();
                            // The response list goes straight to the recycler view and bypasses
                            // generateList, so the list field keeps its old content.
                            recyclerView.setData(productList);
                        }
                    }
                });
    }

    /**
     * Retrofit interface for the recommend-list endpoint. Every parameter is passed as a query
     * string.
     */
    interface Service{
        @GET("bearApp_customer/shop_recommendList")
        Observable<GetFilterItemResponse> getFilterItem(
                @Query("tagId") String tagId,
                @Query("shopId") String shopId,
                @Query("status") String status,
                @Query("sort") String sort,
                @Query("order") String order,
                @Query("pageNum") String pageNum,
                @Query("pageSize") String PageSize,
                @Query("cityName") String cityName);
    }

    @OnClick(R.id.activity_mall_class_detail_title_1)
    public void showClassPopupWindow(){
        if(classPopupWindow == null) {
            classPopupWindow = new PopupWindow(this);
            classPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            classPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popupwindow_search_class_view, null, false);
            classPopupWindow.setContentView(popupWindowView);
            classPopupWindow.setOutsideTouchable(true);
            classPopupWindow.setTouchable(true);
        }
        classPopupWindow.showAsDropDown(tvTitle1);
    }

    @OnClick(R.id.activity_mall_class_detail_title_2)
    public void showPositionPopupWindow(){
        if(classPopupWindow == null) {
            classPopupWindow = new PopupWindow(this);
            classPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            classPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popupwindow_search_class_view, null, false);
            classPopupWindow.setContentView(popupWindowView);
            classPopupWindow.setOutsideTouchable(true);
            classPopupWindow.setTouchable(true);
        }
        classPopupWindow.showAsDropDown(tvTitle1);
    }

    @OnClick(R.id.activity_mall_class_detail_title_3)
    public void showSortPopupWindow(){
        if(classPopupWindow == null) {
            classPopupWindow = new PopupWindow(this);
            classPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            classPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popupwindow_search_class_view, null, false);
            classPopupWindow.setContentView(popupWindowView);
            classPopupWindow.setOutsideTouchable(true);
            classPopupWindow.setTouchable(true);
        }
        classPopupWindow.showAsDropDown(tvTitle1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the popup is showing, back only closes it and consumes the event. Otherwise
        // default back handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(classPopupWindow != null && classPopupWindow.isShowing()){
                classPopupWindow.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
