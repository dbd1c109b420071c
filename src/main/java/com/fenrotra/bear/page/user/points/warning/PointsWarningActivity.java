/*
 * Shows the signed-in user's points warning records, fetched from the server when the activity is
 * created. onCreate sets the title, starts the asynchronous request through initData, then calls
 * generateList at once. That first call shows an empty list because pointsList is still null. On a
 * successful response the main-thread callback stores the returned records and calls generateList
 * again to refill the list in place.
 */
package com.fenrotra.bear.page.user.points.warning;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BasePagingResponse;
import com.fenrotra.bear.pojo.magic.data.points.PointsWarningData;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Route(path = "/user/points_warning")
@BaseActivity.ActivityLayoutId(R.layout.activity_points_warning)
public class PointsWarningActivity extends BaseActivity {

  @BindView(R.id.activity_points_warning_recycler_view)
  MagicRecyclerView recyclerView;
  @TitleBarManager(R.id.activity_points_warning_title_bar)
  NormalTitleBarManager titleBarManager;

  /**
   * Records from the last successful response; null until one arrives.
   */
  List pointsList;
  /**
   * The one backing list given to the recycler view; it is reused and refilled rather than
   * replaced.
   */
  List list;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    initData();
    generateList();
  }

  private void initView() {
    titleBarManager.setTitle("积分预警");
  }

  /**
   * Clears the shared list, hands it to the view, copies in pointsList when present, then
   * refreshes. A null pointsList leaves the view empty.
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
    // Without a user or a Retrofit instance nothing is requested, and the list stays empty.
    if (user == null || retrofit == null) {
      return;
    }
    // Requests only page 1 with a page size of 10, so at most ten records are ever shown.
    retrofit.create(Service.class)
            .getIntegralUsedRecordList(String.valueOf(user.getUserId()), 1, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BasePagingResponse<PointsWarningData>>() {
              @Override
              public void onNext(BasePagingResponse<PointsWarningData> response) {
                super.onNext(response);
                // A non-success response leaves the current list untouched.
                if (response.isSuccess()) {
                  List<PointsWarningData> pointsList = response.getObj().getList();
                  PointsWarningActivity.this.pointsList = pointsList;
                  generateList();
                }
              }
            });
  }

  private void initData() {
    getIntegralUsedRecordList();
  }

  /**
   * GET endpoint taking userId, pageNum and pageSize as query parameters and returning one page of
   * warning records.
   */
  private interface Service {
    @GET("bear/integral/editRecord/usedRecordList")
    Observable<BasePagingResponse<PointsWarningData>> getIntegralUsedRecordList(@Query("userId") String userId,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize);
  }
}
