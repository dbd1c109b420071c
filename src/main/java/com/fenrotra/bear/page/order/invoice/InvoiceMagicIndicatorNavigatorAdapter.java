/*
 * Supplies the tab strip for the invoice pager: one color-changing title per string in the given
 * array, an underline indicator, and equal weights so the titles split the width evenly. A click
 * on a title reports its index to the optional listener, which lets the caller switch pages. With
 * the two-argument constructor there is no listener, so clicks do nothing.
 */
package com.fenrotra.bear.page.order.invoice;

import android.content.Context;
import android.view.View;

import com.fenrotra.bear.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class InvoiceMagicIndicatorNavigatorAdapter extends CommonNavigatorAdapter {

    Context context;
    String[] indicatorTitle;
    InvoiceMagicIndicatorNavigatorAdapter.OnItemClickListener listener;

    public InvoiceMagicIndicatorNavigatorAdapter(Context context, String[] indicatorTitle) {
        this(context, indicatorTitle, null);
    }

    public InvoiceMagicIndicatorNavigatorAdapter(Context context, String[] indicatorTitle, InvoiceMagicIndicatorNavigatorAdapter.OnItemClickListener listener) {
        this.context = context;
        this.indicatorTitle = indicatorTitle;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The title count follows the array length.
        return indicatorTitle.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // The text is 13 sp, since setTextSize with one argument uses sp, and it fades between the
        // normal color and the main color as the selection moves.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(indicatorTitle[index]);
        simplePagerTitleView.setTextSize(13);
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_normal));
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.main_color));
        // The lambda captures index, so each title reports its own position.
        simplePagerTitleView.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onItemClick(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the set width, 40 dp converted to pixels, instead of
        // spanning the whole title.
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 40));
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setColors(context.getResources().getColor(R.color.main_color));
        return linePagerIndicator;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        // Weight 1 for every title gives each an equal share; with two titles, each takes half the
        // width.
        return 1;
    }

    /**
     * 标题点击接口
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
