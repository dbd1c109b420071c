/*
 * Shows a comment form whose rows depend on the CommentType in the launching Intent, and posts the
 * comment to one of four endpoints. onCreate reads the extras, wires the list and the image
 * uploader, then builds the rows. The row models are kept as fields, so the list and the submit
 * methods share the same objects. A tap on the add-image row reaches post(), which starts image
 * picking. onActivityResult passes the picked image to the uploader, and success() appends the
 * returned URL. The submit click checks the form, disables the button and sends the request chosen
 * by type.
 */
package com.fenrotra.bear.page.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.business.UploadImageBusiness;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.GoodsComment;
import com.fenrotra.bear.pojo.javabean.ProductComment;
import com.fenrotra.bear.pojo.javabean.ShopComment;
import com.fenrotra.bear.pojo.magic.data.comment.CommentHideData;
import com.fenrotra.bear.pojo.magic.data.comment.CommentStarData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleTextAreaData;
import com.fenrotra.bear.pojo.magic.data.pub.UpdateImageData;
import com.fenrotra.bear.pojo.magic.holder.pub.UpdateImageItemViewHolder;
import com.fenrotra.bear.utils.AndroidUtils;
import com.fenrotra.bear.utils.NetWorkIp;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_comment)
@Route(path = "/comment/main")
public class CommentActivity extends BaseActivity implements MagicRecyclerView.IHandleMagicEvent, UploadImageBusiness.UploadCallback {


    /**
     * Extra keys read by initIntent: INTENT_TYPE holds a Serializable CommentType,
     * INTENT_COMMENT_ID the target id as a string, and INTENT_GOODS_DATA a Serializable
     * ProductData that is read only for GOODS.
     */
    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_COMMENT_ID = "intent_comment_id";
    public static final String INTENT_GOODS_DATA = "intent_goods_data";
    public static final int IMAGE_REQUEST_CODE = 200;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 201;

    @BindView(R.id.activity_comment_recycler_view)
    MagicRecyclerView recyclerView;

    @BindView(R.id.activity_comment_submit_view)
    RelativeLayout btnSubmit;


    @TitleBarManager(R.id.activity_comment_title_bar)
    NormalTitleBarManager titleBarManager;

    public enum CommentType{
        /**
         * 订单评论 , 可以评分
         */
        PRODUCT ,

        /**
         *  商店评论 , 可以对商店进行评分
         */
        SHOP,

        /**
         *  广告评论 , 有文字描述 , 有图片上传
         */
        AD ,

        /**
         * 商品评论
         */
        GOODS,
    }

    /**
     * Null when the Intent has no INTENT_TYPE; in that case initIntent still creates
     * commentStarData and generateList still adds the rating row.
     */
    CommentType type;
    String commentId;

    /**
     * Set only for GOODS; addGoodsComment reads its title, order id and item id.
     */
    private ProductData mGoodsData;


    /**
     * Created only when type is not GOODS, so it must not be read for GOODS; generateList and
     * comment() skip it for both GOODS and AD.
     */
    private CommentStarData commentStarData;
    /**
     * The same instances are placed in the list by generateList and later read back by the submit
     * methods.
     */
    CommentHideData hideData = new CommentHideData();
    SimpleTextAreaData commentContent = new SimpleTextAreaData();
    UpdateImageData updateImageData = new UpdateImageData();
    List list;


    UploadImageBusiness uploadImageBusiness;

    /**
     * Uploader callback with the uploaded image URL; a null URL adds nothing. The refresh goes
     * through runOnUiThread, so it runs on the main thread whichever thread calls back.
     */
    @Override
    public void success(String url) {
        List<String > urls = updateImageData.getUrls();
        if(urls == null){
            urls = new ArrayList<>();
        }
        if(url != null){
            urls.add(url);
        }
        runOnUiThread(() -> recyclerView.refresh());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
        initData();
    }

    private void initIntent(){
        Intent intent = getIntent();
        if(intent.hasExtra(INTENT_TYPE)){
            this.type = (CommentType) intent.getSerializableExtra(INTENT_TYPE);
        }
        if(intent.hasExtra(INTENT_COMMENT_ID)){
            this.commentId = intent.getStringExtra(INTENT_COMMENT_ID);
        }
        if (type == CommentType.GOODS){
            mGoodsData = (ProductData) intent.getSerializableExtra(INTENT_GOODS_DATA);
        } else {
            // AD also gets a CommentStarData here, although its rating row is never shown.
            commentStarData = new CommentStarData();
        }
    }

    private void initView(){
        titleBarManager.setTitle("发布评价");
        recyclerView.setIHandleMagicEvent(this);
        // This activity is registered as the callback, so success() receives each uploaded URL.
        uploadImageBusiness = new UploadImageBusiness(this);
        uploadImageBusiness.setCallback(this);
    }

    private void initData() {
        generateList();
    }

    /**
     * Items are added in display order, with a spacer before each block. The rating block is left
     * out for AD and GOODS.
     */
    private void generateList(){
        // generateList only appends, so a second call on the same list would duplicate every row.
        if(list == null){
            list = new ArrayList<>();
        }
        recyclerView.setData(list);
        // For SHOP or PRODUCT the list ends up with eight items: spacer, rating, spacer, text,
        // spacer, hide option, spacer, images. AD and GOODS get only the last six.
        if(type != CommentType.AD && type != CommentType.GOODS){
            list.add(new SimpleDecoration());
            list.add(commentStarData);
        }
        list.add(new SimpleDecoration());
        list.add(commentContent);
        list.add(new SimpleDecoration());
        list.add(hideData);
        list.add(new SimpleDecoration());
        list.add(updateImageData);
        recyclerView.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result reaches dealResult, whatever its request code.
        if(resultCode != RESULT_OK){
            return;
        }
        uploadImageBusiness.dealResult(requestCode , data);
    }

    @OnClick(R.id.activity_comment_submit_view)
    public void comment(){
        // A rating is required for every type that shows the rating row; a star value of 0 or less
        // counts as not chosen.
        if(type != CommentType.GOODS && type != CommentType.AD){
            if (commentStarData.getStar() <= 0) {
                ToastUtils.showToast("请选择评分");
                return;
            }
        }
        // Text made only of whitespace is rejected, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(commentContent.getContext().trim())) {
            ToastUtils.showToast("请填写评价");
            return ;
        }
        // Disabled before sending to block a second submission. An error or an unsuccessful
        // response enables it again, and a successful response closes the screen.
        btnSubmit.setEnabled(false);
        switch (type) {
            case SHOP:
                addShopComment();
                break;
            case AD:
                addAdComment();
                break;
            case PRODUCT:
                addProductComment();
                break;
            case GOODS:
                addGoodsComment();
                break;
            default:
                break;
        }
    }

    /**
     * 商家评论
     */
    private void addShopComment() {
        if (user == null){
            return;
        }
        AndroidUtils.closeVirtualKeyboard(this);
        ShopComment shopComment = new ShopComment();
        // For SHOP, commentId must parse as a decimal int, because Integer.valueOf throws
        // NumberFormatException otherwise.
        shopComment.setShopId(Integer.valueOf(commentId));
        shopComment.setComment(commentContent.getContext());
        // The shop API's hidden flag: a hide value of true sends 0, and false or null sends 1.
        if (hideData.getHide() != null && hideData.getHide()){
            shopComment.setHidden(0);
        } else {
            shopComment.setHidden(1);
        }
        shopComment.setUserId(user.getUserId());
        shopComment.setShopLevel((float) commentStarData.getStar());
        // The request runs on the io scheduler, and its callbacks are observed on the main thread,
        // where the button and finish() are touched.
        retrofit.create(Service.class).addShopComment(shopComment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(){
                    @Override
                    public void onNext(BaseResponse response) {
                        // BaseObserver's own handling runs first; isSuccess then decides between
                        // closing the screen and enabling the button again.
                        super.onNext(response);
                        if (response.isSuccess()){
                            ToastUtils.showToast("评论成功");
                            finish();
                        } else {
                            btnSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        btnSubmit.setEnabled(true);
                    }
                });
    }

    /**
     * 订单评论
     */
    private void addProductComment() {
        if (user == null){
            return;
        }
        AndroidUtils.closeVirtualKeyboard(this);
        ProductComment productComment = new ProductComment();
        productComment.setNote(commentContent.getContext());
        // Here the Boolean is passed unchanged, so a null hide value is sent as null.
        productComment.setShow(hideData.getHide());
        productComment.setUserId(user.getUserId());
        productComment.setOrderId(commentId);
        // The images go through the toString form of the image data, not its URL list.
        productComment.setXs(updateImageData.toString());
        productComment.setScore(commentStarData.getStar());
        // Same threading and response handling as addShopComment.
        retrofit.create(Service.class).addProductComment(productComment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(){
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()){
                            ToastUtils.showToast("评论成功");
                            finish();
                        } else {
                            btnSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        btnSubmit.setEnabled(true);
                    }
                });
    }

    /**
     * 普通商品评论
     */
    private void addGoodsComment() {
        if (user == null){
            return;
        }
        AndroidUtils.closeVirtualKeyboard(this);
        GoodsComment goodsComment = new GoodsComment();
        goodsComment.setNote(commentContent.getContext());
        // Title and item name both come from the goods title. mGoodsData must be set, and
        // initIntent sets it only for GOODS.
        goodsComment.setTitle(mGoodsData.getTitle());
        goodsComment.setItemName(mGoodsData.getTitle());
        goodsComment.setUserId(user.getUserId());
        goodsComment.setOrderno(mGoodsData.getOrderId());
        // Unlike the product path, the URL list itself is sent.
        goodsComment.setImages(updateImageData.getUrls());
        goodsComment.setItemId(mGoodsData.getItemId());
        // The device IP is read at submit time.
        goodsComment.setIpAddr(NetWorkIp.getIP(this));
        goodsComment.setUserPhone(user.getPhoneNumber());
        // Same threading and response handling as addShopComment.
        retrofit.create(Service.class).addGoodsComment(goodsComment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(){
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()){
                            ToastUtils.showToast("评论成功");
                            finish();
                        } else {
                            btnSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        btnSubmit.setEnabled(true);
                    }
                });
    }

    /**
     * Endpoints are relative to the base URL of the inherited retrofit instance. The ad call sends
     * every field as a query parameter; the other three send a single object as the request body.
     */
    interface Service{

        @POST("api/advert/publish_comment")
        Observable<BaseResponse> addAdComment(
                @Query("advertId") String advertId ,
                @Query("userId") String userId ,
                @Query("context") String context ,
                @Query("images") List<String> images ,
                @Query("hide") Integer hide
        );

        @POST("orderComment/createorderComment")
        Observable<BaseResponse> addProductComment(
                @Body ProductComment productComment
        );

        @POST("shop/addShopComment")
        Observable<BaseResponse> addShopComment(
                @Body ShopComment shopComment
        );

        @POST("orderComment/createorderItemComment")
        Observable<BaseResponse> addGoodsComment(
                @Body GoodsComment goodsComment
        );

    }


    private void addAdComment(){
        if (user == null){
            return;
        }
        AndroidUtils.closeVirtualKeyboard(this);
        // The reverse of the shop mapping: a hide value of true sends 1, and false or null sends
        // 0.
        Integer hide = 0;
        if (hideData.getHide() != null && hideData.getHide()){
            hide = 1;
        }
        // The ad id is sent as the commentId string as it stands, not parsed into a number as in
        // the shop path.
        retrofit.create(Service.class).addAdComment(String.valueOf(commentId) , String.valueOf(user.getUserId()) , commentContent.getContext() , updateImageData.getUrls() , hide)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(){
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()){
                            ToastUtils.showToast("评论成功");
                            finish();
                        } else {
                            btnSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        btnSubmit.setEnabled(true);
                    }
                });
    }

    @Override
    public void post(IMagicEvent iMagicEvent) {
        // Compares the exact class, so only AddImageEvent itself starts picking; subclasses and
        // all other events are ignored.
        if (iMagicEvent.getClass() == UpdateImageItemViewHolder.AddImageEvent.class){
            uploadImageBusiness.pickImage();
        }
    }
}
