/*
 * Pairs a text with an id; the constructor takes the id first and the text second.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class StatusCode implements Serializable {
    public String text;
    public String id;

    public StatusCode(String s, String text) {
        this.id = s;
        this.text = text;
    }

}
