/*
 * Lists the user's past cash withdrawals. On creation it posts the login account's user id to the
 * cashes_list endpoint. On the main thread it then either fills the list from the returned records
 * or shows a toast with the server message, using fixed text when that message is empty. Each row
 * shows a record's creation time and its amount to two decimals, and the back image calls
 * onBackPressed.
 */
package com.fenrotra.bear.page.ad.center.withdraw;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.main.tab.subtab.CommonRecyclerAdapter;
import com.fenrotra.bear.page.main.tab.subtab.ViewHolderRecycler;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@BaseActivity.ActivityLayoutId(R.layout.activity_cash_record)
@Route(path = "/red_pocket/record")
public class CashRecordActivity extends BaseActivity {

    @BindView(R.id.rv_logistics_info_record)
    RecyclerView recyclerView;
    /**
     * Built on the first call that receives a non-null record list, then reused.
     */
    private CommonRecyclerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.iv_cash_record_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cash_record_back:
                onBackPressed();
                break;
        }
    }

    private void initView() {
        // Runs once per creation, not on resume, so returning to the screen does not refresh the
        // list; getLoginAccount() must return an account here.
        retrofit.create(Service.class)
                .cashList(BearApplication.getLoginAccount().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CashRecord>() {
                    @Override
                    public void onNext(CashRecord listBean) {
                        super.onNext(listBean);
                        if (listBean.isSuccess()) {
                            List<CashRecord.ResultBean> recordList = listBean.getResult();
                            initRecyclerView(recordList);
                        } else {
                            // A failed response whose msg is null or empty shows the fixed
                            // fallback text instead.
                            ToastUtils.showToast(!TextUtils.isEmpty(listBean.getMsg()) ? listBean.getMsg() : "请求失败了 ~");
                        }
                    }
                });
    }

    private void initRecyclerView(List<CashRecord.ResultBean> recordList) {
        // A successful response with no result list leaves the screen unchanged.
        if (recordList == null) {
            return;
        }
        // The adapter is created only on the first call, with that call's list; later calls reuse
        // it and only notify it.
        if (mAdapter == null) {
            mAdapter = new CommonRecyclerAdapter(this, R.layout.item_cash_record, recordList) {
                @Override
                public void convert(ViewHolderRecycler holder, Object item) {
                    // Any exception while binding a row, such as an item that is not a ResultBean,
                    // is printed and skipped, so the row keeps its previous text.
                    try {
                        CashRecord.ResultBean result = (CashRecord.ResultBean) item;
                        holder.setText(R.id.tv_item_cash_record_time, result.getCreateTime());
                        // Uses the default locale, so the decimal separator follows the device; a
                        // real cash of 12.5 shows as 12.50 in an English locale.
                        holder.setText(R.id.tv_item_cash_record_money, String.format("提现金额￥ %.2f", result.getRealCash()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        if (recyclerView != null) {
            // A new layout manager is set on every call. Nested scrolling is turned off, so the
            // list does not dispatch nested scroll events to its parents.
            mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();
    }


    interface Service {
        @FormUrlEncoded
        @POST("/bearApp_customer/cashes_list")
        Observable<CashRecord> cashList(@Field("memberId") Integer memberId);
    }
}
