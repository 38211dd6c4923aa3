/*
 * Keeps at most one loaded app-open ad, shows it when the whole process comes back to the front,
 * and then asks for the next one. Activity callbacks keep currentActivity on the latest started or
 * resumed screen, and the process lifecycle delivers ON_START to onStart(). cargarAnuncio returns
 * at once and its callback fills appOpenAd later, so an ON_START that comes before that callback
 * finds no ad and shows nothing.
 */
package com.example.milutv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground. ON_START reaches onStart()
 * through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    private final Application application;
    private AppOpenAd appOpenAd;
    /**
     * Null until an activity starts, and null again once that activity is destroyed; the ad is
     * only shown while it is set.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // The process owner sends ON_START when the app as a whole returns to the front, not on
        // each change of screen, so moving between activities shows no further ad.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The first load starts here so that an ad can be ready by the first ON_START.
        cargarAnuncio();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (appOpenAd != null && currentActivity != null) {
            Log.d(TAG, "Mostrando el anuncio de apertura.");
            appOpenAd.show(currentActivity);
            // Cleared after showing so the same ad object is never shown twice; the check below
            // then requests a new one.
            appOpenAd = null;
        }
        // Also reached when no ad had loaded yet, so each such start asks for another load.
        if (appOpenAd == null) {
            cargarAnuncio();
        }
    }

    private void cargarAnuncio() {
        AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Runs when the load answers; the ad waits here for the next ON_START.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // appOpenAd stays null, so the next ON_START tries again.
                        Log.d(TAG, loadAdError.getMessage());
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only if the destroyed activity is still the current one; a newer activity that
        // started before the old one was destroyed keeps its reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
