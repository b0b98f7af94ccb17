/*
 * Holds a single notice string.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class NoticeQuery implements Serializable {
    public String notice;
}
