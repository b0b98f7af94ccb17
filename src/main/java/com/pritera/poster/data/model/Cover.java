/*
 * Mutable pair of a show-up flag and an integer x offset.
 */
package com.pritera.poster.data.model;

public class Cover {

    public boolean isNeedShowUp;
    public int xOffset;

}
