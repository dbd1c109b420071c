/*
 * Ad detail screen: onCreate loads the ad, onResume loads its comments, and generateList rebuilds
 * the single list that the MagicRecyclerView shows from whatever has arrived. Row holders raise
 * events, which post turns into opening the red packet or deleting a comment. The title bar's
 * right button toggles collecting. Every request needs a logged-in user and, except for deleting,
 * the ad id. When a request succeeds, the state it changed is refreshed.
 */
package com.fenrotra.bear.page.ad.detail;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.ad.GetAdCommentListResponse;
import com.fenrotra.bear.pojo.dto.response.ad.GetAdDetailResponse;
import com.fenrotra.bear.pojo.dto.response.ad.OpenAdPacketResponse;
import com.fenrotra.bear.pojo.magic.data.ad.AdCommentData;
import com.fenrotra.bear.pojo.magic.data.ad.AdCommentTitleData;
import com.fenrotra.bear.pojo.magic.data.ad.AdDetailBasicData;
import com.fenrotra.bear.pojo.magic.holder.ad.AdCommentViewHolder;
import com.fenrotra.bear.pojo.magic.holder.ad.AdDetailBasicViewHolder;
import com.fenrotra.bear.utils.RouteTable;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 广告详情: the ad with its red packet (opened from the header's button), its comments (a comment
 * is written on /comment/main and one's own can be deleted), and collecting from the title bar.
 * The ad id comes as a Serializable Integer under "intent_key_id".
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_ad_detail)
@Route(path = RouteTable.AD_DETAIL)
public class AdDetailActivity extends BaseActivity implements MagicRecyclerView.IHandleMagicEvent {

    /**
     * The extra must hold an Integer, because the Serializable is cast to Integer. If the extra is
     * missing, id stays null and no request is made.
     */
    public static final String INTENT_KEY_ID = "intent_key_id";

    /**
     * Paths are resolved against the host that BaseHttpBuilder chose when this screen was created.
     */
    interface Service {
        @GET("api/advert/detail")
        Observable<GetAdDetailResponse> getDetail(@Query("id") Integer id, @Query("userId") Integer userId);

        @GET("api/advert/comment_list")
        Observable<GetAdCommentListResponse> getComments(@Query("advertId") Integer advertId);

        @POST("api/advert/open_packet")
        Observable<OpenAdPacketResponse> openPacket(@Query("advertId") Integer advertId, @Query("userId") Integer userId);

        @POST("api/advert/delete_comment")
        Observable<BaseResponse> deleteComment(@Query("id") Integer id, @Query("userId") Integer userId);

        @POST("api/advert/collect")
        Observable<BaseResponse> collect(@Query("advertId") Integer advertId, @Query("userId") Integer userId);

        @POST("api/advert/cancel_collect")
        Observable<BaseResponse> cancelCollect(@Query("advertId") Integer advertId, @Query("userId") Integer userId);
    }

    @TitleBarManager(R.id.activity_ad_detail_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_ad_detail_recycler_view)
    MagicRecyclerView recyclerView;

    Integer id;
    /**
     * Mirrors the title bar's text; only setCollected changes it.
     */
    boolean collected;
    /**
     * The header row and the comment-title row are these same two objects for the whole life of
     * the screen; setAd updates them in place.
     */
    AdDetailBasicData basicData = new AdDetailBasicData();
    AdCommentTitleData commentTitleData = new AdCommentTitleData();
    /**
     * Null until the first comment load, or when the server sends no result.
     */
    List<AdCommentData> comments;
    /**
     * Handed to the recycler view once; generateList refills it in place so the view keeps showing
     * this same list.
     */
    List list = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = (Integer) getIntent().getSerializableExtra(INTENT_KEY_ID);
        titleBarManager.setTitle("广告详情");
        // Reads collected at click time. Before the detail loads it is false, so a click collects.
        titleBarManager.setRightClickListener(v -> collect(!collected));
        recyclerView.setIHandleMagicEvent(this);
        recyclerView.setData(list);
        // The detail and the comments load side by side. If the comments arrive first,
        // generateList shows nothing and keeps them in comments until the ad arrives.
        getDetail();
    }

    /**
     * Comments load on every return, so one just written on the comment screen shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so it makes the first comment load as well.
        getComments();
    }

    /**
     * The header and the comment title once the ad has loaded, then the comments.
     */
    private void generateList() {
        list.clear();
        // With no ad yet, the list stays empty even if comments have loaded.
        if (basicData.getAd() != null) {
            list.add(basicData);
            list.add(commentTitleData);
            if (comments != null) {
                list.addAll(comments);
            }
        }
        recyclerView.refresh();
    }

    private void getDetail() {
        if (user == null || id == null) return;
        retrofit.create(Service.class).getDetail(id, user.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAdDetailResponse>() {
                    @Override
                    public void onNext(GetAdDetailResponse response) {
                        super.onNext(response);
                        if (response.isSuccess() && response.getObj() != null) {
                            basicData.setAd(response.getObj());
                            commentTitleData.setAd(response.getObj());
                            // A null collection flag counts as not collected.
                            setCollected(response.getObj().getCollection() != null && response.getObj().getCollection());
                            generateList();
                        } else {
                            // A failed detail load only shows the server's message in a toast; the
                            // list stays as it was.
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    private void getComments() {
        // The comment list request sends no user, but it still waits for a login.
        if (user == null || id == null) return;
        retrofit.create(Service.class).getComments(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAdCommentListResponse>() {
                    @Override
                    public void onNext(GetAdCommentListResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Replaces the comments wholesale; a null result shows no comments.
                            comments = response.getResult();
                            generateList();
                        }
                    }
                });
    }

    private void openPacket() {
        if (user == null || id == null) return;
        retrofit.create(Service.class).openPacket(id, user.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OpenAdPacketResponse>() {
                    @Override
                    public void onNext(OpenAdPacketResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // %.2f gives two decimals, so an amount of 1.5 shows as 1.50.
                            ToastUtils.showToast(String.format("恭喜获得%.2f元红包", response.getObj()));
                            // The header shows the packet opened and what is left.
                            getDetail();
                        } else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    private void deleteComment(Integer commentId) {
        // The comment id comes from the row's event, so only the user is checked here.
        if (user == null) return;
        retrofit.create(Service.class).deleteComment(commentId, user.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Reloads the comments from the server instead of removing the row
                            // locally.
                            getComments();
                        } else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * collect is the wanted state. The anonymous observer captures it and applies it only on
     * success, so a failed request leaves the title as it was.
     */
    private void collect(boolean collect) {
        if (user == null || id == null) return;
        Service service = retrofit.create(Service.class);
        (collect ? service.collect(id, user.getUserId()) : service.cancelCollect(id, user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            setCollected(collect);
                        } else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    private void setCollected(boolean collected) {
        this.collected = collected;
        // Shows 已收藏 once collected and 收藏 otherwise.
        titleBarManager.setRightText(collected ? "已收藏" : "收藏");
    }

    @Override
    public void post(IMagicEvent event) {
        // Matches the exact class, so a subclass of either event, and any other event, is ignored.
        if (event.getClass() == AdDetailBasicViewHolder.GetRedPacketEvent.class) {
            openPacket();
        } else if (event.getClass() == AdCommentViewHolder.DeleteCommentEvent.class) {
            deleteComment(((AdCommentViewHolder.DeleteCommentEvent) event).getId());
        }
    }
}
