/*
 * Changes the account's phone number in two steps tracked by step. In ID_AUTH the current number
 * is shown locked and the second field takes the password; sure sends both to the login endpoint
 * and, on success, switches to BIND_PHONE and reruns initView. In BIND_PHONE the user types a new
 * number, requests a code, which starts a 60-second countdown on the send view, and sure calls
 * bindPhone. On success initUserInfo fetches fresh user data, saves it, sets RESULT_OK and
 * finishes. An account with no phone number starts directly in BIND_PHONE.
 */
package com.fenrotra.bear.page.user.center.phone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.user.GetUserInfoResponse;
import com.fenrotra.bear.pojo.dto.response.user.LoginResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_edit_user_phone)
@Route(path = "/user/info_edit_phone")
public class EditUserPhoneActivity extends BaseActivity {

  /**
   * Starts at ID_AUTH; only initView and the success path of login change it.
   */
  Step step = Step.ID_AUTH;
  @BindView(R.id.activity_edit_user_phone_phone_num) EditText phoneNum;
  @BindView(R.id.activity_edit_user_phone_security_code) EditText securityCode;
  @BindView(R.id.activity_edit_user_phone_title_step1) TextView   step1Title;
  @BindView(R.id.activity_edit_user_phone_title_step2) TextView   step2Title;
  @BindView(R.id.activity_edit_user_phone_sure) Button       sure;
  @TitleBarManager(R.id.activity_edit_user_phone_title_bar) NormalTitleBarManager titleBarManager;
  @BindView(R.id.activity_edit_user_phone_send_security_code) TextView         sendSecurityCode;

  private String           authSecurityCode = "";

  //60 秒倒计时
  CountDownTimer timer = new CountDownTimer(60000, 1000) {
    public void
    onTick(long millisUntilFinished) {
      sendSecurityCode.setText(millisUntilFinished / 1000 + "s");
    }

    public void
    onFinish() {
      sendSecurityCode.setText("重新发送");
      sendSecurityCode.setClickable(true);
    }
  };

  @Override protected void
  onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  enum Step {
    //身份验证 绑定手机号码
    ID_AUTH, BIND_PHONE
  }

  private void
  initView() {
    titleBarManager.setTitle("修改手机");
    // The identity step logs in with the current number, so an account without one goes straight
    // to binding; when user is null the step stays ID_AUTH.
    if (user != null && TextUtils.isEmpty(user.getPhoneNumber())) {
      step = Step.BIND_PHONE;
    }
    if (step == Step.ID_AUTH) {
      phoneNum.setText(user.getPhoneNumber());
      phoneNum.setEnabled(false);
      // In this step the second field holds the password, so the code sender is hidden.
      sendSecurityCode.setVisibility(View.GONE);
      securityCode.setHint("请输入密码");
    } else if (step == Step.BIND_PHONE) {
      // Swaps the tab colors so the step-2 title looks active.
      step1Title.setBackgroundColor(0xfff3f3f3);
      step2Title.setBackgroundColor(0xffffffff);
      step1Title.setTextColor(getResources().getColor(R.color.text_color_normal));
      step2Title.setTextColor(getResources().getColor(R.color.main_color));
      // Cancels any running countdown and resets the send view, so each entry into the bind step
      // starts with a fresh, clickable send button.
      if (timer != null) {
        timer.cancel();
      }
      sendSecurityCode.setText("获取验证码");
      sendSecurityCode.setClickable(true);
      phoneNum.setText("");
      phoneNum.setEnabled(true);
      sendSecurityCode.setVisibility(View.VISIBLE);
      securityCode.setText("");
      securityCode.setHint("请输入验证码");
      // The second field switches from password entry to numeric code entry.
      securityCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
    // Both watchers only call checkStatus, which restyles the submit button.
    phoneNum.addTextChangedListener(new TextWatcher() {
      @Override public void
      beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void
      onTextChanged(CharSequence s, int start, int before, int count) {
        checkStatus();
      }

      @Override public void
      afterTextChanged(Editable s) {

      }
    });
    securityCode.addTextChangedListener(new TextWatcher() {
      @Override public void
      beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void
      onTextChanged(CharSequence s, int start, int before, int count) {
        checkStatus();
      }

      @Override public void
      afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * Requires a non-empty number field, a login and retrofit, and each missing one fails silently.
   * The number sent depends on step: the stored number in ID_AUTH, the typed one otherwise.
   */
  @OnClick(R.id.activity_edit_user_phone_send_security_code) public void
  getSecurityCode() {
    if (TextUtils.isEmpty(phoneNum.getText().toString())) {
      return;
    }
    user = BearApplication.getLoginAccount();
    if (user == null) {
      return;
    }
    if (retrofit == null) {
      return;
    }
    String phone;
    if (step == Step.ID_AUTH) {
      phone = user.getPhoneNumber();
    }else {
      phone = phoneNum.getText().toString();
    }
    retrofit.create(Service.class).sendUserSecurityCode(phone, 2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseResponse>() {
              @Override public void
              onNext(BaseResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                  // The countdown starts only after the server accepts the request, and the send
                  // view stays unclickable until onFinish.
                  timer.start();
                  sendSecurityCode.setClickable(false);
                  if (step == Step.ID_AUTH) {
                  }
                }
              }
            });
  }

  /**
   * Only changes alpha and leaves the button clickable, so sure repeats the empty-field check
   * itself.
   */
  private void
  checkStatus() {
    if (TextUtils.isEmpty(phoneNum.getText().toString())
        || TextUtils.isEmpty(securityCode.getText().toString())) {
      sure.setAlpha((float) 0.6);
    } else {
      sure.setAlpha((float) 1.0);
    }
  }

  @OnClick(R.id.activity_edit_user_phone_sure) public void
  sure() {
    // The same emptiness rule as checkStatus, enforced here because the dimmed button still
    // receives clicks.
    if (TextUtils.isEmpty(phoneNum.getText().toString()) || TextUtils.isEmpty(securityCode.getText().toString())) {
      ToastUtils.showToast("请填写完整的信息");
      return;
    }
    if (step == Step.ID_AUTH) {
      // login verifies the password against the current number; it does not change the number.
      login();
    } else if (step == Step.BIND_PHONE) {
      user = BearApplication.getLoginAccount();
      if (user == null) {
        return;
      }
      if (retrofit == null) {
        return;
      }
      // bindPhone sends the user id, the new number and the code, all as query parameters.
      retrofit.create(EditUserPhoneActivity.Service.class)
              .bindPhone(user.getUserId(), phoneNum.getText().toString(), securityCode.getText().toString())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new BaseObserver<BaseResponse>() {
                @Override public void
                onNext(BaseResponse response) {
                  super.onNext(response);
                  if (response.isSuccess()) {
                    ToastUtils.showToast("修改成功");
                    // The saved account is refreshed from the server before finishing, rather than
                    // the stored User being edited locally.
                    initUserInfo();
                  }
                }
              });
    }
  }

  /**
   * Posts the field contents as number and password with loginType 0; its checks repeat those in
   * sure but give more specific toasts. On success it only advances the step and rebuilds the
   * view; nothing from the response is stored.
   */
  public void login() {
    if (TextUtils.isEmpty(phoneNum.getText())) {
      ToastUtils.showToast("用户名不能为空");
      return;
    }
    if (TextUtils.isEmpty(securityCode.getText())) {
      ToastUtils.showToast("密码不能为空");
      return;
    }
    if (retrofit == null) {
      return;
    }
    retrofit.create(Service.class)
            .login(phoneNum.getText().toString(), securityCode.getText().toString(), 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<LoginResponse>() {
              @Override public void
              onNext(LoginResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                  step = Step.BIND_PHONE;
                  initView();
                }
              }
            });
  }

  private void
  initUserInfo() {
    // Returns without finishing if no login is stored, which leaves the screen open.
    if (BearApplication.getLoginAccount() == null) {
      return;
    }
    retrofit.create(Service.class).getUserInfo(String.valueOf(BearApplication.getLoginAccount().getUserId()), "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<GetUserInfoResponse>() {
              @Override public void
              onNext(GetUserInfoResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                  User userInfo = response.getObj();
                  // The local login flag is carried over from the stored account, so saving the
                  // fetched User keeps it.
                  userInfo.setUserLogin(BearApplication.getLoginAccount().isUserLogin());
                  BearApplication.saveLoginInfo(userInfo);
                  setResult(RESULT_OK);
                  finish();
                }
              }

              // On failure the screen still closes, but without RESULT_OK, so the caller gets the
              // default result.
              @Override public void
              onError(Throwable ex) {
                super.onError(ex);
                finish();
              }
            });
  }

  /**
   * Declares the four endpoints used here for Retrofit; only login sends a form field, so only it
   * carries FormUrlEncoded.
   */
  private interface Service {
    /**
     * 手机号码登录接口
     */
    @FormUrlEncoded
    @POST("bearApp_customer/user_login")
    Observable<LoginResponse> login(@Query("PhoneNumber") String phoneNumber, @Field("PassWord") String passWord, @Query("loginType") Integer loginType);

    /**
     * 获取用户信息接口
     */
    @GET("bearApp_customer/getUserInfo")
    Observable<GetUserInfoResponse> getUserInfo(@Query("userId") String userId, @Query("isReturnTag") String isReturnTag);

    //修改手机号码接口
    @POST("bearApp_customer/bindPhone")
    Observable<BaseResponse> bindPhone(@Query("userId") int oldId, @Query("newPhone") String phoneNumber, @Query("securityCode") String securityCode);

    /**
     * 验证码 接口
     */
    @POST("bearApp_customer/user_securityCode")
    Observable<BaseResponse> sendUserSecurityCode(@Query("PhoneNumber") String PhoneNumber, @Query(value = "codeType") int codeType);
  }
}
