package com.fenrotra.bear.pojo.magic.holder.product;

import android.view.View;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductDetailInfoData;
import com.fenrotra.bear.view.X5WebView;

/**
 * The product's detail page, an HTML text shown in a web view.
 */
public class ProductDetailInfoViewHolder extends BearBaseHolder {

    @BindView(R.id.item_product_detail_web)
    X5WebView webview;

    public ProductDetailInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == ProductDetailInfoData.class) {
            String html = ((ProductDetailInfoData) data).getHtmlData();
            // Without a text the view keeps what it showed.
            if (html != null) {
                webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_detail_info_view;
    }
}
