/*
 * Turns a Point record into a points-notice row for the recycler; bindHolder picks
 * PointsWarningViewHolder, so it differs from the detail row only in holder.
 */
package com.fenrotra.bear.pojo.magic.data.points;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Point;
import com.fenrotra.bear.pojo.magic.holder.points.PointsWarningViewHolder;

/**
 * 积分通知
 */
public class PointsWarningData extends Point implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return PointsWarningViewHolder.class;
    }
}
