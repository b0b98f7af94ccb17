/*
 * Serializable holder of a question's id, publish date, title, content, isTop and sortIndex.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class Question implements Serializable {

	public int id;
	public String publishDt;
	public String title;
	public String content;
	public int isTop;
	public int sortIndex;


}
