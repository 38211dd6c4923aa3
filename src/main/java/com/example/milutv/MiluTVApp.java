package com.example.milutv;

import android.app.Application;

public class MiluTVApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // PUBLICIDAD AL ABRIR LA APP
        new AppOpenManager(this);
    }
}
