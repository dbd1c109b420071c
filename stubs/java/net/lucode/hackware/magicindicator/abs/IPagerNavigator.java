/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * here serves: written from the app's calls alone.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: a view that follows the pager's pages.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
