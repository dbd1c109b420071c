/*
 * Resets a forgotten password using a security code sent to the phone. sendSecurityCode checks the
 * phone number and asks the server to send a code. On success it starts a 60-second
 * CountDownTimer, which keeps the send button off, shows the seconds left and restores the button
 * when done. findBack posts the phone number, new password and code, and closes the screen on
 * success. The timer is shared by the request callback and onDestroy, which cancels it so ticks
 * stop touching the view once the screen is destroyed.
 */
package com.fenrotra.bear.page.user.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.utils.RegexUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_password_find_back)
@Route(path = "/user/find_password")
public class PasswordFindBackActivity extends BaseActivity {

    /**
     * initView sets its title, so it must be assigned by the time onCreate calls initView.
     */
    @TitleBarManager(R.id.activity_password_find_back_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_password_find_back_username)
    EditText username;

    @BindView(R.id.activity_password_find_back_password)
    EditText password;

    @BindView(R.id.activity_password_find_back_security_code)
    EditText securityCode;

    @BindView(R.id.activity_password_find_back_send_security_code)
    TextView sendSecurityCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no further tick or finish runs against the destroyed
        // views.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.activity_password_find_back_send_security_code)
    public void sendSecurityCode() {
        // Checks stop at the first failure: empty phone number, then a phone number RegexUtils
        // does not accept.
        if (TextUtils.isEmpty(username.getText())) {
            ToastUtils.showToast("手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobileExact(username.getText())) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (retrofit == null) {
            return;
        }

        // Disabled before the request so a second tap cannot send another code while the first is
        // pending. Each callback below then either starts the timer or turns the button back on.
        sendSecurityCode.setEnabled(false);
        // codeType 1 is sent with the phone number as query parameters.
        retrofit.create(Service.class)
                .sendUserSecurityCode(username.getText()
                                              .toString(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // On success the timer takes over the button. A non-success response turns
                        // it back on at once so the user can retry.
                        if (response.isSuccess()) {
                            timer.start();
                            // Both states are reversed only in onFinish.
                            sendSecurityCode.setClickable(false);
                            sendSecurityCode.setSelected(true);
                        } else {
                            sendSecurityCode.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendSecurityCode.setEnabled(true);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Runs 60000 ms with ticks every 1000 ms. Integer division truncates, so 59980 ms left shows
     * as "59s".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button again, so it stays off for the whole countdown.
            sendSecurityCode.setEnabled(false);
            sendSecurityCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Undoes all four changes made on success and replaces the countdown text with a
            // resend label.
            sendSecurityCode.setEnabled(true);
            sendSecurityCode.setText("重新发送");
            sendSecurityCode.setClickable(true);
            sendSecurityCode.setSelected(false);
        }
    };

    @OnClick(R.id.activity_password_find_back_sure)
    public void findBack() {
        // Only the phone number is checked; the password and security code are sent as typed, even
        // when empty.
        if (TextUtils.isEmpty(username.getText())) {
            ToastUtils.showToast("手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobileExact(username.getText())) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (retrofit == null) {
            return;
        }
        // The new password goes in the form body, and the phone number and code go in the query.
        retrofit.create(Service.class)
                .findback(username.getText()
                                  .toString(),
                        password.getText()
                                .toString(),
                        securityCode.getText()
                                    .toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // On success the screen shows a toast and closes; a non-success
                            // response leaves it open.
                            ToastUtils.showToast("修改密码成功,请重新登录");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network or parse error is shown as a toast of its message, and the
                        // screen stays open.
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    private void initView() {
        titleBarManager.setTitle("找回密码");
    }

    interface Service {
        /**
         * Not form-encoded: both values are query parameters.
         */
        @POST("bearApp_customer/user_securityCode")
        Observable<BaseResponse> sendUserSecurityCode(
                @Query("PhoneNumber") String phone, @Query("codeType") int codeType);


        /**
         * Form-encoded because the password is sent as a body field.
         */
        @FormUrlEncoded
        @POST("bearApp_customer/user_forGetPassword")
        Observable<BaseResponse> findback(@Query("PhoneNumber") String phone,
                @Field("PassWord") String password,
                @Query("securityCode") String securityCode);
    }
}
