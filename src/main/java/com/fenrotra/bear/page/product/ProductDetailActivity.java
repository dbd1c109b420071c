/*
 * Shows a product's detail page and its actions. The item id arrives as an intent extra and goes
 * to ProductDetailPresenter, which holds the product data and calls back through onRefresh,
 * setCollected and refresh to fill the recycler view and the collect button; the activity draws
 * and forwards clicks. Share, collect, add-to-cart and buy each need loaded product data with
 * status 2. Results from launched screens reach the presenter only when they are RESULT_OK, and
 * the title resize ratio from the recycler view goes straight to the presenter.
 */
package com.fenrotra.bear.page.product;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.pojo.magic.holder.mine.MineNormalViewHolder;
import com.fenrotra.bear.utils.DisplayUtils;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.utils.ShareUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.TitleBarFactory;
import com.fenrotra.component.titlebar.TitleBarManager;
import com.fenrotra.component.titlebar.TransparentTitleBarManager;
import com.fenrotra.component.view.popupwindow.SharePopupWindow;

import java.util.List;

@BaseActivity.ActivityLayoutId(R.layout.activity_product_detail)
@Route(path = "/product/detail")
public class ProductDetailActivity extends BaseActivity implements ProductDetailPresenter.IProductDetailActivityRefresh, MagicRecyclerView.IHandleMagicEvent, MagicRecyclerView.OnResizeCallback {
    /**
     * Extra key for the item id, read as a String.
     */
    public static final String INTENT_ITEM_ID = "intent_item_id";
    @BindView(R.id.activity_product_detail_collection_text)
    TextView tvCollection;
    @BindView(R.id.activity_product_detail_collection_icon)
    SimpleDraweeView ivCollection;
    ///view
    @BindView(R.id.activity_product_detail_recycler_view)
    MagicRecyclerView recyclerView;
    @BindView(R.id.activity_product_detail_title_bar)
    View titleBar;
    @TitleBarManager(R.id.activity_product_detail_title_bar)
    TransparentTitleBarManager titleBarManager;


    //data
    ProductDetailPresenter presenter;

    //other
    String itemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initIntent() runs before initView() so itemId is set when the presenter is built; the
        // title bar handlers read the presenter only when tapped, after setup.
        super.onCreate(savedInstanceState);
        initIntent();
        initTitleBar();
        initView();
        initData();
    }

    private void initTitleBar() {
        titleBarManager.getShare().setOnClickListener((v) -> {
            // Returns silently while the product hasn't loaded; isOffline() shows its own toast
            // before returning.
            if (presenter.productData == null) {
                return;
            }
            if (isOffline()) {
                return;
            }
            showSharePopupWindow();

        });
        titleBarManager.getScan().setVisibility(View.GONE);
        titleBarManager.getCollection().setVisibility(View.GONE);

    }

    private void initIntent() {
        // finish() only schedules the close, so the rest of the setup still runs with itemId null.
        if (!getIntent().hasExtra(INTENT_ITEM_ID)) {
            ToastUtils.showToast("未找到商品id");
            finish();
        }
        itemId = getIntent().getStringExtra(INTENT_ITEM_ID);
    }

    private void initData() {

    }

    private void initView() {

        recyclerView.setIHandleMagicEvent(this);
        // Enables title resizing; the ratio arrives in resize() below.
        recyclerView.setResizebleTitleEnable(true);
        recyclerView.setResizeCallback(this);
        FrescoUtils.loadUrl(ivCollection, R.drawable.icon_product_detail_collection);
        tvCollection.setText("收藏");
        // The title bar is pushed down by the status bar height so it sits below the transparent
        // status bar that getStatusBarColor() asks for.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, TitleBarFactory.getStatusBarHeight(this), 0, 0);
        titleBar.setLayoutParams(layoutParams);

        // Built after the views are configured, since it reports back through this activity's
        // refresh callbacks.
        presenter = new ProductDetailPresenter(this, this, itemId, retrofit);

    }

    /**
     * The popup is created once and reused. Each platform button builds fresh share data when
     * tapped, shares, and dismisses the popup. It is shown at x 0 and at y minus the navigation
     * bar height, relative to the title bar.
     */
    private void showSharePopupWindow() {
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow(this);
            sharePopupWindow.setMicroMsgViewClickListener((v) -> {
                ShareUtils.wxShare(this, getShareData(), new ShareCallBack());
                sharePopupWindow.dismiss();
            });
            sharePopupWindow.setCircleViewClickListener((v) -> {
                ShareUtils.wxCircleShare(this, getShareData(), new ShareCallBack());
                sharePopupWindow.dismiss();
            });
            sharePopupWindow.setMicroBlogViewClickListener((v) -> {
                ShareUtils.sinaShare(this, getShareData(), new ShareCallBack());
                sharePopupWindow.dismiss();
            });
            sharePopupWindow.setQQViewClickListener((v) -> {
                ShareUtils.qqShare(this, getShareData(), new ShareCallBack());
                sharePopupWindow.dismiss();
            });
        }
        Point point = DisplayUtils.getNavigationBarSize(this);
        sharePopupWindow.showAtLocation(titleBar, Gravity.NO_GRAVITY, 0, -point.y);
    }

    SharePopupWindow sharePopupWindow;

    /**
     * Returns null until product data has loaded. The link carries the item id and the current
     * user's id as query parameters, and the title, thumbnail and description come from the
     * product data.
     */
    private UMWeb getShareData() {
        if (presenter == null || presenter.getProductData() == null) {
            return null;
        }
        String shareUrl = "http://app.shop-demo.example/api/common/item/detail?id=" + itemId + "&userId=" + user.getUserId();

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(presenter.getProductData().getTitle());//标题
        web.setThumb(new UMImage(getApplicationContext(), presenter.getProductData().getImageUrl()));  //缩略图
        web.setDescription(presenter.getProductData().getSubTitle());//描述

        return web;
    }

    /**
     * Reports the share outcome to the user with a toast.
     */
    class ShareCallBack implements ShareUtils.Callback {

        @Override
        public void callback(boolean success) {
            if (success) {
                ToastUtils.showToast("分享成功");
            } else {
                ToastUtils.showToast("未能成功分享，请检查分享平台app是否已安装");
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#00000000");
    }

    @OnClick(R.id.activity_product_detail_collection_view)
    public void clickCollection() {
        if (presenter.productData == null) {
            return;
        }
        if (isOffline()) {
            return;
        }
        // The label holds the state: when it equals the uncollected label set in initView() and
        // setCollected(false), it asks to collect; otherwise it asks to remove the collection.
        if (tvCollection.getText().toString().equals("收藏")) {
            presenter.collect(true);
        } else {
            presenter.collect(false);
        }
    }

    @OnClick(R.id.activity_product_detail_shopping_cart_view)
    public void clickShoppingCart() {
        if (presenter.productData == null) {
            return;
        }
        if (isOffline()) {
            return;
        }
        presenter.addCart();
    }

    @OnClick(R.id.activity_product_detail_buy_view)
    public void clickBuy() {
        if (presenter.productData == null) {
            return;
        }
        if (isOffline()) {
            return;
        }
        presenter.buy();
    }

    /**
     * Status 2 is the only one that counts as available; a null or other status shows a toast and
     * blocks the action. It reads presenter.productData, so callers check that it is non-null
     * first.
     */
    private boolean isOffline() {
        if (presenter.productData.getStatus() != null && presenter.productData.getStatus() == 2) {
            return false;
        } else {
            ToastUtils.showToast("商品已下架");
            return true;
        }
    }

    @Override
    public void onRefresh(List list) {
        // The presenter supplies the complete row list each time; it replaces the old data before
        // the view redraws.
        recyclerView.setData(list);
        recyclerView.refresh();
    }

    @Override
    public void setCollected(boolean collection) {
        // The icon, label and title bar state change together so the label check in
        // clickCollection() stays in step.
        if (collection) {
            FrescoUtils.loadUrl(ivCollection, R.drawable.icon_product_detail_collected);
            tvCollection.setText("已收藏");
        } else {
            FrescoUtils.loadUrl(ivCollection, R.drawable.icon_product_detail_collection);
            tvCollection.setText("收藏");
        }
        titleBarManager.setCollection(collection);
    }

    @Override
    public void refresh() {
        recyclerView.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled and other results are dropped here, so the presenter only sees RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }

        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void post(IMagicEvent event) {
        // Only navigation events are handled; any other event is ignored.
        if (event.getClass() == MineNormalViewHolder.NavigationEvent.class) {
            ((MineNormalViewHolder.NavigationEvent) event).navigation(this);
        }
    }

    @Override
    public void resize(double ratio) {
        // The scroll ratio is passed through unchanged for the presenter to apply to the title.
        presenter.resizeTitle(ratio);
    }

}
