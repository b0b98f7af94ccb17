/*
 * A composite chat input that inflates its own layout, then wires the send, face and more buttons
 * and the face grid to an OnOperationListener. The face button and the more button each toggle one
 * shared panel showing either the face grid or the function layout, hiding the soft keyboard
 * first. A tap on the input hides the panel again. The function panel's ChatFunctionFragment is
 * created lazily on the first tap of more and receives the same listener, whether
 * setOnOperationListener is called before or after that tap. The face grid lists the built-in
 * emoji, then one icon per picture file in the folders given to setFaceData, and ends with a
 * backspace entry.
 */
package org.kymjs.chat.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.kymjs.chat.ChatFunctionFragment;
import org.kymjs.chat.OnOperationListener;
import org.kymjs.chat.R;
import org.kymjs.chat.bean.Emoji;
import org.kymjs.chat.bean.Faceicon;
import org.kymjs.chat.emoji.DisplayRules;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen's keyboard: the message input with a send button, and under it one panel at a
 * time, the faces (emoji, then the icons of the face folders, then a backspace key) or the
 * functions (ChatFunctionFragment: pictures, camera). Everything the user picks goes to the
 * OnOperationListener.
 */
public class KJChatKeyboard extends LinearLayout {
    /**
     * This value marks the grid's last entry; the item click handler compares values against it to
     * tell backspace from an emoji, so an emoji with the same value would also act as backspace.
     */
    private static final String BACKSPACE = "\u232B";

    private final EditText editText;
    private final View panel;
    private final GridView faceGrid;
    private final FrameLayout functionLayout;
    private final FaceAdapter faceAdapter = new FaceAdapter();
    private OnOperationListener listener;
    private ChatFunctionFragment functionFragment;

    public KJChatKeyboard(Context context) {
        this(context, null);
    }

    public KJChatKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_tool_box, this);
        editText = (EditText) findViewById(R.id.toolbox_et_message);
        panel = findViewById(R.id.toolbox_layout_panel);
        faceGrid = (GridView) findViewById(R.id.toolbox_grid_face);
        functionLayout = (FrameLayout) findViewById(R.id.toolbox_layout_function);
        faceGrid.setAdapter(faceAdapter);
        // Filling the grid with an empty folder list makes the emoji and backspace available
        // before setFaceData is ever called.
        faceAdapter.setFaces(new ArrayList<String>());

        findViewById(R.id.toolbox_btn_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is passed as it stands, including when it is empty, and the field
                    // is cleared even when no listener is set.
                    listener.onSend(editText.getText().toString());
                }
                editText.setText("");
            }
        });
        findViewById(R.id.toolbox_btn_face).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(faceGrid);
            }
        });
        findViewById(R.id.toolbox_btn_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment has to be in place before togglePanel, so the function layout has
                // content the first time it becomes visible.
                showFunctions();
                togglePanel(functionLayout);
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input closes the panel, so the panel and the soft keyboard do not
                // take the screen at the same time.
                hidePanel();
            }
        });
        faceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // The grid holds only Faceicon and Emoji items, so everything that is not a
                // Faceicon is cast to Emoji.
                Object item = faceAdapter.getItem(position);
                if (item instanceof Faceicon) {
                    listener.onFaceSelected((Faceicon) item);
                } else if (BACKSPACE.equals(((Emoji) item).getValue())) {
                    listener.onEmojiBackspace((Emoji) item);
                } else {
                    listener.onEmojiSelected((Emoji) item);
                }
            }
        });
    }

    public void setOnOperationListener(OnOperationListener listener) {
        this.listener = listener;
        // If the fragment already exists it gets the new listener here; otherwise showFunctions
        // passes it when the fragment is created.
        if (functionFragment != null) {
            functionFragment.setOnOperationListener(listener);
        }
    }

    public EditText getEditTextBox() {
        return editText;
    }

    /**
     * The face folders: every picture file in them is offered as a face icon after the emoji.
     */
    public void setFaceData(List<String> faceCategories) {
        faceAdapter.setFaces(faceCategories);
    }

    public boolean isPanelShowing() {
        return panel.getVisibility() == View.VISIBLE;
    }

    /**
     * All three views are hidden, so the next togglePanel starts with neither content view
     * visible.
     */
    public void hidePanel() {
        panel.setVisibility(View.GONE);
        faceGrid.setVisibility(View.GONE);
        functionLayout.setVisibility(View.GONE);
    }

    public void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Shows the panel with this content, or hides it when this content is already showing.
     */
    private void togglePanel(View content) {
        // It hides only when both the panel and this content are visible: with the faces showing,
        // the face button closes the panel, while the more button finds functionLayout GONE and
        // switches to it.
        if (isPanelShowing() && content.getVisibility() == View.VISIBLE) {
            hidePanel();
            return;
        }
        // The soft keyboard is closed before the panel opens, so the two do not stack.
        hideKeyboard(getContext());
        faceGrid.setVisibility(content == faceGrid ? View.VISIBLE : View.GONE);
        functionLayout.setVisibility(content == functionLayout ? View.VISIBLE : View.GONE);
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the function fragment into its layout, once.
     */
    private void showFunctions() {
        // Only a FragmentActivity can host the fragment; in any other context the function layout
        // stays empty, and every later call returns here too.
        if (functionFragment != null || !(getContext() instanceof FragmentActivity)) {
            return;
        }
        // The commitNowAllowingStateLoss below attaches the fragment synchronously, so its views
        // exist before togglePanel shows the layout, even after the state has been saved.
        functionFragment = new ChatFunctionFragment();
        functionFragment.setOnOperationListener(listener);
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                .replace(functionLayout.getId(), functionFragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * The emoji, the face icons of the folders, then the backspace key.
     */
    private class FaceAdapter extends BaseAdapter {
        private final List<Object> items = new ArrayList<>();

        /**
         * Each call rebuilds the whole list: emoji first, then for each folder every regular,
         * non-hidden file in the order listFiles returns them, then the backspace entry.
         */
        void setFaces(List<String> folders) {
            items.clear();
            items.addAll(DisplayRules.getAll());
            if (folders != null) {
                for (String folder : folders) {
                    File[] files = new File(folder).listFiles();
                    // listFiles returns null for a path that is missing or not a directory, and
                    // that folder is skipped.
                    if (files == null) {
                        continue;
                    }
                    for (File f : files) {
                        if (f.isFile() && !f.isHidden()) {
                            items.add(new Faceicon(f.getAbsolutePath()));
                        }
                    }
                }
            }
            items.add(new Emoji(BACKSPACE));
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = items.get(position);
            // Each cell is 36 dp tall; at a density of 2 that is 72 pixels.
            int size = (int) (36 * getResources().getDisplayMetrics().density);
            // convertView is never reused, so every call builds a new view and a face icon is
            // decoded from its file again each time its cell is drawn.
            if (item instanceof Faceicon) {
                ImageView image = new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image.setImageBitmap(BitmapFactory.decodeFile(((Faceicon) item).getPath()));
                return image;
            }
            TextView text = new TextView(getContext());
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            text.setGravity(Gravity.CENTER);
            text.setTextSize(22);
            text.setText(((Emoji) item).getValue());
            return text;
        }
    }
}
