/*
 * Serializable source record; unlike most models here, createDt is a long.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class Source implements Serializable {

	public int id;
	public String code;
	public String source;
	public String categoryName;
	public long createDt;

}
