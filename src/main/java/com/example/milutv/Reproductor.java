/*
 * Plays a stream URL passed in the launching intent in a VideoView with standard media controls on
 * a dark background, while loading a banner and a rewarded ad. The rewarded ad is only stored in
 * mRewardedAd here.
 */
package com.example.milutv;

import static android.content.ContentValues.TAG;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Reproductor extends  AppCompatActivity{
    String URLString;
    private VideoView mVideoView;
    private RewardedAd mRewardedAd;
    private AdView mAdView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reproductor);
        View decorView = findViewById(R.id.videoView).getRootView();
        // The root of the video view's hierarchy gets the dark system background, so areas the
        // video does not cover look dark.
        decorView.setBackgroundColor(getResources().getColor(android.R.color.background_dark));

        // CREAMOS LA PUBLICIDAD
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // TAG here is ContentValues.TAG, brought in by the static import.
                        Log.d(TAG, loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });

        // The launching intent must carry extras with a "urlEnlace" string. Without any extras,
        // getExtras returns null and this line throws.
        URLString = getIntent().getExtras().getString("urlEnlace");
        VideoView videoView = findViewById(R.id.videoView);
        Uri uri = Uri.parse(URLString);
        videoView.setVideoURI(uri);
        // The controller is anchored to the video view and drives it as its media player, so its
        // play, pause and seek buttons act on this stream.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        // VideoView keeps the start request and begins playback once the URI has been prepared.
        videoView.start();
    }

}
