package org.kymjs.chat.bean;

/**
 * One emoji of the keyboard's emoji panel; its value is the text put into the message.
 */
public class Emoji {
    private final String value;

    public Emoji(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
