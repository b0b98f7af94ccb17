/*
 * One advertisement entry from the ad list request, holding only its image URL.
 */
package com.pritera.poster.data.model;

import java.io.Serializable;

public class Advertising implements Serializable {
    public String imageUrl;
}
