/*
 * Shows and changes which social accounts are linked to the logged-in user. initView marks each of
 * the three status labels as bound or unbound, depending on whether the stored user has a
 * non-empty id for that platform. A row tap checks that the platform's client is installed, then
 * asks UMShareAPI for platform info. authListener's onComplete takes the "uid" value and passes it
 * to toBind with a type code. toBind posts the link through the nested Retrofit Service; on
 * success it writes the id into the current user, updates the label and saves the user.
 */
package com.fenrotra.bear.page.user.account.bind;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.user.BindAccount;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.utils.LogUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 社交账号绑定
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_account_bind)
@Route(path = "/user/account_bind")
public class AccountBindActivity extends BaseActivity {
    @TitleBarManager(R.id.activity_account_bind_title_bar)
    NormalTitleBarManager titleBarManager;
    @BindView(R.id.activity_account_bind_micro_msg_status)
    TextView tvWeixin;
    @BindView(R.id.activity_account_bind_qq_status)
    TextView tvQQ;
    @BindView(R.id.activity_account_bind_micro_blog_status)
    TextView tvMicroBlog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        titleBarManager.setTitle("社交账号绑定");
        // Assumes someone is logged in; a null account would throw at the first getter.
        User user = BearApplication.getLoginAccount();
        // A null or empty id counts as unbound and shows "未绑定" in main_color. Otherwise the label
        // shows "已绑定" in the normal text color.
        if (!TextUtils.isEmpty(user.getWxOpenId())) {
            tvWeixin.setText("已绑定");
            tvWeixin.setTextColor(getResources().getColor(R.color.text_color_normal));
        } else {
            tvWeixin.setText("未绑定");
            tvWeixin.setTextColor(getResources().getColor(R.color.main_color));
        }

        if (!TextUtils.isEmpty(user.getQqOpenId())) {
            tvQQ.setText("已绑定");
            tvQQ.setTextColor(getResources().getColor(R.color.text_color_normal));
        } else {
            tvQQ.setText("未绑定");
            tvQQ.setTextColor(getResources().getColor(R.color.main_color));
        }

        if (!TextUtils.isEmpty(user.getMicroblogUid())) {
            tvMicroBlog.setText("已绑定");
            tvMicroBlog.setTextColor(getResources().getColor(R.color.text_color_normal));
        } else {
            tvMicroBlog.setText("未绑定");
            tvMicroBlog.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @OnClick(R.id.activity_account_bind_micro_msg_view)
    public void bindMicroMsg() {
        // If the client is not installed, only a toast appears and no auth request starts.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showToast("您还未安装微信客户端");
        } else {
            UMShareAPI.get(this).getPlatformInfo(AccountBindActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        }
    }

    @OnClick(R.id.activity_account_bind_qq_view)
    public void bindQQ() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            ToastUtils.showToast("您还未安装QQ客户端");
        } else {
            UMShareAPI.get(this).getPlatformInfo(AccountBindActivity.this, SHARE_MEDIA.QQ, authListener);
        }
    }

    @OnClick(R.id.activity_account_bind_micro_blog_view)
    public void bindMicroBlog() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
            ToastUtils.showToast("您还未安装微博客户端");
        } else {
            UMShareAPI.get(this).getPlatformInfo(AccountBindActivity.this, SHARE_MEDIA.SINA, authListener);
        }
    }

    /**
     * Shared by all three bind rows. onComplete tells them apart by the platform argument, not by
     * which row was tapped.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The "uid" entry is sent as openid for every platform, including SINA, whose value is
            // later stored as microblogUid.
            String openid = data.get("uid");
            String nickName = data.get("name");
            String headImg = data.get("iconurl");

            // Maps each platform to the type code the server receives: WEIXIN to "WX", QQ to "QQ",
            // SINA to "SINA". Any other platform does nothing.
            switch (platform) {
                case WEIXIN:
                    // Reads the logged-in user at callback time, so the id belongs to whoever is
                    // logged in when auth completes.
                    toBind(BearApplication.getLoginAccount().getUserId(), openid, "WX");
                    break;
                case QQ:
                    toBind(BearApplication.getLoginAccount().getUserId(), openid, "QQ");
                    break;
                case SINA:
                    toBind(BearApplication.getLoginAccount().getUserId(), openid, "SINA");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors are only logged; the user sees no message.
            LogUtils.d("Umeng", "error:" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };


    /**
     * 绑定某个社交账号
     */
    private void toBind(int userId, String openid, String type) {
        // Runs the request on the io scheduler and delivers the result on the main thread, so
        // onNext can update the labels.
        retrofit.create(Service.class)
                .bindAccount(userId, openid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BindAccount>() {
                    @Override
                    public void onNext(BindAccount bindAccount) {
                        super.onNext(bindAccount);
                        if (bindAccount.isSuccess()) {
                            // Fetches the user again and saves it after the change, so the new id
                            // persists and initView shows the platform as bound next time.
                            User currentUser = BearApplication.getLoginAccount();
                            // The switch matches the same three codes that onComplete passes in.
                            switch (type) {
                                case "WX":
                                    currentUser.setWxOpenId(openid);
                                    tvWeixin.setText("已绑定");
                                    tvWeixin.setTextColor(getResources().getColor(R.color.text_color_normal));
                                    break;
                                case "QQ":
                                    currentUser.setQqOpenId(openid);
                                    tvQQ.setText("已绑定");
                                    tvQQ.setTextColor(getResources().getColor(R.color.text_color_normal));
                                    break;
                                case "SINA":
                                    currentUser.setMicroblogUid(openid);
                                    tvMicroBlog.setText("已绑定");
                                    tvMicroBlog.setTextColor(getResources().getColor(R.color.text_color_normal));
                                    break;
                                default:
                                    break;
                            }
                            BearApplication.saveLoginInfo(currentUser);
                            ToastUtils.showToast("绑定成功");
                        } else {
                            // On failure the server's message is shown and nothing changes
                            // locally.
                            ToastUtils.showToast(bindAccount.getMsg());
                        }
                    }
                });
    }


    /**
     * 接口
     */
    interface Service {
        /**
         * All three parameters travel in the query string of this POST; no request body is sent.
         */
        @POST("bearApp_customer/bindSocialAccount")
        Observable<BindAccount> bindAccount(@Query("userId") int userId,
                                            @Query("openid") String openid,
                                            @Query("type") String type);
    }
}
