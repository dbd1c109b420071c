package com.fenrotra.bear.application;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrotra.bear.base.PreferencesManager;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.utils.GlideImageLoader;
import com.fenrotra.bear.utils.SharePreferenceTable;
import com.fenrotra.bear.utils.ToastUtils;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: starts the libraries, and keeps the saved accounts, the saved city, the latest
 * location fix, the request codes and the activities registered by name.
 */
public class BearApplication extends Application {

    private static BearApplication instance;

    private static final Map<Class, Integer> requestCodes = new HashMap<>();

    private static final Map<String, Activity> destoryActivities = new HashMap<>();

    private AMapLocation aMapLocation;

    private double latitude;

    private double longitude;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        ARouter.init(this);
        Fresco.initialize(this);
        Unicorn.init(this, new GlideImageLoader(this));
    }

    public static BearApplication getInstance() {
        return instance;
    }

    private static PreferencesManager preferences() {
        return new PreferencesManager(instance);
    }

    /**
     * The active account, or null when nobody is logged in.
     */
    public static User getLoginAccount() {
        for (User account : getLoginAccountList()) {
            if (Boolean.TRUE.equals(account.getLogin())) {
                return account;
            }
        }
        return null;
    }

    /**
     * Every account saved on this device, the active one first.
     */
    public static List<User> getLoginAccountList() {
        String json = preferences().getString(SharePreferenceTable.USER_INFO_LIST);
        List<User> accounts = json == null ? null : JSON.parseArray(json, User.class);
        return accounts == null ? new ArrayList<>() : accounts;
    }

    /**
     * Makes the user the active account, in place of the saved copy of the same account.
     */
    public static void saveLoginInfo(User user) {
        List<User> accounts = getLoginAccountList();
        List<User> saved = new ArrayList<>();
        user.setLogin(true);
        saved.add(user);
        for (User account : accounts) {
            if (!sameAccount(account, user)) {
                account.setLogin(false);
                saved.add(account);
            }
        }
        saveAccounts(saved);
    }

    private static boolean sameAccount(User a, User b) {
        if (a.getUserId() != null && a.getUserId().equals(b.getUserId())) return true;
        return a.getPhoneNumber() != null && a.getPhoneNumber().equals(b.getPhoneNumber());
    }

    /**
     * Whether an account with this phone number is the active one.
     */
    public static boolean isLogin(String userName) {
        User account = getLoginAccount();
        return account != null && userName != null && userName.equals(account.getPhoneNumber());
    }

    /**
     * Logs out: the accounts stay saved, none is active.
     */
    public static void clearLogin() {
        List<User> accounts = getLoginAccountList();
        for (User account : accounts) {
            account.setLogin(false);
        }
        saveAccounts(accounts);
    }

    private static void saveAccounts(List<User> accounts) {
        preferences().save(SharePreferenceTable.USER_INFO_LIST, JSON.toJSONString(accounts));
    }

    public static void saveCity(String city) {
        preferences().save(SharePreferenceTable.CITY, city);
    }

    public static String getSavedCity() {
        return preferences().getString(SharePreferenceTable.CITY);
    }

    /**
     * A request code of its own for each class, the same for the whole process.
     */
    public static synchronized int getRequestCode(Class clazz) {
        Integer code = requestCodes.get(clazz);
        if (code == null) {
            code = requestCodes.size() + 1;
            requestCodes.put(clazz, code);
        }
        return code;
    }

    public static void addDestoryActivity(Activity activity, String name) {
        destoryActivities.put(name, activity);
    }

    /**
     * Finishes the activity registered under the name, if any.
     */
    public static void destoryActivity(String name) {
        Activity activity = destoryActivities.remove(name);
        if (activity != null) {
            activity.finish();
        }
    }

    public AMapLocation getaMapLocation() {
        return aMapLocation;
    }

    public void setaMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
