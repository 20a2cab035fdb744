/*
 * Requests one splash ad through the shared TTAdNative and holds its view in a static field until
 * the game shows or drops it. Init must follow TTAdManagerHolder's init and then starts a request
 * with a 3000 ms timeout. A successful load only stores the view, and ShowSplashAd adds it over
 * the Unity activity. Skip, countdown end, error and timeout all lead to RemoveAd, which detaches
 * the view and clears it.
 */
package com.ralvotix.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.unity3d.player.UnityPlayer;

public class SplashAdManager
{
    private static String SplashId = "YOUR_SPLASH_CODE_ID";
    private static View splashView;
    /**
     * Milliseconds; passed as the last argument of loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;

    private static TTAdNative mTTAdNative;
    
    private static String TAG="[TouTiao] SplashActivity";
    
    public static void Init()
    {
    	// getmTTAdNative throws until TTAdManagerHolder.init has run, so Init must come after it.
    	SplashAdManager.mTTAdNative = TTAdManagerHolder.getmTTAdNative();
    	
    	if(SplashAdManager.mTTAdNative != null)
    		loadSplashAd();
    }
	
    public static void ShowSplashAd()
    {
    	// Does nothing until onSplashAdLoad has stored a view; the view is added above the current
    	// content with zero margins so it covers the whole window.
    	if(splashView != null)
    	{
    		LinearLayout.LayoutParams splashLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            splashLayoutParams.setMargins(0, 0, 0, 0);

    		UnityPlayer.currentActivity.addContentView(splashView, splashLayoutParams);
            Log.d(TAG,"开屏广告展示");
    	}
    }


    public static void RemoveAd()
    {
    	if(splashView != null)
    	{
    		// Detaching through the parent uncovers the game underneath; clearing the field
    		// afterwards turns later calls, such as a time-over after a skip, into no-ops.
    		ViewGroup parentView = (ViewGroup) splashView.getParent();
    		parentView.removeView(splashView);
    		
    		splashView = null;
		}
    }
    
    private static void loadSplashAd()
    {
        // Deep links are allowed and a portrait 1080 by 1920 image is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SplashId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //发起广告请求
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.d(TAG,message);
                // Error and timeout share the cleanup used when the ad ends normally.
                RemoveAd();
            }

            @MainThread
            @Override
            public void onTimeout() {
                Log.d(TAG,"开屏广告请求超时");
                RemoveAd();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG,"开屏广告请求成功");
                // A null ad leaves splashView as it was, so ShowSplashAd behaves as it did before
                // this load.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                SplashAdManager.splashView = ad.getSplashView();


                //设置开屏广告交互监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG,"onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG,"onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG,"onAdSkip");

                        RemoveAd();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG,"onAdTimeOver");
                        RemoveAd();
                    }
                });


                // 4: 下载类广告
                if(ad.getInteractionType()==4){
                    // The download listener is attached only for that interaction type; its
                    // callbacks keep nothing but hasShow, which turns true at the first
                    // active-progress report and stays true.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }
}
