/*
 * The constructor inflates the layout, builds the six boxes in code and adds a watcher to the
 * hidden input. Every text change runs showDigits, which redraws all boxes from the whole current
 * text and then tells the listener. The listener can be set at any time. Until it is set, changes
 * only redraw the boxes.
 */
package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Input for a six-digit SMS code: six boxes, one digit each, filled from a transparent input laid
 * over them. The listener hears when the sixth digit is typed and when the code gets shorter again.
 */
public class VerifyCodeView extends RelativeLayout {

    private static final int LENGTH = 6;

    private final EditText input;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener listener;

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_verify_code, this, true);
        input = findViewById(R.id.verify_code_input);
        LinearLayout boxLayout = findViewById(R.id.verify_code_boxes);
        // 8 dp converted to pixels for this screen, e.g. 16 px at density 2.0.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            // Width 0 with weight 1 splits the row evenly among the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // The gap goes only on the left of boxes 1 to 5, so there are gaps between boxes but
            // none at the row's edges.
            if (i > 0) params.leftMargin = gap;
            box.setLayoutParams(params);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(0xFFF5F5F5);
            box.setTextColor(0xFF333333);
            box.setTextSize(20);
            boxLayout.addView(box);
            boxes[i] = box;
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The final text is redrawn each time, so typing, deleting and pasting all take
                // the same path.
                showDigits(s.toString());
            }
        });
    }

    private void showDigits(String code) {
        for (int i = 0; i < LENGTH; i++) {
            // Boxes past the text's end are cleared, e.g. "123" fills boxes 0 to 2 and empties 3
            // to 5. Characters beyond the sixth are not shown.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (listener == null) return;
        // Called on every change, so onInputIncomplete repeats for each edit below six characters,
        // and a text longer than six also counts as incomplete.
        if (code.length() == LENGTH) {
            listener.onInputComplete();
        } else {
            listener.onInputIncomplete();
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        // Reads the input rather than the boxes.
        return input.getText().toString();
    }
}
