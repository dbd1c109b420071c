/*
 * Shows the status header of a shop order: a status label taken from the item, plus the shop's
 * image, name, keyword, price, location, distance, contacts and star rating fetched from the
 * server. bindData records the shop id, wraps the star view, draws what it can and then starts the
 * request. initView draws nothing while shopDetail is null and runs again on the main thread once
 * a successful response arrives. The shopDetail field is the only link between the request and the
 * drawing.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.dto.response.shop.GetShopByIdResponse;
import com.fenrotra.bear.pojo.javabean.ShopDetail;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.order.ShopOrderDetailStatusData;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.view.StarView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ShopOrderDetailStatusViewHolder extends BearBaseHolder {

    @BindView(R.id.item_shop_order_detail_status_view_status_name)
    TextView tvStatusName;

    @BindView(R.id.item_shop_order_detail_status_view_img)
    SimpleDraweeView img;
    @BindView(R.id.item_shop_order_detail_status_view_title)
    TextView tvTitle;
    @BindView(R.id.item_shop_order_detail_status_view_class)
    TextView tvClass;
    @BindView(R.id.item_shop_order_detail_status_view_price)
    TextView tvPrice;

    @BindView(R.id.item_shop_order_detail_status_view_location)
    TextView tvLocation;
    @BindView(R.id.item_shop_order_detail_status_view_distance)
    TextView tvDistance;

    @BindView(R.id.item_shop_order_detail_status_view_username)
    TextView tvUsername;
    @BindView(R.id.item_shop_order_detail_status_view_phone)
    TextView tvPhone;
    @BindView(R.id.item_shop_order_detail_status_view_address)
    TextView tvAddress;

    @BindView(R.id.item_shop_order_detail_status_view_star)
    View viewStar;

    ShopOrderDetailStatusData data;
    StarView starView;
    String shopId;
    /**
     * Set only by a successful response and never cleared here; while it is null, initView returns
     * at once.
     */
    ShopDetail shopDetail;

    public ShopOrderDetailStatusViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        // Exact class match; any other type leaves the fields and views unchanged and sends no
        // request.
        if(iBaseData.getClass() == ShopOrderDetailStatusData.class){
            data = (ShopOrderDetailStatusData) iBaseData;

            shopId = data.getShopId();
            // A new StarView is created around the same viewStar on every bind.
            starView = new StarView(viewStar);
            initView();
            getShopDetail();
        }
    }

    private void initView(){
        // The status label also waits for shop data, even though it depends only on the item.
        if(shopDetail == null){
            return;
        }

        if (data.getStatus() != null){
            // A null status, or a value with no case here, leaves the label's text as it was.
            switch (data.getStatus()){
                case WAITING_FOR_PAYMENT:
                    tvStatusName.setText("待支付");
                    break;
                case CANCEL:
                    tvStatusName.setText("已取消");
                    break;
                case WAITING_FOR_DELIVERY:
                    tvStatusName.setText("待收货");
                    break;
                case WAITING_FOR_EVALUATE:
                    tvStatusName.setText("待评价");
                    break;
                case REFUNDING:
                    tvStatusName.setText("待退款");
                    break;
                case FINISH:
                    tvStatusName.setText("已完成");
                    break;
            }
        }

        FrescoUtils.loadUrl(img,shopDetail.getShop().getShopImageUrl());
        bindWidget(tvTitle, shopDetail.getShop().getName());
        bindWidget(tvClass, shopDetail.getShop().getKeyword());
        // For example, 12.5 gives "¥ 12.50/人". String.format uses the default locale, so the
        // decimal mark can differ. A null price leaves the previous text in place.
        if(shopDetail.getShopPrice() != null){
            tvPrice.setText(String.format("¥ %.2f/人", shopDetail.getShopPrice()));
        }

        bindWidget(tvLocation, shopDetail.getShop().getAdress());
        bindWidget(tvDistance, shopDetail.getDistance());

        bindWidget(tvUsername, shopDetail.getShop().getUserName());
        bindWidget(tvPhone, shopDetail.getShop().getPhone());
        bindWidget(tvAddress, shopDetail.getShop().getAdress());

        starView.setStar(shopDetail.getStarLevel());
    }

    private void getShopDetail(){
        Retrofit retrofit = BaseHttpBuilder.build();
        User user = BearApplication.getLoginAccount();

        if(retrofit == null){
            return;
        }

        // Without a logged-in user or a shop id, no request is made, and the header stays undrawn
        // if shopDetail is still null.
        if(user == null || TextUtils.isEmpty(shopId)){
            return;
        }

        AMapLocation aMapLocation = BearApplication.getInstance().getaMapLocation();
        // Without a location fix, both coordinates are sent as 0.0; jing takes the longitude and
        // wei the latitude.
        Double jing = 0.0;
        Double wei = 0.0;
        if(aMapLocation != null){
            jing = aMapLocation.getLongitude();
            wei = aMapLocation.getLatitude();
        }

        // The request runs on the IO scheduler and the result arrives on the main thread, which is
        // why initView may touch views in onNext.
        retrofit.create(Service.class).getShopDetail(user.getUserId(),shopId, jing, wei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShopByIdResponse>(){
                    @Override
                    public void onNext(GetShopByIdResponse getShopByIdResponse) {
                        super.onNext(getShopByIdResponse);

                        // A response that is not successful leaves shopDetail and the views
                        // unchanged; other handling is left to BaseObserver.
                        if(getShopByIdResponse.isSuccess()){
                            shopDetail = getShopByIdResponse.getObj();
                            initView();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_order_detail_status_view;
    }

    /**
     * Retrofit builds the implementation; each argument becomes a query parameter of GET
     * shop/shopDetail, and a null argument is left out of the URL.
     */
    interface Service{
        @GET("shop/shopDetail")
        Observable<GetShopByIdResponse> getShopDetail(@Query("userId")Integer userId, @Query("shopId") String shopId
        , @Query("longitude") Double jing, @Query("latitude") Double wei);
    }
}
