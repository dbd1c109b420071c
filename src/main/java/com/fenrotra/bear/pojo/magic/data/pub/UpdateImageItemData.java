package com.fenrotra.bear.pojo.magic.data.pub;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.pub.UpdateImageItemViewHolder;

/**
 * One cell of the image grid; an empty url is the add-image cell.
 */
public class UpdateImageItemData implements IBaseData {

    private String url;

    public UpdateImageItemData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return UpdateImageItemViewHolder.class;
    }
}
