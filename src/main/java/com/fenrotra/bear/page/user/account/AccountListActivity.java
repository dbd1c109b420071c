/*
 * Lists the accounts logged in on this device and lets the user switch between them. generateList
 * rebuilds userList from BearApplication's account list; userList is the row data handed to the
 * recycler view once in initView. The parallel list field keeps the User objects, so a tapped
 * position maps back to its user. A tap saves that user as the login, broadcasts a user-info
 * update for MainActivity and rebuilds the rows. login posts credentials through the nested
 * Retrofit Service and, on success, stores the returned user with its password and rebuilds the
 * rows.
 */
package com.fenrotra.bear.page.user.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.main.MainActivity;
import com.fenrotra.bear.pojo.dto.response.user.LoginResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.user.account.AccountData;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 切换账号
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_account_list)
@Route(path = "/user/accsount_list")
public class AccountListActivity extends BaseActivity {
    @TitleBarManager(R.id.activity_account_list_title_bar)
    NormalTitleBarManager titleBarManager;
    @BindView(R.id.activity_account_list_recycler_view)
    MagicRecyclerView recyclerView;

    /**
     * Replaced wholesale on each generateList call. Its indexes match userList because both are
     * filled in the same loop order.
     */
    List<User> list = new ArrayList<>();
    /**
     * The same instance is given to the recycler view, so generateList clears and refills it in
     * place instead of assigning a new list.
     */
    List<AccountData> userList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        titleBarManager.setTitle("切换账号");
        recyclerView.setData(userList);
        recyclerView.setOnItemClickListener(position -> {
            // Reads from list, not userList, so a position is only valid while both lists have the
            // same order and size.
            BearApplication.saveLoginInfo(list.get(position));
            sendBroadcast(new Intent(MainActivity.UPDATE_USER_INFO_RECEIVER));
            ToastUtils.showToast("切换成功");
            // Rebuilds after saving so the rows reflect the newly saved login.
            generateList();
        });
        generateList();
    }

    private void generateList() {
        //获取登录用户
        list = BearApplication.getLoginAccountList();
        if (null == userList) {
            userList = new ArrayList<>();
        }
        userList.clear();
        for (User user : list) {
            AccountData data = new AccountData(user);
            userList.add(data);
        }
        // With three accounts, index 2 gets setShowCutLine(false), so only the last row has no
        // divider. An empty list skips this step.
        if (null != userList && userList.size() != 0) {
            userList.get(userList.size() - 1).setShowCutLine(false);
        }
        // Needed because userList was changed in place, so the view has no other way to see the
        // new rows.
        recyclerView.refresh();

    }

    /**
     * 登录
     *
     * @param userName 账号
     * @param password 密码
     */
    private void login(String userName, String password) {
        //用户名不能为空
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast("用户名不能为空");
            return;
        }
        //密码不能为空
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("密码不能为空");
            return;
        }
        // retrofit comes from BaseActivity. When it is null the login quietly does nothing.
        if (retrofit == null) {
            return;
        }
        //防止重复登录
        if (BearApplication.isLogin(userName)) {
            // Returns without a toast when the name is already among the logged-in accounts.
            return;
        }
        // The request runs on the io scheduler and onNext runs on the main thread, so generateList
        // can touch the recycler view.
        retrofit.create(Service.class)
                .login(userName, password, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        super.onNext(loginResponse);
                        if (loginResponse.isSuccess()) {
                            ToastUtils.showToast("登录成功");
                            User user = loginResponse.getObj();
                            // The password typed here is put on the returned user before saving,
                            // so the saved account carries it.
                            user.setPassword(password);
                            BearApplication.saveLoginInfo(user);
                            generateList();
                        }
                    }
                });
    }

    /**
     * 接口
     */
    interface Service {
        /**
         * Form-encoded POST: the password goes in the body as PassWord, while PhoneNumber and
         * loginType go in the query string. login always sends loginType 0.
         */
        @FormUrlEncoded
        @POST("bearApp_customer/user_login")
        Observable<LoginResponse> login(@Query("PhoneNumber") String userName,
                                        @Field("PassWord") String password,
                                        @Query("loginType") Integer loginType);
    }
}
