/*
 * Lets a user withdraw their balance to a bank card. Each time the screen resumes, it asks the
 * server for the balance through Service, keeps the reply in couponDetail and shows it in
 * tvMoneyLeft. The amount watcher then uses that text as an upper limit. Card details come back
 * from the card picker in onActivityResult and fill the bank fields. submit checks the input and
 * shows a dialog with a 20/1/79 percent breakdown, and only that dialog's right button calls
 * gotoCash, which posts the request and closes the screen on success.
 */
package com.fenrotra.bear.page.ad.center.withdraw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.user.card.MyCardPacketActivity;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.ad.RedPocketDTO;
import com.fenrotra.bear.pojo.dto.response.ad.RedPocketResponse;
import com.fenrotra.bear.pojo.javabean.UserCard;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * ActivityLayoutId names the layout for this screen, and the Route path lets other code open it
 * through ARouter.
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_withdraw)
@Route(path = "/main/withdraw")
public class WithdrawActivity extends BaseActivity {

    /**
     * Amount to withdraw. Its watcher keeps at most two decimals and caps the value at the text of
     * tvMoneyLeft.
     */
    @BindView(R.id.activity_withdraw_money_input)
    EditText etMoneyInput;
    /**
     * Balance shown as text. withdrawAll copies it and the amount watcher parses it with
     * BigDecimal, so it is always set to a plain number such as "0" or "123.46".
     */
    @BindView(R.id.activity_withdraw_money_left)
    TextView tvMoneyLeft;
    /**
     * The card number, bank and branch fields are filled from the card chosen in the picker.
     */
    @BindView(R.id.activity_withdraw_bank_card)
    EditText tvBankCard;
    @BindView(R.id.activity_withdraw_bank)
    EditText tvBankName;
    @BindView(R.id.activity_withdraw_bank_branch)
    EditText tvBankBranch;

    /**
     * Holder name. Its watcher strips characters that stringFilter does not allow.
     */
    @BindView(R.id.activity_withdraw_member_name)
    EditText etMemberName;
    /**
     * Holds the bank fields. It is shown once a card has been picked.
     */
    @BindView(R.id.content_withdraw_input)
    LinearLayout contentInput;

    /**
     * Last balance reply. It stays null until getCoupon succeeds, and submit stops while it is
     * null.
     */
    RedPocketDTO couponDetail;
    /**
     * Set to true after a card has been picked, so a later cancelled pick does not hide
     * contentInput again.
     */
    private boolean isSelectContent = false;

    /**
     * Retrofit endpoints. withdraw sends every field as a query parameter on a POST, and getRed is
     * called with page 1 and page size 1000.
     */
    interface Service {

        @POST("bearApp_customer/membercashes")
        Observable<BaseResponse> withdraw(@Query("memberName") String name,
                                          @Query("memberId") Integer memberId,
                                          @Query("bank") String bank,
                                          @Query("bankBranch") String branch,
                                          @Query("bankCard") String bankCard,
                                          @Query("money") Double money);

        @GET("/bearApp_customer/coupon_totalPrice")
        Observable<RedPocketResponse> getRed(@Query("userId") Integer id, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick(R.id.activity_withdraw_back)
    public void back() {
        finish();
    }

    /**
     * Copies the shown balance into the amount. The amount watcher runs and accepts it, because it
     * equals the cap.
     */
    @OnClick(R.id.activity_withdraw_withdraw_all)
    public void withdrawAll() {
        etMoneyInput.setText(tvMoneyLeft.getText());
        etMoneyInput.setSelection(etMoneyInput.getText().length());//游标定位到最后
    }

    private void initView() {
        // Each change re-reads the whole field rather than the changed range. setText runs only
        // when something was removed, so the re-entrant call sees a clean string and does nothing.
        etMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = etMemberName.getText().toString();
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    etMemberName.setText(str);
                    //设置新的光标所在位置
                    etMemberName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etMoneyInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // posDot <= 0 skips both a missing dot (-1) and a leading dot (0), which
                // onTextChanged turns into "0.".
                int posDot = temp.indexOf(".");
                if (posDot <= 0)
                    return;
                // Any digit past the second decimal is dropped. For "1.234" the dot is at 1 with
                // three digits after it, so index 4 is deleted, giving "1.23".
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The text is cut to the dot plus two places, so "12.345" becomes "12.34", and
                    // the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etMoneyInput.setText(s);
                        etMoneyInput.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMoneyInput.setText(s);
                    etMoneyInput.setSelection(2);
                }

                // A leading zero may only be followed by a dot, so "05" collapses to "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoneyInput.setText(s.subSequence(0, 1));
                        etMoneyInput.setSelection(1);
                        return;
                    }
                }
                // Empty text stops here, before BigDecimal would be asked to parse it.
                if (TextUtils.isEmpty(s))
                    return;
                // Caps the amount at the balance. With a balance of "80.00", typing 95 gives
                // 95.00, which compares greater, so the field is reset to "80.00".
                BigDecimal b1 = new BigDecimal(s.toString());
                b1 = b1.setScale(2);
                BigDecimal b2 = new BigDecimal(tvMoneyLeft.getText().toString());
                if (b1.compareTo(b2) > 0) {
                    etMoneyInput.setText(tvMoneyLeft.getText());
                    etMoneyInput.setSelection(tvMoneyLeft.getText().length());
                }
            }
        });
    }

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    /**
     * The balance is refreshed on every resume, including the return from the card picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * updateCoupon runs at once, showing the last known balance or "0" while the request is in
     * flight. The request's callback runs it again with fresh data.
     */
    private void initData() {
        getCoupon();
        updateCoupon();
    }

    private void updateCoupon() {
        if (couponDetail != null) {
            // A balance below 50 is shown as "0". Otherwise it is printed with two decimals,
            // so 123.456 shows as "123.46".
            if (couponDetail.getTotalNum() >= 50) {
                tvMoneyLeft.setText(String.format(Locale.US, "%.2f", couponDetail.getTotalNum()));
            } else {
                tvMoneyLeft.setText("0");
            }
        } else {
            tvMoneyLeft.setText("0");
        }
    }

    /**
     * Returns quietly when retrofit or user is missing. Only a successful reply replaces
     * couponDetail, so a failed one leaves the previous value on screen.
     */
    private void getCoupon() {
        if (retrofit == null || user == null) return;
        retrofit.create(Service.class)
                .getRed(user.getUserId(), 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedPocketResponse>() {
                    @Override
                    public void onNext(RedPocketResponse redPacketBaseResponse) {
                        super.onNext(redPacketBaseResponse);
                        if (redPacketBaseResponse.isSuccess()) {
                            couponDetail = redPacketBaseResponse.getObj();
                            updateCoupon();
                        }
                    }
                });
    }

    /**
     * Opens the card list in selection mode. The request code comes from BearApplication for
     * MyCardPacketActivity, and onActivityResult checks for the same code.
     */
    @OnClick(R.id.btn_withdraw_select_card)
    public void toSelectCard() {
        ARouter.getInstance().build("/user/card")
                .withBoolean("isSelectCard", true)
                .navigation(this, BearApplication.getRequestCode(MyCardPacketActivity.class));
    }

    /**
     * The checks run in order: balance, empty amount, amount below 50, then the bank fields. The
     * first one that fails shows a toast and stops.
     */
    @OnClick(R.id.activity_withdraw_submit)
    public void submit() {
        if (retrofit == null || user == null) return;
        // This minimum check uses the fetched balance. The typed amount is checked below.
        if (couponDetail == null || couponDetail.getTotalNum() < 50) {
            ToastUtils.showToast("提现金额至少50起");
            return;
        }
        if (TextUtils.isEmpty(etMoneyInput.getText().toString())) {
            ToastUtils.showToast("请输入提现金额");
            return;
        }
        // The typed amount is trimmed and compared as a BigDecimal, so "49.99" is rejected and
        // "50" passes.
        if (new BigDecimal(etMoneyInput.getText().toString().trim()).compareTo(new BigDecimal(50)) < 0) {
            ToastUtils.showToast("提现金额至少50起");
            return;
        }

        String name = tvBankName.getText().toString();
        String branchName = tvBankBranch.getText().toString();
        String cardNumber = tvBankCard.getText().toString();
        String memberName = etMemberName.getText().toString();

        // All four bank fields must be filled. Normally they are filled together by picking a
        // card.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(branchName) ||
                TextUtils.isEmpty(cardNumber) || TextUtils.isEmpty(memberName)) {
            ToastUtils.showToast("选择银行卡");
            return;
        }
        // If parsing fails, d stays 0 and every figure in the dialog is 0.
        double d = 0;
        try {
            d = Double.parseDouble(etMoneyInput.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The breakdown splits the amount 20/1/79. For 100 this gives 20, 1 and 79, which add back
        // to 100.
        double abbreviation = 0.2 * d;
        double commission = 0.01 * d; //服务费1%
        double real = 0.79 * d;//个人真实获取79%
        CommonDialog dialog = new CommonDialog(this, false)
                .setAbbreviation(abbreviation)
                .setCommission(commission)
                .setReal(real);
        // Only the right button goes on to gotoCash. The left button adds no action here.
        dialog.setOnClickButtonListener(new CommonDialog.OnClickButtonListener() {
            @Override
            public void onClickButtonRight() {
                gotoCash();
            }

            @Override
            public void onClickButtonLeft() {
            }
        });
        dialog.show();
    }

    /**
     * The fields are read again when the dialog is confirmed, not taken from the values checked in
     * submit. The screen closes only on a successful reply, and any other handling is left to
     * BaseObserver.
     */
    private void gotoCash() {
        retrofit.create(Service.class)
                .withdraw(etMemberName.getText().toString(),
                        user.getUserId(),
                        tvBankName.getText().toString(),
                        tvBankBranch.getText().toString(),
                        tvBankCard.getText().toString(),
                        Double.valueOf(etMoneyInput.getText().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            ToastUtils.showToast("提现成功");
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.activity_withdraw_record)
    public void cashRecord() {
        ARouter.getInstance().build("/red_pocket/record").navigation();
    }

    /**
     * If the result carries data, the card in "card_data" fills the bank fields. Setting
     * etMemberName also runs the name filter. If the data is null, the fields are hidden only when
     * no card was picked before.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BearApplication.getRequestCode(MyCardPacketActivity.class)) {
            if (data != null) {
                UserCard.ResultBean card = (UserCard.ResultBean) data.getSerializableExtra("card_data");
                contentInput.setVisibility(View.VISIBLE);
                tvBankCard.setText(card.getCardNo());
                tvBankBranch.setText(card.getBankBranchName());
                tvBankName.setText(card.getBankName());
                etMemberName.setText(card.getRealName());
                isSelectContent = true;
            } else {
                if (!isSelectContent) {
                    contentInput.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#323239");
    }

    /**
     * Removes every character outside ASCII letters, digits and U+4E00 to U+9FA5, then trims the
     * result. For example, "a b-1" becomes "ab1".
     */
    private String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

}
