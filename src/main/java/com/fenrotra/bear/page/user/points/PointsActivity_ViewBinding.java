/*
 * Connects PointsActivity to its layout. The two-argument constructor looks up each required view
 * under the given root, which defaults to the window's decor view, and stores it in the matching
 * activity field. It also wires the rules view and the more view to regulation() and more().
 * unbind reverses all of this: it clears the fields and removes both click listeners.
 */
package com.fenrotra.bear.page.user.points;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PointsActivity_ViewBinding implements Unbinder {
    private PointsActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners; the activity itself
     * holds no reference to them.
     */
    private View view2131230976;
    private View view2131230975;

    @UiThread
    public PointsActivity_ViewBinding(PointsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsActivity_ViewBinding(PointsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change shows up at bind time rather than later as a null
        // field.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.activity_points_indicator, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_points_view_pager, "field 'viewPager'", ViewPager.class);
        target.titleBar = Utils.findRequiredView(source, R.id.activity_points_title_bar, "field 'titleBar'");
        target.avatar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_main_avatar, "field 'avatar'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_main_name, "field 'name'", TextView.class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_main_points, "field 'integral'", TextView.class);
        target.totalIntegral = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_main_total, "field 'totalIntegral'", TextView.class);
        target.usedIntegral = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_main_used, "field 'usedIntegral'", TextView.class);
        target.savedIntegral = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_main_saved, "field 'savedIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_points_regulation, "method 'regulation'");
        view2131230976 = view;
        // The debouncing listener drops a click that arrives straight after another, so a double
        // tap does not open the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.regulation();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_points_more_view, "method 'more'");
        view2131230975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.more();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsActivity target = this.target;
        // Calling unbind twice fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.indicator = null;
        target.viewPager = null;
        target.titleBar = null;
        target.avatar = null;
        target.name = null;
        target.integral = null;
        target.totalIntegral = null;
        target.usedIntegral = null;
        target.savedIntegral = null;

        // Removing the listeners releases the anonymous classes, which hold the activity through
        // the captured target.
        view2131230976.setOnClickListener(null);
        view2131230976 = null;
        view2131230975.setOnClickListener(null);
        view2131230975 = null;
    }
}
