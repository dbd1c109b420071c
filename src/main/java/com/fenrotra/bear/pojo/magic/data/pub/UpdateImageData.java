package com.fenrotra.bear.pojo.magic.data.pub;

import android.text.TextUtils;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.pub.UpdateImageViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The images picked for upload, as urls.
 */
public class UpdateImageData implements IBaseData {

    /**
     * Never null: callers add uploaded urls to the list they get and never set it back.
     */
    private List<String> urls = new ArrayList<>();

    public List<String> getUrls() {
        return urls;
    }

    /**
     * The urls joined with commas, as sent in a comment's image field.
     */
    @Override
    public String toString() {
        return TextUtils.join(",", urls);
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return UpdateImageViewHolder.class;
    }
}
