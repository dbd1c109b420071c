/*
 * Field-less divider item rendered by the same SimpleDecorationHolder as SimpleDecoration, so the
 * two differ only by class identity.
 */
package com.fenrotra.bear.pojo.magic.data.pub;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.pub.SimpleDecorationHolder;

public class WhiteDecoration implements IBaseData{
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SimpleDecorationHolder.class;
    }
}
