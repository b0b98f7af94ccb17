/*
 * Holds a pair of strings: a display text and its value.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class ComboType implements Serializable {
    public String text;
    public String value;
}
