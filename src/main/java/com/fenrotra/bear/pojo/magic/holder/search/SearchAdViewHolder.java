/*
 * Fills an ad row in a search result list from a SearchAdData item and makes the row open the ad
 * detail route when tapped. bindData copies the item's title, note and tag name into three text
 * views, loads the first image into the drawee view and installs a click listener. The view fields
 * are assigned by the matching binding class, which must run before bindData.
 */
package com.fenrotra.bear.pojo.magic.holder.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.search.SearchAdData;
import com.fenrotra.bear.utils.FrescoUtils;

public class SearchAdViewHolder extends BearBaseHolder {

    @BindView(R.id.item_search_ad_view_img)
    SimpleDraweeView img;

    @BindView(R.id.item_search_ad_view_title)
    TextView tvTitle;

    @BindView(R.id.item_search_ad_view_desc)
    TextView tvDesc;

    @BindView(R.id.item_search_ad_view_shop_name)
    TextView tvShopName;

    SearchAdData data;

    public SearchAdViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_ad_view;
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // This compares the exact class rather than using instanceof, so a subclass of
        // SearchAdData, like any other item type, leaves the row unchanged.
        if (data.getClass()==SearchAdData.class){
            this.data = (SearchAdData) data;
            bindWidget(tvTitle,this.data.getTitle());
            bindWidget(tvDesc,this.data.getNote());
            bindWidget(tvShopName,this.data.getTag().getName());
            // A null or empty image list falls back to an empty URL, so get(0) is only reached
            // when at least one image exists.
            if (this.data.getImages()!=null&&this.data.getImages().size()!=0){
                FrescoUtils.loadUrl(img,this.data.getImages().get(0));
            }else {
                FrescoUtils.loadUrl(img,"");
            }
            // The lambda reads this.data when the row is tapped, not when it is bound, so it sends
            // the id of whichever item was bound last.
            itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/ad/detail")
                        .withSerializable("intent_key_id",this.data.getId())
                        .navigation();
            });
        }
    }
}
