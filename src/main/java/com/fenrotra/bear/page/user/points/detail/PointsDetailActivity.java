/*
 * Shows the signed-in user's points records in a list, fetched once from the server when the
 * activity is created. onCreate sets the title, starts the asynchronous request through initData,
 * then calls generateList at once. That first call shows an empty list because pointsList is still
 * null. When the request succeeds, the callback runs on the main thread, stores the returned
 * records in pointsList and calls generateList again to refill the same list in place.
 */
package com.fenrotra.bear.page.user.points.detail;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BasePagingResponse;
import com.fenrotra.bear.pojo.magic.data.points.PointsDetailData;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Route(path = "/user/points_detail")
@BaseActivity.ActivityLayoutId(R.layout.activity_points_detail)
public class PointsDetailActivity extends BaseActivity {

    @BindView(R.id.activity_points_detail_recycler_view)
    MagicRecyclerView recyclerView;
    @TitleBarManager(R.id.activity_points_detail_title_bar)
    NormalTitleBarManager titleBarManager;

    /**
     * Records from the last successful response; null until one arrives.
     */
    List pointsList;
    /**
     * The one backing list handed to the recycler view; it is created once and then cleared and
     * refilled instead of replaced.
     */
    List list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        generateList();
    }

    private void initData() {
        getIntegralUsedRecordList();
    }

    private void initView() {
        titleBarManager.setTitle("积分详情");
    }

    /**
     * Clears the shared list, hands it to the view, copies in pointsList when present, then
     * refreshes. With pointsList null the view ends up empty.
     */
    private void generateList() {
        if (list == null) {
            list = new ArrayList();
        }

        list.clear();
        recyclerView.setData(list);
        if (pointsList != null) {
            list.addAll(pointsList);
        }
        recyclerView.refresh();
    }

    private void getIntegralUsedRecordList() {
        // Without a signed-in user or a Retrofit instance no request is made, and the list stays
        // empty.
        if (user == null || retrofit == null) {
            return;
        }
        // Asks only for page 1 with a page size of 1000, so records beyond the first 1000 are
        // never loaded.
        retrofit.create(Service.class)
                .getIntegralRecordList(String.valueOf(user.getUserId()), 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<PointsDetailData>>() {
                    @Override
                    public void onNext(BasePagingResponse<PointsDetailData> response) {
                        super.onNext(response);
                        // On a non-success response pointsList and the displayed list are left as
                        // they were.
                        if (response.isSuccess()) {
                            List<PointsDetailData> pointsList = response.getObj().getList();
                            PointsDetailActivity.this.pointsList = pointsList;
                            generateList();
                        }
                    }
                });
    }

    /**
     * Retrofit endpoint: a GET with userId, pageNum and pageSize as query parameters, returning
     * one page of points records.
     */
    private interface Service {
        @GET("bear/integral/integralRecord/integralRecordList")
        Observable<BasePagingResponse<PointsDetailData>> getIntegralRecordList(@Query("userId") String userId,
                                                                                   @Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);
    }
}
