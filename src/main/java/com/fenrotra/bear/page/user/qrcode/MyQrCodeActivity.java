/*
 * Shows the signed-in user's name, avatar and a QR code. Name and avatar are set once in onCreate.
 * The QR code is built in onWindowFocusChanged because it is sized to qrImage's width, which stays
 * zero until the view has been laid out. If the user has no stored qrcode string, getQRUrl fetches
 * one from the server, and the main-thread callback draws it. The bitmap is kept in qrBitmap so
 * that onDestroy can recycle it.
 */
package com.fenrotra.bear.page.user.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.WriterException;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.user.GetMemberQrcodeBaseResponse;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.utils.QRUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_my_qr_code)
@Route(path = "/user/qr_code")
public class MyQrCodeActivity extends BaseActivity {

  @BindView(R.id.activity_my_qr_code_avatar)
  SimpleDraweeView avatar;
  @BindView(R.id.activity_qr_image)
  ImageView qrImage;
  @BindView(R.id.activity_my_qr_code_user_view_username)
  TextView tvUsername;
  @BindView(R.id.activity_qr_regulation)
  TextView tvRegulation;
  /**
   * The QR bitmap generated most recently; reassigned on every successful generation and recycled
   * in onDestroy.
   */
  Bitmap qrBitmap;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    initData();
  }

  private void initData() {

  }

  private void initView() {
    // Adds the underline flag while keeping the paint's other flags.
    tvRegulation.getPaint().setFlags(tvRegulation.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    if (user != null) {
      tvUsername.setText(user.getDisplayName());
    }
    // Without a user or with an empty head picture URL, the bundled default head image is shown
    // instead.
    if (user != null && !TextUtils.isEmpty(user.getHeadPic())) {
      FrescoUtils.loadUrl(avatar, user.getHeadPic());
    } else {
      FrescoUtils.loadUrl(avatar, R.drawable.icon_qr_code_head_default);
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // This runs on every focus gain, not only the first. The code is regenerated each time, and
    // while the stored qrcode is empty a new server request is made each time.
    if (hasFocus) {
      if (user == null) {
        return;
      }

      if (TextUtils.isEmpty(user.getQrcode())) {
        getQRUrl();
      } else {
        try {
          // Uses qrImage's current width as the size. A WriterException is printed and the image
          // keeps its previous content.
          qrBitmap = QRUtils.createQRCode(user.getQrcode(), qrImage.getWidth());
          if (qrBitmap != null) {
            qrImage.setImageBitmap(qrBitmap);
          }
        } catch (WriterException e) {
          e.printStackTrace();
        }
      }
    }
  }

  @OnClick(R.id.activity_qr_regulation)
  public void regulation() {
    ARouter.getInstance()
            .build("/x5/webview")
            .withString("url", "http://api-host.example/api/common/memberQrcode")
            .navigation();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Recycling releases the bitmap's pixel memory; the null check covers the case where no code
    // was ever generated.
    if (qrBitmap != null) {
      qrBitmap.recycle();
    }
  }

  @Override
  protected int getStatusBarColor() {
    // Returns a fully transparent ARGB colour for the status bar.
    return Color.parseColor("#00000000");
  }

  @OnClick(R.id.activity_my_qr_code_title_bar_back)
  public void back() {
    finish();
  }

  private void getQRUrl() {
    if (user == null) {
      return;
    }

    retrofit.create(Service.class)
            .getQRUrl(String.valueOf(user.getUserId()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<GetMemberQrcodeBaseResponse>() {
              @Override
              public void onNext(GetMemberQrcodeBaseResponse response) {
                // A non-success response, an empty result or an encoding failure all leave the
                // image unchanged; only a non-null bitmap is shown.
                if (response.isSuccess()) {
                  try {
                    if (TextUtils.isEmpty(response.getResult())) {
                      return;
                    }
                    qrBitmap = QRUtils.createQRCode(response.getResult(), qrImage.getWidth());
                  } catch (WriterException e) {
                    e.printStackTrace();
                    return;
                  }
                  if (qrBitmap != null) {
                    qrImage.setImageBitmap(qrBitmap);
                  }
                }
              }
            });
  }

  /**
   * POST endpoint taking memberId as a query parameter; the response's result string becomes the
   * QR content.
   */
  private interface Service {
    @POST("bearApp_customer/getMemberQrcode")
    Observable<GetMemberQrcodeBaseResponse> getQRUrl(@Query("memberId") String memberId);
  }
}
