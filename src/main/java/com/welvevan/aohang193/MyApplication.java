package com.welvevan.aohang193;

import android.app.Application;

/** The app's Application: the shared "my position", the map set-up and the app-wide music player. */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
