/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * here serves: written from the app's calls alone.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Joins an indicator to a pager: page swipes and setCurrentItem move the indicator.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Binding the same indicator again (a recycled list row) drops the listener of the last bind.
        WeakReference<Binding> oldRef = BINDINGS.get(magicIndicator);
        Binding old = oldRef == null ? null : oldRef.get();
        if (old != null) {
            old.viewPager.removeOnPageChangeListener(old);
        }
        Binding binding = new Binding(magicIndicator, viewPager);
        BINDINGS.put(magicIndicator, new WeakReference<>(binding));
        viewPager.addOnPageChangeListener(binding);
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }

    private static final Map<MagicIndicator, WeakReference<Binding>> BINDINGS = new WeakHashMap<>();

    private static class Binding implements ViewPager.OnPageChangeListener {
        final MagicIndicator magicIndicator;
        final ViewPager viewPager;

        Binding(MagicIndicator magicIndicator, ViewPager viewPager) {
            this.magicIndicator = magicIndicator;
            this.viewPager = viewPager;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            magicIndicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }
}
