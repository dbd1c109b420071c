/*
 * Shows the signed-in user's recent login records in a list under a fixed title. onCreate sets the
 * title and starts one request for page 1 with a page size of 1000. It then draws the list once,
 * which is empty at that point because the request has not answered yet. Each successful response
 * is appended to userContactList, the last entry is flagged, and the list is drawn again on the
 * main thread.
 */
package com.fenrotra.bear.page.user.login.record;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BasePagingResponse;
import com.fenrotra.bear.pojo.magic.data.contact.UserContactData;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Route(path = "/user/login_record")
@BaseActivity.ActivityLayoutId(R.layout.activity_last_login_record)
public class LastLoginRecordActivity extends BaseActivity {

    @TitleBarManager(R.id.activity_last_login_record_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_last_login_record_recycler_view)
    MagicRecyclerView recyclerView;
    /**
     * Raw list handed to the recycler view; generateList reuses this one instance, clearing and
     * refilling it on every redraw.
     */
    List list;
    /**
     * Collects every successful page in arrival order; it stays null until the first successful
     * response.
     */
    List<UserContactData> userContactList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        generateList();
    }

    private void initData() {
        getLatestLoginList(1);
    }

    private void generateList() {
        // Created lazily so the recycler view receives the same list object on every redraw.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        if (userContactList != null) {
            list.addAll(userContactList);
        }
        recyclerView.setData(list);
        recyclerView.refresh();
    }

    private void initView() {
        titleBarManager.setTitle("最近登录记录");

    }

    /**
     * With no signed-in user nothing is requested and the list stays empty. The page number and
     * user id go out as strings, so page 1 becomes "1". Network work runs on the io scheduler and
     * the callback on the main thread, because the callback touches views.
     */
    private void getLatestLoginList(int currentPage) {
        if (user == null) {
            return;
        }
        retrofit.create(Service.class).getLatestLoginList(currentPage + "", "1000", user.getUserId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<UserContactData>>() {
                    @Override
                    public void onNext(BasePagingResponse<UserContactData> loginRecordBasePagingResponse) {
                        super.onNext(loginRecordBasePagingResponse);
                        // A response that is not successful leaves both lists as they were.
                        if (loginRecordBasePagingResponse.isSuccess()) {
                            if (userContactList == null) {
                                userContactList = new ArrayList<>();
                            }
                            userContactList.addAll(loginRecordBasePagingResponse.getObj().getList());
                            // Flags are reset before drawing, so after several appends the redraw
                            // still sees exactly one last entry.
                            resetLastItem();
                            generateList();
                        }
                    }
                });
    }

    // Only the final entry in the list is flagged as the last one
    private void resetLastItem() {
        if (userContactList == null || userContactList.isEmpty()) {
            return;
        }
        for (UserContactData userContactData : userContactList) {
            userContactData.setLast(false);
        }
        // Example: with three entries, the loop sets all three to false and only index 2 is set
        // back to true.
        UserContactData userContactData = userContactList.get(userContactList.size() - 1);
        userContactData.setLast(true);
    }

    interface Service {
        @GET("bearApp_customer/getLastestLoginList")
        Observable<BasePagingResponse<UserContactData>> getLatestLoginList(@Query("pageNum") String currentPage,
                                                                           @Query("pageSize") String pageSize,
                                                                           @Query("userId") String userId);
    }
}
