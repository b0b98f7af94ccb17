/*
 * Pairs a numeric business type code with its display name.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class BusinessType implements Serializable {
    public int businessType;
    public String businessTypeName;
}
