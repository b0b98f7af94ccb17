/*
 * Serializable app version record: apk name and URL, version codes as longs, update text and
 * compelStatus.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class VersionInfo implements Serializable{

	public String apkName;
	public String apkUrl;
	public long lastVsCompelCode;
	public int compelStatus;
	public String upContent;
	public long vsCode;
	public String vsName;

}
