/*
 * Form screen for adding a bank card. The user enters real name, card number, bank name and
 * branch, and tapping the bind button posts them together with the user id. Fields are checked in
 * the order name, bank name, branch, card number, and the first empty one shows a prompt and stops
 * the submit. On success the screen closes; on a failure response or a request error a toast shows
 * the message.
 */
package com.fenrotra.bear.page.user.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@BaseActivity.ActivityLayoutId(R.layout.activity_bind_card)
@Route(path = "/bind/card")
public class BindCardActivity extends BaseActivity {

    @TitleBarManager(R.id.activity_bind_card_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.et_bind_card_person_name)
    EditText etPersonName;
    @BindView(R.id.et_bind_card_card_num)
    EditText etCardNum;
    @BindView(R.id.et_bind_card_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bind_card_branch_bank)
    EditText etBranchBank;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBarManager.setTitle("添加银行卡");
    }

    /**
     * Reached from the bind button through the view binding class; it only delegates to bindCard.
     */
    @OnClick(R.id.btn_bind_card)
    public void toBindCard() {
        bindCard();
    }

    private void bindCard() {
        if (retrofit == null) {
            return;
        }

        if (user == null) {
            return;
        }

        // Trimmed text is used only for the emptiness check, so a field holding only spaces is
        // rejected, but the request later sends the untrimmed text.
        if (TextUtils.isEmpty(etPersonName.getText().toString().trim())) {
            ToastUtils.showToast("请输入真实姓名");
            return;
        }

        if (TextUtils.isEmpty(etBankName.getText().toString().trim())) {
            ToastUtils.showToast("请输入银行名称");
            return;
        }

        if (TextUtils.isEmpty(etBranchBank.getText().toString().trim())) {
            ToastUtils.showToast("请输入支行名称");
            return;
        }

        if (TextUtils.isEmpty(etCardNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入银行卡号");
            return;
        }

        // Prefixing an empty string turns the user id and each field's text into Strings. The
        // argument order follows the Service parameters: user id, bank name, branch, card number,
        // real name.
        retrofit.create(BindCardActivity.Service.class)
                .getRed("" + user.getUserId(),"" + etBankName.getText().toString(),
                        "" + etBranchBank.getText().toString(),"" + etCardNum.getText().toString(),
                        ""+etPersonName.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObjectResponse -> {
                    if (baseObjectResponse.isSuccess()) {
                        // Closing returns to the caller. The card packet screen opens this one
                        // from its title bar and reloads its cards in onResume, so the new card
                        // appears there.
                        finish();
                    } else {
                        ToastUtils.showToast(baseObjectResponse.getMsg().toString());
                    }
                }, e -> {
                    ToastUtils.showToast(e.getMessage());
                });
    }

    interface Service {

        @FormUrlEncoded
        @POST("/h5/addCard")
        Observable<BaseResponse> getRed(@Field("userId") String userId,
                                                    @Field("bankName") String bankName,
                                                    @Field("bankBranchName") String bankBranchName,
                                                    @Field("cardNo") String cardNo,
                                                    @Field("realName") String realName);
    }
}
