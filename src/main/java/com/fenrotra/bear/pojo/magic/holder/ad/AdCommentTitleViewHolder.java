/*
 * Header row of an ad's comment list. bindData stores the data, and a click on the comment button
 * opens the comment screen for that ad. If the data has no ad, the click does nothing.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.page.comment.CommentActivity;
import com.fenrotra.bear.pojo.magic.data.ad.AdCommentTitleData;

public class AdCommentTitleViewHolder extends BearBaseHolder {

    AdCommentTitleData data;

    public AdCommentTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData jsonObject, int position) {
        // Any other data class leaves the data field unchanged, so clicks keep using the row bound
        // last.
        if(jsonObject.getClass() == AdCommentTitleData.class){
            data = (AdCommentTitleData) jsonObject;
        }
    }

    @OnClick(R.id.item_ad_comment_title_view_comment)
    public void comment(){
        // With no ad there is no id to pass, so no navigation happens.
        if(data.getAd() == null){
            return;
        }
        ARouter.getInstance().build("/comment/main")
                .withSerializable("intent_type", CommentActivity.CommentType.AD)
                .withString("intent_comment_id", String.valueOf(data.getAd().getId()))
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_comment_title_view;
    }
}
