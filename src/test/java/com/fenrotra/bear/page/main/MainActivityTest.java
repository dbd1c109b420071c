/*
 * Exercises MainActivity through its tabs, title-bar buttons and menu popup against the test
 * server. Most tests start it as the launcher would through startMain(), which also checks and
 * consumes the welcome page the launch opens. Navigation is checked by resolving a route with
 * ARouter and comparing its destination class with the started intent's component. Results from
 * the picker and settings screens are fed back by hand with Robolectric's receiveResult. row()
 * finds a list row by its text, and pullUp() fakes a drag that loads the next page.
 */
package com.fenrotra.bear.page.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.MallActivity;
import com.fenrotra.bear.page.order.OrderCenterActivity;
import com.fenrotra.bear.page.scan.ScanActivity;
import com.fenrotra.bear.pojo.javabean.area.City;
import com.fenrotra.bear.utils.RouteTable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as the launcher starts it, against the stand-in server.
 */
public class MainActivityTest extends BearTestCase {

    @Test
    public void opensTheWelcomePageUnlessTheIntentCarriesTheFlag() {
        startMain();

        // With the flag set to false no welcome page is started, so nextStarted() returns null.
        start(new Intent(app(), MainActivity.class).putExtra(MainActivity.INTENT_WELCOME_FLAT, false));

        assertNull(nextStarted());
    }

    @Test
    public void switchesTabs() {
        logIn();
        MainActivity main = startMain();
        // Each row holds a tab button, the title that tab must set, and a view id found only in
        // that tab's fragment. The index tab comes last, so the loop also checks the return to it
        // from another tab.
        Object[][] tabs = {
                {R.id.activity_main_tab_bar_order, "订单", R.id.fragment_main_tab_order_mall_view},
                {R.id.activity_main_tab_bar_share, "分享中心", R.id.fragment_main_tab_share_income},
                {R.id.activity_main_tab_bar_ad, "广告", R.id.rv_packet_sub_tab},
                {R.id.activity_main_tab_bar_mine, "我的", R.id.fragment_mine_tab_recycler_view},
                {R.id.activity_main_tab_bar_index, "首页", R.id.fragment_main_tab_index_recycler_view},
        };
        for (Object[] tab : tabs) {
            click(main.findViewById((Integer) tab[0]));

            assertEquals(tab[1], title(main));
            ViewGroup content = main.findViewById(R.id.activity_main_fragment_content);
            // Exactly one child means the previous tab's view is not left beside the new one.
            assertEquals(1, content.getChildCount());
            assertNotNull(content.findViewById((Integer) tab[2]));
        }
    }

    /**
     * Recreated, as on a rotation, the main screen shows the tab it showed.
     */
    @Test
    public void aRecreatedMainScreenKeepsItsTab() {
        logIn();
        // setup() takes the activity through create, start and resume. The controller is kept so
        // that recreate() can destroy and rebuild it with its saved state.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra(MainActivity.INTENT_WELCOME_FLAT, false)).setup();
        click(controller.get().findViewById(R.id.activity_main_tab_bar_mine));

        // recreate() reuses the controller, and get() then returns the new activity instance,
        // which is the one checked below.
        MainActivity main = controller.recreate().get();
        idle();

        assertEquals("我的", title(main));
        ViewGroup content = main.findViewById(R.id.activity_main_fragment_content);
        assertEquals(1, content.getChildCount());
        assertNotNull(content.findViewById(R.id.fragment_mine_tab_recycler_view));
    }

    @Test
    public void theAdTabAsksAGuestToLogIn() {
        // No logIn() here: the user is a guest.
        MainActivity main = startMain();

        click(main.findViewById(R.id.activity_main_tab_bar_ad));

        assertOpened("/user/login", nextStarted());
        // The title is still 首页, so the guest's tap opened login without switching tabs.
        assertEquals("首页", title(main));
    }

    @Test
    public void theIndexTabListsBannersAndShopsAndLoadsTheNextPage() throws Exception {
        List<JSONObject> products = storedProducts();
        // 11 recommended products: one more than a page.
        for (int i = 0; i < 6; i++) {
            // A JSONObject built with true keeps key order. Each copy takes the first product's
            // fields and a new itemId from 900 to 905; the six copies bring the list to the eleven
            // the comment counts, ten for the first page and one for the second.
            JSONObject copy = new JSONObject(true);
            copy.putAll(products.get(0));
            copy.put("itemId", 900 + i);
            products.add(copy);
        }
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.fragment_main_tab_index_recycler_view);
        ViewPager banners = main.findViewById(R.id.item_view_pager_viewpager);

        // The banner pager has one page per banner row on the server.
        assertEquals(server().rows("banners").size(), banners.getAdapter().getCount());
        // Search, banners, empty row, ad strip, decoration, entries, decoration, title: then the
        // products.
        assertEquals(8 + 10, list.getAdapter().getItemCount());

        // The list is moved to its last row first, so the drag that follows loads more instead of
        // refreshing.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        pullUp(main.findViewById(R.id.fragment_main_tab_index_smart_refresh));

        // The second page adds the one remaining product: 8 fixed rows plus 11 products gives 19.
        assertEquals(8 + 11, list.getAdapter().getItemCount());
    }

    @Test
    public void theIndexTabTakesThePickedCityAndOpensSearchAndTheMall() {
        MainActivity main = startMain();
        // "请选择" is the label before any city is picked or saved.
        assertEquals("请选择", text(main, R.id.item_search_view_city_name));

        click(main.findViewById(R.id.item_search_view_city_name));
        Intent picker = nextStarted();
        assertOpened("/main/city_picker", picker);
        City city = new City();
        city.setName("杭州市");
        // The picker itself is not run. A City built here is returned under "intent_pick_city", as
        // a finished picker would return it.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("intent_pick_city", city));
        idle();
        assertEquals("杭州市", text(main, R.id.item_search_view_city_name));
        assertEquals("杭州市", BearApplication.getSavedCity());

        click(main.findViewById(R.id.item_search_view_search));
        assertOpened("/search/detail", nextStarted());
        click(main.findViewById(R.id.item_main_index_trading_area));
        Intent mall = nextStarted();
        assertOpened("/mall/main", mall);
        // The trading-area entry passes its type, so the mall screen knows which list to load.
        assertEquals(MallActivity.Type.TYPE_TRADING_AREA, mall.getSerializableExtra("intent_type"));
    }

    @Test
    public void theOrderTabOpensTheOrderCentreForEachType() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.activity_main_tab_bar_order));

        // Each entry is tapped and its intent taken before the next tap, so each nextStarted()
        // pairs with its own tap.
        click(main.findViewById(R.id.fragment_main_tab_order_mall_view));
        Intent online = nextStarted();
        click(main.findViewById(R.id.fragment_main_tab_order_trading_area_view));
        Intent offline = nextStarted();

        assertOpened("/order/center", online);
        assertEquals(OrderCenterActivity.TgType.Online, online.getSerializableExtra("intent_tg_type"));
        assertOpened("/order/center", offline);
        assertEquals(OrderCenterActivity.TgType.Offline, offline.getSerializableExtra("intent_tg_type"));
    }

    @Test
    public void theShareTabShowsTheQrCodeAndTheIncome() {
        logIn();
        MainActivity main = startMain();

        click(main.findViewById(R.id.activity_main_tab_bar_share));

        assertEquals("小熊的分享", text(main, R.id.fragment_main_tab_sub_user_title));
        assertEquals("小熊的分享", text(main, R.id.view_share_view_name));
        // The share count and income come from the logged-in user's data on the test server.
        assertEquals("1", text(main, R.id.fragment_main_tab_share_sum));
        assertEquals("2.95", text(main, R.id.fragment_main_tab_share_income));
        ImageView qrCode = main.findViewById(R.id.view_share_view_qr_code);
        // A BitmapDrawable on the QR view shows that a bitmap was set on it.
        assertTrue(qrCode.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theShareTabOpensItsEntriesAndSharesTheCard() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.activity_main_tab_bar_share));
        // As a guest, the share-card entry asks for login, while the order and member entries
        // below open directly.
        click(main.findViewById(R.id.fragment_main_tab_share_share_view));
        assertOpened("/user/login", nextStarted());
        click(main.findViewById(R.id.fragment_main_tab_share_share_order_view));
        assertOpened("/share/order_main", nextStarted());
        click(main.findViewById(R.id.fragment_main_tab_share_share_vip_view));
        assertOpened("/share/user_main", nextStarted());

        logIn();
        // Storage permission is granted up front, so the share step runs without a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Leaving the share tab and coming back shows it again in the logged-in state before the
        // card is shared.
        click(main.findViewById(R.id.activity_main_tab_bar_index));
        click(main.findViewById(R.id.activity_main_tab_bar_share));
        click(main.findViewById(R.id.fragment_main_tab_share_share_view));
        // Robolectric keeps the last popup window shown, which is the share sheet opened by the
        // tap above.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.popupwindow_share_view_micro_msg_view));

        // Choosing an entry closes the sheet whether or not the share succeeds.
        assertFalse(popup.isShowing());
        // The share stand-in answers as a phone without WeChat.
        assertEquals("未能成功分享，请检查分享平台app是否已安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAdTabListsTheAdsOfTheSavedCityAndOpensOne() {
        logIn();
        // The city is saved before the screen starts, so the ad tab works with 杭州市.
        BearApplication.saveCity("杭州市");
        MainActivity main = startMain();
        click(main.findViewById(R.id.activity_main_tab_bar_ad));

        click(main.findViewById(R.id.ll_packet_sub_city));

        RecyclerView grid = main.findViewById(R.id.rv_packet_sub_tab);
        // getChildCount counts the rows laid out, which here are the two ads for the saved city.
        assertEquals(2, grid.getChildCount());
        assertNotNull(row(grid, "家政保洁特惠"));

        click(row(grid, "小熊服饰春装上新"));

        Intent detail = nextStarted();
        assertOpened("/ad/detail", detail);
        // The detail intent carries the tapped ad's id, 2, as a serializable extra.
        assertEquals(2, detail.getSerializableExtra("intent_key_id"));
    }

    @Test
    public void theMineTabOpensAMenuRouteAndLoggedOutLogin() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.activity_main_tab_bar_mine));
        RecyclerView list = main.findViewById(R.id.fragment_mine_tab_recycler_view);

        // row() finds the laid-out row whose views contain the text.
        click(row(list, "我的收藏"));
        assertOpened("/user/collections", nextStarted());

        // Logged out, the user row reads "未登录" and leads to login.
        assertEquals("未登录", text(main, R.id.item_mine_user_username));
        click(row(list, "未登录"));
        Intent request = nextStarted();
        assertOpened("/user/login", request);

        // Logging in there shows the account on the Mine tab.
        Activity login = start(request);
        ((TextView) login.findViewById(R.id.activity_login_username)).setText("13800000001");
        ((TextView) login.findViewById(R.id.activity_login_password)).setText("123456");
        // No result is fed back by hand, yet the Mine tab must show the account name right after
        // the login tap.
        click(login.findViewById(R.id.activity_login_login));
        assertEquals("小熊", text(main, R.id.item_mine_user_username));
    }

    @Test
    public void theTitleBarButtonsOpenTheirPages() {
        logIn();
        MainActivity main = startMain();
        click(main.findViewById(R.id.layout_title_bar_main_scan));
        // The scan page is started by class, not by route, so its class name is compared directly.
        assertEquals(ScanActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main.findViewById(R.id.layout_title_bar_main_shop_car));
        assertOpened("/shop/car", nextStarted());

        // The title bar's text and message buttons are tapped on the ad and mine tabs, the tabs
        // these checks use.
        click(main.findViewById(R.id.activity_main_tab_bar_ad));
        click(main.findViewById(R.id.layout_title_bar_main_text));
        assertOpened("/ad/announce", nextStarted());

        click(main.findViewById(R.id.activity_main_tab_bar_mine));
        click(main.findViewById(R.id.layout_title_bar_main_message));
        assertOpened("/message/main", nextStarted());
    }

    @Test
    public void thePopupOpensEachOfItsFourTargets() {
        MainActivity main = startMain();
        int[] items = {R.id.popupwindow_main_view_item_1, R.id.popupwindow_main_view_item_2,
                R.id.popupwindow_main_view_item_3, R.id.popupwindow_main_view_item_4};
        Intent[] opened = new Intent[items.length];
        for (int i = 0; i < items.length; i++) {
            // The menu is opened again each round, because tapping an item closes the popup, as
            // the assert below checks.
            click(main.findViewById(R.id.layout_title_bar_main_menu));
            // The popup is read from the activity's own field, not from Robolectric's record of
            // shown popups.
            PopupWindow popup = main.popupWindow;
            assertTrue(popup.isShowing());

            click(popup.getContentView().findViewById(items[i]));

            assertFalse(popup.isShowing());
            opened[i] = nextStarted();
        }
        assertOpened("/user/collections", opened[0]);
        assertOpened("/user/qr_code", opened[1]);
        assertEquals(ScanActivity.class.getName(), opened[2].getComponent().getClassName());
        assertOpened(RouteTable.USER_SETTINGS, opened[3]);
    }

    @Test
    public void loggingOutInSettingsShowsTheMineTabLoggedOut() {
        logIn();
        MainActivity main = startMain();
        click(main.findViewById(R.id.activity_main_tab_bar_mine));
        assertEquals("小熊", text(main, R.id.item_mine_user_username));

        click(main.findViewById(R.id.layout_title_bar_main_setting));
        Intent request = nextStarted();
        Activity settings = start(request);
        click(settings.findViewById(R.id.activity_settings_logout));
        // The settings screen's result code is passed back with no data. idle() then lets
        // MainActivity redraw the Mine tab logged out.
        shadowOf(main).receiveResult(request, shadowOf(settings).getResultCode(), null);
        idle();

        assertEquals("未登录", text(main, R.id.item_mine_user_username));
    }

    /**
     * Starts MainActivity as the launcher does; it opens the welcome page over itself.
     */
    private static MainActivity startMain() {
        // A launcher intent carries no welcome flag, so MainActivity opens the welcome page.
        // Checking and consuming that intent here means later nextStarted() calls see only the
        // test's own taps.
        MainActivity main = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), MainActivity.class));
        assertOpened(RouteTable.MAIN_WELCOME, nextStarted());
        return main;
    }

    /**
     * The intent started the activity that ARouter finds for the route.
     */
    private static void assertOpened(String route, Intent intent) {
        Postcard postcard = ARouter.getInstance().build(route);
        // completion fills the postcard's destination class from ARouter's route registry without
        // navigating, so that class can be compared with what was started.
        LogisticsCenter.completion(postcard);
        // The null check comes first, so a missing start fails with the route in its message
        // instead of failing on intent.getComponent().
        assertNotNull("nothing was started for " + route, intent);
        assertEquals(postcard.getDestination().getName(), intent.getComponent().getClassName());
    }

    private static String title(Activity activity) {
        return text(activity, R.id.layout_title_bar_main_title);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The row of the list that shows the text.
     */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row must be laid out to be found. The first
        // row whose views contain the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<View> found = new java.util.ArrayList<>();
            // findViewsWithText takes an ArrayList, hence the cast of the List declared above.
            list.getChildAt(i).findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * A finger drags the content up by half the screen and lets go.
     */
    private static void pullUp(SmartRefreshLayout layout) {
        long time = SystemClock.uptimeMillis();
        // The drag starts in the middle, at 80% of the height. For a height of 1000 it starts at y
        // 800, each of the ten moves raises it by 50 to reach 300 on the last, and the finger
        // lifts at 800 - 500 = 300.
        float x = layout.getWidth() / 2f, y = layout.getHeight() * 0.8f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Each move is stamped 10 ms after the previous one, from the shared down time.
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE,
                    x, y - step * layout.getHeight() * 0.05f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP,
                x, y - layout.getHeight() * 0.5f, 0));
        // idle() lets the load set off by the release finish before the caller counts rows.
        idle();
    }

    /**
     * The stand-in server's own list of products, which a test may add to.
     */
    @SuppressWarnings("unchecked")
    private static List<JSONObject> storedProducts() throws ReflectiveOperationException {
        // store() is private on the server, so it is reached by reflection. The products field's
        // value is the list object itself, so rows added to it appear in the server's later
        // answers.
        Method store = server().getClass().getDeclaredMethod("store");
        store.setAccessible(true);
        Object rows = store.invoke(server());
        Field products = rows.getClass().getDeclaredField("products");
        products.setAccessible(true);
        return (List<JSONObject>) products.get(rows);
    }
}
