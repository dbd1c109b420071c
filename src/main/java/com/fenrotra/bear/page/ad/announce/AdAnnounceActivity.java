/*
 * Runs the ad-publishing screen, acting as the view for AdAnnouncePresenter and the callback for
 * UploadImageBusiness. On create it sets the title, then asks the presenter to publish the form
 * rows and load the ad tags. Events raised by recycler rows either start image picking or open a
 * tag selector popup. A picked image comes back through onActivityResult to the uploader, and the
 * uploaded path goes to the presenter, which rebuilds the rows. Submit hands off to the presenter,
 * and announceSuccess shows a toast and closes the screen.
 */
package com.fenrotra.bear.page.ad.announce;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.business.UploadImageBusiness;
import com.fenrotra.bear.pojo.magic.data.ad.AdTagData;
import com.fenrotra.bear.pojo.magic.holder.ad.announce.AdAnnounceContentViewHolder;
import com.fenrotra.bear.pojo.magic.holder.pub.UpdateImageItemViewHolder;
import com.fenrotra.bear.utils.DisplayUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;
import com.fenrotra.component.view.popupwindow.SelectorPopupWindow;

import java.util.List;

@BaseActivity.ActivityLayoutId(R.layout.activity_ad_announce)
@Route(path = "/ad/announce")
public class AdAnnounceActivity extends BaseActivity implements MagicRecyclerView.IHandleMagicEvent, AdAnnouncePresenter.Callback, UploadImageBusiness.UploadCallback {

    @BindView(R.id.activity_ad_announce_recycler_view)
    MagicRecyclerView recyclerView;
    AdAnnouncePresenter presenter;
    UploadImageBusiness uploadImageBusiness;
    @TitleBarManager(R.id.activity_ad_announce_title_bar)
    NormalTitleBarManager titleBarManager;
    @BindView(R.id.activity_ad_announce_title_bar)
    View titleBar;
    /**
     * Stays null until the presenter delivers tags, and while null the tag selector event is
     * ignored.
     */
    List<AdTagData> tagList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        titleBarManager.setTitle("发布广告");
        recyclerView.setIHandleMagicEvent(this);
        uploadImageBusiness = new UploadImageBusiness(this);
        uploadImageBusiness.setCallback(this);
        // The activity is passed twice, once as the BaseActivity that supplies Retrofit and once
        // as the Callback that receives lists.
        presenter = new AdAnnouncePresenter(this, this);
        presenter.generateList();
        presenter.getTagList();
    }

    @OnClick(R.id.activity_ad_announce_submit_view)
    public void submit(){
        presenter.announceAd();
    }

    @Override
    public void setList(final List list) {
        // Lists that arrive before the recycler view is bound, or after it is cleared, are dropped
        // rather than posted.
        if (recyclerView != null){
            runOnUiThread(() ->
                recyclerView.setData(list)
            );
        }
    }

    @Override
    public void setTagList(List<AdTagData> tagList) {
        this.tagList = tagList;
    }

    @Override
    public void announceSuccess() {
        ToastUtils.showToast("广告发布成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, such as a cancelled picker, never reach the uploader.
        if (resultCode != RESULT_OK){
            return;
        }
        uploadImageBusiness.dealResult(requestCode, data);
    }

    @Override
    public void post(IMagicEvent event) {
        // Classes are compared exactly, so a subclass of either event matches neither branch.
        if (event.getClass() == UpdateImageItemViewHolder.AddImageEvent.class){
            uploadImageBusiness.pickImage();
        } else if (event.getClass() == AdAnnounceContentViewHolder.ShowTagSelectorEvent.class) {
            if (tagList == null)return;
            SelectorPopupWindow window = new SelectorPopupWindow(AdAnnounceActivity.this, tagList);
            // The position indexes the same tagList given to the popup, so both the id and the
            // name come from one tag, and setTagName then rebuilds the rows so the content row
            // shows that name.
            window.setOnItemClickListener(position -> {
                presenter.setTagId(tagList.get(position).getId());
                presenter.setTagName(tagList.get(position).getName());
            });
            // shift the popup up by the navigation bar height
            Point point = DisplayUtils.getNavigationBarSize(AdAnnounceActivity.this);
            window.showAtLocation(titleBar, Gravity.NO_GRAVITY, 0, -point.y);
        }
    }

    @Override
    public void success(String path) {
        presenter.updateImageData(path);
    }
}
