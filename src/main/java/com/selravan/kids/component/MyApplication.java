/*
 * Application subclass that stores itself as a static singleton and builds one NetworkClient in
 * onCreate; both getters return null until onCreate has run.
 */
package com.selravan.kids.component;

import android.app.Application;

import com.selravan.kids.networknew.NetworkClient;

public class MyApplication extends Application {

    private static MyApplication instance;

    private NetworkClient networkClient;

    public static MyApplication getInstance() {
        return instance;
    }

    public NetworkClient getNetworkClient() {
        return networkClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        networkClient = new NetworkClient(this);
    }
}
