/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * here serves: written from the app's calls alone.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator; it is told when its page is selected or being scrolled to.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * This title's page is being left: leavePercent goes from 0 to 1.
     */
    void onLeave(int index, int totalCount, float leavePercent);

    /**
     * This title's page is being scrolled to: enterPercent goes from 0 to 1.
     */
    void onEnter(int index, int totalCount, float enterPercent);
}
