/*
 * Binds an ad list row: date, collection, read and related counts, tag name and tag label, text
 * and the first image. A tap on the row opens the ad detail route with the ad's id.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.ad.AdClassItemData;
import com.fenrotra.bear.utils.FrescoUtils;

public class AdClassItemViewHolder extends BearBaseHolder {

    AdClassItemData data;

    @BindView(R.id.item_ad_class_item_view_date)
    TextView tvDate;
    @BindView(R.id.item_ad_class_item_view_collection)
    TextView tvCollection;
    @BindView(R.id.item_ad_class_item_view_preview)
    TextView tvPreview;
    @BindView(R.id.item_ad_class_item_view_share)
    TextView tvShare;
    @BindView(R.id.item_ad_tag_view_class_name)
    TextView tvTagName;
    @BindView(R.id.item_ad_tag_view_ad_img)
    SimpleDraweeView img;
    @BindView(R.id.item_ad_class_item_view_content)
    TextView tvContent;
    @BindView(R.id.item_ad_tag_view_class_tag)
    TextView tvTag;

    public AdClassItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData jsonObject, int position) {
        // Only an exact AdClassItemData is bound, and subclasses are ignored. The tag must be
        // non-null, because its name is read twice.
        if (jsonObject.getClass() == AdClassItemData.class) {
            data = (AdClassItemData) jsonObject;

            tvDate.setText(data.getUpdatedAt());
            bindWidget(tvCollection, data.getCollectNum());
            bindWidget(tvPreview, data.getReadNum());
            bindWidget(tvShare, data.getReletedItemNum());
            bindWidget(tvTagName, data.getTag().getName());
            bindWidget(tvContent, data.getContext());
            bindWidget(tvTag, "# " + data.getTag().getName());
            if (data.getImages() != null && data.getImages().size() != 0) {
                // Only the first image is shown, cast to String from the list.
                FrescoUtils.loadUrl(img, (String) data.getImages().get(0));

            } else {
                // With no images the loader is still called, with an empty URL, so a recycled
                // row's image is also rebound.
                FrescoUtils.loadUrl(img, "");
            }
            // The listener reads the data field when it fires, so a tap always uses the row bound
            // most recently.
            itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/ad/detail")
                        .withSerializable("intent_key_id", data.getId())
                        .navigation();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_class_item_view;
    }
}
