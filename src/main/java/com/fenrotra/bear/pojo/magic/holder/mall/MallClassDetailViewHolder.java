/*
 * Renders one class-detail row. When bound to a MallClassDetailData, it loads the image through
 * FrescoUtils and writes the title, subtitle and service-guarantee text into three text views via
 * bindWidget. Any other data type leaves the row unchanged. The four views are filled by
 * MallClassDetailViewHolder_ViewBinding before bindData can use them.
 */
package com.fenrotra.bear.pojo.magic.holder.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.mall.MallClassDetailData;
import com.fenrotra.bear.utils.FrescoUtils;

public class MallClassDetailViewHolder extends BearBaseHolder {

    @BindView(R.id.item_mall_class_detail_img)
    SimpleDraweeView img;
    @BindView(R.id.item_mall_class_detail_view_title)
    TextView tvTitle;
    @BindView(R.id.item_mall_class_detail_view_desc)
    TextView tvDesc;
    @BindView(R.id.item_mall_class_detail_view_discount)
    TextView tvDiscount;

    public MallClassDetailViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Exact class match, so a subclass of MallClassDetailData is not rendered.
        if (data.getClass() == MallClassDetailData.class){
            MallClassDetailData d = (MallClassDetailData) data;
            {
                FrescoUtils.loadUrl(img,d.getImgUrl());
            }

            bindWidget(tvTitle,d.getTitle());

            bindWidget(tvDesc,d.getSubTitle());

            // The view held as tvDiscount receives the service-guarantee value.
            bindWidget(tvDiscount,d.getServiceGuarantee());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mall_class_detail_view;
    }
}
