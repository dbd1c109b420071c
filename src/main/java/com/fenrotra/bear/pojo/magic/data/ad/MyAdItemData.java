/*
 * Reuses every field of Ad unchanged and adds only the IBaseData hook, which names
 * MyAdItemViewHolder as the holder class for rendering it in a recycler list.
 */
package com.fenrotra.bear.pojo.magic.data.ad;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Ad;
import com.fenrotra.bear.pojo.magic.holder.ad.MyAdItemViewHolder;

/**
 * my ad.
 */

public class MyAdItemData extends Ad implements IBaseData {

    /**
     * bind holder class.
     *
     * @return holder class.
     */
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MyAdItemViewHolder.class;
    }
}
