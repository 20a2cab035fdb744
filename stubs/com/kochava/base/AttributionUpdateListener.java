// Stand-in for the attribution SDK's listener, which no registry serves.
package com.kochava.base;

import androidx.annotation.NonNull;

public interface AttributionUpdateListener
{
    void onAttributionUpdated(@NonNull String attribution);
}
