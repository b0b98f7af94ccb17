// Stand-in for the KJFrameForAndroid library (org.kymjs.kjframe, not served by any registry): the
// fragment base of the chat keyboard's function panel.
package org.kymjs.kjframe.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that gets its view from createView, lets the subclass wire it in initWidget, and
 * hands the clicks of the views it listens to (with itself as listener) to widgetClick.
 */
public abstract class SupportFragment extends Fragment implements View.OnClickListener {

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        initWidget(view);
        return view;
    }

    /**
     * Finds and wires the views of the fragment's view.
     */
    protected void initWidget(View parentView) {
    }

    /**
     * A click on a view this fragment listens to.
     */
    protected void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }
}
