package com.fenrotra.bear.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.application.BearApplication;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: BearApplication is created, screens are opened
 * through their ARouter routes, and server requests complete before a click returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BearTestCase {

    /**
     * ARouter initialises once per class loader, and Robolectric keeps the class loader across
     * tests: its context is pointed at this test's application.
     */
    @Before
    public void routeFromThisApplication() throws ReflectiveOperationException {
        for (String holder : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            Field context = Class.forName(holder).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app());
        }
    }

    @Before
    public void synchronousRequests() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void finishPostedWork() {
        // ButterKnife re-enables clicks through the main looper: it must run before the next test.
        idle();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected static BearApplication app() {
        return BearApplication.getInstance();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The intent of the next activity that the app started, or null.
     */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Navigates to the route as the app does and starts the activity it opens.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(String path) {
        ARouter.getInstance().build(path).navigation();
        return start(nextStarted());
    }

    /**
     * Starts the activity of a started intent through its whole start-up.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
