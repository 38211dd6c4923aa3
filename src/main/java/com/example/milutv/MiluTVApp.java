package com.example.milutv;

import android.app.Application;

public class MiluTVApp extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // PUBLICIDAD AL ABRIR LA APP
        appOpenManager = new AppOpenManager(this);
    }
}
