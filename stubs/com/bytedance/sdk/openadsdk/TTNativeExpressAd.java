// Stand-in for the ad network SDK's banner ad, which no registry serves: render makes a plain
// green view of the slot's express size (in dp) with a "Close" button that picks the dislike.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd
{
    private static final int COLOR = 0xFF2E7D32;

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public interface ExpressAdInteractionListener
    {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    /** The stand-in shows a single ad, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public int getInteractionType() {
        return AdView.INTERACTION_TYPE;
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        AdView view = new AdView(context, COLOR, "Close",
                button -> dislikeCallback.onSelected(0, "Close"),
                tapped -> listener.onAdClicked(tapped, AdView.INTERACTION_TYPE),
                shown -> listener.onAdShow(shown, AdView.INTERACTION_TYPE));
        view.setMinimumWidth((int) (adSlot.expressWidth * density));
        view.setMinimumHeight((int) (adSlot.expressHeight * density));
        listener.onRenderSuccess(view, adSlot.expressWidth, adSlot.expressHeight);
    }
}
