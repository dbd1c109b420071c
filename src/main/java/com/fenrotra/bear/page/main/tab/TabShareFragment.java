/*
 * Shows the logged-in user's sharing tab: referral count and income fetched from the server, a
 * header avatar and title, and a share card holding the user's name, avatar and a QR code.
 * initData reads the login account once and masks a mobile-number display name. It then starts the
 * income request, fills the header and builds the card, whose QR code is encoded from the
 * account's stored string or, when that is empty, from a string fetched from the server. Tapping
 * the share view snapshots the parent layout into a bitmap and offers it to four share targets in
 * a popup, which onKeyDown closes on back. Network results arrive on the main thread and
 * null-check bound views before using them.
 */
package com.fenrotra.bear.page.main.tab;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.WriterException;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseFragment;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.user.GetMemberQrcodeBaseResponse;
import com.fenrotra.bear.pojo.dto.response.user.GetShareUserIncomeResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.utils.DisplayUtils;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.utils.QRUtils;
import com.fenrotra.bear.utils.RegexUtils;
import com.fenrotra.bear.utils.ShareUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.view.popupwindow.SharePopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseFragment.FragmentLayoutId(R.layout.fragment_main_tab_share)
public class TabShareFragment extends BaseFragment {

    @BindView(R.id.fragment_main_tab_share_sum)
    TextView tvShareSum;    //分享人数
    @BindView(R.id.fragment_main_tab_share_income)
    TextView tvShareIncome; //分享收益
    @BindView(R.id.fragment_main_tab_sub_user_title)
    TextView tvSubUserTitle;    //我的分享会员
    @BindView(R.id.fragment_main_tab_share_avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.fragment_main_tab_share_parent_view)
    RelativeLayout parrentView;
    @BindView(R.id.view_share_view_qr_code)
    ImageView qrCode;
    @BindView(R.id.view_share_view_avatar)
    SimpleDraweeView sharedAvatar;
    @BindView(R.id.view_share_view_name)
    TextView name;


    /**
     * Null when nobody is logged in; each method that reads it checks for null first.
     */
    User user;
    /**
     * Stays null when user is null; otherwise it may hold the masked form built in initData.
     */
    private String displayName;
    /**
     * Last generated QR image, written both by initShareView and by the getQRUrl callback.
     */
    Bitmap qrBitmap = null;
    /**
     * Replaced with a new popup on each share tap, so onKeyDown only sees the latest one.
     */
    SharePopupWindow sharePopupWindow;

    /**
     * Both calls are subscribed on the io scheduler and observed on the main thread, so their
     * callbacks may touch views.
     */
    interface Service {
        // 获取个人分享二维码
        @POST("bearApp_customer/getMemberQrcode")
        Observable<GetMemberQrcodeBaseResponse> getQRUrl(@Query("memberId") String memberId);

        // 获取我的分享收益
        @GET("bearApp_customer/getShareUserIncome")
        Observable<GetShareUserIncomeResponse> getShareUserIncome(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("userId") String userId);
    }

    @Override
    public void initData() {
        user = BearApplication.getLoginAccount();
        if (user != null) {
            displayName = user.getDisplayName();
        }
        // Keeps the first three characters and everything from index 7 on, e.g. "12345678901"
        // becomes "123****8901"; substring(7) needs at least seven characters.
        if (RegexUtils.isMobileExact(displayName)) {
            displayName = displayName.substring(0, 3) + "****" + displayName.substring(7, displayName.length());
        }
        // The income request only starts here; its result is applied later on the main thread,
        // after the header and card are filled.
        getShareUserIncome();
        initHead();
        initShareView();
    }

    /**
     * 初始化分享布局
     */
    private void initShareView() {
        if (user == null) {
            return;
        }
        // These views are null after the bindings are cleared, so nothing is drawn then.
        if (name != null && sharedAvatar != null && qrCode != null) {
            name.setText(displayName + "的分享");
            FrescoUtils.loadUrl(sharedAvatar, user.getHeadPic());
            // An empty stored string means the content has to come from the server; otherwise it
            // is encoded locally.
            if (TextUtils.isEmpty(user.getQrcode())) {
                getQRUrl();
            } else {
                try {
                    // The bitmap is sized to the ImageView's current width in pixels.
                    qrBitmap = QRUtils.createQRCode(user.getQrcode(), qrCode.getWidth());
                    if (qrBitmap != null) {
                        qrCode.setImageBitmap(qrBitmap);
                    }
                } catch (WriterException e) {
                    // On an encoding failure the trace is printed and the image is left unset.
                    e.printStackTrace();
                }

            }
        }
    }

    @OnClick(R.id.fragment_main_tab_share_share_order_view)
    public void clickOrderView() {
        ARouter.getInstance().build("/share/order_main").navigation();
    }

    @OnClick(R.id.fragment_main_tab_share_share_vip_view)
    public void clickVipView() {
        ARouter.getInstance().build("/share/user_main").navigation();
    }

    /**
     * Shows a success toast or, on failure, a toast asking the user to check that the target app
     * is installed.
     */
    class ShareCallBack implements ShareUtils.Callback {

        @Override
        public void callback(boolean isSuccess) {
            if (isSuccess) {
                ToastUtils.showToast("分享成功");
            } else {
                ToastUtils.showToast("未能成功分享，请检查分享平台app是否已安装");
            }
        }
    }


    @OnClick(R.id.fragment_main_tab_share_share_view)
    public void clickShareView(){
        // Without an account there is nothing to share, so the login route opens instead.
        if (user == null) {
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        // Building the drawing cache makes getDrawingCache return a bitmap of the whole parent
        // layout, share card included.
        parrentView.setDrawingCacheEnabled(true);
        parrentView.buildDrawingCache();
        showPop(parrentView.getDrawingCache(), new ShareCallBack());
    }

    /**
     * Each of the four buttons passes the same snapshot and callback to its matching ShareUtils
     * method, then closes the popup.
     */
    private void showPop(Bitmap drawingCache, ShareUtils.Callback callBack) {
        sharePopupWindow = new SharePopupWindow(getActivity());
        sharePopupWindow.setMicroMsgViewClickListener(v -> {
            ShareUtils.wxShare(getActivity(), drawingCache, callBack);
            sharePopupWindow.dismiss();
        });
        sharePopupWindow.setCircleViewClickListener(v -> {
            ShareUtils.wxCircleShare(getActivity(), drawingCache, callBack);
            sharePopupWindow.dismiss();
        });
        sharePopupWindow.setMicroBlogViewClickListener(v -> {
            ShareUtils.sinaShare(getActivity(), drawingCache, callBack);
            sharePopupWindow.dismiss();
        });
        sharePopupWindow.setQQViewClickListener(v -> {
            ShareUtils.qqShare(getActivity(), drawingCache, callBack);
            sharePopupWindow.dismiss();
        });
        Point navigationBarSize = DisplayUtils.getNavigationBarSize(getActivity());
        // Anchored to the main activity's title bar with its y offset set to minus the navigation
        // bar height, e.g. a 96 px bar gives y = -96.
        sharePopupWindow.showAtLocation((View) getActivity().findViewById(R.id.activity_main_title_bar), Gravity.NO_GRAVITY, 0, -navigationBarSize.y);
    }

    /**
     * Returns true only when back was consumed by dismissing a showing popup; otherwise it returns
     * false so the caller handles the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 【初始化个人信息】
     */
    private void initHead() {
        // With no account the avatar is cleared and the title falls back to its default text.
        if (user == null) {
            FrescoUtils.loadUrl(avatar, "");
            if (tvSubUserTitle != null)
                tvSubUserTitle.setText("我的分享会员");
            return;
        }
        // A missing picture or a logged-out state both load an empty URL, which clears the avatar.
        if (user.getHeadPic() == null || !user.getLogin()) {
            FrescoUtils.loadUrl(avatar, "");
        } else {
            FrescoUtils.loadUrl(avatar, user.getHeadPic());
        }

        if (tvSubUserTitle != null)
            tvSubUserTitle.setText(displayName + "的分享");
    }

    /**
     * 获取个人分享二维码
     */
    private void getQRUrl() {
        // Asks the server for QR content by user id and encodes a non-empty result into a bitmap
        // sized like the card's QR view.
        if (user == null) {
            return;
        }
        BaseHttpBuilder.build()
                .create(Service.class)
                .getQRUrl(String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetMemberQrcodeBaseResponse>() {
                    @Override
                    public void onNext(GetMemberQrcodeBaseResponse response) {
                        if (response.isSuccess()) {
                            try {
                                if (TextUtils.isEmpty(response.getResult())) {
                                    return;
                                }
                                // The bindings may have been cleared before the response arrives,
                                // so a null view ends the callback.
                                if (qrCode == null) {
                                    return;
                                }
                                qrBitmap = QRUtils.createQRCode(response.getResult(), qrCode.getWidth());
                            } catch (WriterException e) {
                                // An encoding failure silently leaves the image unchanged.
                                return;
                            }
                            if (qrBitmap != null && qrCode != null) {
                                qrCode.setImageBitmap(qrBitmap);
                            }

                        }
                    }
                });
    }

    /**
     * 获取我的分享收益
     */
    private void getShareUserIncome() {
        // Requests page 1 with a page size of 1000 for this user, then shows the income with two
        // decimals (12.5 becomes "12.50") and the total count.
        if (user == null) {
            return;
        }
        BaseHttpBuilder.build()
                .create(Service.class)
                .getShareUserIncome("1", "1000", String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShareUserIncomeResponse>() {
                    @Override
                    public void onNext(GetShareUserIncomeResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            if (response.getObj() != null) {
                                if (tvShareIncome != null)
                                    tvShareIncome.setText(String.format("%.2f", response.getObj().getTotalIncome()));
                                if (tvShareSum != null)
                                    tvShareSum.setText(String.valueOf(response.getObj().getTotalNum()));
                            }
                        }
                    }
                });
    }
}
