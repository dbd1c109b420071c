/*
 * Binds one row of a collections or browsing-history list: an image, a title, a description, three
 * price or count lines, and a tap action. bindData first resets every widget and drops the old
 * click listener, because the holder is reused across rows of different kinds, then dispatches on
 * the exact class of the data. Collection ad, product and shop records are read directly. A
 * history record carries a type string and a raw payload, which fastjson parses into a shop,
 * product or ad bean. Taps route through ARouter to an ad detail, product detail or shop page.
 */
package com.fenrotra.bear.pojo.magic.holder.collections;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.javabean.history.HistoryAd;
import com.fenrotra.bear.pojo.javabean.history.HistoryProduct;
import com.fenrotra.bear.pojo.javabean.history.HistoryShop;
import com.fenrotra.bear.pojo.magic.data.collections.CollectionsAdData;
import com.fenrotra.bear.pojo.magic.data.collections.CollectionsProductData;
import com.fenrotra.bear.pojo.magic.data.collections.CollectionsShopData;
import com.fenrotra.bear.pojo.magic.data.history.HistoryData;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.utils.ToastUtils;

public class CollectionsItemViewHolder extends BearBaseHolder {

  @BindView(R.id.item_collections_item_view_img)
  SimpleDraweeView img;
  @BindView(R.id.item_collections_item_view_title)
  TextView title;
  @BindView(R.id.item_collections_item_view_desc)
  TextView desc;
  @BindView(R.id.item_collections_item_view_sub_desc)
  TextView subDesc;
  @BindView(R.id.item_collections_item_view_sub_desc_tail)
  TextView subDescTail;
  @BindView(R.id.item_collections_item_view_sub_desc_end)
  TextView subDescEnd;

  public CollectionsItemViewHolder(View v) {
    super(v);
  }

  @Override
  public void bindData(IBaseData baseData, int position) {
    // The listener is cleared first so that a row which binds none, such as a collection shop or
    // an unknown history type, does not keep the previous row's tap action.
    itemView.setOnClickListener(null);

    // These are the placeholder image and empty texts; they stay unless the chosen branch
    // overwrites them.
    FrescoUtils.loadUrl(img, R.drawable.ic_launcher);
    bindWidget(title, "");
    bindWidget(desc, "");
    bindWidget(subDesc, "");
    bindWidget(subDescTail, "");
    bindWidget(subDescEnd, "");
    // The market-price line is always struck through. OR-ing the flag keeps the paint's other
    // flags, and setting it again on rebind changes nothing.
    subDescEnd.getPaint().setFlags(subDescEnd.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    // These are exact class checks, so a subclass of any of these types binds nothing beyond the
    // reset above.
    if (baseData.getClass() == CollectionsAdData.class) {

      initCollectionAdView((CollectionsAdData) baseData);
    } else if (baseData.getClass() == CollectionsProductData.class) {

      initCollectionProductView((CollectionsProductData) baseData);
    } else if (baseData.getClass() == CollectionsShopData.class) {

      initCollectionShopView((CollectionsShopData) baseData);
    } else if (baseData.getClass() == HistoryData.class) {

      HistoryData historyData = (HistoryData) baseData;
      // ptype selects the bean type for the payload. An unknown value leaves the reset row as it
      // is.
      if (historyData.getPtype().equals("shop")) {
        //收藏、历史记录-类型shop
        if(null == historyData.getData()){return;}//数据异常错误判断

        // This relies on getData().toString() yielding JSON text that fastjson can map onto
        // HistoryShop's fields.
        HistoryShop historyShop = JSON.parseObject(historyData.getData().toString(), HistoryShop.class);
        initHistoryShopView(historyShop);
      } else if (historyData.getPtype().equals("item")) {
        //收藏、历史记录-类型item
        if(null == historyData.getData()){return;}//数据异常错误判断

        HistoryProduct historyProduct = JSON.parseObject(historyData.getData().toString(), HistoryProduct.class);
        initHistoryProductView(historyProduct);
      } else if (historyData.getPtype().equals("advert")) {
        //收藏、历史记录-类型advert
        if(null == historyData.getData()){return;}//数据异常错误判断

        HistoryAd historyAd = JSON.parseObject(historyData.getData().toString(), HistoryAd.class);
        initHistoryAdView(historyAd);
      }

    }
  }

  /**
   * 收藏 -- 初始化：广告
   */
  private void initCollectionAdView(CollectionsAdData data) {

    // Only the first image is shown. A null or empty list keeps the placeholder.
    if (data.getImages() != null && data.getImages().size() != 0) {
      FrescoUtils.loadUrl(img, data.getImages().get(0));
    }
    bindWidget(title, data.getTitle());
    bindWidget(desc, data.getNote());
    // The read count is followed by a viewed-by suffix, e.g. 12 becomes "12人查看".
    bindWidget(subDesc, data.getReadNum() + "人查看");

    // The listener captures this data object, so a tap opens the ad detail page with that ad's id
    // under intent_key_id.
    itemView.setOnClickListener(v ->
        ARouter.getInstance().build("/ad/detail")
            .withSerializable("intent_key_id", data.getId())
            .navigation()
    );
  }

  /**
   * 收藏 -- 初始化：商品
   */
  private void initCollectionProductView(CollectionsProductData data) {
    FrescoUtils.loadUrl(img, data.getImgUrl());
    bindWidget(title, data.getTitle());
    bindWidget(desc, data.getSubTitle());
    bindWidget(subDesc, "¥ " + data.getSalePrice());
    // Null points show "+0". Otherwise the value is formatted to two decimals, e.g. 12.5 gives
    // "+12.50积分".
    bindWidget(subDescTail, "+" + (data.getConvertIntegral() == null ? 0 : String.format("%.2f积分", data.getConvertIntegral())));
    bindWidget(subDescEnd, "¥ " + data.getMarketPrice());

    itemView.setOnClickListener(v ->{
      // Status 2 is the only value treated as on sale. Null or any other status shows a
      // removed-from-sale toast instead of navigating.
      if(data.getStatus() != null && data.getStatus() == 2){//商品上架
        ARouter.getInstance().build("/product/detail")
            .withString("intent_item_id", String.valueOf(data.getItemId()))
            .navigation();
      }else{
        ToastUtils.showToast("商品已下架");
      }
    });
  }

  /**
   * 收藏 -- 初始化：商铺
   */
  private void initCollectionShopView(CollectionsShopData data) {
    // This sets text directly and binds no listener, so after the reset in bindData a tap on this
    // row does nothing. The image and sub lines keep their reset values.
    title.setText(data.getName());
    desc.setText(data.getName());
  }

  /**
   * 历史记录、收藏 -- 初始化：广告
   */
  private void initHistoryAdView(HistoryAd historyAd) {
    // Same fields as the collection ad, but read from the history bean's snake_case getters, with
    // a single image URL instead of a list.
    FrescoUtils.loadUrl(img, historyAd.getImage_url());
    bindWidget(title,historyAd.getTitle());
    bindWidget(desc, historyAd.getNote());
    bindWidget(subDesc, historyAd.getRead_num() + "人查看");

    itemView.setOnClickListener(v ->
    ARouter.getInstance().build("/ad/detail")
        .withSerializable("intent_key_id", historyAd.getId())
        .navigation());
  }

  /**
   * 历史记录、收藏 -- 初始化：商品
   */
  private void initHistoryProductView(HistoryProduct historyProduct) {
    FrescoUtils.loadUrl(img, historyProduct.getImg_url());
    bindWidget(title,historyProduct.getTitle());
    bindWidget(desc,historyProduct.getSub_title());
    bindWidget(subDesc,"¥ " + historyProduct.getSale_price());
    // Same points rule as the collection product: null gives "+0".
    bindWidget(subDescTail,"+" + (historyProduct.getConvert_integral() == null ? 0 : String.format("%.2f积分",historyProduct.getConvert_integral())));
    // Unlike the collection product, no space follows the currency sign here.
    bindWidget(subDescEnd, "¥" + historyProduct.getMarket_price());//价格

    itemView.setOnClickListener(v ->{
        // Same on-sale rule: only status 2 navigates, and the item id is passed as a string.
        if(historyProduct.getStatus() != null && historyProduct.getStatus() == 2){//商品上架
          ARouter.getInstance().build("/product/detail")
              .withString("intent_item_id", String.valueOf(historyProduct.getItem_id()))
              .navigation();
        }else{
          ToastUtils.showToast("商品已下架");
        }
      }
    );
  }

  /**
   * 历史记录、收藏 -- 初始化：商铺
   */
  private void initHistoryShopView(HistoryShop historyShop) {
    FrescoUtils.loadUrl(img, historyShop.getShop_image_url());
    // The name fills both title and description, and the address goes to the sub line.
    title.setText(historyShop.getName());
    desc.setText(historyShop.getName());
    subDesc.setText(historyShop.getAddress());

    // Opens the shop main page, keyed by the shop id as a string.
    itemView.setOnClickListener(v ->
        ARouter.getInstance().build("/shop/main")
            .withString("intent_shop_id", String.valueOf(historyShop.getShop_id()))
            .navigation()
    );
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_collections_item_view;
  }

}
