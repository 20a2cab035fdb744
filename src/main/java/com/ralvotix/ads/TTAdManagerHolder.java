/*
 * ADSDKInit stores the app id, name and callback and initialises the SDK on the calling thread. It
 * then posts to the UI thread a permission request and the setup of the reward, interstitial,
 * banner and splash managers. TeaAgent statistics start and onAdInitSuccess fires right after that
 * post, so the callback can run before those managers hold their loader. requestCallback is the
 * sink the reward, interstitial and banner managers report their events to.
 */
package com.ralvotix.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.inject.zombiedie.MainActivity;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.unity3d.player.UnityPlayer;

/**
 * Owns the SDK init flag and the single TTAdNative that every ad manager fetches. ADSDKInit runs
 * init with the game's app id and name before the managers call getmTTAdNative, which throws
 * otherwise.
 */
public class TTAdManagerHolder
{
    /**
     * Guards doInit so the SDK and loader are created once; get and getmTTAdNative throw while it
     * is false.
     */
    private static boolean sInit;
    private static String AppName = "Zombie";
    private static String AppId	= "YOUR_APP_ID";
    
    private static TTAdNative mTTAdNative;

    /**
     * Managers call it without a null check, so it must be set, as ADSDKInit does, before any ad
     * event fires.
     */
    public static RequestCallback requestCallback;
    
    //TeaAgent aid
    private static int qmzdy_zh     	= 174711;
    private static int qmzdy_johnny 	= 174753;
    private static int qmzdy_rope   	= 174762;
    private static int qmzdy_bd     	= 174763;
    private static int qmzdy_turbo		= 174764;


    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }
    
    public static TTAdNative getmTTAdNative(){
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return mTTAdNative;

    }

    public static void ADSDKInit(RequestCallback cb,String AppId,String AppName)
    {
        TTAdManagerHolder.AppId = AppId;
        TTAdManagerHolder.AppName = AppName;
        requestCallback = cb;
        init(UnityPlayer.currentActivity.getApplicationContext());
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                	@Override
                	public void run() {
                		//申请权限
                        TTAdSdk.getAdManager().requestPermissionIfNecessary(UnityPlayer.currentActivity.getApplicationContext());
                        TouTiaoRewardAdManager.InitAds();
                        TouTiaoInterstitialAdManager.InitAds();
                        TouTiaoBannerAdManager.InitAds();
                        SplashAdManager.Init();
                	}
            	});
    			
        //初始化TeaAgent统计
        InitSuccess();
        
    }
    
    
    public static void init(Context context) {
        doInit(context);
    }
    

    private static void doInit(Context context) {
        if (!sInit) {

        	TTAdSdk.init(context, buildConfig(context));
            if(mTTAdNative == null)
            {
            	mTTAdNative =  TTAdSdk.getAdManager().createAdNative(context);
            }

            // Set only after TTAdSdk.init returns, so an exception there leaves the flag false and
            // a later init tries again.
            sInit = true;
        }
    }

    /**
     * Reads the static AppId and AppName, which ADSDKInit assigns before init; once sInit is true,
     * later ids never reach the SDK.
     */
    private static TTAdConfig buildConfig(Context context) {

	    return new TTAdConfig.Builder()
	            .appId(AppId)
	            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
	            .appName(AppName)
	            .titleBarTheme(1)
	            .allowShowNotify(true) //是否允许SDK展示通知栏提示
	            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
	            .debug(MainActivity.getIsAdStaticDebug()) //测试阶段打开，可以通过日志排查问题
	            .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
	            .supportMultiProcess(false)//是否支持多进程，true支持
	            .build(); 
    }
    //初始化TeaAgent统计
    public static void InitSuccess() {

    	
        // Name, channel and aid here are fixed and do not follow the AppId given to ADSDKInit.
        TeaAgent.init(TeaConfigBuilder.create(UnityPlayer.currentActivity.getApplicationContext())
            .setAppName("qmzdy_zh")
            .setChannel("Toutiao")
            .setAid(qmzdy_zh)
            .createTeaConfig());
    	
        Log.d("TeaAgent","Init Finish"+TTAdSdk.getAdManager().getSDKVersion()+" AppId:"+AppId+" AppName:"+AppName);

        // Runs on the thread that called ADSDKInit, not inside the posted runnable.
        requestCallback.onAdInitSuccess();
    }
}
