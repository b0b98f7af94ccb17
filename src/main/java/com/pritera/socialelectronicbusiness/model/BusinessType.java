/*
 * Pairs a numeric business type with its display name.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class BusinessType implements Serializable {

    public int businessType;
    public String businessTypeName;

}
