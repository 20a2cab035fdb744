// Stand-in for the ad network SDK's dislike dialog, which no registry serves: only its callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike
{
    interface DislikeInteractionCallback
    {
        void onSelected(int position, String value);

        void onCancel();
    }
}
