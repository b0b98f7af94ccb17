/*
 * Id and text string pair filled by the single constructor; the fields remain publicly writable.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class StatusCode implements Serializable {

	public StatusCode(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String id;

	public String text;

}
