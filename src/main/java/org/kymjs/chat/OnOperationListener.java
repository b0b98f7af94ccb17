package org.kymjs.chat;

import org.kymjs.chat.bean.Emoji;
import org.kymjs.chat.bean.Faceicon;

/**
 * What the chat keyboard reports to its screen: a message to send, a face icon or emoji picked,
 * the emoji panel's backspace, and a function of the function panel (0 pictures, 1 camera).
 */
public interface OnOperationListener {

    void onSend(String content);

    void onFaceSelected(Faceicon faceicon);

    void onEmojiSelected(Emoji emoji);

    void onEmojiBackspace(Emoji emoji);

    void onFunctionSelected(int index);
}
