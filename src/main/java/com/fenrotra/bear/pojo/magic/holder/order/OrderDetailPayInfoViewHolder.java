/*
 * Prices the items of an order and shows the totals: item price sum, points deducted, coupon
 * deducted and amount to pay. When the data already carries an order, its stored figures are shown
 * read-only. Otherwise calculatePrice spreads the available points, then the coupon, over the
 * items in list order. It writes each item's used points, used coupon and deduct price into its
 * ProductData. A TextWatcher on the coupon field filters what the user types, caps it and
 * recomputes the amount to pay. calculateCoupon then re-spreads the entered coupon over the items.
 * The watcher parses the text views that calculatePrice fills, so calculatePrice must run before
 * the watcher can fire.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailPayInfoData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.product.SimpleOrderItemData;
import com.fenrotra.bear.utils.LogUtils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 价格模块
 */
public class OrderDetailPayInfoViewHolder extends BearBaseHolder {
    private static final String TAG = "OrderDetailPayInfoViewHolder";
    /**
     * Bound model. calculatePrice and calculateCoupon read its items, points and coupon, and write
     * per-item results back into the items' ProductData.
     */
    OrderDetailPayInfoData data;
    @BindView(R.id.item_order_detail_pay_info_view_price_sum)
    TextView tvPriceSum;
    @BindView(R.id.item_order_detail_pay_info_view_pay_sum)
    TextView tvPaySum;
    /**
     * An EditText: for an existing order it is disabled and only shows the stored coupon amount;
     * otherwise the user types the coupon amount here.
     */
    @BindView(R.id.item_order_detail_pay_info_view_coupon_sum)
    EditText tvCoupon;
    @BindView(R.id.item_order_detail_pay_info_view_integral)
    TextView tvIntegral;
    /**
     * Checked applies the whole assignable coupon through calculatePrice(true); unchecked clears
     * the coupon through calculatePrice(false).
     */
    @BindView(R.id.item_order_detail_pay_info_view_coupon_quick)
    CheckBox cbCouponQuick;
    /**
     * 总额
     */
    private BigDecimal paySum;
    /**
     * 可用优惠券总额
     */
    private BigDecimal usableCoupon;
    /**
     * 当前绑定的优惠券输入监听
     */
    private TextWatcher couponWatcher;

    public OrderDetailPayInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == OrderDetailPayInfoData.class) {
            this.data = (OrderDetailPayInfoData) data;
            // Points needed for all items: convertIntegral times number, summed. For example,
            // items needing 10 × 2 and 5 × 1 give 25.
            Float integral = 0f;
            for (SimpleOrderItemData product : this.data.getOrderItems()) {
                integral += product.getProductData().getConvertIntegral() * product.getProductData().getNumber();
            }
            if (this.data.getIntegral() != null) {
                // Both sides are rounded to two places before comparing, which removes float noise
                // from new BigDecimal(float). A result other than -1 means available ≥ needed, so
                // 25.00 against 25.00 counts as enough.
                if (new BigDecimal(this.data.getIntegral().floatValue()).setScale(2, BigDecimal.ROUND_HALF_UP).compareTo(new BigDecimal(integral.floatValue()).setScale(2, BigDecimal.ROUND_HALF_UP)) != -1) {
                    this.data.setEnoughIntegral(true);
                } else {
                    this.data.setEnoughIntegral(false);
                }
            } else {
                this.data.setEnoughIntegral(false);
            }
            // The previous bind's watcher is removed before any text is set. Without this, setting
            // the coupon field below would run a watcher tied to this holder's old state.
            if (couponWatcher != null) {
                tvCoupon.removeTextChangedListener(couponWatcher);
                couponWatcher = null;
            }
            // For an existing order the stored totals are shown as they are, with the coupon input
            // disabled and the quick-coupon box hidden.
            if (this.data.getOrder() != null) {
                tvCoupon.setEnabled(false);
                cbCouponQuick.setVisibility(View.GONE);
                bindWidget(tvPriceSum, this.data.getOrder().getTotalPrice());
                bindWidget(tvIntegral, String.format("%.2f", this.data.getOrder().getDeductIntegral()));
                bindWidget(tvCoupon, String.format("%.2f", this.data.getOrder().getDeductCash()));
                bindWidget(tvPaySum, this.data.getOrder().getPayPrice());
            } else {
                // Live pricing runs only when there are items. With neither an order nor items,
                // this branch sets nothing.
                if (!this.data.getOrderItems().isEmpty()) {
                    tvCoupon.setEnabled(true);
                    cbCouponQuick.setVisibility(View.VISIBLE);
                    // This runs before the watcher is attached. It fills tvPriceSum and tvIntegral
                    // and sets usableCoupon, which the watcher parses and uses as its cap, and its
                    // write to tvCoupon cannot reach a watcher.
                    calculatePrice(false);
                    tvCoupon.addTextChangedListener(couponWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String temp = s.toString();
                            // Each filter rule below deletes one character and returns. The
                            // deletion changes the Editable, so afterTextChanged runs again on the
                            // shorter text until no rule fires.
                            if (!TextUtils.isEmpty(temp) && temp.length() > 0) {
                                // posDot holds the text length; posDecimal is the index of the
                                // first dot, or -1.
                                int posDot = temp.length();
                                int posDecimal = temp.indexOf(".");
                                if (posDecimal < 0) {
                                    // Without a dot, at most six characters are kept: "1234567"
                                    // loses its last digit and becomes "123456".
                                    if (posDot > 6) {
                                        s.delete(posDot - 1, posDot);
                                        LogUtils.d(TAG, "大于5位整数了");
                                        return;
                                    }
                                } else {
                                    // A leading dot makes the last character go, pass by pass:
                                    // ".5" becomes ".", and then an empty field.
                                    if (posDecimal == 0) {
                                        s.delete(posDot - 1, posDot);
                                        LogUtils.d(TAG, "不能以小数点开头");
                                        return;
                                    }
                                    // More than two decimals: the character at posDecimal + 3 is
                                    // removed, so "1.234" (dot at 1, three decimals) becomes
                                    // "1.23".
                                    if (posDot - posDecimal - 1 > 2) {
                                        s.delete(posDecimal + 3, posDecimal + 4);
                                        LogUtils.d(TAG, "只允许两位小数");
                                        return;
                                    }
                                }
                                // A second dot is removed. For "1.2." or "12..5", the first and
                                // last dots differ.
                                if (posDecimal >= 0) {
                                    if (posDecimal != temp.lastIndexOf(".")) {
                                        s.delete(temp.lastIndexOf("."), temp.lastIndexOf(".") + 1);
                                        LogUtils.d(TAG, "只允许一个小数点");
                                        return;
                                    }
                                }
                                // A leading zero may only be followed by a dot: "05" and "00" both
                                // become "0", while "0.5" is kept.
                                if (posDot > 1 && temp.startsWith("0")) {
                                    if (!temp.startsWith("0.")) {
                                        s.delete(posDot - 1, posDot);
                                        LogUtils.d(TAG, "只可以0.开头");
                                        return;
                                    }
                                }
                                BigDecimal bd1;
                                // compareTo == 1 means the price sum is above usableCoupon, so the
                                // cap is the smaller of the two, at two places.
                                if (new BigDecimal(tvPriceSum.getText().toString()).compareTo(usableCoupon) == 1) {
                                    bd1 = usableCoupon.setScale(2, BigDecimal.ROUND_HALF_UP);
                                } else {
                                    bd1 = new BigDecimal(tvPriceSum.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
                                }
                                // The cap is also held to price minus points shown. For price 100,
                                // usable coupon 30 and points 80, bd1 is 30 and bd2 is 20, so the
                                // cap is 20.
                                BigDecimal bd2 = new BigDecimal(tvPriceSum.getText().toString()).subtract(new BigDecimal(tvIntegral.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                if (bd1.compareTo(bd2) == 1) {
                                    bd1 = bd2;
                                }
                                // Input above the cap is replaced by the cap and the cursor moves
                                // to the end. This setText runs the watcher again with the cap,
                                // which passes every rule.
                                if (new BigDecimal(temp).compareTo(bd1) == 1) {
                                    tvCoupon.setText(bd1 + "");
                                    tvCoupon.setSelection(tvCoupon.getText().toString().length());
                                }
                                // Amount to pay is price − (coupon + points), all parsed from the
                                // displayed text. For 100, 20 and 80 it is 0.
                                paySum = new BigDecimal(tvPriceSum.getText().toString()).subtract((new BigDecimal(tvCoupon.getText().toString())).add(new BigDecimal(tvIntegral.getText().toString())));
                                tvPaySum.setText(paySum.toString());
                            } else {
                                // An empty field means no coupon, so only the points are taken off
                                // the price.
                                paySum = new BigDecimal(tvPriceSum.getText().toString()).subtract(new BigDecimal(tvIntegral.getText().toString()));
                                tvPaySum.setText(paySum.toString());
                            }
                            // The entered coupon (empty counts as 0) is spread over the items so
                            // that each item's used coupon and deduct price match the field.
                            calculateCoupon(new BigDecimal(TextUtils.isEmpty(tvCoupon.getText().toString()) ? "0" : tvCoupon.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        }
                    });
                    cbCouponQuick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked)
                                calculatePrice(true);
                            else
                                calculatePrice(false);
                        }
                    });
                }
            }
        }
    }

    /**
     * Sums item prices, gives points to items in list order until they run out, then gives the
     * coupon to each item's price left after points in the same way. It records used points, used
     * coupon and deduct price per item and sets usableCoupon to the coupon total assigned. With
     * calculateCoupon false, the per-item coupons are then reset to zero and the field is cleared,
     * but usableCoupon keeps the full assignable amount as the watcher's cap.
     */
    private void calculatePrice(boolean calculateCoupon) {
        BigDecimal price = new BigDecimal("0.0");
        for (SimpleOrderItemData product : data.getOrderItems()) {
            // String.valueOf makes BigDecimal use the decimal text rather than a binary float
            // value: 19.9 × 2 gives exactly 39.8.
            price = price.add(new BigDecimal(String.valueOf(product.getProductData().getPayPrice())).multiply(new BigDecimal(String.valueOf(product.getProductData().getNumber()))));
        }
        BigDecimal bdIntegral = new BigDecimal(0d), bdIntegralUsed = new BigDecimal(0);
        BigDecimal bdCoupon = new BigDecimal("0.0"), bdCouponUsed = new BigDecimal("0.0");
        if (data.getIntegral() != null) {
            bdIntegral = new BigDecimal(data.getIntegral().floatValue());
        }
        if (data.getCoupon() != null) {
            bdCoupon = new BigDecimal(String.valueOf(data.getCoupon()));
        }
        for (SimpleOrderItemData product : data.getOrderItems()) {
            ProductData productData = product.getProductData();
            // Points strictly above an item's need cover it fully; otherwise the next branch gives
            // the item all the remaining points. With 25 points and needs of 20 and 10, the first
            // item gets 20 and the second gets 5; any later item gets 0.
            if (bdIntegral.compareTo(new BigDecimal(productData.getConvertIntegral().floatValue() * productData.getNumber())) == 1) {
                productData.setUsedIntegral(productData.getConvertIntegral() * productData.getNumber());
                bdIntegral = bdIntegral.subtract(new BigDecimal(productData.getConvertIntegral().floatValue() * productData.getNumber()));
            } else {
                if (bdIntegral.compareTo(new BigDecimal(0)) == 1 && (bdIntegral.compareTo(new BigDecimal(productData.getConvertIntegral().floatValue() * productData.getNumber())) != 1)) {
                    productData.setUsedIntegral(bdIntegral.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                    bdIntegral = new BigDecimal(0);
                } else {
                    if (bdIntegral.compareTo(new BigDecimal(0)) != 1) {
                        productData.setUsedIntegral(0f);
                    }
                }
            }
            // Item price left after its points, which is the most coupon this item can take.
            BigDecimal productPrice = new BigDecimal(productData.getPayPrice()).multiply(new BigDecimal(String.valueOf(productData.getNumber())));
            if (productData.getUsedIntegral() != null) {
                productPrice = productPrice.subtract(new BigDecimal(String.valueOf(productData.getUsedIntegral())));
            }
            // The coupon covers items in order: with 30 and remaining prices of 20 and 15, the
            // items get 20 and 10, and 5 of the second price stays unpaid.
            if (bdCoupon.compareTo(productPrice) != -1) {
                productData.setUsedCoupon(productPrice);
                bdCoupon = bdCoupon.subtract(productPrice);
            } else {
                if (bdCoupon.compareTo(new BigDecimal("0")) == 1) {
                    productData.setUsedCoupon(bdCoupon);
                    bdCoupon = new BigDecimal("0");
                } else {
                    productData.setUsedCoupon(new BigDecimal("0"));
                }
            }
            BigDecimal deductSum = new BigDecimal("0");
            if (productData.getUsedIntegral() != null) {
                bdIntegralUsed = bdIntegralUsed.add(new BigDecimal(productData.getUsedIntegral().floatValue()));
                deductSum = deductSum.add(new BigDecimal(String.valueOf(productData.getUsedIntegral())));
            }
            if (productData.getUsedCoupon() != null) {
                bdCouponUsed = bdCouponUsed.add(productData.getUsedCoupon());
                // After the loop this holds the total coupon assigned over all items. It cannot
                // exceed the data's coupon or the sum of the remaining prices.
                usableCoupon = bdCouponUsed;
                deductSum = deductSum.add(productData.getUsedCoupon());
            }
            // Deduct price per item is its used points plus used coupon, at two places.
            productData.setDeductPrice(deductSum.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
        // Without the full coupon, every item's coupon share is reset to zero. Its deduct price
        // then counts points only.
        if (!calculateCoupon)
            calculateCoupon(new BigDecimal(0));
        bindWidget(tvPriceSum, String.valueOf(price.setScale(2, BigDecimal.ROUND_HALF_UP)));
        // Locale.US keeps a dot as decimal separator, so the watcher's new BigDecimal on this text
        // can parse it.
        bindWidget(tvIntegral, String.format(Locale.US, "%.2f", bdIntegralUsed));
        if (calculateCoupon) {
            bindWidget(tvCoupon, bdCouponUsed.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            // Amount to pay with the full coupon applied: price − points − coupon, at two places.
            paySum = price.subtract(new BigDecimal(String.valueOf(bdIntegralUsed))).subtract(bdCouponUsed).setScale(2, BigDecimal.ROUND_HALF_UP);
            bindWidget(tvPaySum, paySum.toString());
        } else {
            // Coupon field cleared, so the amount to pay has only the points taken off.
            bindWidget(tvCoupon, "");
            paySum = price.subtract(new BigDecimal(String.valueOf(bdIntegralUsed))).setScale(2, BigDecimal.ROUND_HALF_UP);
            bindWidget(tvPaySum, paySum.toString());
        }
    }

    /**
     * Spreads couponMost over the items in list order, each capped at its price left after points,
     * and rewrites each item's used coupon and deduct price. Used points, the views and
     * usableCoupon are left unchanged, and any amount above the sum of remaining prices is
     * dropped.
     */
    private void calculateCoupon(BigDecimal couponMost) {
        BigDecimal bdCoupon = couponMost;
        for (SimpleOrderItemData product : data.getOrderItems()) {
            ProductData productData = product.getProductData();
            BigDecimal productPrice = new BigDecimal(productData.getPayPrice()).multiply(new BigDecimal(String.valueOf(productData.getNumber())));
            if (productData.getUsedIntegral() != null) {
                productPrice = productPrice.subtract(new BigDecimal(String.valueOf(productData.getUsedIntegral())));
            }
            if (bdCoupon.compareTo(productPrice) != -1) {
                productData.setUsedCoupon(productPrice);
                bdCoupon = bdCoupon.subtract(productPrice);
            } else {
                if (bdCoupon.compareTo(new BigDecimal("0")) == 1) {
                    productData.setUsedCoupon(bdCoupon);
                    bdCoupon = new BigDecimal("0");
                } else {
                    productData.setUsedCoupon(new BigDecimal("0"));
                }
            }
            BigDecimal deductSum = new BigDecimal("0");
            if (productData.getUsedIntegral() != null) {
                deductSum = deductSum.add(new BigDecimal(String.valueOf(productData.getUsedIntegral())));
            }
            if (productData.getUsedCoupon() != null) {
                deductSum = deductSum.add(productData.getUsedCoupon());
            }
            productData.setDeductPrice(deductSum.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_detail_pay_info_view;
    }
}
