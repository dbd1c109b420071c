/*
 * One cell of an image picker grid. An item with an empty or null url is the add slot: it shows
 * the placeholder drawable and, when clicked, posts an AddImageEvent through postEvent. An item
 * with a url shows that image and has its click listener removed.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.pub.UpdateImageItemData;
import com.fenrotra.bear.utils.FrescoUtils;

public class UpdateImageItemViewHolder extends BearBaseHolder {
    @BindView(R.id.item_update_image_item_view_img)
    SimpleDraweeView img;

    public UpdateImageItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {
        if (baseData.getClass() == UpdateImageItemData.class) {
            UpdateImageItemData data = (UpdateImageItemData) baseData;
            // An empty url marks the add slot, which UpdateImageViewHolder appends as an item with
            // "".
            if (TextUtils.isEmpty(data.getUrl())) { //添加
                itemView.setOnClickListener(v->{
                    postEvent(new AddImageEvent());
                });
                FrescoUtils.loadUrl(img, R.drawable.icon_add_image_place_holder);
            } else {    //显示图片
                // Cleared because a recycled cell may still carry the add slot's listener.
                itemView.setOnClickListener(null);
                FrescoUtils.loadUrl(img, data.getUrl());
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_update_image_item_view;
    }

    /**
     * Marker event with no fields. Its class alone tells the receiver that the add slot was
     * tapped.
     */
    public static class AddImageEvent implements IMagicEvent {

    }
}
