package com.garvario.databinding;

/**
 * Told by a list controller, after each load, whether its list is empty, so the screen can show
 * or hide its empty view.
 * <p>
 * Screens implement these under different names; each pair is a step of one chain (onEmpty,
 * showEmptyView, showEmpty, showEmptyState / onNotEmpty, hideEmptyView, hideEmpty,
 * showErrorState), so the controller calls the first and reaches whichever the screen implemented.
 */
public interface Refreshable {

    default void onEmpty() {
        showEmptyView();
    }

    default void showEmptyView() {
        showEmpty();
    }

    default void showEmpty() {
        showEmptyState();
    }

    default void showEmptyState() {
    }

    default void onNotEmpty() {
        hideEmptyView();
    }

    default void hideEmptyView() {
        hideEmpty();
    }

    default void hideEmpty() {
        showErrorState();
    }

    /**
     * Last step of the not-empty chain (the name SearchQuestionsActivity gives it).
     */
    default void showErrorState() {
    }
}
