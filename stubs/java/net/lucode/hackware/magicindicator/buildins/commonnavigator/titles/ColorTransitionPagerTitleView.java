/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * here serves: written from the app's calls alone.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * A text title whose colour fades between normal and selected as its page is scrolled to or from.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, normalColor, selectedColor));
    }
}
