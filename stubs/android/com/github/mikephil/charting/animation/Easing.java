// Stand-in for MPAndroidChart: easing curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    private Easing() {
    }

    public static final TimeInterpolator EaseInOutQuad = t -> {
        float u = t * 2f;
        if (u < 1f) return 0.5f * u * u;
        u -= 1f;
        return -0.5f * (u * (u - 2f) - 1f);
    };
}
