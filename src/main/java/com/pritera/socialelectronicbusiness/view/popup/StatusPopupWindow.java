package com.pritera.socialelectronicbusiness.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Small drop-down for moving a message on: "处理中" or "已处理". The status passed in (0 not yet
 * handled, 1 in progress) is shown by highlighting "处理中" when the message is already in
 * progress. The listener decides what a choice does; the popup closes on a touch outside.
 */
public class StatusPopupWindow extends PopupWindow {

    private OnStatusListener listener;

    public StatusPopupWindow(Context context, int status) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_status_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView processing = (TextView) view.findViewById(R.id.tv_processing);
        TextView processed = (TextView) view.findViewById(R.id.tv_processed);
        processing.setTextColor(Color.parseColor(status == 1 ? "#3290E1" : "#333333"));
        processing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProcessing();
                }
            }
        });
        processed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProcessed();
                }
            }
        });
    }

    public void setOnStatusListener(OnStatusListener listener) {
        this.listener = listener;
    }

    public interface OnStatusListener {
        void onProcessing();

        void onProcessed();
    }
}
