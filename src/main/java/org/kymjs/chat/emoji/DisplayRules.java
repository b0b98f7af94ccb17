package org.kymjs.chat.emoji;

import android.text.Editable;
import android.widget.EditText;

import org.kymjs.chat.bean.Emoji;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The emoji the keyboard offers, and deleting before the cursor the way the emoji panel's backspace
 * key does: a whole emoji (its code points may be more than one char) or one character.
 */
public final class DisplayRules {
    private static final String[] VALUES = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE09",
            "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE22", "\uD83D\uDE2D",
            "\uD83D\uDE31", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764"};

    private DisplayRules() {
    }

    public static List<Emoji> getAll() {
        List<Emoji> list = new ArrayList<>();
        for (String v : VALUES) {
            list.add(new Emoji(v));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Deletes the selection, or else the emoji or character just before the cursor.
     */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            start = end = text.length();
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        if (start == 0) {
            return;
        }
        String before = text.subSequence(0, start).toString();
        for (String v : VALUES) {
            if (before.endsWith(v)) {
                text.delete(start - v.length(), start);
                return;
            }
        }
        text.delete(start - Character.charCount(before.codePointBefore(start)), start);
    }
}
