/*
 * Loads and shows one rewarded video through the shared TTAdNative, following the interstitial
 * flow but with reward fields in the slot. LoadAd keeps the code id and requests on the UI thread
 * in orientation 1. onRewardVideoAdLoad stores the ad, onRewardVideoCached sets isLoad and reports
 * onAdLoadFinish, and ShowAd plays the ad once and clears both. Playback events go to
 * TTAdManagerHolder.requestCallback.
 */
package com.ralvotix.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

public class TouTiaoRewardAdManager {
    private static String RewardId = "";

    private static TTAdNative mTTAdNative;
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set only when the video is cached and cleared when it is shown; TouTiaoIsReady returns it.
     */
    private static boolean isLoad;
    
    private static String TAG="[TouTiao] RewardVideoAdActivity";

    public static void InitAds(){

        InitToutiao();

    }


	public static void InitToutiao(){
			mTTAdNative = TTAdManagerHolder.getmTTAdNative();
		isLoad = false;
	}
	

	public static void ShowAd(){
        Log.d(TAG,"ShowAd");
		// Nothing happens unless a cached ad is held; the runnable checks the reference again
		// because an earlier posted show may already have cleared it.
		if(mttRewardVideoAd != null && isLoad){
			Log.d(TAG,"TouTiaoShowAd Start");
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
						//展示广告
						if(mttRewardVideoAd == null) return;
						mttRewardVideoAd.showRewardVideoAd(UnityPlayer.currentActivity);
						// One show per load: the next ShowAd is ignored until another LoadAd
						// finishes caching.
						mttRewardVideoAd = null;
						isLoad = false;
					}
			});
		}
    }
    
    public static void LoadAd(String id){
			Log.d(TAG,"TouTiaoLoadAd");
			RewardId = id;
	    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
						// 1: 竖屏
						loadAd(RewardId, 1);
	        }
        });
    }
    
    private static void loadAd(String codeId, int orientation){
			// The slot carries a fixed reward name, amount 3, user id and media extra, the same
			// for every request.
			AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)

            .setRewardName("金币") //奖励的名称
            .setRewardAmount(3)  //奖励的数量
            //必传参数，表来标识应用侧唯一用户；
            //若非服务器回调模式或不需sdk透传用户信息时，可传空字符串
            .setUserID("user123")
            .setMediaExtra("media_extra") //附加参数，可选
            .setOrientation(orientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .build();
    //请求广告
    mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
        @Override
        public void onError(int code, String message) {
			Log.d(TAG,message);
			// Load errors and playback errors from onVideoError both reach the same onError
			// callback, told apart only by the message.
			TTAdManagerHolder.requestCallback.onError("Reward",message);
        }
        
        @Override
        public void onRewardVideoCached() {
					Log.d(TAG,"onRewardVideoCached");
        	
					// isLoad flips here rather than in onRewardVideoAdLoad, so readiness means the
					// video is cached, not just described.
					isLoad = true;
					TTAdManagerHolder.requestCallback.onAdLoadFinish("Reward", RewardId);
        }
        
        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
					Log.d(TAG,"onRewardVideoAdLoad");
					
					mttRewardVideoAd = ad;
					mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG,"onAdShow");
                    TTAdManagerHolder.requestCallback.onAdShow("Reward");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d(TAG,"onAdVideoBarClick");
					TTAdManagerHolder.requestCallback.onAdVideoBarClick("Reward");
                }

                @Override
                public void onAdClose() {
					// Close reports whatever RewardId holds now, which is the id from the most
					// recent LoadAd.
					TTAdManagerHolder.requestCallback.onAdClose("Reward",RewardId);
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG,"onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    Log.d(TAG,"onVideoError");
					TTAdManagerHolder.requestCallback.onError("Reward","onVideoError");
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    // Reward verification is only logged; the verify flag, amount and name are not
                    // forwarded to requestCallback.
                    Log.d(TAG,"onRewardVerify"+rewardVerify);
                }

                @Override
                public void onSkippedVideo() {
                    Log.d(TAG,"onSkippedVideo");
					TTAdManagerHolder.requestCallback.onSkippedVideo("Reward");
                }
            });
        }
    });
	}
	public static boolean TouTiaoIsReady(){
		return isLoad;
    }
}
