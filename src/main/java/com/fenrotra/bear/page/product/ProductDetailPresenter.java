/*
 * Builds the ordered row list for a product detail screen, loads its data through a Retrofit
 * service, and handles the collect, buy and add-to-cart actions. The constructor reads the
 * logged-in user and starts requests for images, basic detail, comments and collected state. Each
 * successful response that changes row data stores its result in a field and calls generateList,
 * which rebuilds the whole list from the current fields and hands it to the callback's onRefresh.
 * Requests are subscribed on the io scheduler and observed on the Android main thread, so the
 * fields are written from main-thread callbacks. Buy and add-to-cart route to the standard-chooser
 * screen while the product is not legal, and onActivityResult takes the chosen product back and
 * replays the requested action.
 */
package com.fenrotra.bear.page.product;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.request.cart.AddCartRequest;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.product.GetDetailBasicByItemIdResponse;
import com.fenrotra.bear.pojo.dto.response.product.GetIsCollectedResponse;
import com.fenrotra.bear.pojo.dto.response.product.GetItemCommentsResponse;
import com.fenrotra.bear.pojo.dto.response.product.GetItemDetailRelatedsResponse;
import com.fenrotra.bear.pojo.dto.response.product.GetProductImagesResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.mine.MineNormalData;
import com.fenrotra.bear.pojo.magic.data.product.ProductBrandInfoData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.product.ProductDetailInfoData;
import com.fenrotra.bear.pojo.magic.data.product.ProductViewAppraiseDetailData;
import com.fenrotra.bear.pojo.magic.data.product.ProductViewIntroduceData;
import com.fenrotra.bear.pojo.magic.data.product.ProductViewPagerData;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.pojo.magic.data.pub.TextAreaData;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ProductDetailPresenter {
    private static final String TAG = "ProductDetailPresenter";

    /**
     * Endpoint declarations for retrofit.create. Every parameter except the cart body is a String
     * query value, so callers convert the numeric user id with String.valueOf or by concatenating
     * it with "".
     */
    interface Service {
        @GET("bearApp_customer/item_detailBasic")
        Observable<GetDetailBasicByItemIdResponse> getDetailBasic(@Query("itemId") String itemId, @Query("userId") String userId);

        @GET("bearApp_customer/item_detailImages")
        Observable<GetProductImagesResponse> getImages(@Query("itemId") String itemId);

        @GET("bearApp_customer/item_detailRelateds")
        Observable<GetItemDetailRelatedsResponse> getItemDetailRelateds(@Query("itemId") String itemId);

        @GET("bearApp_customer/item_comments")
        Observable<GetItemCommentsResponse> getItemComments(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("itemId") String itemId);

        @POST("bearApp_customer/item_collect")
        Observable<BaseResponse> collect(@Query("itemId") String itemId, @Query("userId") String userId);

        @POST("bearApp_customer/item_cancelcollect")
        Observable<BaseResponse> cancelCollect(@Query("itemId") String itemId, @Query("userId") String userId);

        @POST("bearApp_customer/item_collected")
        Observable<GetIsCollectedResponse> getIsCollected(@Query("itemId") String itemId, @Query("userId") String userId);

        @POST("cart/addCart")
        Observable<BaseResponse> addCart(@Body AddCartRequest request);

    }

    /**
     * Implemented by the screen: onRefresh receives the rebuilt row list, setCollected receives
     * the collected state, and refresh is called after resizeTitle changes the pager's multiplier.
     */
    public interface IProductDetailActivityRefresh{
        void onRefresh(List list);
        void setCollected(boolean collect);
        void refresh();
    }

    BaseActivity context;
    IProductDetailActivityRefresh callback;
    /**
     * These row models are created once and mutated by each rebuild, so the same instances are put
     * back into the list every time; only productBrandInfoData is swapped for the product's own
     * brand object.
     */
    ProductViewPagerData viewPagerData = new ProductViewPagerData();
    /**
     * Null until getDetailBasic succeeds or onActivityResult supplies a product; buy and addCart
     * return early while it is null.
     */
    ProductData productData;
    TextAreaData productDesc = new TextAreaData();
    MineNormalData productParams = new MineNormalData();
    MineNormalData productStandard = new MineNormalData();
    MineNormalData productPointsObtain = new MineNormalData();
    ProductViewIntroduceData introduceData = new ProductViewIntroduceData();
    /**
     * Starts empty, so the first build shows a comment count of 0 before getItemComments returns.
     */
    List<ProductViewAppraiseDetailData> itemCommentsList = new ArrayList<>();
    ProductBrandInfoData productBrandInfoData = new ProductBrandInfoData();
    ProductDetailInfoData productDetailInfoData = new ProductDetailInfoData();
    /**
     * Created on the first build and then cleared and refilled, so onRefresh receives the same
     * list instance each time.
     */
    List list;
    String itemId;
    Retrofit retrofit;
    User user;

    public ProductViewIntroduceData getIntroduceData() {
        return introduceData;
    }

    public ProductData getProductData() {
        return productData;
    }

    public ProductDetailPresenter(BaseActivity context, IProductDetailActivityRefresh callback, String itemId, Retrofit retrofit) {
        this.context = context;
        this.callback = callback;
        this.itemId = itemId;
        this.retrofit = retrofit;
        // Read once here; if no one is logged in, detail, collected state, collect and addCart all
        // return without a request, even if a login happens later.
        user = BearApplication.getLoginAccount();
        // The list is built before any request is sent, so the screen gets an initial set of rows
        // at once.
        this.initData();
    }

    private void initData() {
        generateList();
        // The requests run concurrently and may complete in any order; each rebuild uses whatever
        // fields have been set by then.
        getImages();
        getDetailBasic();
        getItemComments();
        getIsCollected();
    }

    /**
     * Rows are rebuilt in a fixed order: pager, introduce, divider, params, standard, points,
     * divider, intro title, description, divider, comments block, divider, brand title, brand
     * info, detail info. With three comments the list holds 19 items; with an empty comment list,
     * 16.
     */
    private synchronized void generateList() {
        if (list == null) {
            list = new ArrayList();
        }
        list.clear();


        list.add(viewPagerData);
        // Product-dependent rows are refreshed only once productData is present; before that they
        // keep their empty or previous values.
        if (productData != null) {
            introduceData.setProductData(productData);
            productDesc.setContext(productData.getItemDesc());
            productBrandInfoData = productData.getBrand();
            productDetailInfoData.setHtmlData(productData.getDetailDesc());
        }
        list.add(introduceData);
        list.add(new SimpleDecoration());

        productParams.setTitle("商品参数");
        productParams.setRouteUrl("/product/params");
        Map<String, Object> paramsRouteMap = new HashMap<>();
        // The params row routes with the item id alone, so it works before the detail has loaded.
        paramsRouteMap.put("intent_item_id", itemId);
        productParams.setRouteParams(paramsRouteMap);
        productParams.setTitleColor(context.getResources().getColor(R.color.text_color_product_title_normal));
        list.add(productParams);


        productStandard.setTitle("商品规格");
        productStandard.setRouteUrl("/product/choose_standard");
        Map<String, Object> standardRouteMap = new HashMap<>();
        // The standard row carries the current productData reference, which is null before the
        // detail loads. Its route code is the same one onActivityResult matches, so the chooser's
        // result comes back through it.
        standardRouteMap.put("intent_item", productData);
        productStandard.setRouteParams(standardRouteMap);
        productStandard.setRouteCode(BearApplication.getRequestCode(ProductChooseStandardActivity.class));
        productStandard.setTitleColor(context.getResources().getColor(R.color.text_color_product_title_normal));
        list.add(productStandard);


        productPointsObtain.setTitle("可使用积分");

        // Formats with two decimals in the default locale, for example 12.5 becomes "12.50".
        productPointsObtain.setDesc(String.format("%.2f",introduceData.getProductData().getConvertIntegral()));
        productPointsObtain.setTitleColor(context.getResources().getColor(R.color.text_color_product_title_normal));
        productPointsObtain.setDescColor(context.getResources().getColor(R.color.main_color));
        productPointsObtain.setShowCutline(false);
        list.add(productPointsObtain);
        list.add(new SimpleDecoration());


        MineNormalData introduceTitle = new MineNormalData();
        introduceTitle.setTitle("商品介绍");
        introduceTitle.setTitleColor(context.getResources().getColor(R.color.text_color_normal));
        introduceTitle.setHasArrow(false);
        list.add(introduceTitle);
        list.add(productDesc);
        list.add(new SimpleDecoration());


        if (itemCommentsList != null) {
            MineNormalData commentsTitle = new MineNormalData();
            // The title shows the number of loaded comments, for example "(3)" for three entries.
            commentsTitle.setTitle("真实用户评价(" + (itemCommentsList == null ? 0 : itemCommentsList.size()) + ")");
            commentsTitle.setTitleColor(context.getResources().getColor(R.color.text_color_normal));
            commentsTitle.setHasArrow(false);
            list.add(commentsTitle);

            // Comment models are added directly as rows between the title and the divider.
            list.addAll(itemCommentsList);

            list.add(new SimpleDecoration());
        }

        list.add(new SimpleDecoration());

        MineNormalData brandTitle = new MineNormalData();
        brandTitle.setTitle("品牌信息");
        brandTitle.setDesc("");
        brandTitle.setTitleColor(context.getResources().getColor(R.color.text_color_product_title_normal));
        brandTitle.setHasArrow(false);
        list.add(brandTitle);

        list.add(productBrandInfoData);
        list.add(productDetailInfoData);

        // With no callback, the list is still rebuilt but delivered nowhere.
        if (callback != null) {
            callback.onRefresh(list);
        }
    }

    private void getImages() {
        if (retrofit == null) {
            return;
        }
        Service service = retrofit.create(Service.class);
        service.getImages(itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GetProductImagesResponse>() {
            @Override
            public void onNext(GetProductImagesResponse response) {
                super.onNext(response);
                // An unsuccessful response leaves the pager unchanged and triggers no rebuild.
                if (response.isSuccess()) {
                    viewPagerData.setImageUrls(response.getResult());
                    // The rebuild passes the list to onRefresh so the screen redraws with the new
                    // image URLs.
                    generateList();
                }
            }
        });
    }

    private void getDetailBasic() {
        if (retrofit == null) {
            return;
        }

        // The detail request needs a user id, so product data never loads from here without a
        // login.
        if (user == null) {
            return;
        }
        Service service = retrofit.create(Service.class);
        service.getDetailBasic(itemId, String.valueOf(user.getUserId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GetDetailBasicByItemIdResponse>() {
            @Override
            public void onNext(GetDetailBasicByItemIdResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    productData = response.getObj();
                    generateList();
                }
            }
        });
    }

    private void getItemComments() {
        if (retrofit == null) {
            return;
        }
        Service service = retrofit.create(Service.class);
        // Fetches only page 1 with page size 10, so the comments section shows at most what that
        // page returns.
        service.getItemComments("1", "10", itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GetItemCommentsResponse>() {
            @Override
            public void onNext(GetItemCommentsResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    // If the result is null, generateList leaves out the whole comments block: its
                    // title, items and trailing divider.
                    itemCommentsList = response.getResult();
                    generateList();
                }
            }
        });
    }

    /**
     * True calls the collect endpoint and false calls cancel. The callback receives the requested
     * state only after a successful response, so a failed request leaves the shown state
     * unchanged.
     */
    public void collect(final boolean isCollect) {
        if (retrofit == null) {
            return;
        }

        if (user == null) {
            return;
        }
        Service service = retrofit.create(Service.class);
        if(isCollect) {
            service.collect(itemId, user.getUserId() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                    super.onNext(response);
                    if (response.isSuccess() && callback != null) {
                        callback.setCollected(isCollect);

                    }
                }
            });

        }else{
            service.cancelCollect(itemId, user.getUserId() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                    super.onNext(response);
                    if (response.isSuccess() && callback != null) {
                        callback.setCollected(isCollect);

                    }
                }
            });

        }

    }

    public void buy() {
        if (productData == null) {
            return;
        }
        if(!productData.isLegal()) {
            // Opens the chooser with the shared request code. When the user picks the buy button
            // there, onActivityResult stores the chosen product and calls buy again.
            ARouter.getInstance().build("/product/choose_standard").withSerializable("intent_item", productData).navigation(context, BearApplication.getRequestCode(ProductChooseStandardActivity.class));

            return;
        }
        ArrayList list = new ArrayList();
        // The pay price is set to the sale price, and the order screen receives a one-element list
        // holding this product.
        productData.setPayPrice(productData.getSalePrice());
        list.add(productData);
        ARouter.getInstance().build("/order/main").withSerializable("intent_product_introduce_info", list).navigation();
    }

    /**
     * Must be forwarded from the hosting activity. It only reacts to the chooser's request code,
     * and it replaces productData before dispatching the event so addCart or buy works with the
     * chosen standard.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (BearApplication.getRequestCode(ProductChooseStandardActivity.class) == requestCode && intent != null) {
            if (intent.hasExtra("intent_item")) {
                productData = (ProductData) intent.getSerializableExtra("intent_item");
            }

            if (intent.hasExtra("intent_item_event")) {
                String event = intent.getStringExtra("intent_item_event");

                if (event.equals("button_event_add_car")) {
                    addCart();
                } else if (event.equals("button_event_buy")) {
                    buy();
                }
            }
        }
    }

    private void getIsCollected() {
        if (retrofit == null) {
            return;
        }

        if (user == null) {
            return;
        }

        // A new service proxy is created for the call, and the response's obj is passed straight
        // to setCollected as the collected flag.
        retrofit.create(Service.class).getIsCollected(itemId, user.getUserId() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetIsCollectedResponse>() {
                    @Override
                    public void onNext(GetIsCollectedResponse response) {
                        super.onNext(response);
                        if (response.isSuccess() && callback != null) {
                            callback.setCollected(response.getObj());
                        }

                    }
                });
    }

    public void addCart() {
        if (retrofit == null) {
            return;
        }

        if (user == null) {
            return;
        }

        if (productData == null) {
            return;
        }
        // The same redirect as in buy; the chooser's add-to-cart event brings control back here
        // through onActivityResult.
        if(!productData.isLegal()) {
            ARouter.getInstance().build("/product/choose_standard").withSerializable("intent_item", productData).navigation(context, BearApplication.getRequestCode(ProductChooseStandardActivity.class));
            return;
        }

        Service service = retrofit.create(Service.class);
        AddCartRequest request = new AddCartRequest();
        request.setUserId(user.getUserId());
        List<ProductData> list = new ArrayList<>();
        // The sell id is copied from the shop id before sending, and the cart request carries this
        // single product for the current user.
        productData.setSellId(productData.getShopId());
        list.add(productData);

        request.setCartBeanList(list);

        service.addCart(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    // Only success shows a toast here; a failed response adds no message of its
                    // own beyond what BaseObserver does.
                    ToastUtils.showToast("添加成功");
                }
            }
        });
    }

    public void resizeTitle(double multi){
        if(viewPagerData!=null){
            // Only the scale factor changes, so the screen is asked to refresh without rebuilding
            // the list.
            viewPagerData.setMulti(multi);
            callback.refresh();
        }
    }
}
