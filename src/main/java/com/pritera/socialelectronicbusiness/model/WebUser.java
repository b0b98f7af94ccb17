/*
 * Serializable holder of a token, phone number and shop name.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class WebUser implements Serializable{
    public String token;
    public String phone;
    public String shopName;

}
