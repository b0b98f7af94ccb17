/*
 * Serializable holder of a category's id, integer type and name.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class QuestinonCategory implements Serializable{

	public int id;
	public int type;
	public String name;

}
