package com.pritera.poster.view.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a GuideView: the view to point out, how the rest of the screen is dimmed, what touches
 * outside the components do, and the components shown next to the target.
 */
public class GuideBuilder {

    /**
     * Told when the guide appears and when it goes away.
     */
    public interface OnGuideListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 150;
    int cornerRadius;
    int padding;
    boolean overlay;
    boolean outsideTouchable;
    OnGuideListener listener;
    final List<GuideComponent> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * How dark the dimming is, 0 (none) to 255 (black).
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Corner radius of the clear area around the target, in pixels.
     */
    public GuideBuilder setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    /**
     * How far the clear area reaches beyond the target, in pixels.
     */
    public GuideBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /**
     * true dims the target as well; false leaves a clear area around it.
     */
    public GuideBuilder setOverlay(boolean overlay) {
        this.overlay = overlay;
        return this;
    }

    /**
     * true lets touches outside the components reach the screen below and keeps the guide; false
     * makes such a touch close the guide.
     */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnGuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(GuideComponent component) {
        components.add(component);
        return this;
    }

    public GuideView createGuide() {
        if (targetView == null) {
            throw new IllegalStateException("a target view must be set before createGuide()");
        }
        return new GuideView(targetView.getContext(), this);
    }
}
