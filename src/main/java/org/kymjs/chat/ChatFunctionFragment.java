/*
 * Shows the chat function menu with an images item and a photo item, and reports each tap to an
 * OnOperationListener as index 0 or 1. Those indexes match the gallery and camera cases that
 * ChatActivity handles in onFunctionSelected. The listener is set from outside through
 * setOnOperationListener.
 */
package org.kymjs.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.kymjs.kjframe.ui.SupportFragment;

public class ChatFunctionFragment extends SupportFragment {

    private OnOperationListener operationListener;

    private LinearLayout imagesMenu;
    private LinearLayout photoMenu;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return View.inflate(getActivity(), R.layout.chat_item_menu, null);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);

        imagesMenu = (LinearLayout) parentView.findViewById(R.id.chat_menu_images);
        photoMenu = (LinearLayout) parentView.findViewById(R.id.chat_menu_photo);
        // Clicks go through SupportFragment to widgetClick, which compares the view against these
        // two fields.
        imagesMenu.setOnClickListener(this);
        photoMenu.setOnClickListener(this);
    }

    public void setOnOperationListener(OnOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void widgetClick(View v) {
        super.widgetClick(v);
        if (v == imagesMenu) {
            notifyOperation(0);
        } else if (v == photoMenu) {
            notifyOperation(1);
        }
    }

    /**
     * With no listener set, taps are dropped.
     */
    private void notifyOperation(int index) {
        if (operationListener != null) {
            operationListener.onFunctionSelected(index);
        }
    }
}
