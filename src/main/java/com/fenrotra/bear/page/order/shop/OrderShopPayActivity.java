/*
 * Lets a user enter an amount spent at a shop, works out how much the shop discount lets them pay
 * with integral and red-packet balance, then creates an offline order and pays the rest through
 * PayType.ALI_PAY or PayType.MICRO_MSG. onResume fetches the shop detail, integral balance and
 * red-packet total. The text watchers and the quick checkbox recompute tvIntegral, tvRedPacket and
 * tvPriceSum through calculate or calculateEditPrice. createOrder posts those values. When the
 * server reports nothing left to pay, it chains createOrderPayRecordBefore and finishOrder.
 * Otherwise pay hands off to a provider, whose result returns through the ALI_PAY callback or
 * through onResume for MICRO_MSG.
 */
package com.fenrotra.bear.page.order.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.business.AliPayBusiness;
import com.fenrotra.bear.business.WxPayBusiness;
import com.fenrotra.bear.page.order.OrderCenterActivity;
import com.fenrotra.bear.page.order.pay.OrderPayActivity.PayType;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.ad.RedPocketResponse;
import com.fenrotra.bear.pojo.dto.response.order.CreateOfflineOrderResponse;
import com.fenrotra.bear.pojo.dto.response.pay.GetOrderPayRecord;
import com.fenrotra.bear.pojo.dto.response.shop.GetShopByIdResponse;
import com.fenrotra.bear.pojo.dto.response.user.GetIntegralDetailResponse;
import com.fenrotra.bear.pojo.javabean.OfflineOrder;
import com.fenrotra.bear.pojo.javabean.ShopDetail;
import com.fenrotra.bear.utils.LogUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.bear.wxapi.WXPayEntryActivity;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Route(path = "/order/shop_pay")
@BaseActivity.ActivityLayoutId(R.layout.activity_order_shop_pay)
public class OrderShopPayActivity extends BaseActivity {

    public static final int REQUEST_CODE = 8849;
    /**
     * Optional int extra: a value of 1 hides the favourable-amount row, any other value shows it,
     * and leaving it out keeps the layout's default.
     */
    public static final String INTENT_PAY_TYPE = "intent_pay_type";
    public static final String INTENT_SHOP_ID = "intent_shop_id";
    /**
     * Key under which the ALI_PAY failure callback hands the created order id back through
     * setResult.
     */
    public static final String INTENT_ORDER_ID = "intent_order_id";
    @TitleBarManager(R.id.activity_order_shop_title_bar)
    NormalTitleBarManager titleBarManager;
    @BindView(R.id.activity_order_shop_pay_sure)
    TextView tvPaySure;
    @BindView(R.id.activity_order_shop_pay_price)
    EditText etPrice;//消费金额
    /**
     * Amount kept out of the shop discount: it lowers the base that the discount rate applies to,
     * but it is not subtracted from the amount paid.
     */
    @BindView(R.id.activity_order_shop_pay_favourable)
    EditText etFavourable;//优惠信息
    @BindView(R.id.activity_order_shop_pay_red_packet)
    EditText tvRedPacket;//抵消红包
    @BindView(R.id.activity_order_shop_pay_integral)
    TextView tvIntegral;//抵消积分
    @BindView(R.id.activity_order_shop_pay_price_sum)
    TextView tvPriceSum;//承付金额
    @BindView(R.id.activity_order_shop_pay_type_wx_checkbox)
    ImageView ivWxPay;
    @BindView(R.id.activity_order_shop_pay_type_alipay_checkbox)
    ImageView ivAliPay;
    @BindView(R.id.activity_order_shop_pay_integral_total)
    TextView tvTotalIntegral;
    @BindView(R.id.activity_order_shop_pay_red_packet_total)
    TextView tvTotalRedPacket;
    /**
     * Working value rebuilt by calculate and calculateEditPrice: the entered amount minus the
     * integral used and, in calculate, minus the red packet. Its two-decimal form is what
     * tvPriceSum shows.
     */
    BigDecimal payPrice;
    @BindView(R.id.rl_activity_order_shop_pay_favourable)
    RelativeLayout rlFavourable;
    OfflineOrder order;
    ShopDetail shopDetail;
    /**
     * Stays null when the shop id extra is absent, which makes getShopDetail skip its request; it
     * is -1 when the extra exists but holds no int.
     */
    Integer shopId;
    /**
     * Null until the user taps one of the two pay rows; createOrder requires it unless the amount
     * due is zero.
     */
    PayType payType;
    AliPayBusiness alipayBusiness;
    WxPayBusiness wxPayBusiness;
    float userIntegral = 0;//用户的所拥有的积分数
    /**
     * Red-packet balance from getCoupon. It caps the red packet both in calculate and in the
     * red-packet watcher, and stays 0 until the response arrives.
     */
    BigDecimal userCoupon = new BigDecimal(0.00);
    /**
     * Integral the discount calls for before capping at the user's balance. createOrder refuses to
     * order when this exceeds userIntegral, even though the displayed deduction was capped.
     */
    BigDecimal calculateIntegral = new BigDecimal(0.00);
    /**
     * Id handed back by WxPayBusiness once a prepay id is prepared; onResume looks it up in
     * WXPayEntryActivity's success and failure lists.
     */
    private String payOrderId;
    /**
     * Order id of the MICRO_MSG payment, passed to the success page once onResume finds payOrderId
     * among the successes.
     */
    private String payWxOrderId;
    @BindView(R.id.activity_order_shop_pay_red_packet_quick)
    CheckBox cbQuick;
    /**
     * Amount due as worked out by the red-packet watcher from the amount, red packet and integral
     * text.
     */
    private BigDecimal mPayPrice = new BigDecimal(0.00);

    /**
     * Integral actually deducted, sent as deductIntegral when the order is created.
     */
    float totalIntegral;
    /**
     * Red-packet amount last filled in by calculate, kept as a double.
     */
    double totalCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These requests run on every resume and can finish in any order. A calculation made
        // before getShopDetail answers uses a discount rate of 0. One made before
        // getIntegralDetail answers caps integral at 0.
        initUser();
        initData();
        // Only the MICRO_MSG prepare callback sets payOrderId, so without that flow the result
        // checks are skipped. An id found in neither list leaves the screen as it is.
        if (TextUtils.isEmpty(payOrderId))
            return;
        if (WXPayEntryActivity.orderIdSuccessList.contains(payOrderId)) {
            ToastUtils.showToast("支付成功");
            paySuccess(payWxOrderId, PayType.MICRO_MSG);
        } else if (WXPayEntryActivity.orderIdFailedList.contains(payOrderId)) {
            ToastUtils.showToast("支付失败");
            ARouter.getInstance().build("/order/center")
                    .withSerializable("intent_tg_type", OrderCenterActivity.TgType.Offline).navigation();
            finish();
        }
    }

    private void initData() {
        getShopDetail();
        getIntegralDetail();
        getCoupon();
    }

    @OnClick(R.id.activity_order_shop_pay_regulation)
    public void regulation() {
        // Needs shop detail loaded. The shop discount is multiplied by ten and formatted with one
        // decimal for the web view route, so a discount of 0.85 is passed as 8.5.
        if (shopDetail == null) {
            return;
        }
        ARouter.getInstance().build("/x5/webview").withString("url", "http://app.example/api/common/discount?discount=" + String.format
                ("%.1f", shopDetail.getShop().getDiscount().floatValue() * 10)).navigation();
    }

    @OnClick(R.id.activity_order_shop_pay_type_wx)
    public void clickWxPay() {
        // Only the picked row shows the selected icon; payType decides which branch pay takes
        // after the order is created.
        ivWxPay.setImageResource(R.drawable.icon_account_pick);
        ivAliPay.setImageResource(R.drawable.icon_order_car_picker_normal);
        payType = PayType.MICRO_MSG;
    }

    @OnClick(R.id.activity_order_shop_pay_type_alipay)
    public void clickAliPay() {
        ivAliPay.setImageResource(R.drawable.icon_account_pick);
        ivWxPay.setImageResource(R.drawable.icon_order_car_picker_normal);
        payType = PayType.ALI_PAY;
    }

    private void initIntent() {
        Intent intent = getIntent();
        // rlFavourable must already be bound when this runs, right after super.onCreate.
        if (intent.hasExtra(INTENT_SHOP_ID)) {
            shopId = intent.getIntExtra(INTENT_SHOP_ID, -1);
        }
        if (intent.hasExtra(INTENT_PAY_TYPE)) {
            if (1 == intent.getIntExtra(INTENT_PAY_TYPE, 0)) {
                rlFavourable.setVisibility(View.GONE);
            } else {
                rlFavourable.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView() {
        titleBarManager.setTitle("输入金额");
        alipayBusiness = new AliPayBusiness(this);
        wxPayBusiness = new WxPayBusiness(this);
        // Stores the id that onResume later matches against WXPayEntryActivity's result lists.
        wxPayBusiness.setOnPreparedIdCallback(payOrderId -> this.payOrderId = payOrderId);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the amount clears the favourable field, whose watcher then recalculates
                // with a zero amount.
                if (editable.toString().length() <= 0) {
                    etFavourable.setText("");
                    return;
                }
                // Any change to the amount drops the red packet, so its value is worked out again
                // against the new amount instead of carrying an old one.
                tvRedPacket.setText("");
                String temp = editable.toString();
                if (!TextUtils.isEmpty(temp)) {
                    int posDot = temp.indexOf(".");
                    int len = temp.length();
                    // Each rejected keystroke is undone by deleting one character. The delete
                    // fires this watcher again on the shorter text, which then recalculates.
                    // Without a dot at most six characters stay, so typing 1234567 leaves 123456.
                    if (posDot < 0) {
                        if (len > 6) {
                            editable.delete(len - 1, len);
                            LogUtils.d(TAG, "大于5位整数了");
                            return;
                        }
                    } else {
                        // A leading dot is removed: typing a lone dot leaves the field empty.
                        if (posDot == 0) {
                            editable.delete(len - 1, len);
                            LogUtils.d(TAG, "不能以小数点开头");
                            return;
                        }
                        // Beyond two decimals the third digit is cut, so 12.345 becomes 12.34.
                        if (len - posDot - 1 > 2) {
                            editable.delete(posDot + 3, posDot + 4);
                            LogUtils.d(TAG, "只允许两位小数");
                            return;
                        }
                    }
                    // A second dot typed at the end is removed, so 1.2. becomes 1.2.
                    if (temp.endsWith(".")) {
                        if (temp.substring(0, len - 1).contains(".")) {
                            editable.delete(len - 1, len);
                            LogUtils.d(TAG, "只允许一个小数点");
                            return;
                        }
                    }
                    // A leading 0 may only be followed by a dot: 05 becomes 0, while 0.5 stays.
                    if (len > 1 && temp.startsWith("0")) {
                        if (!temp.startsWith("0.")) {
                            editable.delete(len - 1, len);
                            LogUtils.d(TAG, "只可以以0.开头");
                            return;
                        }
                    }
                    // When the favourable amount exceeds the new amount it is lowered to match.
                    // That setText runs the favourable watcher, which does the recalculation, so
                    // this path returns early.
                    if (!TextUtils.isEmpty(etPrice.getText().toString()) && !TextUtils.isEmpty(etFavourable.getText().toString())) {
                        BigDecimal price = new BigDecimal(etPrice.getText().toString());
                        BigDecimal favourable = new BigDecimal(etFavourable.getText().toString());
                        if (price.compareTo(favourable) < 0) {
                            etFavourable.setText(etPrice.getText().toString());
                            etFavourable.setSelection(etFavourable.getText().toString().length());
                            return;
                        }
                    }
                    // Plain amount edits only deduct integral. The red packet stays empty until
                    // the favourable field, the quick checkbox or manual entry fills it.
                    calculateEditPrice();
                }
            }
        });
        etFavourable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This watcher works in onTextChanged. A favourable value without an amount is
                // cleared with a hint; clearing fires the watcher again, and with both fields
                // empty it then recalculates.
                if (TextUtils.isEmpty(etPrice.getText().toString()) && !TextUtils.isEmpty(etFavourable.getText().toString())) {
                    etFavourable.setText("");
                    ToastUtils.showToast("请先输入消费金额");
                    return;
                }
                if (!TextUtils.isEmpty(etPrice.getText().toString()) && !TextUtils.isEmpty(etFavourable.getText().toString())) {
                    // A lone dot counts as 0.00 so that BigDecimal can parse it.
                    BigDecimal price = new BigDecimal(etPrice.getText().toString().equals(".") ? "0.00" : etPrice.getText().toString());
                    BigDecimal favourable = new BigDecimal(etFavourable.getText().toString().equals(".") ? "0.00" : etFavourable
                            .getText().toString());
                    // Clamp to the amount: setText fires this watcher again, which finds the two
                    // equal and runs calculate.
                    if (price.compareTo(favourable) < 0) {
                        etFavourable.setText(etPrice.getText().toString());
                        etFavourable.setSelection(etFavourable.getText().toString().length());
                        return;
                    }
                }
                // Every favourable change fills the red packet from the balance through calculate.
                calculate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvRedPacket.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Ignored until an amount exists, since the caps below are derived from it.
                if (etPrice.getText().toString().length() <= 0) {
                    return;
                }
                String temp = editable.toString();
                if (!TextUtils.isEmpty(temp) && temp.length() > 0) {
                    // Same keystroke rules as the amount field: six digits without a dot, two
                    // decimals, one dot, and 0 only before a dot.
                    int posDot = temp.indexOf(".");
                    int len = temp.length();
                    if (posDot < 0) {
                        if (len > 6) {
                            editable.delete(len - 1, len);
                            LogUtils.d(TAG, "大于5位整数了");
                            return;
                        }
                    } else {
                        if (posDot == 0) {
                            editable.delete(len - 1, len);
                            LogUtils.d(TAG, "不能以小数点开头");
                            return;
                        }
                        if (len - posDot - 1 > 2) {
                            editable.delete(posDot + 3, posDot + 4);
                            LogUtils.d(TAG, "只允许两位小数");
                            return;
                        }
                    }
                    if (temp.endsWith(".")) {
                        if (temp.substring(0, len - 1).contains(".")) {
                            editable.delete(len - 1, len);
                            LogUtils.d(TAG, "只允许一个小数点");
                            return;
                        }
                    }
                    if (len > 1 && temp.startsWith("0")) {
                        if (!temp.startsWith("0.")) {
                            editable.delete(len - 1, len);
                            LogUtils.d(TAG, "只可以以0.开头");
                            return;
                        }
                    }
                    // Upper bound: the smaller of the red-packet balance and the amount, or 0 when
                    // the balance is not positive. It is then cut to the amount left after
                    // integral. With amount 100, integral 8.00 and balance 10, max is 10, so
                    // typing 15 is replaced by 10.00.
                    BigDecimal max = new BigDecimal(0.00);
                    if (userCoupon.compareTo(new BigDecimal(0)) > 0) {
                        if (new BigDecimal(etPrice.getText().toString()).compareTo(userCoupon) == 1) {
                            max = userCoupon;
                        } else {
                            max = new BigDecimal(etPrice.getText().toString());
                        }

                    }
                    BigDecimal priceAfterIntegral = new BigDecimal(etPrice.getText().toString()).subtract(new BigDecimal(tvIntegral.getText()
                            .toString()));
                    if (max.compareTo(priceAfterIntegral) == 1) {
                        max = priceAfterIntegral;
                    }
                    // Replacing the text fires this watcher again with the capped value, which
                    // then passes and sets the total.
                    if (new BigDecimal(temp).compareTo(max.setScale(2, BigDecimal.ROUND_HALF_UP)) == 1) {
                        tvRedPacket.setText(max.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                        tvRedPacket.setSelection(tvRedPacket.getText().toString().length());
                    }
                    // Amount due is the amount less red packet and integral: 100 - (10.00 + 8.00)
                    // = 82.00. tvIntegral must hold a number here, as written by calculate or
                    // calculateEditPrice.
                    mPayPrice = new BigDecimal(etPrice.getText().toString()).subtract(new BigDecimal(tvRedPacket.getText().toString())
                            .add(new BigDecimal(tvIntegral.getText().toString())));
                    tvPriceSum.setText(mPayPrice + "");
                } else {
                    mPayPrice = new BigDecimal(etPrice.getText().toString()).subtract(new BigDecimal(tvIntegral.getText().toString()));
                    tvPriceSum.setText(mPayPrice + "");
                }
            }
        });
        alipayBusiness.setCallback(new AliPayBusiness.Callback() {
            @Override
            public void onPaySuccess() {
                ToastUtils.showToast("支付成功");
                paySuccess(order.getOrderId(), PayType.ALI_PAY);
                finish();
            }

            @Override
            public void onPayFail() {
                // The failed order id goes back to any caller through the result, and the user is
                // sent to the offline tab of the order center.
                Intent intent = new Intent();
                intent.putExtra(INTENT_ORDER_ID, order.getOrderId());
                setResult(0, intent);
                ToastUtils.showToast("支付失败");
                ARouter.getInstance().build("/order/center")
                        .withSerializable("intent_tg_type", OrderCenterActivity.TgType.Offline).navigation();
                finish();
            }
        });
        cbQuick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked fills the red packet from the balance via calculate. Unchecked empties
                // it and keeps only the integral deduction.
                if (isChecked) {
                    calculate();
                } else {
                    tvRedPacket.setText("");
                    calculateEditPrice();
                }
            }
        });
    }

    private void paySuccess(String orderId, PayType payType) {
        finish();
        ARouter.getInstance().build("/order/pay/success")
                .withString("intent_order_id", orderId)
                .withString("intent_shop_id", String.valueOf(shopId))
                .withSerializable("intent_pay_type", payType)
                .navigation();
    }

    /**
     * Full recalculation from the amount and favourable fields. It deducts integral at the shop's
     * discount rate, then fills the red packet from the balance, and writes tvIntegral,
     * tvRedPacket and tvPriceSum. Example: amount 100, favourable 20, shop discount 0.9, 50
     * integral and balance 10 give integral 8.00, red packet 10.00 and 82.00 due.
     */
    private void calculate() {
        if (!TextUtils.isEmpty(etPrice.getText().toString())) {
            payPrice = new BigDecimal(etPrice.getText().toString().equals(".") ? "0.00" : etPrice.getText().toString());
        } else {
            payPrice = new BigDecimal("0.00");
        }
        BigDecimal favourable;
        if (!TextUtils.isEmpty(etFavourable.getText().toString())) {
            favourable = new BigDecimal(etFavourable.getText().toString().equals(".") ? "0.00" : etFavourable.getText().toString());
        } else {
            favourable = new BigDecimal(0.00);
        }
        // The favourable part stays out of the discount base but still counts toward what is paid,
        // since payPrice later subtracts only the deductions.
        BigDecimal realPayPrice = payPrice.subtract(favourable);
        BigDecimal discount;
        if (shopDetail != null && shopDetail.getShop().getDiscount() != null) {
            // The shop discount is the fraction paid, so the rate covered by integral is 1 minus
            // it: 0.85 gives 0.15. String.valueOf lets BigDecimal read the value's printed decimal
            // form.
            discount = new BigDecimal("1").subtract(new BigDecimal(String.valueOf(shopDetail.getShop().getDiscount()))).setScale(2,
                    BigDecimal.ROUND_HALF_UP);
        } else {
            discount = new BigDecimal("0.00");
        }
        BigDecimal deductIntegral = (discount.multiply(realPayPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);//理论应使用积分
        calculateIntegral = (discount.multiply(realPayPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Integral is capped at the balance: 8.00 needed with 5 available deducts 5.00, and a
        // negative balance deducts nothing. calculateIntegral keeps the uncapped 8.00.
        if (deductIntegral.compareTo(new BigDecimal(userIntegral)) > 0 && userIntegral >= 0) {
            deductIntegral = new BigDecimal(userIntegral).setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (userIntegral < 0) {
            deductIntegral = new BigDecimal("0");
        }
        deductIntegral = deductIntegral.setScale(2, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_DOWN);//实际使用积分
        tvIntegral.setText(String.format("%.2f", deductIntegral.floatValue()));
        totalIntegral = deductIntegral.floatValue();
        payPrice = payPrice.subtract(deductIntegral);
        // total is what the red packet may still cover: the discount base after integral, 80 -
        // 8.00 = 72.00 in the example.
        BigDecimal total = realPayPrice.subtract(deductIntegral);//剩余可使用现金
        // A non-negative balance below total is used in full. A larger one covers exactly total,
        // which leaves only the favourable part due: amount 100, favourable 20, integral 8 and
        // balance 100 leave 20.00. A negative balance shows 0.
        if (userCoupon.compareTo(total) < 0 && userCoupon.compareTo(new BigDecimal(0)) != -1) {
            payPrice = payPrice.subtract(userCoupon);
            String text = userCoupon.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            // Setting this text fires the red-packet watcher, which writes tvPriceSum too; the
            // write at the end of this method comes last and is what stays shown.
            tvRedPacket.setText(text);
            totalCoupon = userCoupon.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else if (userCoupon.compareTo(new BigDecimal(0)) != -1) {
            BigDecimal bigDecimal = total.setScale(2, BigDecimal.ROUND_HALF_UP);
            payPrice = payPrice.subtract(bigDecimal);
            String text = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            tvRedPacket.setText(text);
            totalCoupon = bigDecimal.doubleValue();
        } else {
            tvRedPacket.setText("0");
            totalCoupon = 0.0f;
        }
        payPrice = payPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        tvPriceSum.setText(payPrice.toString());
    }

    /**
     * Same integral deduction as calculate but leaves the red packet alone, so amount 100,
     * favourable 20 and shop discount 0.9 show 92.00 due.
     */
    private void calculateEditPrice() {
        if (!TextUtils.isEmpty(etPrice.getText().toString())) {
            payPrice = new BigDecimal(etPrice.getText().toString().equals(".") ? "0.00" : etPrice.getText().toString());
        } else {
            payPrice = new BigDecimal("0.00");
        }
        BigDecimal favourable;
        if (!TextUtils.isEmpty(etFavourable.getText().toString())) {
            favourable = new BigDecimal(etFavourable.getText().toString().equals(".") ? "0.00" : etFavourable.getText().toString());
        } else {
            favourable = new BigDecimal(0.00);
        }
        BigDecimal realPayPrice = payPrice.subtract(favourable);
        BigDecimal discount;
        if (shopDetail != null && shopDetail.getShop().getDiscount() != null) {
            discount = new BigDecimal("1").subtract(new BigDecimal(String.valueOf(shopDetail.getShop().getDiscount()))).setScale(2,
                    BigDecimal.ROUND_HALF_UP);
        } else {
            discount = new BigDecimal("0.00");
        }
        BigDecimal deductIntegral = (discount.multiply(realPayPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);//理论应使用积分
        calculateIntegral = (discount.multiply(realPayPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (deductIntegral.compareTo(new BigDecimal(userIntegral)) > 0 && userIntegral >= 0) {
            deductIntegral = new BigDecimal(userIntegral).setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (userIntegral < 0) {
            deductIntegral = new BigDecimal("0");
        }
        deductIntegral = deductIntegral.setScale(2, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_DOWN);//实际使用积分
        tvIntegral.setText(String.format("%.2f", deductIntegral.floatValue()));
        totalIntegral = deductIntegral.floatValue();
        payPrice = payPrice.subtract(deductIntegral);
        payPrice = payPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        tvPriceSum.setText(payPrice.toString());
    }

    @OnClick(R.id.activity_order_shop_pay_sure)
    public void createOrder() {
        // Checks run in this order: a phone number is required first, then enough integral for the
        // uncapped discount, then a pay type unless nothing is due.
        if (user != null && TextUtils.isEmpty(user.getPhoneNumber())) {
            ARouter.getInstance().build("/user/info_edit_phone").navigation();
            return;
        }
        if (calculateIntegral.compareTo(new BigDecimal(userIntegral)) == 1) {
            ToastUtils.showToast("积分不足，无法下单。快去攒积分吧~");
            return;
        }
        if (payType == null && Float.parseFloat(tvPriceSum.getText().toString()) != 0) {
            ToastUtils.showToast("请选择付款方式");
            return;
        }
        // A missing shop, user or client ends here with no message.
        if (shopId == -1 || user == null || retrofit == null) {
            return;
        }

        if (TextUtils.isEmpty(etPrice.getText().toString()) || new BigDecimal(etPrice.getText().toString())
                .compareTo(new BigDecimal("0")) <= 0) {
            ToastUtils.showToast("请输入正确的付款金额");
            return;
        }
        if (!TextUtils.isEmpty(etPrice.getText().toString())) {
            try {
                // The button stays disabled while the request runs. It is enabled again on error,
                // on an unsuccessful reply, or if building the request throws. On success it stays
                // off because the screen moves on.
                tvPaySure.setEnabled(false);
                float payPrice = Float.valueOf(etPrice.getText().toString());
                // The server receives the integral used, the red packet as deductCash, the
                // displayed amount due as payPrice and the entered amount as totalPrice. The
                // favourable amount is not sent; it only shaped these values.
                retrofit.create(Service.class).createOrder(totalIntegral, TextUtils.isEmpty(tvRedPacket.getText().toString()) ? "0" : tvRedPacket.getText().toString(), String.valueOf(shopId), String.valueOf(user
                        .getUserId()), TextUtils.isEmpty(tvPriceSum.getText().toString()) ? "0" : tvPriceSum.getText()
                        .toString(), String.valueOf(payPrice)).subscribeOn(Schedulers.io()).observeOn
                        (AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CreateOfflineOrderResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        tvPaySure.setEnabled(true);
                    }

                    @Override
                    public void onNext(CreateOfflineOrderResponse createOfflineOrderResponse) {
                        super.onNext(createOfflineOrderResponse);
                        if (createOfflineOrderResponse.isSuccess()) {
                            order = createOfflineOrderResponse.getObj();
                            // The zero path skips the pay providers: status is set to 1, a pay
                            // record is created, and finishOrder then updates the order and opens
                            // the success page with PayType.NONE.
                            if (order.getPayPrice().floatValue() == 0f) {//若抵扣金额和优惠金额大于支付金额，直接支付成功刷新页面
                                order.setStatus(1);
                                createOrderPayRecordBefore(order.getOrderId());
                                return;
                            }
                            // Kept for onResume, which sends it to the success page once the
                            // MICRO_MSG result is known.
                            payWxOrderId = order.getOrderId();
                            pay(order.getOrderId(), String.valueOf(order.getPayPrice()));

                        } else {
                            tvPaySure.setEnabled(true);
                        }
                    }
                });
            } catch (Exception ignored) {
                tvPaySure.setEnabled(true);

            }

        }
    }

    /**
     * 更改订单状态为支付完成
     */
    private void finishOrder() {
        if (order == null) {
            return;
        }
        // Only reached after createOrderPayRecordBefore succeeds; the order sent as the body
        // already carries status 1 from createOrder.
        retrofit.create(Service.class).updateOrderStatus(order).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    ARouter.getInstance().build("/order/pay/success").withString("intent_shop_id", String
                            .valueOf(shopId)).withString("intent_order_id", order.getOrderId()).withSerializable("intent_pay_type",
                            PayType.NONE).navigation();
                    finish();
                }
            }
        });
    }

    private void getShopDetail() {
        if (retrofit == null) {
            return;
        }
        if (user == null || shopId == null) {
            return;
        }
        Service service = retrofit.create(Service.class);
        //定位
        AMapLocation mapLocation = BearApplication.getInstance().getaMapLocation();
        // Without a last known location the request sends 0 for both coordinates.
        double longitude = 0;
        double latitude = 0;
        if (mapLocation != null) {
            longitude = mapLocation.getLongitude();
            latitude = mapLocation.getLatitude();
        }

        service.getShopDetail(user.getUserId(), String.valueOf(shopId), longitude, latitude).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShopByIdResponse>() {
                    @Override
                    public void onNext(GetShopByIdResponse shopByIdResponse) {
                        super.onNext(shopByIdResponse);
                        if (shopByIdResponse.isSuccess()) {
                            // Only stored: nothing is recalculated here, so the new discount rate
                            // applies from the next edit.
                            shopDetail = shopByIdResponse.getObj();
                        }
                    }
                });
    }

    private void getIntegralDetail() {
        if (user == null) {
            return;
        }
        retrofit.create(Service.class).getIntegralDetail(String.valueOf(user.getUserId())).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GetIntegralDetailResponse>() {
            @Override
            public void onNext(GetIntegralDetailResponse getIntegralDetailResponse) {
                super.onNext(getIntegralDetailResponse);
                if (getIntegralDetailResponse.isSuccess()) {
                    // Likewise only the balance and its label change; the next calculation uses
                    // the new value.
                    userIntegral = getIntegralDetailResponse.getObj().getAvailableIntegral();
                    tvTotalIntegral.setText(String.format("(余额:%.2f)", getIntegralDetailResponse.getObj().getAvailableIntegral()));
                }
            }
        });
    }

    private void getCoupon() {
        if (retrofit == null || user == null) {
            return;
        }
        // Sent with page 1 and page size 10; the reply's total becomes the red-packet cap.
        retrofit.create(OrderShopPayActivity.Service.class).getCoupon(user.getUserId(), 1, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(redPocketResponse -> {
            // A reply without an object keeps the previous balance, and errors are only logged.
            if (redPocketResponse.getObj() == null) {
                return;
            }
            // Converted through floatValue, so the balance carries float precision.
            userCoupon = new BigDecimal(redPocketResponse.getObj().getTotalNum().floatValue());
            tvTotalRedPacket.setText(String.format("(余额:%.2f)", redPocketResponse.getObj().getTotalNum()));
        }, throwable -> LogUtils.d(TAG, String.valueOf(throwable)));
    }

    private void pay(String orderId, String payPrice) {
        if (user == null || alipayBusiness == null) {
            return;
        }
        // Providers take a list of order ids; here it holds the one order just created.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(orderId);
        switch (payType) {
            case ALI_PAY:
                alipayBusiness.payV2(strings, payPrice, String.valueOf(user.getUserId()));
                break;
            case MICRO_MSG:
                // The MICRO_MSG result arrives later through WXPayEntryActivity and is handled in
                // onResume. The ALI_PAY result comes through the callback set in initView.
                wxPayBusiness.getPrepayId(strings, WxPayBusiness.totalFee(payPrice));
                break;
            // Any other pay type starts no payment.
            default:
                break;
        }
    }

    private void createOrderPayRecordBefore(String orderId) {
        // Uses a client from BaseHttpBuilder and the logged-in account's id instead of the
        // retrofit and user fields. Only a successful reply moves on to finishOrder.
        BaseHttpBuilder.build().create(OrderShopPayActivity.Service.class).createOrderPayRecordBefore(orderId, String.valueOf
                (BearApplication.getLoginAccount().getUserId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new com.fenrotra.bear.base.BaseObserver<GetOrderPayRecord>() {
            @Override
            public void onNext(GetOrderPayRecord getOrderPayRecord) {
                super.onNext(getOrderPayRecord);
                if (getOrderPayRecord.isSuccess()) {
                    finishOrder();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Retrofit endpoints for this screen; every caller subscribes on the io scheduler and observes
     * on the main thread.
     */
    private interface Service {
        /**
         * 店铺详情
         */
        @GET("shop/shopDetail")
        Observable<GetShopByIdResponse> getShopDetail(@Query("userId") Integer userId, @Query("shopId") String shopId, @Query
                ("longitude") Double longitude, @Query("latitude") Double latitude);

        @GET("bear/integral/getIntegralDetail")
        Observable<GetIntegralDetailResponse> getIntegralDetail(@Query("userId") String userId);

        /**
         * All values travel as query parameters even though this is a POST.
         */
        @POST("order/createOfflineOrder")
        Observable<CreateOfflineOrderResponse> createOrder(@Query("deductIntegral") Float deductIntegral, @Query("deductCash") String
                deductCash, @Query("shopId") String shopId, @Query("userId") String userId, @Query("payPrice") String payPrice, @Query
                                                                   ("totalPrice") String totalPrice);

        /**
         * Sends the whole order object as the request body.
         */
        @POST("/order/updateOrderStatus")
        Observable<BaseResponse> updateOrderStatus(@Body OfflineOrder order);

        /**
         * 线下消费红包接口
         */
        @GET("/bearApp_customer/coupon_totalPrice")
        Observable<RedPocketResponse> getCoupon(@Query("userId") Integer userId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer
                pageSize);

        /**
         * 完成：线下支付创建预支付明细表
         *
         * @param orderNos
         * @param userId
         */
        @POST("order/createOrderPayRecordBefore")
        Observable<GetOrderPayRecord> createOrderPayRecordBefore(@Query("orderNos") String orderNos, @Query("userId") String userId);
    }
}
