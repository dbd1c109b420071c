/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * here serves: written from the app's calls alone.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of titles with an indicator under the selected one. In adjust mode the titles share the
 * width by their weights; otherwise they keep their own widths and the strip scrolls to keep the
 * selected title in view.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean smoothScroll = true;
    private boolean skimOver;
    private float scrollPivotX = 0.5f;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();

    /** Between onAttachToMagicIndicator and onDetachFromMagicIndicator. */
    private boolean attached;
    private int selected;
    private int lastSelected;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The titles are made when the navigator is set on a MagicIndicator, or here if it already is.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // This stub only keeps the adapter and registers no observer on it, unlike the
        // MagicIndicator library, where setAdapter registers a data set observer so that the
        // adapter's own notifyDataSetChanged rebuilds the titles; here only this navigator's
        // notifyDataSetChanged rebuilds them.
        this.adapter = adapter;
        if (attached) {
            notifyDataSetChanged();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    /**
     * When set, titles that a page jump passes over fade in and out too; otherwise only the titles
     * of the pages left and reached do.
     */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /**
     * Where the selected title is kept in a scrolling strip: 0 left edge, 1 right edge.
     */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        notifyDataSetChanged();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    /**
     * Builds the titles and the indicator again from the adapter.
     */
    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        positions.clear();
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout strip = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);

        IPagerIndicator pagerIndicator = adapter.getIndicator(context);
        if (pagerIndicator instanceof View) {
            indicator = pagerIndicator;
            strip.addView((View) pagerIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        int titleWidth = adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        strip.addView(titleContainer, new LayoutParams(titleWidth, LayoutParams.MATCH_PARENT));

        if (adjustMode) {
            addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(strip, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (selected >= count) {
            selected = 0;
        }
        markSelection();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = title.getLeft();
            data.top = title.getTop();
            data.right = title.getRight();
            data.bottom = title.getBottom();
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            if (indicator != null) {
                indicator.onPageSelected(selected);
                indicator.onPageScrolled(selected, 0, 0);
            }
            scrollToTitle(selected, 0, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titleContainer.getChildCount();
        if (position >= 0 && position < count && transitions(position)) {
            ((IPagerTitleView) titleContainer.getChildAt(position)).onLeave(position, count, positionOffset);
        }
        int next = position + 1;
        if (next < count && transitions(next)) {
            ((IPagerTitleView) titleContainer.getChildAt(next)).onEnter(next, count, positionOffset);
        }
        scrollToTitle(position, positionOffset, false);
    }

    private boolean transitions(int index) {
        return skimOver || scrollState == ViewPager.SCROLL_STATE_DRAGGING || index == selected || index == lastSelected;
    }

    @Override
    public void onPageSelected(int position) {
        lastSelected = selected;
        selected = position;
        markSelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            if (indicator != null) {
                indicator.onPageScrolled(position, 0, 0);
            }
            scrollToTitle(position, 0, smoothScroll);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            lastSelected = selected;
            markSelection();
        }
    }

    private void markSelection() {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == selected) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    /**
     * Scrolls a scrolling strip so that the point between title position and the next one, at
     * offset, lies at the pivot.
     */
    private void scrollToTitle(int position, float offset, boolean smooth) {
        if (scrollView == null || positions.isEmpty()) {
            return;
        }
        PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset;
        int x = (int) (center - scrollView.getWidth() * scrollPivotX);
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }
}
