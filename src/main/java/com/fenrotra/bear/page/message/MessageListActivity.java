/*
 * Shows the system message list. onCreate sets the title and requests the first page, with a page
 * size of 1000, through the Retrofit Service, and the result is observed on the main thread. A
 * successful response replaces the shared list field, and generateList hands that list to the
 * recycler view. onDestroy disposes the subscription captured in doOnSubscribe, so a response that
 * arrives after the screen closes is dropped.
 */
package com.fenrotra.bear.page.message;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.message.GetMessageListResponse;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_message_list)
@Route(path = "/message/main")
public class MessageListActivity extends BaseActivity {

    @TitleBarManager(R.id.activity_message_list_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_message_list_recycler_view)
    MagicRecyclerView recyclerView;

    /**
     * Raw list taken from the response result. It stays null until a successful response arrives.
     */
    List list;

    /**
     * Captured in doOnSubscribe so that onDestroy can cancel a request that is still in flight.
     */
    Disposable messageListDisposable;

    @SuppressWarnings("SingleStatementInBlock")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Null when getMessageList returned early without subscribing, so there is nothing to
        // dispose.
        if (messageListDisposable != null) {
            messageListDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        titleBarManager.setTitle("系统信息");
    }

    private void initData() {
        getMessageList();
    }

    /**
     * Called only from onNext. If the response result is null, the view gets a fresh empty
     * ArrayList instead of null.
     */
    private void generateList() {
        if (list == null) {
            list = new ArrayList();
        }
        recyclerView.setData(list);

    }

    interface Service {

        @GET("api/message/list")
        Observable<GetMessageListResponse> getMessageList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);
    }

    private void getMessageList() {
        // retrofit and user both come from BaseActivity. If either is missing, no request is made
        // and the recycler view never receives data.
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }


        // Both query values are sent as strings. Only page "1" with size "1000" is requested, and
        // no later page is fetched.
        retrofit.create(Service.class)
                .getMessageList("1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> messageListDisposable = disposable)
                .subscribe(new BaseObserver<GetMessageListResponse>() {

                    @Override
                    public void onNext(GetMessageListResponse getMessageListResponse) {
                        super.onNext(getMessageListResponse);
                        // When isSuccess is false, the current list and view are left unchanged.
                        if (getMessageListResponse.isSuccess()) {
                            MessageListActivity.this.list = getMessageListResponse.getResult();
                            generateList();

                        }
                    }
                });
    }
}
