package com.google.nativetemplates.utils;

import android.app.Application;
import android.content.Context;

import app.ads.AppOpenAdManager;

/** The application: holds the app context for the ad helpers and the app-open ad manager. */
public class BaseApplication extends Application {
    public static Context appContext;
    public static AppOpenAdManager B;
    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        appContext = context;
        B = new AppOpenAdManager(this);
    }
}
