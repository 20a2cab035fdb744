// Stand-in for the ad network SDK's splash ad, which no registry serves: a plain blue view with a
// "Skip" button. Once attached it reports the show and, after a few seconds, the time-over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd
{
    private static final int COLOR = 0xFF1565C0;
    static final long SHOW_TIME_MS = 3000;

    private final AdView splashView;
    private AdInteractionListener listener;

    public interface AdInteractionListener
    {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        splashView = new AdView(context, COLOR, "Skip",
                button -> listener.onAdSkip(),
                tapped -> listener.onAdClicked(tapped, AdView.INTERACTION_TYPE),
                shown -> {
                    listener.onAdShow(shown, AdView.INTERACTION_TYPE);
                    shown.postDelayed(() -> {
                        if (shown.isAttachedToWindow()) {
                            listener.onAdTimeOver();
                        }
                    }, SHOW_TIME_MS);
                });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return AdView.INTERACTION_TYPE;
    }

    /** The stand-in's ads download nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
