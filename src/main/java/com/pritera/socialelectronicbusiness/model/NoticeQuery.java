/*
 * Wraps a single notice text string in one object.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class NoticeQuery implements Serializable {
    public String notice;
}
