/*
 * Shows one BrandItemData as a logo loaded from a URL and the brand's name. bindData acts only on
 * data whose class is exactly BrandItemData. For any other data the views keep what they showed
 * before.
 */
package com.fenrotra.bear.pojo.magic.holder.brand;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.brand.BrandItemData;
import com.fenrotra.bear.utils.FrescoUtils;

/**
 * One brand cell of the brand grid: logo and name.
 */
public class BrandItemViewHolder extends BearBaseHolder {

    @BindView(R.id.item_brand_item_view_logo)
    SimpleDraweeView logo;

    @BindView(R.id.item_brand_item_view_name)
    TextView name;

    public BrandItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // This is an exact class test, so a subclass of BrandItemData is not shown. A recycled row
        // then keeps its previous logo and name.
        if (data.getClass() == BrandItemData.class) {
            BrandItemData d = (BrandItemData) data;
            // The logo is fetched by FrescoUtils into the SimpleDraweeView from the brand's main
            // image URL.
            FrescoUtils.loadUrl(logo, d.getBrandMainImgUrl());
            name.setText(d.getBrandName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_brand_item_view;
    }
}
