/*
 * Shows the signed-in user's shopping cart as a checkable list, keeps a running total of the
 * selected rows, and lets the user delete those rows or pass them on to ordering. getCart loads up
 * to 1000 items in one request into list, and list is what the recycler view, delete, buy and
 * calculateSum all read. Row events posted by the recycler view, the select-all checkbox and
 * pull-to-refresh all lead back into calculateSum or getCart. A successful delete reloads the cart
 * through initData.
 */
package com.fenrotra.bear.page.order.car;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BasePagingResponse;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.product.SimpleOrderItemData;
import com.fenrotra.bear.pojo.magic.holder.order.OrderDetailProductItemViewHolder;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_shop_car)
@Route(path = "/shop/car")
public class ShopCarActivity extends BaseActivity implements MagicRecyclerView.IHandleMagicEvent,
        CompoundButton.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.activity_shop_car_recycler_view)
    MagicRecyclerView recyclerView;
    @TitleBarManager(R.id.activity_shop_car_title_bar)
    NormalTitleBarManager titleBarManager;
    @BindView(R.id.activity_shop_car_order)
    TextView tvOrder;
    @BindView(R.id.activity_shop_car_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.activity_shop_car_all_check)
    CheckBox cbAll;
    @BindView(R.id.activity_shop_car_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Cart rows shown by recyclerView. It stays null until the first load, so every reader checks
     * for null first. Each row's selected flag is the selection that delete, buy and calculateSum
     * act on.
     */
    List<SimpleOrderItemData> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BearApplication.addDestoryActivity(this, "ShopCarActivity");

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        initUser();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // initUser runs before initData because getCart returns without making a request while
        // user is null. The cart is reloaded each time the activity comes back from being stopped.
        initUser();
        initData();
    }

    private void initView(){
        titleBarManager.setTitle("购物车");

        recyclerView.setIHandleMagicEvent(this);
        cbAll.setOnCheckedChangeListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initData(){
        getCart();
    }

    @OnClick(R.id.activity_shop_car_delete)
    public void delete(){
        if(list == null)
            return;

        List<String> deleteList = new ArrayList<>();
        for(SimpleOrderItemData data : list){
            if(data.isSelected())
                deleteList.add(data.getProductData().getItemSkuId());
        }

        deleteCart(deleteList);
    }

    /**
     * 获取购物车列表
     */
    private void getCart(){
        if(retrofit == null){
            return;
        }
        if(user == null)
            return;

        // Requests page 1 with a page size of 1000, so a single call is expected to return the
        // whole cart. The request runs on the io scheduler and results arrive on the main thread,
        // where the views are updated.
        retrofit.create(Service.class).getCart(String.valueOf(user.getUserId()), 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePagingResponse<ProductData>>(swipeRefreshLayout) {

                    @Override
                    public void onNext(BasePagingResponse<ProductData> response) {
                        super.onNext(response);

                        if(response.isSuccess()){
                            if(response.getObj().getList() != null){
                                // The existing list object is reused and cleared rather than
                                // replaced. Each product is wrapped as an editable row that shows
                                // a checkbox.
                                if(list == null){
                                    list = new ArrayList<>();
                                }
                                list.clear();
                                for(ProductData productData : response.getObj().getList()){
                                    SimpleOrderItemData simple = new SimpleOrderItemData(productData);
                                    simple.setEditable(true);
                                    simple.setShowCheckBox(true);
                                    list.add(simple);
                                }
                            }
                        }else{
                            // A failed response leaves an empty list, so the view shows no rows
                            // and calculateSum shows ￥ 0.0.
                            list = new ArrayList<>();
                        }

                        recyclerView.setData(list);
                        calculateSum();
                    }
                });
    }

    private void deleteCart(List<String> deleteList){
        if(retrofit == null){
            return;
        }
        if(user == null)
            return;

        // An empty selection stops here with a toast, so no delete request is sent.
        if(deleteList == null || deleteList.size() == 0){
            ToastUtils.showToast("选择队列为空");
            return;
        }

        // The ids go out as the itemSkuIdList query parameter, which Retrofit repeats once per id.
        // On success the cart is fetched again to show what remains; a failed response leaves the
        // screen unchanged.
        retrofit.create(Service.class).deleteCart(String.valueOf(user.getUserId()), deleteList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(swipeRefreshLayout) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);

                        if(response.isSuccess()){
                            ToastUtils.showToast("删除成功");
                            initData();
                        }
                    }
                });
    }

    @OnClick(R.id.activity_shop_car_order)
    public void buy(){
        if(list == null || list.isEmpty()) {
            ToastUtils.showToast("没有选择商品");
            return;
        }
        ArrayList<ProductData> productDataList = new ArrayList<>();
        for(SimpleOrderItemData simple : list){
            if(simple.isSelected()){
                // These setters change each row's own ProductData, copying sale price into pay
                // price and seller id into shop id, so the order screen receives them already
                // filled in.
                simple.getProductData().setPayPrice(simple.getProductData().getSalePrice());
                simple.getProductData().setShopId(simple.getProductData().getSellId());
                productDataList.add(simple.getProductData());
            }
        }

        if(productDataList == null || productDataList.size() == 0){
            return;
        }

        // A user without a phone number is sent to the phone editing screen instead of ordering.
        // When user is null, this check is skipped.
        if(user != null && TextUtils.isEmpty(user.getPhoneNumber())) {
            ARouter.getInstance().build("/user/info_edit_phone").navigation();
            return;
        }

        // The selected products travel as one serializable ArrayList under the
        // intent_product_introduce_info extra.
        ARouter.getInstance()
                .build("/order/main")
                .withSerializable("intent_product_introduce_info", productDataList)
                .navigation();
    }

    @Override
    public void post(IMagicEvent event) {
        // Both event kinds are handled the same way, by recomputing the total from list.
        if(event.getClass() == ShopCarRefreshEvent.class){
            ShopCarRefreshEvent e = (ShopCarRefreshEvent)event;
            calculateSum();
        }else if(event.getClass() == OrderDetailProductItemViewHolder.UpdateCartEvent.class){
            calculateSum();
        }
    }

    /**
     * Sums sale price times quantity over the selected rows using BigDecimal. For example, rows at
     * 12.5 × 2 and 3 × 1 give 25 + 3 = 28, which is shown as ￥ 28.0 because doubleValue is what
     * gets printed.
     */
    private void calculateSum(){
        if(list == null)
            return;
        BigDecimal sum = new BigDecimal(0.0);
        for(SimpleOrderItemData simple : list) {
            if(simple.isSelected()){
                sum = sum.add(new BigDecimal(simple.getProductData().getSalePrice())
                        .multiply(new BigDecimal(String.valueOf(simple.getProductData().getNumber()))));
            }
        }
        tvTotalPrice.setText("￥ " + sum.doubleValue());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Select-all overwrites every row's selected flag with the checkbox state. With no rows
        // loaded, nothing changes.
        if(buttonView.getId() == R.id.activity_shop_car_all_check){
            if(list != null && !list.isEmpty()){
                for(SimpleOrderItemData data : list){
                    data.setSelected(isChecked);
                }

                // Redraws the rows so their checkboxes match, then recalculates the total.
                recyclerView.refresh();
                calculateSum();
            }
        }
    }

    @Override
    public void onRefresh() {
        // If select-all was checked, unchecking it fires onCheckedChanged, which clears every
        // row's selection before the cart is reloaded.
        cbAll.setChecked(false);
        getCart();
    }

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    /**
     * Retrofit endpoints used by this screen. Both identify the cart by a userId query parameter.
     */
    private interface Service{
        @GET("cart/getCart")
        Observable<BasePagingResponse<ProductData>> getCart(@Query("userId") String userId,
                                                            @Query("currentPage") Integer currentPage,
                                                            @Query("pageSize") Integer pageSize);

        @POST("cart/deleteCart")
        Observable<BaseResponse> deleteCart(@Query("userId") String userId,
                                           @Query("itemSkuIdList") List<String> itemSkuIds);
    }

    /**
     * Event type with no fields, which post() answers by recomputing the total. Being an inner
     * class, each instance is tied to an activity instance.
     */
    public class ShopCarRefreshEvent implements IMagicEvent{

    }
}
