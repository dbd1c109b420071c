/*
 * Registration screen that validates the typed phone number, password and agreement checkbox, then
 * sends them with the typed security code through the nested Retrofit Service. On success it saves
 * the returned user together with the typed password, sets RESULT_OK and closes. The send-code
 * button calls the same Service for a code and, once the server accepts, disables itself for the
 * 60-second countdown held in timer. register and sendSecurityCode both read the inherited
 * retrofit field and do nothing at all while it is null.
 */
package com.fenrotra.bear.page.user.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.user.RegisterResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.utils.RegexUtils;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The layout comes from this annotation, and ARouter opens the screen through the /user/register
 * path.
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_register)
@Route(path = "/user/register")
public class RegisterActivity extends BaseActivity {

    /**
     * These view fields are assigned by RegisterActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.activity_register_username)
    EditText username;
    @BindView(R.id.activity_register_security_code)
    EditText securityCode;
    @BindView(R.id.activity_register_password)
    EditText password;
    @BindView(R.id.activity_register_password_switch)
    ImageView passwordSwitch;
    @BindView(R.id.activity_register_user_agreement_checkbox)
    CheckBox userAgreementCheckbox;
    @BindView(R.id.activity_register_send_security_code)
    TextView sendSecurityCode;
    public static final int REQUEST_CODE =1001;

    /**
     * False means the password is masked; each tap on passwordSwitch flips it and swaps both the
     * icon and the transformation method to match.
     */
    boolean isShowPwd = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        passwordSwitch.setOnClickListener(v -> {
            isShowPwd = !isShowPwd;
            if (!isShowPwd) {
                passwordSwitch.setImageResource(R.drawable.icon_see_password_close);
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordSwitch.setImageResource(R.drawable.icon_see_password_open);
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text, e.g. position 8 for an 8-character password.
            password.setSelection(password.getText().length());
        });
    }

    @OnClick(R.id.activity_register_register)
    public void register() {

        // The checks run in order and the first one that fails shows its toast and returns, so the
        // user sees one message per tap. For example, a valid phone with password "abc12" fails
        // only the length check.
        if (TextUtils.isEmpty(username.getText())) {
            ToastUtils.showToast("手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobileExact(username.getText())) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(password.getText())) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        // Length counts characters, so exactly 6 passes and 5 is rejected.
        if (password.getText().toString().length() < 6) {
            ToastUtils.showToast("密码长度过短");
            return;
        }

        if (!userAgreementCheckbox.isChecked()) {
            ToastUtils.showToast("请同意<用户服务协议>");
            return;
        }

        if (retrofit == null) {
            return;
        }

        // Only the password goes in the form body, while the rest go in the query; regFrom is
        // fixed at 0, and the null shareUserId is left out by Retrofit. The request runs on the io
        // scheduler and the result is delivered on the main thread, so the callbacks can touch
        // views and call finish.
        retrofit.create(Service.class)
                .register((username.getText().toString()),
                        (password.getText().toString()),
                        securityCode.getText().toString(), 0, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegisterResponse>() {
                    @Override
                    public void onNext(RegisterResponse response) {
                        super.onNext(response);
                        // A response that is not a success does nothing here beyond whatever
                        // BaseObserver.onNext does.
                        if (response.isSuccess()) {
                            ToastUtils.showToast("注册成功");
                            User loginUser = response.getObj();
                            // The server's user object gets the password from the field before it
                            // is saved, so the stored login info includes it.
                            loginUser.setPassword(password.getText().toString());
                            BearApplication.saveLoginInfo(loginUser);
                            // RESULT_OK tells an activity that started this screen for a result
                            // that registration finished.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    @OnClick(R.id.activity_register_user_agreement_text)
    public void userAgreementDetail() {
        // Opens the screen routed at /x5/webview and passes it the agreement page address as the
        // "url" extra.
        ARouter.getInstance().build("/x5/webview")
                .withString("url", "http://app.sample-host.example/api/common/userRegulation")
                .navigation();
    }

    /**
     * Runs for 60 s and ticks every second, showing whole seconds left by integer division, e.g.
     * 42500 ms shows "42s".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendSecurityCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            sendSecurityCode.setText("重新发送");
            sendSecurityCode.setClickable(true);
            sendSecurityCode.setSelected(false);
        }
    };

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.main_background);
    }

    /**
     * Uses the same two phone checks as register but needs no password or agreement, since only
     * the phone number is sent.
     */
    @OnClick(R.id.activity_register_send_security_code)
    public void sendSecurityCode() {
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
        retrofit.create(Service.class)
                .sendUserSecurityCode(username.getText().toString(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // The countdown and disabling happen only after the server accepts, so
                            // a failed request leaves the button usable.
                            timer.start();
                            sendSecurityCode.setClickable(false);
                            sendSecurityCode.setSelected(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Relative paths are resolved against the base URL of the inherited retrofit instance.
     */
    interface Service {

        @FormUrlEncoded
        @POST("bearApp_customer/user_createUser")
        Observable<RegisterResponse> register(@Query("PhoneNumber") String userName,
                                              @Field("PassWord") String password,
                                              @Query("securityCode") String securityCode,
                                              @Query("regFrom") Integer regFrom,
                                              @Query("shareUserId") Integer shareUserId);


        @POST("bearApp_customer/user_securityCode")
        Observable<BaseResponse> sendUserSecurityCode(@Query("PhoneNumber") String phone, @Query("codeType") int codeType);
    }

}
