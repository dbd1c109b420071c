/*
 * Field-less list item for a divider row; bindHolder makes the recycler library render it through
 * SimpleDecorationHolder.
 */
package com.fenrotra.bear.pojo.magic.data.pub;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.pub.SimpleDecorationHolder;

public class SimpleDecoration implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SimpleDecorationHolder.class;
    }
}
