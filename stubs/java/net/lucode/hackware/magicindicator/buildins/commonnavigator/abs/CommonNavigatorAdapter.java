/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * here serves: written from the app's calls alone.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Makes the titles and the indicator of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * Null shows no indicator.
     */
    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * The share of the width that title index gets in adjust mode.
     */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
