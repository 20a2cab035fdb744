// Part of the ad network SDK stand-in: the plain ad it shows, one solid colour with one button. It
// reports when it is attached to a window and when it is tapped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.function.Consumer;

class AdView extends FrameLayout
{
    /** The stand-in's ads open a landing page when tapped; none of them is a download. */
    static final int INTERACTION_TYPE = 3;

    private final Consumer<AdView> onAttached;

    AdView(Context context, int color, String buttonText, OnClickListener onButton,
           OnClickListener onTap, Consumer<AdView> onAttached) {
        super(context);
        this.onAttached = onAttached;
        setBackgroundColor(color);
        setOnClickListener(onTap);
        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(onButton);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttached.accept(this);
    }
}
