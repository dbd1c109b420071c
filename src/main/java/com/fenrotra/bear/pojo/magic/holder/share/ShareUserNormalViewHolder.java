/*
 * Fills a plain shared-user row from a ShareUserNormalData: avatar, nickname and registration
 * time. Unlike the order row, these values go into the views as they come, with no label prefix or
 * number formatting.
 */
package com.fenrotra.bear.pojo.magic.holder.share;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.share.ShareUserNormalData;
import com.fenrotra.bear.utils.FrescoUtils;

public class ShareUserNormalViewHolder extends BearBaseHolder {
    ShareUserNormalData data;

    @BindView(R.id.item_share_user_normal_view_avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.item_share_user_normal_view_name)
    TextView name;
    @BindView(R.id.item_share_user_normal_view_date)
    TextView date;

    public ShareUserNormalViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        // This is an exact class check. Other item types, subclasses included, leave the row
        // unchanged.
        if (iBaseData.getClass() == ShareUserNormalData.class){
            data = (ShareUserNormalData) iBaseData;

            FrescoUtils.loadUrl(avatar, data.getHeadPic());
            bindWidget(name,data.getNickName());
            // The registration time is passed through as returned by the data object; no date
            // formatting happens here.
            bindWidget(date, data.getRegisterTime());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_user_normal_view;
    }
}
