/*
 * Shows an icon tile with a name for two data kinds, MallTitleItemData and ShopTagData, and sets
 * its tap target through ARouter. Each kind uses its own route URL when that is not empty.
 * Otherwise it falls back to a fixed page: class detail for title items and the shop list by tag
 * id for shop tags. Data of any other class leaves the row untouched.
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
import com.fenrotra.bear.pojo.magic.data.mall.MallTitleItemData;
import com.fenrotra.bear.pojo.magic.data.shop.ShopTagData;
import com.fenrotra.bear.utils.FrescoUtils;

public class MallTitleItemViewHolder extends BearBaseHolder {

    @BindView(R.id.item_mall_title_item_image)
    SimpleDraweeView image;
    @BindView(R.id.item_mall_title_item_name)
    TextView name;

    public MallTitleItemViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == MallTitleItemData.class){
            MallTitleItemData d = (MallTitleItemData) data;

            // Icon precedence: any non-null URL wins, even an empty one; otherwise a positive icon
            // id goes to the int overload of loadUrl. With neither, the image is not reloaded and
            // keeps what the row showed before.
            if (d.getIconUrl() != null){
                FrescoUtils.loadUrl(image,d.getIconUrl());
            }else if(d.getIconId() != null && d.getIconId() > 0){
                FrescoUtils.loadUrl(image,d.getIconId().intValue());
            }

            bindWidget(name,d.getTagName());

            // The route-URL path forwards the city name and class type. The fallback path passes
            // the whole item as a serializable extra plus the city name.
            if (!TextUtils.isEmpty(d.getRouteUrl())){
                itemView.setOnClickListener(v -> {
                    ARouter.getInstance()
                            .build(d.getRouteUrl())
                            .withString("intent_city_name",d.getCityName())
                            .withString("intent_class_type",d.getClassType())
                            .navigation();
                });
            }else{

                // Both branches replace the listener, so a reused row never keeps the previous
                // item's destination.
                itemView.setOnClickListener(v -> {
                    ARouter.getInstance()
                            .build("/mall/class_detail")
                            .withSerializable("intent_title",d)
                            .withString("intent_city_name",d.getCityName())
                            .navigation();
                });
            }
        }else if (ShopTagData.class == data.getClass()){
            ShopTagData d = (ShopTagData) data;

            bindWidget(name,d.getName());

            // Loaded on every bind without a null check, unlike the title-item branch.
            FrescoUtils.loadUrl(image,d.getIconUrl());

            // An empty or null route URL falls back to the shop list keyed by this tag's int id.
            if (!TextUtils.isEmpty(d.getRouteUrl())){
                itemView.setOnClickListener(v -> {
                    ARouter.getInstance().build(d.getRouteUrl()).navigation();
                });
            }else{
                itemView.setOnClickListener(v -> {
                    ARouter.getInstance().build("/shop/list")
                            .withInt("intent_key_shop_tag_id", d.getId())
                            .navigation();
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mall_title_item;
    }
}
