/*
 * Fills a product row in search results from a SearchProductData item: title, subtitle, sale
 * price, points value, struck-through market price and image. Tapping the row opens the product
 * detail route only when the item's status is 2. Any other status, or a null one, shows a toast
 * instead. The view fields come from the binding class and must be set before bindData runs.
 */
package com.fenrotra.bear.pojo.magic.holder.search;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.search.SearchProductData;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.utils.ToastUtils;

public class SearchProductViewHolder extends BearBaseHolder {

    @BindView(R.id.item_search_product_view_title)
    TextView tvTitle;

    @BindView(R.id.item_search_product_view_sub_title)
    TextView tvSubTitle;

    @BindView(R.id.item_search_product_view_price)
    TextView tvPrice;

    @BindView(R.id.item_search_product_view_integral)
    TextView tvIntegral;

    @BindView(R.id.item_search_product_view_market_price)
    TextView tvMarketPrice;

    @BindView(R.id.item_search_product_view_img)
    SimpleDraweeView img;

    SearchProductData data;

    public SearchProductViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_product_view;
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // This checks the exact class, so any other item type, subclasses included, leaves the row
        // as it was.
        if (data.getClass()==SearchProductData.class){
            this.data = (SearchProductData) data;
            bindWidget(tvTitle,this.data.getTitle());
            bindWidget(tvSubTitle,this.data.getSubTitle());
            // The sale price is appended to the yuan sign and a space in whatever string form
            // getSalePrice has, and no rounding happens here.
            bindWidget(tvPrice,"¥ "+this.data.getSalePrice());
            // With a value of 12.5 this gives "+12.50积分". With null, the ternary yields the int 0
            // and the text is "+0", without the suffix.
            bindWidget(tvIntegral,"+"+(this.data.getConvertIntegral()==null?0:String.format("%.2f积分",this.data.getConvertIntegral())));

            // Strike-through is added to the paint's existing flags, so the others stay
            // set.
            tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            bindWidget(tvMarketPrice,this.data.getMarketPrice());
            FrescoUtils.loadUrl(img,this.data.getImgUrl());

            itemView.setOnClickListener(v -> {
                // The null check must come first, because unboxing a null status for the == 2
                // comparison would throw.
                if (this.data.getStatus()!=null&&this.data.getStatus()==2) {
                    ARouter.getInstance().build("/product/detail")
                            .withString("intent_item_id",String.valueOf(this.data.getItemId()))
                            .navigation();
                }else {
                    // A toast is shown instead of navigating, so the tap still gives visible
                    // feedback.
                    ToastUtils.showToast("商品已下架");
                }
            });
        }
    }
}
