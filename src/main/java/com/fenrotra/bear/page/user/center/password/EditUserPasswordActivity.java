/*
 * Lets a logged-in user change their password: three fields control how the submit button looks,
 * sure validates the input locally, then posts the old and new password to the server. On a
 * successful response the stored login is cleared, an "update_user_info_receiver" broadcast is
 * sent and the activity closes. The Service is created from the inherited retrofit instance on
 * each submit; network work runs on the io scheduler and results come back on the main thread.
 */
package com.fenrotra.bear.page.user.center.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.User;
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

@BaseActivity.ActivityLayoutId(R.layout.activity_edit_user_password)
@Route(path = "/user/info_edit_password")
public class EditUserPasswordActivity extends BaseActivity {

  /**
   * Reloaded from BearApplication on every submit rather than once at creation.
   */
  User user;

  @BindView(R.id.activity_edit_user_password_old_password) EditText    oldPassword;
  @BindView(R.id.activity_edit_user_password_new_password) EditText    newPassword;
  @BindView(R.id.activity_edit_user_password_new_password_confirm) EditText newPasswordConfirm;
  @BindView(R.id.activity_edit_user_password_button) Button button;
  @TitleBarManager(R.id.activity_edit_user_password_title_bar) NormalTitleBarManager titleBarManager;

  @Override protected void
  onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    titleBarManager.setTitle("修改密码");
    // Each field gets its own watcher, but every watcher checks all three fields, so any edit
    // re-evaluates the whole form.
    oldPassword.addTextChangedListener(new PasswordTextWatcher());
    newPassword.addTextChangedListener(new PasswordTextWatcher());
    newPasswordConfirm.addTextChangedListener(new PasswordTextWatcher());
  }

  @OnClick(R.id.activity_edit_user_password_button) public void
  sure() {
    // A missing login or a missing retrofit instance ends the submit silently, with no toast.
    user = BearApplication.getLoginAccount();
    if (user == null) {
      return;
    }
    if (retrofit == null) {
      return;
    }
    // Checks stop at the first failure, so an empty field is reported before a mismatch, and a
    // mismatch before a short length.
    if (TextUtils.isEmpty(oldPassword.getText())) {
      ToastUtils.showToast("请输入旧密码");
      return;
    }
    if (TextUtils.isEmpty(newPassword.getText())) {
      ToastUtils.showToast("请输入新密码");
      return;
    }
    if (TextUtils.isEmpty(newPasswordConfirm.getText())) {
      ToastUtils.showToast("请确认新密码");
      return;
    }
    if (!newPassword.getText().toString().equals(newPasswordConfirm.getText().toString())) {
      ToastUtils.showToast("两次输入密码不一致");
      return;
    }
    // Runs after the match check, so only newPassword needs measuring; "abc12" (5 chars) is
    // rejected, "abc123" (6) passes.
    if (newPassword.getText().toString().length() < 6) {
      ToastUtils.showToast("密码长度过短");
      return;
    }
    // The user id goes in the query string while both passwords go in the form body, as the
    // Service annotations declare.
    retrofit.create(EditUserPasswordActivity.Service.class)
            .editPassword(String.valueOf(user.getUserId()), oldPassword.getText().toString(), newPassword.getText().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseResponse>() {
              @Override public void
              onNext(BaseResponse response) {
                super.onNext(response);
                // A non-success response does nothing in this override beyond super.onNext.
                if (response.isSuccess()) {
                  ToastUtils.showToast("修改成功");
                  // The stored login is cleared before the broadcast is sent.
                  BearApplication.clearLogin();
                  sendBroadcast(new Intent("update_user_info_receiver"));
                  finish();
                }
              }
            });
  }

  /**
   * Dims the button to 0.6 alpha and makes it unclickable while any field is empty, otherwise
   * restores full alpha and clickability. Until the first edit the button keeps the state the
   * layout gives it.
   */
  class PasswordTextWatcher implements TextWatcher{

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (TextUtils.isEmpty(oldPassword.getText())
          || TextUtils.isEmpty(newPassword.getText())
          || TextUtils.isEmpty(newPasswordConfirm.getText())) {
        button.setAlpha((float) 0.6);
        button.setClickable(false);
      } else {
        button.setAlpha((float) 1.0);
        button.setClickable(true);
      }
    }

    @Override public void afterTextChanged(Editable s) {
    }
  }

  /**
   * Used only through retrofit.create inside sure; the parameter named oldId carries the user id.
   */
  private interface Service {
    //修改密码接口
    @FormUrlEncoded
    @POST("bearApp_customer/editPassword")
    Observable<BaseResponse> editPassword(@Query("userId") String oldId, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);
  }
}
