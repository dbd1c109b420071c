/*
 * Runs the main screen: a title bar with a popup menu, a five-tab bar whose tabs swap fragments in
 * one content container, a location client and a refresh of the logged-in user's info. onCreate
 * may route to the welcome page, starts location, builds the views and all five fragments,
 * registers a broadcast receiver, shows a tab and then fetches user info. When that fetch ends, or
 * is skipped because no one is logged in, only the current tab's fragment loads its data. The tab
 * field and the five fragment fields are shared by changeTab, getFragmentByTab, initFragmentData
 * and onActivityResult, so initView must run before any of them.
 */
package com.fenrotra.bear.page.main;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseFragment;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.main.tab.TabIndexFragment;
import com.fenrotra.bear.page.main.tab.TabMineFragment;
import com.fenrotra.bear.page.main.tab.TabOrderFragment;
import com.fenrotra.bear.page.main.tab.TabPacketFragment;
import com.fenrotra.bear.page.main.tab.TabShareFragment;
import com.fenrotra.bear.pojo.dto.response.user.GetUserInfoResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.utils.DisplayUtils;
import com.fenrotra.bear.utils.LogUtils;
import com.fenrotra.component.titlebar.MainTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;
import com.fenrotra.component.view.popupwindow.MainPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Route(path = "/main/view")
@BaseActivity.ActivityLayoutId(R.layout.activity_main)
public class MainActivity extends BaseActivity
        implements AMapLocationListener {

    /**
     * Only the presence of this extra is checked; its value is never read.
     */
    public static final String INTENT_WELCOME_FLAT = "intent_welcome_flag";
    /**
     * Broadcast action that makes MainReceiver rerun initUserInfo.
     */
    public static final String UPDATE_USER_INFO_RECEIVER = "update_user_info_receiver";

    @BindView(R.id.activity_main_title_bar)
    View titleBar;
    @TitleBarManager(R.id.activity_main_title_bar)
    protected MainTitleBarManager titleBarManager;
    @BindView(R.id.activity_main_tab_bar_index_icon)
    ImageView indexIcon;
    @BindView(R.id.activity_main_tab_bar_order_icon)
    ImageView orderIcon;
    @BindView(R.id.activity_main_tab_bar_share_icon)
    ImageView shareIcon;
    @BindView(R.id.activity_main_tab_bar_ad_icon)
    ImageView adIcon;
    @BindView(R.id.activity_main_tab_bar_mine_icon)
    ImageView mineIcon;

    private FragmentManager fManager;
    MainReceiver receiver;
    /**
     * The tab now shown; it stays null until the first changeTab, and initFragmentData does
     * nothing while it is null.
     */
    TAB tab;
    TabIndexFragment tabIndexFragment;
    TabOrderFragment tabOrderFragment;
    TabShareFragment tabShareFragment;
    TabPacketFragment tabAdFragment;
    TabMineFragment tabMineFragment;

    /**
     * Holds four entries, indexed 0 to 3, whose click listeners are set in initView.
     */
    MainPopupWindow popupWindow;

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().hasExtra(INTENT_WELCOME_FLAT)) {
            // The welcome page opens on top, but this activity still finishes its own setup below.
            ARouter.getInstance().build("/main/welcome").navigation();
        }
        initAMapLocation();
        // initView must come before changeTab, because it creates fManager and the fragments that
        // changeTab hides and replaces.
        initView();
        initReceiver();
        // On first creation the index tab is shown. After a recreate, the saved tab is shown with
        // the new fragment instances.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fManager.beginTransaction();
            fragmentTransaction.commit();
            changeTab(TAB.TAB_INDEX);
        } else {
            TAB savedTab = (TAB) savedInstanceState.getSerializable("main_tab");
            // The key "main_tab" is the one onSaveInstanceState writes; if no tab was saved, the
            // index tab is shown.
            changeTab(savedTab != null ? savedTab : TAB.TAB_INDEX);
        }
        // Called after a tab is chosen, so initFragmentData finds a non-null tab when the request
        // ends.
        initUserInfo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("main_tab", tab);
    }

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UPDATE_USER_INFO_RECEIVER);
        receiver = new MainReceiver();
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, filter);
    }

    private void initUserInfo() {
        initUser();
        // With no login account there is nothing to fetch, so the current tab loads its data at
        // once.
        if (BearApplication.getLoginAccount() == null) {
            initFragmentData();
            return;
        }
        // Sends the user id as a string with isReturnTag "1"; the request runs on the io scheduler
        // and the reply arrives on the main thread, so saving and fragment calls happen on the UI
        // thread.
        retrofit.create(Service.class)
                .getUserInfo(String.valueOf(user.getUserId()), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onNext(GetUserInfoResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            User _user = response.getObj();
                            // The login flag is taken from the stored account and set on the
                            // returned user before that user replaces the saved login info.
                            _user.setUserLogin(BearApplication.getLoginAccount().isUserLogin());
                            BearApplication.saveLoginInfo(_user);
                        }
                        // Runs whether or not the reply reports success, and onError does the
                        // same, so the current tab loads its data once the request has either
                        // replied or failed.
                        initFragmentData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        initFragmentData();
                    }
                });
    }

    private void initView() {
        // Entries 0 to 3 open collections, the QR code page, the scanner and settings, and each
        // one closes the popup afterwards.
        popupWindow = new MainPopupWindow(this);
        popupWindow.setOnClickListener(view -> {
            ARouter.getInstance().build("/user/collections").navigation();
            popupWindow.dismiss();
        }, 0);
        popupWindow.setOnClickListener(view -> {
            ARouter.getInstance().build("/user/qr_code").navigation();
            popupWindow.dismiss();
        }, 1);
        popupWindow.setOnClickListener(view -> {
            scanBusiness.startScan(MainActivity.this);
            popupWindow.dismiss();
        }, 2);
        popupWindow.setOnClickListener(view -> {
            ARouter.getInstance().build("/user/settings").navigation();
            popupWindow.dismiss();
        }, 3);

        titleBarManager.setTitle("省钱熊");
        titleBarManager.setScanOnClickListener(view -> scanBusiness.startScan(MainActivity.this));
        titleBarManager.setSettingOnClickListener(view -> {
            // Unlike popup entry 3, this route is opened with a request code from BearApplication,
            // so its result comes back through onActivityResult.
            ARouter.getInstance().build("/user/settings").navigation(MainActivity.this, BearApplication.getRequestCode(MainActivity.class));
        });
        titleBarManager.setMenuOnClickListener(view -> {
            if (popupWindow != null) {
                Point point = DisplayUtils.getNavigationBarSize(MainActivity.this);
                // Shown against the title bar with a y offset of minus the navigation bar size's y
                // value.
                popupWindow.showAtLocation(titleBar, 0, 0, -point.y);
            }
        });
        titleBarManager.setTextOnClickListener(view -> ARouter.getInstance().build("/ad/announce").navigation());
        titleBarManager.setShopCarOnClickListener(view -> ARouter.getInstance().build("/shop/car").navigation());
        titleBarManager.setMesssageOnClickListener(view -> ARouter.getInstance().build("/message/main").navigation());

        fManager = getFragmentManager();
        // One instance of each tab fragment is made per activity instance; changeTab only makes a
        // new one when a field is null.
        tabIndexFragment = new TabIndexFragment();
        tabOrderFragment = new TabOrderFragment();
        tabShareFragment = new TabShareFragment();
        tabAdFragment = new TabPacketFragment();
        tabMineFragment = new TabMineFragment();
    }

    /**
     * Switches the visible tab: it returns early when the tab is already shown, sends a logged-out
     * user to login for the ad tab, hides the old fragment, resets all icons, then selects the new
     * fragment, menu type, title and icon. Example: from TAB_INDEX to TAB_MINE it hides
     * tabIndexFragment, sets TYPE_MINE and the mine title, marks the mine icon selected and
     * replaces the content with tabMineFragment.
     */
    private void changeTab(TAB tab) {
        if (tab != null && tab.equals(this.tab)) {
            return;
        }
        // the ad tab needs a logged-in user; check before any tab state changes
        if (tab == TAB.TAB_AD && BearApplication.getLoginAccount() == null) {
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        FragmentTransaction fragmentTransaction = fManager.beginTransaction();
        // On the first call this.tab is null, so there is nothing to hide.
        if (this.tab != null) {
            // Must run before this.tab is reassigned, because getFragmentByTab reads this.tab to
            // find the old fragment.
            fragmentTransaction.hide(getFragmentByTab());
        }
        this.tab = tab;
        // All five icons go back to normal so that only the icon selected in the switch ends up
        // highlighted.
        indexIcon.setImageResource(R.drawable.tab_bar_index_normal);
        orderIcon.setImageResource(R.drawable.tab_bar_order_normal);
        shareIcon.setImageResource(R.drawable.tab_bar_share_normal);
        adIcon.setImageResource(R.drawable.tab_bar_ad_normal);
        mineIcon.setImageResource(R.drawable.tab_bar_mine_normal);
          BaseFragment fragment;
        switch (tab) {
            case TAB_INDEX:
                if (tabIndexFragment == null) {
                    tabIndexFragment = new TabIndexFragment();
                }
                fragment = tabIndexFragment;
                titleBarManager.setMenuType(MainTitleBarManager.MenuType.TYPE_INDEX);
                titleBarManager.setTitle(R.string.main_tab_index);
                indexIcon.setImageResource(R.drawable.tab_bar_index_selected);
                break;
            case TAB_ORDER:
                if (tabOrderFragment == null) {
                    tabOrderFragment = new TabOrderFragment();
                }
                fragment = tabOrderFragment;
                titleBarManager.setMenuType(MainTitleBarManager.MenuType.TYPE_NONE);
                titleBarManager.setTitle(R.string.main_tab_order);
                orderIcon.setImageResource(R.drawable.tab_bar_order_selected);
                break;
            case TAB_SHARE:
                if (tabShareFragment == null) {
                    tabShareFragment = new TabShareFragment();
                }
                fragment = tabShareFragment;
                titleBarManager.setMenuType(MainTitleBarManager.MenuType.TYPE_NONE);
                titleBarManager.setTitle(R.string.main_tab_share_center);
                shareIcon.setImageResource(R.drawable.tab_bar_share_selected);
                break;
            case TAB_AD:
                if (tabAdFragment == null) {
                    tabAdFragment = new TabPacketFragment();
                }
                titleBarManager.setMenuType(MainTitleBarManager.MenuType.TYPE_AD);
                fragment = tabAdFragment;
                titleBarManager.setTitle(R.string.main_tab_ad);
                adIcon.setImageResource(R.drawable.tab_bar_ad_selected);
                break;
            case TAB_MINE:
                if (tabMineFragment == null) {
                    tabMineFragment = new TabMineFragment();
                }
                fragment = tabMineFragment;
                titleBarManager.setMenuType(MainTitleBarManager.MenuType.TYPE_MINE);
                titleBarManager.setTitle(R.string.main_tab_mine);
                mineIcon.setImageResource(R.drawable.tab_bar_mine_selected);
                break;
            default:
                fragment = tabIndexFragment;
                titleBarManager.setMenuType(MainTitleBarManager.MenuType.TYPE_NONE);
                titleBarManager.setTitle(R.string.main_tab_index);
                indexIcon.setImageResource(R.drawable.tab_bar_index_selected);
                break;
        }
        if (fragmentTransaction == null) {
            fragmentTransaction = fManager.beginTransaction();
        }
        // replace swaps whatever fragment sits in the content container for the chosen one.
        fragmentTransaction.replace(R.id.activity_main_fragment_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        // Location is stopped and its client released here, matching its creation in
        // initAMapLocation.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Maps the current tab to its fragment, with the index fragment for any other value.
     */
    private Fragment getFragmentByTab() {
        switch (tab) {
            case TAB_INDEX:
                return tabIndexFragment;
            case TAB_ORDER:
                return tabOrderFragment;
            case TAB_SHARE:
                return tabShareFragment;
            case TAB_AD:
                return tabAdFragment;
            case TAB_MINE:
                return tabMineFragment;
        }
        return tabIndexFragment;
    }

    @OnClick({R.id.activity_main_tab_bar_index,
            R.id.activity_main_tab_bar_order,
            R.id.activity_main_tab_bar_share,
            R.id.activity_main_tab_bar_ad,
            R.id.activity_main_tab_bar_mine})
    public void clickTab(View view) {
        // The view comes from the tab-bar click listeners, so its id tells which tab was tapped.
        switch (view.getId()) {
            case R.id.activity_main_tab_bar_index:
                changeTab(TAB.TAB_INDEX);
                break;
            case R.id.activity_main_tab_bar_order:
                changeTab(TAB.TAB_ORDER);
                break;
            case R.id.activity_main_tab_bar_share:
                changeTab(TAB.TAB_SHARE);
                break;
            case R.id.activity_main_tab_bar_ad:
                changeTab(TAB.TAB_AD);
                break;
            case R.id.activity_main_tab_bar_mine:
                changeTab(TAB.TAB_MINE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The share fragment gets the first chance to handle back, even when another tab is
            // showing; if it consumes the key, nothing else happens.
            if (tabShareFragment.onKeyDown(keyCode, event)) {
                return true;
            }

            // back goes to the home screen instead of closing the activity
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else {
            // For other keys, an open popup is closed first and the key is consumed.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Loads data only for the fragment of the tab now shown; the others are not touched.
     */
    private void initFragmentData() {
        if (tab == null) {
            return;
        }
        switch (tab) {
            case TAB_INDEX:
                tabIndexFragment.initData();
                break;
            case TAB_ORDER:
                tabOrderFragment.initData();
                break;
            case TAB_SHARE:
                tabShareFragment.initData();
                break;
            case TAB_AD:
                tabAdFragment.initData();
                break;
            case TAB_MINE:
                tabMineFragment.initData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives every result, shown or not, regardless of which one started the
        // request.
        tabIndexFragment.onActivityResult(requestCode, resultCode, data);
        tabOrderFragment.onActivityResult(requestCode, resultCode, data);
        tabShareFragment.onActivityResult(requestCode, resultCode, data);
        tabAdFragment.onActivityResult(requestCode, resultCode, data);
        tabMineFragment.onActivityResult(requestCode, resultCode, data);
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    private void initAMapLocation() {
        // 初始化定位
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            // 初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒
            int spanTime = 1000 * 20;
            mLocationOption.setInterval(spanTime);

            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }

    }

    //定位回调函数
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 is treated as a successful fix; any other code is only logged.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                LogUtils.d("AMapLocation", "Latitude == " + latitude + "  --- Longitude"  + longitude);

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                // Stored in BearApplication so other screens can read the latest location and
                // coordinates.
                BearApplication.getInstance().setaMapLocation(amapLocation);
                AMapLocation aMapLocation = BearApplication.getInstance().getaMapLocation();
                LogUtils.d("AMapLocation", "address == " + aMapLocation.getAddress() + "\n Country == " + aMapLocation.getCountry() + "\n Province == " + aMapLocation.getProvince() + "\n City == " + aMapLocation.getCity() + "\n District == " + aMapLocation.getDistrict() + "\n Street == " + aMapLocation.getStreet() + "\n StreetNum == " + aMapLocation.getStreetNum() + "\n CityCode == " + aMapLocation.getCityCode() + "\n AdCode == " + aMapLocation.getAdCode());

                BearApplication.getInstance().setLatitude(latitude);
                BearApplication.getInstance().setLongitude(longitude);

                // Updates stop only once both coordinates are nonzero; for example, latitude 30.5
                // with longitude 0.0 keeps requesting every 20 s.
                if(Math.abs(latitude) > 0.0 && Math.abs(longitude) > 0.0){
                    mlocationClient.stopLocation();
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                LogUtils.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * The values are stored with putSerializable in saved state and restored from it on recreate.
     */
    enum TAB {
        TAB_INDEX, TAB_ORDER, TAB_SHARE, TAB_AD, TAB_MINE
    }

    /**
     * Retrofit interface for the user info request, sending userId and isReturnTag as query
     * parameters.
     */
    interface Service {
        @GET("bearApp_customer/getUserInfo")
        Observable<GetUserInfoResponse> getUserInfo(@Query("userId") String userId, @Query("isReturnTag") String isReturnTag);
    }

    /**
     * Reruns the user info fetch, and with it the current tab's data load, when the update action
     * is received; other actions are ignored.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (UPDATE_USER_INFO_RECEIVER.equals(intent.getAction())) {
                initUserInfo();
            }
        }

    }

}
