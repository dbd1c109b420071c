/*
 * Shows the screen seen after an order is paid. It reads the order id, an optional shop id and the
 * pay type from the launching intent, shows the pay method at once, then fills the rest from two
 * server calls. When a shop id is present the shop panel replaces the consignee panel and the shop
 * detail is fetched, and the order detail is requested in either case. Both calls run on the IO
 * scheduler and update views on the main thread, and each does nothing without a retrofit
 * instance, a user or its own id. Two buttons leave the screen, one to the order page and one to
 * the main view in a fresh task.
 */
package com.fenrotra.bear.page.order.pay.success;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.order.pay.OrderPayActivity;
import com.fenrotra.bear.pojo.dto.response.order.GetOrderByIdResponse;
import com.fenrotra.bear.pojo.dto.response.shop.GetShopByIdResponse;
import com.fenrotra.bear.pojo.javabean.Address;
import com.fenrotra.bear.pojo.javabean.ShopDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_order_pay_success)
@Route(path = "/order/pay/success")
public class OrderPaySuccessActivity extends BaseActivity {
  /**
   * Intent extra key for the shop id; when that extra is missing or empty the screen shows the
   * consignee panel instead of the shop panel.
   */
  public static final String INTENT_SHOP_ID = "intent_shop_id";

  @BindView(R.id.activity_order_pay_success_name)
  TextView tvUsername;
  @BindView(R.id.activity_order_pay_success_address)
  TextView tvAddress;
  @BindView(R.id.activity_order_pay_success_phone)
  TextView tvPhone;
  @BindView(R.id.activity_order_pay_success_pay_icon)
  ImageView ivPayIcon;
  @BindView(R.id.activity_order_pay_success_pay_name)
  TextView tvPayName;

  @BindView(R.id.activity_order_pay_success_user_info)
  View userInfoView;
  @BindView(R.id.activity_order_pay_success_shop_info)
  View shopInfoView;
  @BindView(R.id.activity_order_pay_success_shop_name)
  TextView tvShopName;
  @BindView(R.id.activity_order_pay_success_shop_address)
  TextView tvShopAddress;
  @BindView(R.id.activity_order_pay_success_shop_phone)
  TextView tvShopPhone;

  @BindView(R.id.activity_order_pay_success_coupon)
  TextView tvCoupon;
  @BindView(R.id.activity_order_pay_success_integral)
  TextView tvIntegral;
  @BindView(R.id.activity_order_pay_success_pay_price)
  TextView tvPayPrice;

  /**
   * These stay null when their extras are absent, which turns the matching fetch into a no-op.
   */
  String orderId;
  String shopId;
  OrderPayActivity.PayType payType;

  ShopDetail shopDetail;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // initIntent writes to ivPayIcon and tvPayName, so those fields must already be bound here; it
    // must also run before initView, which branches on the shopId it reads.
    initIntent();

    initView();
  }

  private void initIntent() {
    Intent intent = getIntent();
    if (intent.hasExtra("intent_order_id")) {
      orderId = intent.getStringExtra("intent_order_id");
    }
    if (intent.hasExtra(INTENT_SHOP_ID)) {
      shopId = intent.getStringExtra(INTENT_SHOP_ID);
    }
    if (intent.hasExtra("intent_pay_type")) {
      // The icon and label are set only when this extra exists, otherwise the layout's own
      // defaults stay; NONE, OTHER and any unlisted value all get the placeholder icon.
      payType = (OrderPayActivity.PayType) intent.getSerializableExtra("intent_pay_type");
      switch (payType) {
        case ALI_PAY:
          ivPayIcon.setImageResource(R.drawable.icon_ali_pay);
          tvPayName.setText("支付宝");
          break;
        case MICRO_MSG:
          ivPayIcon.setImageResource(R.drawable.icon_micro_msg_pay);
          tvPayName.setText("微信支付");
          break;
        case NONE:
          ivPayIcon.setImageResource(R.drawable.fresco_place_holder);
          tvPayName.setText("未付款");
          break;
        case OTHER:
          ivPayIcon.setImageResource(R.drawable.fresco_place_holder);
          tvPayName.setText("已付款");
          break;
        default:
          ivPayIcon.setImageResource(R.drawable.fresco_place_holder);
          tvPayName.setText("未付款");
          break;
      }
    }
  }

  private void initView() {
    // For example, shopId "12" hides the consignee panel, shows the shop panel and fetches the
    // shop, while null or "" does the reverse and sends no shop request.
    if (!TextUtils.isEmpty(shopId)) {
      userInfoView.setVisibility(View.GONE);
      shopInfoView.setVisibility(View.VISIBLE);
      getShopDetail();
    } else {
      userInfoView.setVisibility(View.VISIBLE);
      shopInfoView.setVisibility(View.GONE);
    }
    // Requested in both branches, since coupon, integral and paid price belong to the order
    // whichever panel is shown.
    getOrderDetail();
  }

  @OnClick(R.id.activity_order_pay_success_order)
  public void checkOrder() {
    ARouter.getInstance()
      .build("/order/main")
      .withString("intent_order_id", orderId)
      .navigation();
    // Finishing removes this screen, so going back from the order page skips it.
    finish();
  }

  @OnClick(R.id.activity_order_pay_success_back)
  public void back2Main() {
    // NEW_TASK together with CLEAR_TASK starts the main view as the root of a fresh task and
    // discards every activity of the current task, this one included, so no finish call is needed.
    ARouter.getInstance()
      .build("/main/view")
      .withBoolean("intent_welcome_flag", false)
      .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
      .navigation();
  }

  private void getShopDetail() {
    if (retrofit == null) {
      return;
    }
    if (user == null || TextUtils.isEmpty(shopId)) {
      return;
    }
    // Without a last known location the request sends 0 for both longitude and latitude.
    double longitude = 0, latitude = 0;
    AMapLocation mLocation = BearApplication.getInstance().getaMapLocation();
    if (mLocation != null) {
      longitude = mLocation.getLongitude();
      latitude = mLocation.getLatitude();
    }
    retrofit.create(Service.class)
      .getShopDetail(
        user.getUserId(),
        shopId,
        longitude,
        latitude
      )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<GetShopByIdResponse>() {
        @Override
        public void onNext(GetShopByIdResponse response) {
          super.onNext(response);
          if (response.isSuccess()) {
            shopDetail = response.getObj();
            OrderPaySuccessActivity.this.tvShopName.setText(shopDetail.getShop().getName());
            // A null address or mobile leaves the field blank instead of showing the label prefix
            // on its own.
            if (shopDetail.getShop().getAdress() != null) {
              OrderPaySuccessActivity.this.tvShopAddress.setText("商家地址：" + shopDetail.getShop().getAdress());
            } else {
              OrderPaySuccessActivity.this.tvShopAddress.setText("");
            }
            if (shopDetail.getShop().getMobile() != null) {
              OrderPaySuccessActivity.this.tvShopPhone.setText("商家电话：" + shopDetail.getShop().getMobile());
            } else {
              OrderPaySuccessActivity.this.tvShopPhone.setText("");
            }
          }
        }
      });
  }

  private void getOrderDetail() {
    if (retrofit == null) {
      return;
    }
    if (user == null || TextUtils.isEmpty(orderId)) {
      return;
    }
    retrofit.create(Service.class)
      .getOrderById(String.valueOf(orderId), String.valueOf(user.getUserId()))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<GetOrderByIdResponse>() {
        @Override
        public void onNext(GetOrderByIdResponse response) {
          super.onNext(response);
          if (response.isSuccess()) {
            // Coupon and integral are shown with two decimals, so 3.5 becomes "3.50";
            // String.format uses the default locale, so the decimal mark follows the device
            // setting. The paid price goes through String.valueOf with no fixed number of
            // decimals.
            OrderPaySuccessActivity.this.tvCoupon.setText(String.format("%.2f", response.getObj().getBackCash()));
            OrderPaySuccessActivity.this.tvIntegral.setText(String.format("%.2f", response.getObj().getBackIntegral()));
            OrderPaySuccessActivity.this.tvPayPrice.setText(String.valueOf(response.getObj().getPayPrice()));

            Address address = response.getObj().getOrderConsignee();
            // With no consignee, the name, address and phone keep whatever the layout shows; a
            // single null field is written as an empty string.
            if (address != null) {
              OrderPaySuccessActivity.this.tvUsername.setText(address.getName() == null ? "" : address.getName());
              OrderPaySuccessActivity.this.tvAddress.setText(address.getAddress() == null ? "" : address.getAddress());
              OrderPaySuccessActivity.this.tvPhone.setText(address.getPhone() == null ? "" : address.getPhone());
            }
          }
        }
      });
  }

  /**
   * Retrofit endpoints resolved against the base URL of the inherited retrofit instance; each
   * parameter is sent as a query string value.
   */
  interface Service {

    @GET("order/getOrder")
    Observable<GetOrderByIdResponse> getOrderById(
      @Query("orderId") String orderId,
      @Query("userId") String userId
    );

    @GET("shop/shopDetail")
    Observable<GetShopByIdResponse> getShopDetail(
      @Query("userId") Integer userId,
      @Query("shopId") String shopId,
      @Query("longitude") Double longitude,
      @Query("latitude") Double latitude
    );

  }
}
