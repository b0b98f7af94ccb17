/*
 * Wraps a single int bg value, which the constructor sets and which stays publicly mutable.
 */
package com.pritera.poster.data.model;

public class FreedomBg {
    public FreedomBg(int bg) {
        this.bg = bg;
    }

    public int bg;
}
