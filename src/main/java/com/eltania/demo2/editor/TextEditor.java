package com.eltania.demo2.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltania.demo2.model.TextInfo;
import com.eltania.demo2.util.TextUtil;

import java.io.IOException;

/**
 * A panel for editing one text: the text itself, its colour, its size and its font (the fonts
 * bundled under assets/fonts). Every change goes to the OnEditListener at once; the OnPanelListener
 * is told when the panel is shown (with the keyboard height, to be placed above it) and when the
 * user closes it with 完成.
 */
public class TextEditor {

    /**
     * Receives the changes: the new text, the font file name (e.g. "kai.ttf"), the colour
     * ("#rrggbb") and the size in sp.
     */
    public interface OnEditListener {
        void onTextChanged(CharSequence text);

        void onFontChanged(String fontFamily);

        void onColorChanged(String color);

        void onSizeChanged(float size);
    }

    public interface OnPanelListener {
        /**
         * The panel is up; keyboardHeight is 0 while no keyboard is shown.
         */
        void show(int keyboardHeight);

        /**
         * The user closed the panel.
         */
        void dismiss();
    }

    private static final String[] COLORS = {"#333333", "#ffffff", "#ee2b2b", "#fcb200", "#17d278", "#2b7bee", "#fd4689"};
    private static final float SIZE_STEP = 2f;
    private static final float MIN_SIZE = 8f;
    private static final float MAX_SIZE = 72f;

    private final Activity activity;
    private final LinearLayout panel;
    private final EditText textEdit;
    private final TextView sizeText;
    private OnEditListener editListener;
    private OnPanelListener panelListener;
    private float size = 14f;
    /** True while setTextInfo fills the field, so that filling it is not reported as an edit. */
    private boolean filling;

    public TextEditor(Activity activity) {
        this.activity = activity;
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#ee2b2b2b"));
        panel.setClickable(true);
        int pad = TextUtil.dp2px(8);
        panel.setPadding(pad, pad, pad, pad);

        LinearLayout textRow = new LinearLayout(activity);
        textRow.setGravity(Gravity.CENTER_VERTICAL);
        textEdit = new EditText(activity);
        textEdit.setTextColor(Color.WHITE);
        textEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!filling && editListener != null) {
                    editListener.onTextChanged(s.toString());
                }
            }
        });
        textRow.addView(textEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView done = button(activity, "完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelListener != null) {
                    panelListener.dismiss();
                }
            }
        });
        textRow.addView(done);
        panel.addView(textRow);

        LinearLayout sizeRow = new LinearLayout(activity);
        sizeRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView smaller = button(activity, "A-");
        smaller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSize(-SIZE_STEP);
            }
        });
        sizeText = button(activity, "");
        TextView larger = button(activity, "A+");
        larger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSize(SIZE_STEP);
            }
        });
        sizeRow.addView(smaller);
        sizeRow.addView(sizeText);
        sizeRow.addView(larger);
        for (final String color : COLORS) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(Color.parseColor(color));
            swatch.setContentDescription(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editListener != null) {
                        editListener.onColorChanged(color);
                    }
                }
            });
            int side = TextUtil.dp2px(24);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
            params.leftMargin = TextUtil.dp2px(6);
            sizeRow.addView(swatch, params);
        }
        panel.addView(sizeRow);

        String[] fonts = listFonts(activity);
        if (fonts.length > 0) {
            HorizontalScrollView scroll = new HorizontalScrollView(activity);
            LinearLayout fontRow = new LinearLayout(activity);
            for (final String font : fonts) {
                TextView item = button(activity, font.split("\\.")[0]);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editListener != null) {
                            editListener.onFontChanged(font);
                        }
                    }
                });
                fontRow.addView(item);
            }
            scroll.addView(fontRow);
            panel.addView(scroll);
        }
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        int pad = TextUtil.dp2px(8);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static String[] listFonts(Context context) {
        try {
            String[] fonts = context.getAssets().list("fonts");
            return fonts == null ? new String[0] : fonts;
        } catch (IOException e) {
            return new String[0];
        }
    }

    private void changeSize(float delta) {
        float newSize = Math.max(MIN_SIZE, Math.min(MAX_SIZE, size + delta));
        if (newSize == size) {
            return;
        }
        size = newSize;
        sizeText.setText(String.valueOf(Math.round(size)));
        if (editListener != null) {
            editListener.onSizeChanged(size);
        }
    }

    public void setOnEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    public void setOnPanelListener(OnPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    /**
     * Fills the panel with the text's current values.
     */
    public void setTextInfo(TextInfo info) {
        filling = true;
        textEdit.setText(info.getText());
        textEdit.setSelection(textEdit.getText().length());
        filling = false;
        size = info.getSize();
        sizeText.setText(String.valueOf(Math.round(size)));
    }

    /**
     * Puts the panel into parent (once) and tells the panel listener, which places it.
     */
    public void showPanel(ViewGroup parent) {
        if (panel.getParent() != parent) {
            if (panel.getParent() instanceof ViewGroup) {
                ((ViewGroup) panel.getParent()).removeView(panel);
            }
            parent.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textEdit.requestFocus();
        if (panelListener != null) {
            panelListener.show(0);
        }
    }

    /**
     * Takes the panel out of parent and puts the keyboard away.
     */
    public void hidePanel(ViewGroup parent) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(textEdit.getWindowToken(), 0);
        }
        parent.removeView(panel);
    }

    /**
     * Places the panel at the bottom of parent above the keyboard, or just above the text being
     * edited when it would cover it.
     */
    public void positionPanel(final ViewGroup parent, final TextView target, final int keyboardHeight) {
        panel.post(new Runnable() {
            @Override
            public void run() {
                float y = parent.getHeight() - panel.getHeight() - keyboardHeight;
                if (target.getBottom() > y && target.getTop() - panel.getHeight() >= 0) {
                    y = target.getTop() - panel.getHeight();
                }
                panel.setY(Math.max(0, y));
            }
        });
    }

    /**
     * The keyboard came up (with its height) or went away; a shown panel is placed again.
     */
    public void onKeyboardChanged(boolean shown, int keyboardHeight) {
        if (panel.getParent() != null && panelListener != null) {
            panelListener.show(shown ? keyboardHeight : 0);
        }
    }
}
