/*
 * Shows the signed-in user's own advertisements in a list. onCreate sets the title and shows an
 * empty list. Every onResume requests the ads, and a successful response replaces adList and
 * rebuilds the displayed list. adList holds the latest server result and list is the copy handed
 * to the recycler view, so generateList has to run after adList changes.
 */
package com.fenrotra.bear.page.user.ad;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.collection.GetAdCollectionResponse;
import com.fenrotra.component.titlebar.NormalColoredTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Route(path = "/user/ad")
@BaseActivity.ActivityLayoutId(R.layout.activity_my_ad_announce)
public class MyAdAnnounceActivity extends BaseActivity {

    @BindView(R.id.activity_my_ad_announce_recycler_view)
    MagicRecyclerView recyclerView;

    @TitleBarManager(R.id.activity_my_ad_announce_title_bar)
    NormalColoredTitleBarManager titleBarManager;

    /**
     * Backing list for the recycler view; it is created once and then refilled in place by
     * generateList.
     */
    List list;

    /**
     * Latest ads from the server. It stays null until a successful response carries a result, and
     * it keeps its old value if a later response carries none.
     */
    List adList;

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means that coming back to this screen reloads the ads.
        initData();
    }

    private void initData() {
        getMyAd();
    }

    private void initView() {
        titleBarManager.setTitle("我发布的广告");
        generateList();
    }

    /**
     * Clears list, copies adList into it when present, then hands it to the recycler view; while
     * adList is null the view gets an empty list.
     */
    private void generateList() {
        if (list == null) {
            list = new ArrayList<>();
        }

        list.clear();
        if (adList != null) {
            list.addAll(adList);
        }

        recyclerView.setData(list);
    }

    private void getMyAd() {

        // Without a signed-in user or a network client the request is skipped silently and the
        // list stays as it is.
        if (user == null) {
            return;
        }

        if (retrofit == null) {
            return;
        }

        // Requests page 1 with a page size of 1000, so one call fetches up to 1000 ads. The call
        // runs on an IO thread and the result is handled on the main thread, where views may be
        // touched.
        retrofit.create(Service.class)
                .getMyAd(String.valueOf(user.getUserId()), "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAdCollectionResponse>() {
                    @Override
                    public void onNext(GetAdCollectionResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getResult() != null) {
                                adList = baseResponse.getResult();
                            }
                            // The list is rebuilt for any successful response, so a success with a
                            // null result redraws the previously loaded ads.
                            generateList();
                        }
                    }
                });
    }

    interface Service {
        @GET("api/advert/myAdvert")
        Observable<GetAdCollectionResponse> getMyAd(@Query("userId") String userId,
                                                    @Query("pageNo") String pageNo,
                                                    @Query("pageSize") String pageSize);
    }
}
