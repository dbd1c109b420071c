/*
 * Shows the signed-in user's avatar, the number of shared members and their list, using the
 * getSubUserNum endpoint. initData binds an empty list to the recycler view and loads the avatar
 * before the request starts. A successful response is stored in subUserNum, and updateView,
 * running on the main thread, sets the total and refills that same list. When the inherited user
 * field is null, the list stays empty and no request is made.
 */
package com.fenrotra.bear.page.share.subuser;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.user.GetSubUserNumResponse;
import com.fenrotra.bear.pojo.javabean.SubUserNum;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_share_user) @Route(path = "/share/user_main")
public class ShareUserActivity extends BaseActivity {

    /**
     * Retrofit endpoint for this screen only; page, size and user id all go as query strings.
     */
    private interface Service {
        @GET("bearApp_customer/getSubUserNum") Observable<GetSubUserNumResponse> getSubUserNum(
            @Query("pageNum") String pageNum, @Query("pageSize") String pageSize,
            @Query("userId") String userId);
    }

    /**
     * Bound to the recycler view in initData, so the list exists before any data arrives;
     * updateView refills this same instance.
     */
    List list;

    @TitleBarManager(R.id.activity_share_user_title_bar) NormalColoredTitleBarManager titleBarManager;

    @BindView(R.id.activity_share_user_recycler_view) MagicRecyclerView recyclerView;
    @BindView(R.id.activity_share_user_avatar) SimpleDraweeView avatar;
    @BindView(R.id.activity_share_user_share_sum) TextView sharedUserSum;

    /**
     * Body of the last successful response; it is null until one arrives, and updateView does
     * nothing while it is null.
     */
    SubUserNum subUserNum;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override protected boolean isForceStatusBarColor() {
        return true;
    }

    private void initView() {
        titleBarManager.setTitle("我的分享会员");
    }

    private void initData() {
        // Binding an empty list first gives the recycler view data to show while the request is
        // pending.
        list = new ArrayList();
        recyclerView.setData(list);

        if (user != null) FrescoUtils.loadUrl(avatar, user.getHeadPic());

        getSubUser();
    }

    private void updateView() {
        if (subUserNum == null) return;
        sharedUserSum.setText(String.valueOf(subUserNum.getTotalNum()));

        if (list == null) {
            list = new ArrayList();
        }

        // Clearing before addAll replaces the old members instead of appending to them, and null
        // members leave the list empty.
        list.clear();

        if (subUserNum.getMembers() != null) list.addAll(subUserNum.getMembers());
        recyclerView.setData(list);
    }

    private void getSubUser() {
        if (user == null) return;

        // Replaces the inherited retrofit field with a fresh instance from BaseHttpBuilder before
        // creating the service.
        retrofit = BaseHttpBuilder.build();
        // Requests page "1" of up to "1000" members in a single call; the user id is turned into a
        // string by concatenation.
        retrofit.create(Service.class)
            .getSubUserNum("1", "1000", "" + user.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<GetSubUserNumResponse>() {
                @Override public void onNext(GetSubUserNumResponse response) {
                    super.onNext(response);

                    // A response that is not successful leaves the earlier count and list as they
                    // were.
                    if (response.isSuccess()) {
                        subUserNum = response.getObj();
                        updateView();
                    }
                }
            });
    }
}
