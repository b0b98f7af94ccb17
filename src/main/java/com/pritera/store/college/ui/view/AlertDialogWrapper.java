/*
 * Builds a confirm dialog from the values an AlertDialogBuilder holds. The constructor inflates
 * the layout, fills the title and message, sets up each button and the divider, and applies the
 * cancel rules; show then widens the window. A title or message that is null or empty is hidden,
 * as is a button whose text is null. Each create call on the builder makes a new dialog from the
 * builder's current values.
 */
package com.pritera.store.college.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritera.store.college.R;

/**
 * A confirm dialog: an optional title, a message and up to two buttons. The buttons only run the
 * listeners they were given; the callers dismiss the dialog themselves (a listener may also leave
 * it open). Built with {@link AlertDialogBuilder}.
 */
public class AlertDialogWrapper extends Dialog {

    private AlertDialogWrapper(Context context, AlertDialogBuilder builder) {
        super(context, R.style.TransparentBgDialog);
        // The layout is inflated without a parent, so its root's own size attributes are not
        // applied; show sets the width later.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_wrapper, null);
        setContentView(view);
        setText((TextView) view.findViewById(R.id.alert_title), builder.title);
        setText((TextView) view.findViewById(R.id.alert_message), builder.message);
        TextView positive = view.findViewById(R.id.alert_positive);
        TextView negative = view.findViewById(R.id.alert_negative);
        setButton(positive, builder.positiveText, builder.positiveListener);
        setButton(negative, builder.negativeText, builder.negativeListener);
        // the line between the buttons only when both are there
        boolean both = positive.getVisibility() == View.VISIBLE && negative.getVisibility() == View.VISIBLE;
        // This reads the visibility that setButton just set, so it has to follow both calls; a
        // lone button gets no divider.
        view.findViewById(R.id.alert_button_divider).setVisibility(both ? View.VISIBLE : View.GONE);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /**
     * Both null and "" hide the view, but a string of spaces is not empty and stays visible.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * A null text hides the button and attaches no click handler, while an empty text still shows
     * it. With a listener, a click only runs that listener, so the dialog stays open until
     * something dismisses it. With no listener, a click dismisses the dialog.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // four fifths of the screen width
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Uses integer math with the multiply done first: on a 1080-pixel-wide screen, 1080 *
            // 4 / 5 = 864 pixels. It runs after super.show() so that the style's width is replaced
            // once the window is shown.
            params.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setAttributes(params);
        }
    }

    /**
     * The setters store values and return the builder for chaining. Nothing is checked until
     * create builds the dialog, which reads these private fields directly.
     */
    public static class AlertDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = false;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** Whether the back key closes the dialog (default true). */
        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside closes the dialog (default false). */
        public AlertDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** The dialog, not shown yet. */
        public AlertDialogWrapper create() {
            return new AlertDialogWrapper(context, this);
        }

        /** Same as {@link #create()}. */
        public AlertDialogWrapper build() {
            return create();
        }
    }
}
