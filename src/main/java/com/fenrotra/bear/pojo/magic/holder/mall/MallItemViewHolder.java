/*
 * Shows one mall item with an icon and a label, and routes taps through ARouter. Whether the item
 * has a tag name decides both the label and the destination. With a tag name, the row shows it and
 * opens the class detail page with the whole item and the city name. Without one, the row shows
 * the item name and opens the shop list for the item id.
 */
package com.fenrotra.bear.pojo.magic.holder.mall;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.mall.MallItemData;
import com.fenrotra.bear.utils.FrescoUtils;

public class MallItemViewHolder extends BearBaseHolder {

    @BindView(R.id.item_mall_item_image)
    SimpleDraweeView image;
    @BindView(R.id.item_mall_item_name)
    TextView name;

    public MallItemViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == MallItemData.class){
            MallItemData d = (MallItemData) data;
            // Both branches call loadUrl, so every bind replaces whatever image a reused row
            // showed before.
            if (!TextUtils.isEmpty(d.getIconUrl())){
                FrescoUtils.loadUrl(image,d.getIconUrl());
            }else {
                FrescoUtils.loadUrl(image,"");
            }
            // Same test as in the click listener below, so the shown label and the opened page
            // always come from the same case.
            if (!TextUtils.isEmpty(d.getTagName())){
                this.name.setText(d.getTagName());
            }else {
                this.name.setText(d.getName());
            }

            // The lambda captures this bind's data, and setting it again on each bind replaces the
            // previous item's listener.
            itemView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(d.getTagName())){
                    ARouter.getInstance().build("/mall/class_detail")
                            .withSerializable("intent_class", d)
                            .withString("intent_city_name",d.getCityName())
                            .navigation();
                }else {
                    // The item id is passed as an int under the shop-tag key, so the shop list
                    // receives it as a tag id.
                    ARouter.getInstance().build("/shop/list")
                            .withInt("intent_key_shop_tag_id", d.getId())
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mall_item;
    }
}
