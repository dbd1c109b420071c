/*
 * Shows the user's viewing history as a date-grouped list with pull-to-refresh and long-press
 * deletion. getHistoryList fetches one page of up to 1000 records, stamps each with a yyyy-MM-dd
 * string, and refills the shared list field. The recycler view displays that list, and
 * TitleDecoration's callbacks read the same field to decide where date headers go. The list is
 * fetched in onCreate, in every onResume and on each swipe, so the first display makes two
 * requests. A successful delete triggers a full refetch.
 */
package com.fenrotra.bear.page.user.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.history.GetHistoryListResponse;
import com.fenrotra.bear.pojo.magic.data.history.HistoryData;
import com.fenrotra.bear.pojo.magic.data.history.HistoryEmptyViewData;
import com.fenrotra.bear.pojo.magic.decoration.TitleDecoration;
import com.fenrotra.bear.utils.AndroidUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;
import com.fenrotra.component.view.dialog.ConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_history)
@Route(path = "/history/main")
public class HistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

  @TitleBarManager(R.id.activity_history_title_bar)
  NormalTitleBarManager titleBarManager;
  @BindView(R.id.activity_history_swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.activity_history_recycler_view)
  MagicRecyclerView recyclerView;

  /**
   * The decoration callbacks and the long-click lambda read this field rather than a captured
   * copy, so they follow it even when getHistoryList replaces it.
   */
  List<HistoryData> list;
  TitleDecoration decoration;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initView();
    initData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    initData();
  }

  private void initData() {
    getHistoryList();
  }

  private void initView() {
    titleBarManager.setTitle("我的足迹");
    recyclerView.setEmptyData(new HistoryEmptyViewData());
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
    generateList();
  }

  /**
   * The list is cleared and handed to the recycler view before any data arrives, so the empty view
   * shows until the first fetch succeeds.
   */
  private void generateList() {
    if (list == null) {
      list = new ArrayList<>();
    }
    list.clear();
    decoration = new TitleDecoration(this, new TitleDecoration.DecorationCallback() {
      @Override
      public String getTimeStr(int position) {
        // Returning null for an empty list leaves the decoration without a title to draw.
        if (list == null || list.size() == 0) {
          return null;
        } else {
          return list.get(position).getFormatedDate();
        }
      }

      @Override
      public boolean isFirstInGroup(int position) {
        // Groups are formed only by equality with the previous row. With days A, A, B, positions 0
        // and 2 start groups, and if the same day appears again after a different one, it gets a
        // second header.
        if (position == 0) {
          return true;
        } else {
          String pre = list.get(position - 1).getFormatedDate();
          String current = list.get(position).getFormatedDate();
          return !TextUtils.equals(pre, current);
        }
      }
    });
    recyclerView.addItemDecoration(decoration);
    recyclerView.setData(list);
    // The long-press position indexes straight into the list, and its shareId and ptype identify
    // the record to delete.
    recyclerView.setOnItemLongClickListener(position -> {
      showDeleteDialog(list.get(position).getShareId(), list.get(position).getPtype());
    });
  }

  private void showDeleteDialog(Integer shareId, String ptype) {
    ConfirmDialog confirmDialog = new ConfirmDialog(this);
    confirmDialog.setTitle("确认删除");
    // Only confirming sends the delete. Cancel just dismisses the dialog.
    confirmDialog.setConfirmListener(v -> {
      delViewRecord(shareId, ptype);
      confirmDialog.dismiss();
    });
    confirmDialog.setCancelListern(v -> {
      confirmDialog.dismiss();
    });
    confirmDialog.show();
  }

  private void delViewRecord(Integer shareId, String ptype) {
    if (user == null) {
      return;
    }

    retrofit.create(HistoryActivity.Service.class)
            .delViewRecord(user.getUserId(), shareId, ptype)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseResponse>(swipeRefreshLayout) {
              @Override
              public void onNext(BaseResponse response) {
                super.onNext(response);
                // After a successful delete the whole list is fetched again instead of removing
                // the row locally. A failed response leaves the list as it was.
                if (response.isSuccess()) {
                  getHistoryList();
                  ToastUtils.showToast("删除成功");
                }
              }
            });
  }

  private void getHistoryList() {
    if (user == null) {
      return;
    }

    // The user id is sent as a string, with page "1" and size "1000", so one request returns at
    // most 1000 records and there is no further paging.
    retrofit.create(Service.class).getHistoryList(String.valueOf(user.getUserId()), "1", "1000")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<GetHistoryListResponse>(swipeRefreshLayout) {
              @Override
              public void onNext(GetHistoryListResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                  if (list == null) {
                    list = new ArrayList<>();
                  }
                  list.clear();
                  // A successful response with a null result shows an empty list.
                  if (response.getResult() != null) {
                    for (HistoryData data : response.getResult()) {
                      // The formatted day string is what isFirstInGroup and getTimeStr compare and
                      // display.
                      data.setFormatedDate(AndroidUtils.formatDate(data.getCreatedAt(), "yyyy-MM-dd"));
                    }
                    list.addAll(response.getResult());
                  }
                  recyclerView.setData(list);
                } else {
                  // On a failed response a fresh empty list replaces the field, and the callbacks
                  // read it from then on.
                  list = new ArrayList<>();
                  recyclerView.setData(list);
                }
              }
            });
  }

  @Override
  public void onRefresh() {
    initData();
  }

  interface Service {
    @GET("bearApp_customer/viewRecord")
    Observable<GetHistoryListResponse> getHistoryList(@Query("userId") String userId,
                                                      @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * Although this is a POST, all three delete parameters travel as query parameters.
     */
    @POST("bearApp_customer/delViewRecord")
    Observable<BaseResponse> delViewRecord(@Query("userId") Integer userId, @Query("shareId") Integer shareId,
                                           @Query("ptype") String ptype);
  }
}
