package com.pritera.poster.view.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown by a GuideView next to its target: on which side (anchor), how it lines up with the
 * target along that side (fit position) and by how much it is shifted.
 */
public interface GuideComponent {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    /**
     * Pixels to the right (negative: left).
     */
    int getXOffset();

    /**
     * Pixels away from the target.
     */
    int getYOffset();
}
