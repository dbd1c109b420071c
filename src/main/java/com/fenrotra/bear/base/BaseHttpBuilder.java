package com.fenrotra.bear.base;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.test.EnvConfigActivity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit of the server that EnvConfigActivity's saved setting chooses.
 */
public class BaseHttpBuilder {

    /**
     * The test, pre and release servers. Only the user-defined host is given by a setting.
     */
    public final static String HOST_TEST = "http://test.app.sample-store.example/";
    public final static String HOST_PRE = "http://pre.app.sample-store.example/";
    public final static String HOST_RELEASE = "http://app.sample-store.example/";

    public static Retrofit build() {
        return new Retrofit.Builder()
                .baseUrl(getHost())
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The saved choice, read anew on every build; the release server when nothing is saved.
     */
    public static String getHost() {
        PreferencesManager preferences = new PreferencesManager(BearApplication.getInstance());
        String type = preferences.getString(EnvConfigActivity.ENV_CONFIG_TYPE);
        if (EnvConfigActivity.ENV_CONFIG_TYPE_USER_DEFINED.equals(type)) {
            String host = preferences.getString(EnvConfigActivity.EVN_CONFIG_USER_DEFINED_HOST);
            if (host != null) {
                // Paths are resolved from the host root.
                return host.endsWith("/") ? host : host + "/";
            }
        }
        if (EnvConfigActivity.ENV_CONFIG_TYPE_TEST.equals(type)) return HOST_TEST;
        if (EnvConfigActivity.ENV_CONFIG_TYPE_PRE.equals(type)) return HOST_PRE;
        return HOST_RELEASE;
    }
}
