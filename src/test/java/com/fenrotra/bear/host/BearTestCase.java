package com.fenrotra.bear.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.PreferencesManager;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.test.EnvConfigActivity;
import com.fenrotra.server.BearServer;

import java.io.IOException;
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
import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: BearApplication is created, screens are opened
 * through their ARouter routes, and server requests complete before a click returns. The app talks
 * to the stand-in server (stubs/server), seeded afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BearTestCase {

    /**
     * The seed user of the stand-in server (stubs/server/com/fenrotra/server/seed.json).
     */
    protected static final String SEED_PHONE = "13800000001";
    protected static final String SEED_PASSWORD = "123456";

    /**
     * One server per sandbox: Robolectric loads this class once per sandbox and keeps it across
     * the sandbox's tests.
     */
    private static BearServer server;

    private interface Login {
        @FormUrlEncoded
        @POST("bearApp_customer/user_login")
        Call<JSONObject> login(@Query("PhoneNumber") String phone, @retrofit2.http.Field("PassWord") String password,
                               @Query("loginType") Integer loginType);
    }

    /**
     * Starts the server (or seeds it anew) and points the app at it through the environment
     * setting BaseHttpBuilder reads; preferences are empty at the start of every test.
     */
    @Before
    public void serveFromTheStandInServer() {
        if (server == null) {
            server = BearServer.start();
        } else {
            server.reset();
        }
        PreferencesManager preferences = new PreferencesManager(app());
        preferences.save(EnvConfigActivity.ENV_CONFIG_TYPE, EnvConfigActivity.ENV_CONFIG_TYPE_USER_DEFINED);
        preferences.save(EnvConfigActivity.EVN_CONFIG_USER_DEFINED_HOST, server.url());
    }

    protected static BearServer server() {
        return server;
    }

    /**
     * Fails when a request since the test began carried a password in its URL, where logs keep it:
     * passwords go in the body.
     */
    protected static void assertNoPasswordInUrls() {
        for (String request : server().requests()) {
            assertFalse(request, request.toLowerCase().contains("password="));
        }
    }

    /**
     * Logs the seed user in as the app does: user_login, then the returned user is saved as the
     * active account.
     */
    protected static User logIn() {
        try {
            JSONObject answer = BaseHttpBuilder.build().create(Login.class).login(SEED_PHONE, SEED_PASSWORD, 0)
                    .execute().body();
            User user = answer.getObject("obj", User.class);
            BearApplication.saveLoginInfo(user);
            return user;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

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
