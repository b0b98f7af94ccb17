/*
 * Wraps a list of Marketing entries in one object.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class Marketings implements Serializable {
    public List<Marketing> marketings;
}
