// Stand-in for the Android Simple Tooltip library (not served): a tooltip that shows the given content
// layout in a PopupWindow beside its anchor view (on the gravity's side), with an optional arrow drawable
// between them, and tells its OnDismissListener when it closes.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class SimpleTooltip {
    private final Builder builder;
    private PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        View anchor = builder.anchorView;
        int side = Gravity.getAbsoluteGravity(builder.gravity, anchor.getLayoutDirection());
        boolean vertical = (side & Gravity.VERTICAL_GRAVITY_MASK) != 0;
        boolean arrowFirst = (side & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                || (side & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER);
        View content = LayoutInflater.from(context).inflate(builder.contentLayout, box, false);
        box.addView(content);
        // Without an arrowDrawable this stub shows no arrow at all, whereas the library draws its
        // own arrow shape when none is set.
        if (builder.showArrow && builder.arrowDrawable != 0) {
            ImageView arrow = new ImageView(context);
            arrow.setImageResource(builder.arrowDrawable);
            box.addView(arrow, arrowFirst ? 0 : 1);
        }

        popupWindow = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setTouchInterceptor((v, event) -> {
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE;
            boolean inside = event.getAction() == MotionEvent.ACTION_UP;
            if (outside && builder.dismissOnOutsideTouch || inside && builder.dismissOnInsideTouch) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        });
        popupWindow.setOnDismissListener(() -> {
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss(this);
            }
        });

        box.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - box.getMeasuredWidth()) / 2;
        int y = location[1] + (anchor.getHeight() - box.getMeasuredHeight()) / 2;
        switch (side & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP: y = location[1] - box.getMeasuredHeight(); break;
            case Gravity.BOTTOM: y = location[1] + anchor.getHeight(); break;
            default: break;
        }
        switch (side & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT: x = location[0] - box.getMeasuredWidth(); break;
            case Gravity.RIGHT: x = location[0] + anchor.getWidth(); break;
            default: break;
        }
        // This stub fades the box in once; the library's animated mode instead keeps the tooltip
        // floating back and forth along the anchor side for as long as it is shown.
        if (builder.animated) {
            box.setAlpha(0f);
            box.animate().alpha(1f).setDuration(builder.animationDuration);
        }
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** The window the tooltip is shown in; null before show(). */
    public PopupWindow getPopUpWindow() {
        return popupWindow;
    }

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int gravity = Gravity.BOTTOM;
        private int arrowDrawable;
        private boolean showArrow = true;
        private boolean animated;
        private long animationDuration;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private int contentLayout;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /** The side of the anchor the tooltip goes on (Gravity.TOP, BOTTOM, START, END, LEFT, RIGHT). */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder arrowDrawable(int arrowDrawable) {
            this.arrowDrawable = arrowDrawable;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        /** The app asks for no overlay; the stand-in draws none. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        /** Whether the tooltip fades in, over animationDuration milliseconds. */
        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder animationDuration(long animationDuration) {
            this.animationDuration = animationDuration;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder contentView(int contentLayout) {
            this.contentLayout = contentLayout;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * This stub's build() checks nothing, whereas the library throws IllegalArgumentException
         * when the context or anchor view is missing; here a missing anchor fails only later,
         * inside show().
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
