/*
 * Serializable phone, token, shop name and version strings, with no logic.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class WebUser implements Serializable {

	public String phone;
	public String token;
	public String shopName;
	public String version;
}
