/*
 * Collects a cooperation request from four text fields (name, phone, note, address) and posts it
 * to the server, then closes the screen on success. Each field reports edits to this activity as
 * its TextWatcher, and onTextChanged recomputes the submit button's alpha. submit() reads that
 * alpha to decide whether to send. The request is built with the inherited user and retrofit
 * fields and runs on an IO thread, while its result is handled on the main thread, where the
 * button is restored if sending does not succeed.
 */
package com.fenrotra.bear.page.user.cooperate;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.request.cooperate.CooperateRequest;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.utils.RegexUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Body;
import retrofit2.http.POST;

@BaseActivity.ActivityLayoutId(R.layout.activity_cooperate)
@Route(path = "/user/cooperate")
public class CooperateActivity extends BaseActivity implements TextWatcher {

  @TitleBarManager(R.id.activity_cooperate_title_bar)
  NormalTitleBarManager titleBarManager;
  @BindView(R.id.activity_cooperate_version_code)
  TextView versionCode;
  @BindView(R.id.activity_cooperate_name)
  EditText etName;
  @BindView(R.id.activity_cooperate_phone)
  EditText etPhone;
  @BindView(R.id.activity_cooperate_content)
  EditText etContent;
  @BindView(R.id.activity_cooperate_submit)
  Button submit;
  @BindView(R.id.activity_cooperate_address)
  EditText etAddress;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // initView dereferences the bound views, so it has to run after super.onCreate.
    initView();
  }

  private void initView() {
    titleBarManager.setTitle("我要合作");
    versionCode.setText(getVersionName());
    // The same watcher is registered on all four fields, so an edit to any one of them re-checks
    // all four.
    etName.addTextChangedListener(this);
    etPhone.addTextChangedListener(this);
    etContent.addTextChangedListener(this);
    etAddress.addTextChangedListener(this);
  }

  /**
   * Reads versionName from the PackageManager entry for this app's own package. Any exception is
   * printed and turned into an empty string, so the version label then shows no text.
   */
  public String getVersionName() {
    try {
      // 获取packagemanager的实例
      PackageManager packageManager = getPackageManager();
      // getPackageName()是应用的包名，0表示不请求额外信息
      PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
      return packInfo.versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Button alpha doubles as the "all fields filled" flag: only onTextChanged (all four fields
   * non-empty), onError and an unsuccessful response set it back to 1. The phone check runs
   * first, so a bad number shows its toast even when other fields are empty.
   */
  @OnClick(R.id.activity_cooperate_submit)
  public void submit() {
    // Without a logged-in user the tap does nothing, and no toast is shown.
    if (user == null) {
      return;
    }
    // The phone text must pass RegexUtils.isMobileExact before anything is sent; otherwise only a
    // toast appears and the button state is left unchanged.
    if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
      ToastUtils.showToast("请输入正确的手机号");
      return;
    }
    // 全部填写时按钮不透明
    if (submit.getAlpha() == 1) {
      //防止重复点击
      submit.setEnabled(false);
      submit.setAlpha(0.6f);
      // Every field is sent as its raw text; only the phone number is validated here.
      CooperateRequest request = new CooperateRequest();
      request.setName(etName.getText().toString());
      request.setPhone(etPhone.getText().toString());
      request.setNote(etContent.getText().toString());
      request.setAddress(etAddress.getText().toString());
      request.setUserId(user.getUserId());

      // A new Service proxy is created on each submit, and its path is resolved against the
      // inherited retrofit instance's base URL.
      retrofit.create(Service.class)
          .cooperate(request)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
              super.onNext(baseResponse);
              // Success shows a toast and finishes the activity. Any other response re-enables the
              // button so the user can try again.
              if (baseResponse.isSuccess()) {
                ToastUtils.showToast("提交成功");
                finish();
              } else {
                submit.setEnabled(true);
                submit.setAlpha(1f);
              }
            }

            @Override
            public void onError(Throwable e) {
              super.onError(e);
              // The button is re-enabled and restored to full alpha on error, so the user can
              // resend.
              submit.setEnabled(true);
              submit.setAlpha(1f);
            }
          });
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // All four fields must be non-empty for full alpha. For example, if name, phone and note are
    // filled but the address is empty, the button stays at 0.6 and submit() sends nothing.
    if (TextUtils.isEmpty(etName.getText()) ||
            TextUtils.isEmpty(etPhone.getText()) ||
            TextUtils.isEmpty(etContent.getText()) ||
            TextUtils.isEmpty(etAddress.getText())) {
      submit.setAlpha(0.6f);
    } else {
      submit.setAlpha(1f);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  interface Service {
    /**
     * The CooperateRequest is sent as the JSON-converted POST body.
     */
    @POST("cooperation/wantCooperation")
    Observable<BaseResponse> cooperate(@Body CooperateRequest request);
  }
}
