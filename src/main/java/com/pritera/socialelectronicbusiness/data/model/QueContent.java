/*
 * Serializable pair of type and content strings; toString quotes both, printing null ones as
 * 'null'.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class QueContent implements Serializable {
	public String type;
	public String content;

	@Override
	public String toString() {
		return "QueContent{" +
				"type='" + type + '\'' +
				", content='" + content + '\'' +
				'}';
	}
}
