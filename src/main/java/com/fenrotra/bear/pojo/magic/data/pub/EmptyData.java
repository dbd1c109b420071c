/*
 * Marker list item with no fields; bindHolder tells the recycler library to draw it with
 * EmptyHolder.
 */
package com.fenrotra.bear.pojo.magic.data.pub;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.pub.EmptyHolder;

public class EmptyData implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return EmptyHolder.class;
    }
}
