/*
 * Turns a Point record into a points-detail row for the recycler; bindHolder picks
 * PointsDetailViewHolder to draw it.
 */
package com.fenrotra.bear.pojo.magic.data.points;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Point;
import com.fenrotra.bear.pojo.magic.holder.points.PointsDetailViewHolder;

/**
 * 积分明细
 */
public class PointsDetailData extends Point implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return PointsDetailViewHolder.class;
    }
}
