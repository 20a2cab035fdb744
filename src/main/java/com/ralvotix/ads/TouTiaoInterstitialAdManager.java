/*
 * Loads and shows one full-screen video interstitial through the shared TTAdNative and reports
 * each stage to TTAdManagerHolder.requestCallback. LoadAd stores the code id and requests on the
 * UI thread in orientation 1. The ad object arrives in onFullScreenVideoAdLoad, but isLoad turns
 * true only when the video is cached. ShowAd plays the ad once and clears both fields, so each
 * show needs a new LoadAd.
 */
package com.ralvotix.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.unity3d.player.UnityPlayer;

public class TouTiaoInterstitialAdManager {
    /**
     * Last id passed to LoadAd, echoed back in onAdLoadFinish and onAdClose.
     */
    private static String InterstitialId = "";

    private static TTAdNative mTTAdNative;
    private static TTFullScreenVideoAd mttFullVideoAd;
    private static boolean isLoad;
    private static String TAG="[TouTiao] InterstitialAdActivity";

    public static void InitAds(){
    	InitToutiao();
        
    	isLoad = false;
    }
	
    public static void ShowAd(){
    	// Checked before posting, and the runnable checks again because an earlier posted show may
    	// already have cleared the ad.
    	if(mttFullVideoAd != null && isLoad){
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if(mttFullVideoAd == null) return;
				mttFullVideoAd.showFullScreenVideoAd(UnityPlayer.currentActivity);
			            // Clearing the reference and flag right after the show means a second
			            // ShowAd does nothing until a new load is cached.
			            mttFullVideoAd = null;
					isLoad = false;
			}
			});

    	}

    }
    
    public static void LoadAd(String id){
			Log.d(TAG,"TouTiaoLoadAd");
			InterstitialId = id;
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                	
	                	// 1: 竖屏
	                	loadAd(InterstitialId, 1);
	            }
        });
    }
    
    /**
     * True from onFullScreenVideoCached until ShowAd consumes the ad; an ad that has loaded but is
     * not yet cached reports false.
     */
    public static boolean TouTiaoIsReady(){
    	return isLoad;
    }
    
    
	public static void InitToutiao(){
			mTTAdNative = TTAdManagerHolder.getmTTAdNative();

		isLoad = false;
	}
	

    
    private static void loadAd(String codeId, int orientation){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)  //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError:" + message);
				TTAdManagerHolder.requestCallback.onError("Interstitial",message);
            }
            
 

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				Log.i(TAG,"onFullScreenVideoAdLoad");

				// The ad is stored before caching completes; ShowAd still waits for isLoad, which
				// onFullScreenVideoCached sets.
				mttFullVideoAd = ad;
				mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i(TAG,"onAdShow");
						TTAdManagerHolder.requestCallback.onAdShow("Interstitial");
                    }
                    
                    @Override
                    public void onAdVideoBarClick() {
                        Log.i(TAG,"onAdVideoBarClick");
						TTAdManagerHolder.requestCallback.onAdVideoBarClick("Interstitial");
                    }
                    
                    @Override
                    public void onAdClose() {
                        Log.i(TAG,"onAdClose");
						// The id sent is whatever InterstitialId holds when the ad closes, which
						// is the id of the most recent LoadAd.
						TTAdManagerHolder.requestCallback.onAdClose("Interstitial",InterstitialId);
                    }
                    
                    @Override
                    public void onVideoComplete() {
                        // Completion is only logged; nothing is forwarded to the callback.
                        Log.i(TAG,"onVideoComplete");
                    }
                    
                    @Override
                    public void onSkippedVideo() {
                        Log.i(TAG,"onSkippedVideo");
						TTAdManagerHolder.requestCallback.onSkippedVideo("Interstitial");
                    }
                });
            }
            
            @Override
            public void onFullScreenVideoCached() {
                Log.i(TAG,"onFullScreenVideoCached");

					isLoad = true;
					
					TTAdManagerHolder.requestCallback.onAdLoadFinish("Interstitial",InterstitialId);
                
            }

        });
    }
}
