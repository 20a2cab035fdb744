package com.ralvotix.ads;

/**
 * What the ad managers report to the game. The game's scripts implement it and hand it to
 * TTAdManagerHolder.ADSDKInit.
 */
public interface RequestCallback
{
    void onAdInitSuccess();

    void onAdLoadFinish(String adType, String codeId);

    void onAdShow(String adType);

    void onAdVideoBarClick(String adType);

    void onAdClose(String adType, String codeId);

    void onSkippedVideo(String adType);

    void onError(String adType, String message);
}
