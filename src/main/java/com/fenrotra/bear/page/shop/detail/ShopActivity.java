/*
 * Shows one shop's details in a pull-to-refresh list and lets the user share the shop or toggle it
 * as a favourite. onCreate reads the shop id from the launching intent, wires the title bar
 * buttons and builds an empty list. Each onResume and each pull-down calls getShopDetail, which
 * queries the Service endpoint off the main thread and, on success, stores the result in
 * shopDetail and rebuilds the rows through generateList. Sharing reads shopDetail, so it only gets
 * share data after a detail load has succeeded.
 */
package com.fenrotra.bear.page.shop.detail;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.shop.GetShopByIdResponse;
import com.fenrotra.bear.pojo.javabean.ShopDetail;
import com.fenrotra.bear.pojo.magic.data.brand.BrandTitleData;
import com.fenrotra.bear.pojo.magic.data.mine.MineNormalData;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.pojo.magic.data.pub.TextAreaData;
import com.fenrotra.bear.utils.DisplayUtils;
import com.fenrotra.bear.utils.ShareUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.TitleBarFactory;
import com.fenrotra.component.titlebar.TitleBarManager;
import com.fenrotra.component.titlebar.TransparentTitleBarManager;
import com.fenrotra.component.view.popupwindow.SharePopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_shop)
@Route(path="/shop/main")
public class ShopActivity extends BaseActivity {
    /**
     * Extra key under which callers pass the shop id as a String; without it id stays null and
     * getShopDetail and collect send no request.
     */
    public static final String INTENT_SHOP_ID = "intent_shop_id";

    @BindView(R.id.srl_mall_class_detail)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.activity_shop_recycler_view)
    MagicRecyclerView recyclerView;
    @BindView(R.id.activity_shop_title_bar)
    View titleBar;

    @TitleBarManager(R.id.activity_shop_title_bar)
    TransparentTitleBarManager titleBarManager;

    /**
     * Created on the first share tap and reused for every later tap, so its click listeners are
     * attached once.
     */
    SharePopupWindow sharePopupWindow;

    /**
     * These row objects are reused across rebuilds: generateList overwrites their fields and adds
     * them to the list again rather than creating new ones.
     */
    BrandTitleData brandTitleData = new BrandTitleData();
    MineNormalData productDescTitle = new MineNormalData();
    TextAreaData productDesc = new TextAreaData();
    String id;
    /**
     * Raw list of rows of mixed types that backs the recycler view; generateList clears and
     * refills it each time.
     */
    List list;
    /**
     * Last successfully loaded detail; null until the first successful response, and kept as is
     * when a later response is unsuccessful.
     */
    ShopDetail shopDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id must be read before anything that loads data, and initView runs generateList while
        // shopDetail is still null, so the page first shows an empty list.
        initIntent();
        initTitleBar();
        initView();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Loading here rather than in onCreate reloads the detail, including its favourite state,
        // each time the page comes back to the foreground.
        initData();
    }

    private void initIntent(){
        Intent intent = getIntent();
        if(intent.hasExtra(INTENT_SHOP_ID)){
            id = intent.getStringExtra(INTENT_SHOP_ID);
        }
    }

    private void initTitleBar(){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The status bar is made transparent by getStatusBarColor, so this top margin of the
        // status bar height keeps the title bar from drawing under it.
        layoutParams.setMargins(0, TitleBarFactory.getStatusBarHeight(this), 0, 0);
        titleBar.setLayoutParams(layoutParams);
        titleBarManager.getScan().setOnClickListener(v -> scanBusiness.startScan(ShopActivity.this));
        titleBarManager.getShare().setOnClickListener(v -> showSharePopupWindow());
        // The tap requests the opposite of the current favourite state; the icon only changes once
        // the server reports success in collect.
        titleBarManager.getCollection().setOnClickListener(v -> {if(titleBarManager.isCollection()){collect(false);}else{collect(true);}});
    }

    private void showSharePopupWindow() {
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow(this);
            sharePopupWindow.setMicroMsgViewClickListener(v -> {
                ShareUtils.wxShare(ShopActivity.this, getShareData(),new ShareCallBack());
                sharePopupWindow.dismiss();
            });
            sharePopupWindow.setCircleViewClickListener(v -> {
                ShareUtils.wxCircleShare(ShopActivity.this, getShareData(),new ShareCallBack());
                sharePopupWindow.dismiss();
            });
            sharePopupWindow.setMicroBlogViewClickListener(v -> {
                ShareUtils.sinaShare(ShopActivity.this, getShareData(),new ShareCallBack());
                sharePopupWindow.dismiss();
            });
            sharePopupWindow.setQQViewClickListener(v -> {
                ShareUtils.qqShare(ShopActivity.this, getShareData() ,new ShareCallBack());
                sharePopupWindow.dismiss();
            });
        }
        // The popup is placed with a y offset equal to the negated navigation bar height.
        Point point = DisplayUtils.getNavigationBarSize(ShopActivity.this);
        sharePopupWindow.showAtLocation(titleBar, Gravity.NO_GRAVITY, 0, -point.y);
    }

    /**
     * Builds the shared web link from the shop id, the current user id and the coordinates stored
     * in the application; returns null when no detail with a shop has been loaded.
     */
    private UMWeb getShareData(){
        if(shopDetail != null && shopDetail.getShop() != null){
            String url = "http://app.example/api/common/shop/detail?id="+ shopDetail.getShop().getShopId()+"&userId="+ user.getUserId()+
                    "&longitude="+ BearApplication.getInstance().getLongitude()+"&latitude="+BearApplication.getInstance().getLatitude();
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(shopDetail.getShop().getName());
            umWeb.setThumb(new UMImage(getApplicationContext(), shopDetail.getShop().getShopImageUrl()));
            // A null or empty note falls back to a fixed placeholder description.
            if(!TextUtils.isEmpty(shopDetail.getShop().getNote())){
                umWeb.setDescription(shopDetail.getShop().getNote());
            }else{
                umWeb.setDescription("暂无商家描述");
            }
            return umWeb;
        }
        return null;
    }

    private void initView(){
        generateList();
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getShopDetail();
            }
        });
    }

    private void initData(){
        getShopDetail();
    }

    @Override
    protected int getStatusBarColor(){
        return getResources().getColor(android.R.color.transparent);
    }

    private void generateList(){
        if(list == null){
            list = new ArrayList();
        }
        list.clear();
        // The recycler view receives this same list instance; rows added below become visible when
        // refresh is called at the end.
        recyclerView.setData(list);

        if(shopDetail != null){
            // getCollection returns a Boolean, so a null value is treated as not a favourite.
            if(shopDetail.getCollection() != null && shopDetail.getCollection()){
                titleBarManager.setCollection(true);
            }else{
                titleBarManager.setCollection(false);
            }
            brandTitleData.setId(shopDetail.getShop().getShopId());
            // The banner image is preferred; the plain shop image is used when the banner URL is
            // null or empty.
            brandTitleData.setImgUrl(TextUtils.isEmpty(shopDetail.getShop().getBannerImgUrl())?shopDetail.getShop().getShopImageUrl():shopDetail.getShop().getBannerImgUrl());
            brandTitleData.setTitle(shopDetail.getShop().getName());
            if(shopDetail.getShop().getDiscount() != null){
                // The discount is multiplied by ten for display with one decimal, so a discount of
                // 0.85 is shown as 8.5.
                brandTitleData.setDesc(String.format("平台特享: %.1f 折 (积分抵扣)", shopDetail.getShop().getDiscount().floatValue() * 10.0F));
            }else{
                brandTitleData.setDesc("平台特享");
            }
            brandTitleData.setLocation(shopDetail.getShop().getAdress());
            brandTitleData.setDistance(shopDetail.getDistance());
            brandTitleData.setShopLevel(shopDetail.getStarLevel());
            brandTitleData.setPhone(shopDetail.getShop().getMobile());
            brandTitleData.setShopPrice(shopDetail.getShopPrice());
            list.add(brandTitleData);

            // SimpleDecoration rows act as separators between sections.
            list.add(new SimpleDecoration());

            productDescTitle.setTitle("商家介绍");
            productDescTitle.setTitleColor(getResources().getColor(R.color.text_color_normal));
            productDescTitle.setHasArrow(false);
            list.add(productDescTitle);

            productDesc.setContext(shopDetail.getShop().getNote());
            list.add(productDesc);

            list.add(new SimpleDecoration());

            // The review section is added only when there is at least one comment; for example,
            // three comments give a header showing (3), then the three comment objects as rows,
            // then a separator.
            if(shopDetail.getShopComments() != null && shopDetail.getShopComments().size() != 0){
                MineNormalData shopCommentTitle = new MineNormalData();
                shopCommentTitle.setTitle(String.format("真实用户评价 (%d)", shopDetail.getShopComments().size()));
                shopCommentTitle.setTitleColor(getResources().getColor(R.color.text_color_normal));
                shopCommentTitle.setHasArrow(false);
                list.add(shopCommentTitle);

                list.addAll(shopDetail.getShopComments());

                list.add(new SimpleDecoration());
            }
        }
        recyclerView.refresh();
    }

    private void getShopDetail(){
        refreshLayout.setRefreshing(false);
        // With no retrofit, no user or no shop id this returns without a request, leaving
        // shopDetail and the list unchanged.
        if(retrofit == null){
            return;
        }
        if(user == null || TextUtils.isEmpty(id)){
            return;
        }
        Service service = retrofit.create(Service.class);
        // Coordinates fall back to 0 when the application holds no location fix.
        double longitude = 0;
        double latitude = 0;
        AMapLocation aMapLocation = BearApplication.getInstance().getaMapLocation();
        if(aMapLocation != null){
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
        }
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // generateList can update views directly.
        service.getShopDetail(user.getUserId(), id, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShopByIdResponse>(){
                    @Override
                    public void onNext(GetShopByIdResponse getShopByIdResponse) {
                        super.onNext(getShopByIdResponse);
                        // An unsuccessful response leaves the previous detail and rows in place.
                        if(getShopByIdResponse.isSuccess()){
                            shopDetail = getShopByIdResponse.getObj();
                            generateList();
                        }
                    }
                });
    }

    private void collect(boolean collect){
        if(retrofit == null){
            return;
        }
        if(user == null || TextUtils.isEmpty(id)){
            return;
        }
        if(collect){
            // Integer.valueOf parses the String id; a non-numeric id throws NumberFormatException
            // here, before any request is made.
            retrofit.create(Service.class).collcet(Integer.valueOf(id), user.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse>(){
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            if(baseResponse.isSuccess()){
                                ToastUtils.showToast("收藏成功");
                                titleBarManager.setCollection(true);
                            }
                        }
                    });
        }else{
            retrofit.create(Service.class).delCollcet(Integer.valueOf(id), user.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse>(){
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            if(baseResponse.isSuccess()){
                                ToastUtils.showToast("取消收藏成功");
                                titleBarManager.setCollection(false);
                            }
                        }
                    });
        }

    }

    /**
     * Turns the outcome reported by ShareUtils into a toast for either success or failure.
     */
    class ShareCallBack implements ShareUtils.Callback{

        @Override
        public void callback(boolean success) {
            if(success){
                ToastUtils.showToast("分享成功");
            }else{
                ToastUtils.showToast("未能成功分享，请检查分享平台app是否已安装");
            }
        }
    }

    /**
     * Retrofit endpoint definitions; the detail call takes the shop id as a String while both
     * favourite calls take it as an Integer.
     */
    interface Service{
        @GET("shop/shopDetail")
        Observable<GetShopByIdResponse> getShopDetail(@Query("userId") Integer userId,
                                                      @Query("shopId") String id,
                                                      @Query("longitude") Double longitude,
                                                      @Query("latitude") Double latitude);
        @GET("shop/collection")
        Observable<BaseResponse> collcet(@Query("shopId") Integer shopId,
                                         @Query("userId") Integer userId);
        @DELETE("shop/delCollection")
        Observable<BaseResponse> delCollcet(@Query("shopId") Integer shopId,
                                    @Query("userId") Integer userId);
    }
}
