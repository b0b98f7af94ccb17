/*
 * Serializable content with a string type; compare type with strings, not ints.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class TextImage implements Serializable {

	public String content;
	public String type; // 类型 0:文本 1:图片

}
