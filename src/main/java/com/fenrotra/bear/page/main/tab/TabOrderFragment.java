/*
 * Order tab whose two rows both open the order-center route, each passing a different TgType under
 * the extra "intent_tg_type".
 */
package com.fenrotra.bear.page.main.tab;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseFragment;
import com.fenrotra.bear.page.order.OrderCenterActivity;

@BaseFragment.FragmentLayoutId(R.layout.fragment_main_tab_order)
public class TabOrderFragment extends BaseFragment {

    @OnClick({
        R.id.fragment_main_tab_order_mall_view,
        R.id.fragment_main_tab_order_trading_area_view
    })
    public void onClick(View view) {
        // The mall row passes Online and the trading-area row passes Offline; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.fragment_main_tab_order_mall_view:
                ARouter.getInstance().build("/order/center").withSerializable("intent_tg_type", OrderCenterActivity.TgType.Online).navigation();
                break;
            case R.id.fragment_main_tab_order_trading_area_view:
                ARouter.getInstance().build("/order/center").withSerializable("intent_tg_type", OrderCenterActivity.TgType.Offline).navigation();
                break;
            default:
        }
    }
}
