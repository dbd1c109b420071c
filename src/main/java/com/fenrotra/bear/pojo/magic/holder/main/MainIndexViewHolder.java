/*
 * Entry row with three tappable areas, each opening the /mall/main route through ARouter with
 * different extras. bindData ignores its data and position and only installs the click listeners,
 * replacing them on every bind.
 */
package com.fenrotra.bear.pojo.magic.holder.main;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.page.mall.MallActivity;

public class MainIndexViewHolder extends BearBaseHolder {

    @BindView(R.id.item_main_index_mall)
    View mall;

    @BindView(R.id.item_main_index_trading_area)
    View tradingArea;

    @BindView(R.id.item_main_index_city_wide)
    View cityWide;

    public MainIndexViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {

        // Mall: intent_type TYPE_MALL and no same-city extra.
        mall.setOnClickListener(v -> {
            ARouter.getInstance().build("/mall/main").withSerializable("intent_type", MallActivity.Type.TYPE_MALL).navigation();
        });

        // Trading area: TYPE_TRADING_AREA with intent_same_city set as a serializable
        // Boolean.TRUE.
        tradingArea.setOnClickListener(v -> {
            ARouter.getInstance().build("/mall/main").withSerializable("intent_type", MallActivity.Type.TYPE_TRADING_AREA).withSerializable("intent_same_city", Boolean.TRUE).navigation();
        });

        // City-wide: the same TYPE_MALL as the first area, plus intent_same_city true.
        cityWide.setOnClickListener(v -> {
            ARouter.getInstance().build("/mall/main").withSerializable("intent_type", MallActivity.Type.TYPE_MALL).withBoolean("intent_same_city", true).navigation();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_index;
    }
}
