/*
 * Serializable holder pairing a numeric category id with its name.
 */
package com.pritera.store.college.model;

import java.io.Serializable;

public class CategoryContent implements Serializable {

    public int id;
    public String name;

}
