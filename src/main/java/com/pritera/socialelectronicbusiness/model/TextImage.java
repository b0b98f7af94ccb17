/*
 * Serializable holder pairing a type string with its content string.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class TextImage implements Serializable {
    /**
     * type : text
     * content : txt
     */

    public String type;
    public String content;

}
