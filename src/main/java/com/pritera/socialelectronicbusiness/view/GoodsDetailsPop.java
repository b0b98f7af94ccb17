/*
 * A popup offering text, album and camera actions. The AppPopWindow constructor inflates and wires
 * it through the two overridden hooks. Each tap is forwarded to an optional Listener, and then the
 * popup closes.
 */
package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.view.popwindow.AppPopWindow;

public class GoodsDetailsPop extends AppPopWindow implements View.OnClickListener {

    Listener mListener;

    public GoodsDetailsPop(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int setContentViewId() {
        return R.layout.pop_goods_details;
    }

    @Override
    public void findViewById(View view) {

        // This runs from the superclass constructor, before this class's own constructor body. It
        // only registers clicks, so it touches no state of this subclass.
        view.findViewById(R.id.text).setOnClickListener(this);
        view.findViewById(R.id.album).setOnClickListener(this);
        view.findViewById(R.id.camera).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
    }

    /**
     * Returns this so the listener can be chained right after construction.
     */
    public GoodsDetailsPop setListener(Listener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text:
                if (this.mListener != null)
                    this.mListener.addText();
                break;
            case R.id.album:
                if (this.mListener != null)
                    this.mListener.album();
                break;
            case R.id.camera:
                if (this.mListener != null)
                    this.mListener.camera();
                break;
        }
        // Every click dismisses the popup, including cancel, which has no case of its own. A null
        // listener just skips the callback.
        dismiss();
    }

    public interface Listener {
        void addText();

        void album();

        void camera();
    }
}
