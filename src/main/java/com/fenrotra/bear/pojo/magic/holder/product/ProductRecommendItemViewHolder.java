/*
 * Fills one recommended-product card from a ProductRecommendViewItemData: image, title, sale price
 * and points. Each is cleared when its value is missing, so recycled cards carry nothing over. A
 * tap opens the product detail route with the item id when the item's status is 2, and shows a
 * toast otherwise.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductRecommendViewItemData;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.utils.ToastUtils;

public class ProductRecommendItemViewHolder extends BearBaseHolder {

    @BindView(R.id.item_product_recommend_item_view_image)
    SimpleDraweeView image;
    @BindView(R.id.item_product_recommend_item_view_title)
    TextView title;
    @BindView(R.id.item_product_recommend_item_view_price)
    TextView price;
    @BindView(R.id.item_product_recommend_item_view_points)
    TextView points;

    public ProductRecommendItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == ProductRecommendViewItemData.class) {
            ProductRecommendViewItemData recommendData = (ProductRecommendViewItemData) data;

            // An empty URL clears the image, so a recycled card shows no image of its previous item.
            if (!TextUtils.isEmpty(recommendData.getImgUrl())) {
                FrescoUtils.loadUrl(image, recommendData.getImgUrl());
            } else {
                image.setImageURI((String) null);
            }
            title.setText(recommendData.getTitle());
            // The price is shown in its plain string form without rounding, so 59.9 becomes
            // "59.9".
            if (recommendData.getSalePrice() != null) {
                price.setText(recommendData.getSalePrice() + "");
            } else {
                price.setText("");
            }

            if (recommendData.getConvertIntegral() != null) {
                // Points get two decimals and a leading plus, so 3.5 becomes "+3.50积分".
                points.setText(String.format("+%.2f积分", recommendData.getConvertIntegral()));
            } else {
                points.setText("");
            }
            // The listener is replaced on every bind and captures this bind's recommendData, so a
            // tap acts on the item currently shown.
            itemView.setOnClickListener(view -> {
                // The status is unboxed before the comparison, so this is a value test; a null
                // status goes to the toast branch.
                if (recommendData.getStatus() != null && recommendData.getStatus() == 2) {
                    ARouter.getInstance()
                            .build("/product/detail")
                            .withString("intent_item_id", "" + recommendData.getItemId())
                            .navigation();
                } else {
                    ToastUtils.showToast("商品已下架");
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_recommend_item_view;
    }
}
