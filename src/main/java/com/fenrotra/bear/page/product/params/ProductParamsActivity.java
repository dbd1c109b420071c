/*
 * Shows a product's attribute list: it reads the item id from the launching intent, draws an empty
 * list, then requests the item's attributes over HTTP. The request runs on the io scheduler and
 * its result is handled on the main thread. There, productParamsList is replaced and generateList
 * copies it into the list shown by recyclerView. A close button finishes the activity.
 */
package com.fenrotra.bear.page.product.params;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.order.GetProductItemDetailAttributesResponse;
import com.fenrotra.bear.pojo.magic.data.product.ProductParamsItemData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_product_params)
@Route(path = "/product/params")
public class ProductParamsActivity extends BaseActivity {

    /**
     * Extra key under which the launcher must put the item id; without it initIntent calls finish.
     */
    public static final String INTENT_ID = "intent_item_id";

    String itemId;

    @BindView(R.id.activity_product_params_recycler_view)
    MagicRecyclerView recyclerView;

    List<ProductParamsItemData> productParamsList = new ArrayList<>();
    /**
     * List bound to recyclerView; every redraw clears and refills this same instance from
     * productParamsList.
     */
    List list;

    interface Service {
        @GET("bearApp_customer/item_detailAttributes")
        Observable<GetProductItemDetailAttributesResponse> getItemDetailAttributes(
                @Query("itemId") String itemId
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent runs first so itemId is set before initData starts the request.
        initIntent();
        initData();
    }


    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(android.R.color.transparent);
    }

    private void initData() {
        generateList();
        getItemDetailAttributes();
    }

    private void generateList() {
        if (list == null) list = new ArrayList();
        list.clear();
        // The view is given the list before it is filled, then refresh redraws it with the copied
        // items; on the first call productParamsList is still empty.
        recyclerView.setData(list);
        list.addAll(productParamsList);
        recyclerView.refresh();
    }

    private void initIntent() {
        if (!getIntent().hasExtra(INTENT_ID)) {
            finish();
        }
        itemId = getIntent().getStringExtra(INTENT_ID);
    }

    private void getItemDetailAttributes() {
        // If the inherited retrofit field is null, no request is made and the empty list stays on
        // screen.
        if (retrofit == null) return;
        retrofit.create(Service.class)
                .getItemDetailAttributes(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetProductItemDetailAttributesResponse>() {
                    @Override
                    public void onNext(
                            GetProductItemDetailAttributesResponse getProductItemDetailAttributesResponse
                    ) {
                        super.onNext(getProductItemDetailAttributesResponse);
                        // Only a response whose isSuccess is true replaces the data; any other
                        // response leaves the current list shown.
                        if (getProductItemDetailAttributesResponse.isSuccess()) {
                            productParamsList = getProductItemDetailAttributesResponse.getResult();
                            generateList();
                        }
                    }
                });
    }


    @OnClick(R.id.activity_product_params_close)
    public void close() {
        finish();
    }

}
