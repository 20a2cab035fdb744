/*
 * Loads one express banner at a time, keeps its rendered view in static state, and attaches or
 * detaches it at the bottom of the Unity activity on the UI thread. A successful load reports
 * onAdLoadFinish, sets a 30 second slide interval and renders, and onRenderSuccess then stores the
 * view as not yet shown. ShowAd requests a banner if none is stored and otherwise adds the stored
 * view once. RemoveAd or a dislike choice detaches it, and events are forwarded to
 * TTAdManagerHolder.requestCallback.
 */
package com.ralvotix.ads;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class TouTiaoBannerAdManager {
    private static View mBannerView;
    private static String BannerId = "YOUR_BANNER_CODE_ID";

    private static TTAdNative mTTAdNative;
    private static TTNativeExpressAd mTTAd;
    /**
     * True only while mBannerView is attached; it stops ShowAd adding the view twice and RemoveAd
     * detaching a view with no parent.
     */
    private static boolean isHasShow = false;
    
    private static String TAG="[TouTiao] BannerAdActivity";
    
    public static void InitAds(){

    	InitToutiao();
    }
	
		
	public static void InitToutiao(){

		// Throws until TTAdManagerHolder.init has run; loadExpressAd relies on this loader.
		mTTAdNative = TTAdManagerHolder.getmTTAdNative();
	}
	
  public static void ShowAd(){
    	Log.i(TAG,"ShowAd");
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
    	{
			@Override
			public void run() 
			{
				if(mBannerView == null) {
					// With no stored view ShowAd only starts a load; the banner appears on a later
					// ShowAd, since onRenderSuccess stores the view without attaching it.
					loadExpressAd(BannerId);
				}
				else if(!isHasShow) {

                    FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Full width, content height, pinned to the bottom centre.
                    bannerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;

                    UnityPlayer.currentActivity.addContentView(mBannerView, bannerLayoutParams);

					isHasShow = true;
				}
			}
		});
    }
    
  
    public static void LoadAd(String id) {
    	
    	// Kept in the field so onAdLoadFinish and onAdClose report the id last requested.
    	BannerId = id;
		Log.i(TAG,"LoadAd id:"+id);
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				loadExpressAd(BannerId);
				
			}
		});
    }

    public static void RemoveAd() {
	Log.i(TAG,"RemoveAd");
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(mBannerView != null && isHasShow) {
					((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
					isHasShow = false;
				}
			}
		});
    }
    
    private static void loadExpressAd(String codeId) {
        // One ad per request, so onNativeExpressAdLoad uses only the first element; the express
        // view is asked at 640 by 60.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(640,60)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG,message);
				TTAdManagerHolder.requestCallback.onError("Banner",message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends here with neither onAdLoadFinish nor onError reported.
                if (ads == null || ads.size() == 0){
                    return;
                }				
				
				TTAdManagerHolder.requestCallback.onAdLoadFinish("Banner", BannerId);
				
                mTTAd = ads.get(0);
                // 30*1000 ms sets a 30 second rotation interval for this banner.
                mTTAd.setSlideIntervalTime(30*1000);
                bindAdListener(mTTAd);
                mTTAd.render();
                Log.d(TAG,"onNativeExpressAdLoad");
            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i(TAG,"onAdClicked");
				TTAdManagerHolder.requestCallback.onAdVideoBarClick("Banner");			
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i(TAG, "onAdShow");
				TTAdManagerHolder.requestCallback.onAdShow("Banner");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
				Log.i(TAG,"onRenderFail:"+msg);
				TTAdManagerHolder.requestCallback.onError("Banner",msg);
            }
            
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i(TAG,"onRenderSuccess");
                //返回view的宽高 单位 dp

                // A banner still shown is taken down first, so the new one replaces it.
                RemoveAd();
                mBannerView = view;
                // The fresh view starts as not shown, so the next ShowAd attaches it.
                isHasShow = false;
            }
        });
        //是否启用dislike弹窗
        bindDislike(ad, false);
        // 4: 下载类广告
        if (ad.getInteractionType() != 4){
            return;
        }

    }

    /**
     * Choosing a dislike reason removes the banner and reports a close with the current BannerId;
     * cancelling leaves it showing.
     */
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        //使用默认模板中默认dislike弹窗样式
        ad.setDislikeCallback(UnityPlayer.currentActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                Log.i(TAG,"onSelected:");
                RemoveAd();
				TTAdManagerHolder.requestCallback.onAdClose("Banner",BannerId);
            }

            @Override
            public void onCancel() {
                Log.i(TAG,"onCancel:");
            }
        });
    }
}
