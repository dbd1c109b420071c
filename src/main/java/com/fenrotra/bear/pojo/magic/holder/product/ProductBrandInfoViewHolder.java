/*
 * Fills one brand card from a ProductBrandInfoData. The logo is loaded through FrescoUtils, the
 * name and description go through the base holder's bindWidget, and the product count is formatted
 * here. ProductBrandInfoViewHolder_ViewBinding attaches the views before bindData runs, and
 * getLayoutId names the layout those views come from.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductBrandInfoData;
import com.fenrotra.bear.utils.FrescoUtils;

public class ProductBrandInfoViewHolder extends BearBaseHolder {
    @BindView(R.id.item_product_brand_logo)
    SimpleDraweeView logo;
    @BindView(R.id.item_product_brand_name)
    TextView brandName;
    @BindView(R.id.item_product_brand_desc)
    TextView desc;
    @BindView(R.id.item_product_brand_product_num)
    TextView productNum;


    public ProductBrandInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {

        // Only an exact class match is drawn, so subclasses and other item types leave the views
        // untouched. data must be non-null, since getClass is called on it.
        if (data.getClass() == ProductBrandInfoData.class) {
            ProductBrandInfoData brandData = (ProductBrandInfoData) data;

            FrescoUtils.loadUrl(logo, brandData.getBrandMainImgUrl());

            bindWidget(brandName, brandData.getBrandName());
            bindWidget(desc, brandData.getBrandDesc());

            // A count of 0 or more gets the unit suffix, so 12 gives "12件商品". A null or negative
            // count clears the text, so a recycled card does not keep an earlier count.
            if (brandData.getItemNum() != null && brandData.getItemNum() >= 0) {
                productNum.setText(brandData.getItemNum() + "件商品");
            } else {
                productNum.setText("");
            }
            itemView.setOnClickListener(view -> {

            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_brand_info;
    }
}
