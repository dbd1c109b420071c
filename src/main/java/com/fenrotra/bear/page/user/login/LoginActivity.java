/*
 * Handles phone-and-password login and third-party login, then fetches the full user profile
 * before closing the screen. Button clicks check the input and call the nested Retrofit Service. A
 * successful login response is saved through BearApplication.saveLoginInfo, and initUserInfo then
 * reads that saved account's user id and fetches its profile. It stores the profile with the
 * isUserLogin flag, broadcasts MainActivity.UPDATE_USER_INFO_RECEIVER and finishes with RESULT_OK.
 * Third-party login goes through UMShareAPI, whose authListener callback passes uid, name and icon
 * URL to the four-argument login. onActivityResult hands every result to UMShareAPI before
 * checking for the register screen's request code 1001.
 */
package com.fenrotra.bear.page.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.main.MainActivity;
import com.fenrotra.bear.pojo.dto.response.user.GetUserInfoResponse;
import com.fenrotra.bear.pojo.dto.response.user.LoginResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.utils.LogUtils;
import com.fenrotra.bear.utils.RegexUtils;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The Route path lets ARouter open this screen by "/user/login", the same way this class opens the
 * register and find-password screens.
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_login)
@Route(path = "/user/login")
public class LoginActivity extends BaseActivity {


    /**
     * Whether the password field shows plain text. It starts false, so the field is masked, and
     * each tap on passwordSwitch flips it.
     */
    boolean isShowPwd = false;
    /**
     * Copied onto the profile in initUserInfo: true after phone-and-password login or a successful
     * return from register, false after third-party login. It must be set before initUserInfo's
     * request returns, because the callback reads it then.
     */
    private boolean isUserLogin; //区分手机号密码登录和第三方登录
    @BindView(R.id.activity_login_username)
    EditText username;

    @BindView(R.id.activity_login_password)
    EditText password;

    @BindView(R.id.activity_login_password_switch)
    ImageView passwordSwitch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses the bound passwordSwitch and password fields.
        initView();
    }

    private void initView() {
        passwordSwitch.setOnClickListener(view -> {
            isShowPwd = !isShowPwd;
            // After a flip to hidden, it shows the closed-eye icon and masks the text; the else
            // branch shows the text through HideReturnsTransformationMethod.
            if (!isShowPwd) {
                passwordSwitch.setImageResource(R.drawable.icon_see_password_close);
                // 隐藏密码
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordSwitch.setImageResource(R.drawable.icon_see_password_open);
                //显示密码
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text; with 6 characters typed it lands at index 6.
            password.setSelection(password.getText().length());//光标定位
        });

    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.main_background);
    }


    @OnClick(R.id.activity_login_register)
    public void register() {
        // Opens register for a result with request code 1001, which onActivityResult treats as a
        // finished login when RESULT_OK comes back. greenChannel skips ARouter interceptors.
        ARouter.getInstance().build("/user/register")
               .greenChannel()
               .navigation(this, 1001);
    }

    @OnClick(R.id.activity_login_find_password_back)
    public void passwordFindBack() {
        // Started without a request code, so no result from it is read here.
        ARouter.getInstance().build("/user/find_password")
               .greenChannel()
               .navigation();
    }

    @OnClick(R.id.activity_login_login)
    public void login() {
        // Checks run in order and stop at the first failure: empty username, username not an exact
        // mobile number per RegexUtils, then empty password. Each failure shows its own toast.
        if (TextUtils.isEmpty(username.getText())) {
            ToastUtils.showToast("用户名不能为空");
            return;
        }
        if (!RegexUtils.isMobileExact(username.getText())) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password.getText())) {
            ToastUtils.showToast("密码不能为空");
            return;
        }
        // With no Retrofit instance the click does nothing and shows no message.
        if (retrofit == null) {
            return;
        }
        // The third argument 0 fills the loginType query. The request runs on the io scheduler and
        // the result is handled on the main thread, so the callback can read the password view.
        retrofit.create(Service.class)
                .login(username.getText()
                               .toString(),
                        password.getText()
                                .toString(),
                        0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse response) {
                        super.onNext(response);
                        // Only a success response is acted on; anything else ends after
                        // super.onNext.
                        if (response.isSuccess()) {
                            ToastUtils.showToast("登录成功");
                            User user = response.getObj();
                            // The typed password is copied onto the returned user before saving,
                            // so the saved login info carries it.
                            user.setPassword(password.getText()
                                                     .toString());
                            isUserLogin = true;
                            BearApplication.saveLoginInfo(user);
                            // The flag and the saved account must both be set first, because
                            // initUserInfo reads the account's user id and later copies the flag
                            // onto the profile.
                            initUserInfo();
                        }
                    }
                });
    }

    /**
     * Receives the getPlatformInfo result for all three third-party buttons.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Values are read from the platform's map by key; a missing key yields null, which is
            // passed on unchanged.
            String uid = data.get("uid");
            String name = data.get("name");
            String iconUrl = data.get("iconurl");
            // Maps the platform to the type string sent to auth_login. Any other platform is
            // ignored and no login request is made.
            switch (platform) {
                case WEIXIN:
                    login(name, iconUrl, uid, "WX");
                    break;
                case QQ:
                    login(name, iconUrl, uid, "QQ");
                    break;
                case SINA:
                    login(name, iconUrl, uid, "SINA");
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors are only logged; no toast is shown and the screen stays open.
            LogUtils.d("Umeng", "error:" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @OnClick(R.id.activity_login_wx_login)
    public void wxLogin() {
        // When the client app is not installed, a toast replaces the authorization request; the QQ
        // and SINA buttons follow the same pattern.
        if (!UMShareAPI.get(this)
                       .isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showToast("您还未安装微信客户端");
            return;
        }
        UMShareAPI.get(this)
                  .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @OnClick(R.id.activity_login_qq_login)
    public void qqLogin() {
        if (!UMShareAPI.get(this)
                       .isInstall(this, SHARE_MEDIA.QQ)) {
            ToastUtils.showToast("您还未安装QQ客户端");
            return;
        }
        UMShareAPI.get(this)
                  .getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    @OnClick(R.id.activity_login_sina_login)
    public void sinaLogin() {
        if (!UMShareAPI.get(this)
                       .isInstall(this, SHARE_MEDIA.SINA)) {
            ToastUtils.showToast("您还未安装微博客户端");
            return;
        }
        UMShareAPI.get(this)
                  .getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
    }

    /**
     * Posts the third-party profile to auth_login, with uid sent as the openid query.
     */
    private void login(String name, String iconUrl, String uid, String type) {
        retrofit.create(Service.class)
                .login(name, iconUrl, uid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            ToastUtils.showToast("登录成功");
                            User user = response.getObj();
                            // Marks the later profile as a third-party login; no password is
                            // stored on this user.
                            isUserLogin = false;
                            BearApplication.saveLoginInfo(user);
                            initUserInfo();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first, whatever its code, so third-party authorization
        // results are delivered even when resultCode is not RESULT_OK.
        UMShareAPI.get(this)
                  .onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Code 1001 is the register screen. setResult and finish run right after initUserInfo
        // starts its request, so the screen closes while the profile fetch may still be running.
        if (requestCode == 1001) {
            setResult(Activity.RESULT_OK);
            isUserLogin = true;
            initUserInfo();
            finish();
        }
    }

    private void initUserInfo() {
        // With no saved account there is nothing to refresh, and the screen stays open.
        if (BearApplication.getLoginAccount() == null) {
            return;
        }
        // Requests the profile for the saved account's user id, with isReturnTag "1".
        retrofit.create(Service.class)
                .getUserInfo(String.valueOf(BearApplication.getLoginAccount()
                                                           .getUserId()), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onNext(GetUserInfoResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            User newUser = response.getObj();
                            // The fetched profile replaces the saved user entirely; only the
                            // isUserLogin flag is carried over from this screen.
                            newUser.setUserLogin(isUserLogin);
                            BearApplication.saveLoginInfo(newUser);
                            // The broadcast tells MainActivity's receiver to reload user info
                            // before this screen closes with RESULT_OK.
                            sendBroadcast(new Intent(MainActivity.UPDATE_USER_INFO_RECEIVER));
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed profile fetch still closes the screen, without setting a result
                        // here.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources held for this activity.
        UMShareAPI.get(this)
                  .release();
    }


    /**
     * Retrofit endpoints used on this screen. The two login overloads differ in argument count and
     * post to different paths.
     */
    interface Service {
        /**
         * Form-encoded, so only the password goes in the body; phone number and loginType travel
         * as query parameters.
         */
        @FormUrlEncoded
        @POST("bearApp_customer/user_login")
        Observable<LoginResponse> login(@Query("PhoneNumber") String phone,
                @Field("PassWord") String password,
                @Query("loginType") Integer loginType);

        /**
         * Not form-encoded: all four values go in the query string.
         */
        @POST("bearApp_customer/auth_login")
        Observable<LoginResponse> login(@Query("nickName") String name,
                @Query("headPic") String iconUrl,
                @Query("openid") String openid,
                @Query("type") String type);


        @GET("bearApp_customer/getUserInfo")
        Observable<GetUserInfoResponse> getUserInfo(
                @Query("userId") String userId, @Query("isReturnTag") String isReturnTag);
    }

}
