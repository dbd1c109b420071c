/*
 * Keeps the ad form's state in four row-data objects and republishes them to the Callback, always
 * in the same order, whenever they change. It loads the selectable tags from the server and, on
 * submit, checks the fields one by one. It then posts the ad and passes the payment string it gets
 * back to Alipay. The screen learns of success only through Alipay's pay-success callback, which
 * calls announceSuccess. Retrofit calls run on the io scheduler, and results are observed on the
 * Android main thread.
 */
package com.fenrotra.bear.page.ad.announce;

import android.text.TextUtils;

import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.business.AliPayBusiness;
import com.fenrotra.bear.business.WxPayBusiness;
import com.fenrotra.bear.pojo.dto.request.ad.AnnounceAdRequest;
import com.fenrotra.bear.pojo.dto.response.ad.AdAnnounceResponse;
import com.fenrotra.bear.pojo.dto.response.ad.GetAdTagListResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.ad.AdTagData;
import com.fenrotra.bear.pojo.magic.data.ad.announce.AdAnnounceContentData;
import com.fenrotra.bear.pojo.magic.data.ad.announce.AdAnnouncePriceData;
import com.fenrotra.bear.pojo.magic.data.ad.announce.AdAnnounceTitleData;
import com.fenrotra.bear.pojo.magic.data.pub.UpdateImageData;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class AdAnnouncePresenter {
    /**
     * Retrofit interface whose paths are resolved against the activity's Retrofit base URL.
     */
    interface Service {
        @GET("api/advert/tag_list")
        Observable<GetAdTagListResponse> getTagList();
        @POST("api/advert/new")
        Observable<AdAnnounceResponse> announceAd(@Body AnnounceAdRequest request);
    }

    public interface Callback{
        void setList(List list);
        void setTagList(List<AdTagData> tagList);
        void announceSuccess();
    }

    /**
     * announceAd reads its values from these same four objects that generateList places in the
     * list.
     */
    AdAnnounceTitleData adAnnounceTitleData = new AdAnnounceTitleData();
    AdAnnouncePriceData adAnnouncePriceData = new AdAnnouncePriceData();
    AdAnnounceContentData adAnnounceContentData = new AdAnnounceContentData();
    UpdateImageData updateImageData = new UpdateImageData();
    /**
     * A single list instance is created once, then cleared and refilled in place on every rebuild.
     */
    List list;

    BaseActivity activity;
    Callback callback;
    /**
     * Set only through setTagId, and announceAd refuses to submit while it is null.
     */
    Integer tagId;
    AliPayBusiness aliPayBusiness;
    WxPayBusiness wxPayBusiness;

    public AdAnnouncePresenter(BaseActivity activity, final Callback callback){
        this.activity = activity;
        this.callback = callback;
        aliPayBusiness = new AliPayBusiness(activity);
        wxPayBusiness = new WxPayBusiness(activity);
        // Only the Alipay callback is registered, and a failed payment does nothing, so the screen
        // stays open.
        aliPayBusiness.setCallback(new AliPayBusiness.Callback() {
            @Override
            public void onPaySuccess() {
                if (callback != null){
                    callback.announceSuccess();
                }
            }

            @Override
            public void onPayFail() {

            }
        });
    }

    /**
     * The row order is title, price, content, then images. Each call hands the Callback the same
     * list object with fresh contents.
     */
    public void generateList(){
        if (list == null){
            list = new ArrayList();
        }

        list.clear();
        list.add(adAnnounceTitleData);
        list.add(adAnnouncePriceData);
        list.add(adAnnounceContentData);
        list.add(updateImageData);

        if (callback != null){
            callback.setList(list);
        }

    }

    /**
     * When the image row already has a URL list, the path is appended to it in place. A null path
     * only triggers a refresh.
     */
    public void updateImageData(String path){
        List<String> urls = updateImageData.getUrls();
        if (urls == null){
            urls = new ArrayList<>();
        }
        if (path != null){
            urls.add(path);
        }

        generateList();
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        adAnnounceContentData.setTagName(tagName);
        generateList();
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its toast and returns, so
     * only one message appears per tap.
     */
    public void announceAd(){
        final User user = BearApplication.getLoginAccount();
        if (activity == null || activity.getRetrofit() == null || user == null)return;
        if (tagId == null){
            ToastUtils.showToast("请选择标签类型");
            return;
        }

        if (TextUtils.isEmpty(adAnnounceTitleData.getContent())){
            ToastUtils.showToast("请填写广告标题");
            return;
        }

        if (TextUtils.isEmpty(adAnnounceContentData.getContent().trim())){
            ToastUtils.showToast("请填写广告内容");
            return;
        }

        // Both a missing count and a count of zero are rejected.
        if (adAnnouncePriceData.getNumber() == null || adAnnouncePriceData.getNumber() == 0){
            ToastUtils.showToast("请输入红包个数");
            return;
        }

        if (adAnnouncePriceData.getPrice() == null || adAnnouncePriceData.getPrice().equals(0.0f)){
            ToastUtils.showToast("请输入红包金额");
            return;
        }

        if (updateImageData.getUrls() == null || updateImageData.getUrls().size() == 0){
            ToastUtils.showToast("请选择广告图片");
            return;
        }

        // each red packet needs at least 0.01
        if (adAnnouncePriceData.getPrice() < adAnnouncePriceData.getNumber() * 0.01){
            ToastUtils.showToast("红包金额小于最少值");
            return;
        }

        AnnounceAdRequest announceAdRequest = new AnnounceAdRequest();
        // The title is sent both as title and as note. The float price is sent as its string form,
        // so 1.5 becomes "1.5".
        announceAdRequest.setAdvertTagId(String.valueOf(tagId));
        announceAdRequest.setContext(adAnnounceContentData.getContent());
        announceAdRequest.setImages(updateImageData.getUrls());
        announceAdRequest.setNote(adAnnounceTitleData.getContent());
        announceAdRequest.setTitle(adAnnounceTitleData.getContent());
        announceAdRequest.setNumber(adAnnouncePriceData.getNumber());
        announceAdRequest.setPay_price(String.valueOf(adAnnouncePriceData.getPrice()));
        announceAdRequest.setPtype("member");
        // A saved city takes priority, and the city from the current location is used only when
        // none is saved.
        announceAdRequest.setCityName(!TextUtils.isEmpty(BearApplication.getSavedCity()) ? BearApplication.getSavedCity() : BearApplication.getInstance().getaMapLocation().getCity());
        announceAdRequest.setShareId(String.valueOf(user.getUserId()));

        activity.getRetrofit().create(Service.class).announceAd(announceAdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AdAnnounceResponse>() {
                    @Override
                    public void onNext(AdAnnounceResponse adAnnounceResponse) {
                        super.onNext(adAnnounceResponse);
                        // The server returns the payment order string in obj, and only a non-empty
                        // one starts Alipay with the price and user id.
                        if (adAnnounceResponse.isSuccess()){
                            String pay = adAnnounceResponse.getObj();
                            if (!TextUtils.isEmpty(pay)) {
                                aliPayBusiness.payV2(pay, String.valueOf(adAnnouncePriceData.getPrice()), String.valueOf(user.getUserId()));
                            }
                        }
                    }
                });

    }

    public void getTagList(){
        // Without a user from getLoginUser the tag list is never loaded, so the tag popup cannot
        // open.
        if (activity == null || activity.getRetrofit() == null || activity.getLoginUser() == null)return;
        activity.getRetrofit().create(Service.class).getTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAdTagListResponse>() {
                    @Override
                    public void onNext(GetAdTagListResponse getAdTagListResponse) {
                        super.onNext(getAdTagListResponse);
                        // A null result skips the callback, which leaves the activity's tagList
                        // null, so the tag popup stays unavailable.
                        if (getAdTagListResponse.getResult() != null ){
                            if (AdAnnouncePresenter.this.callback != null){
                                AdAnnouncePresenter.this.callback.setTagList(getAdTagListResponse.getResult());
                            }
                        }
                    }
                });

    }
}
