/*
 * Serializable update info that getVersionInfo fills: apk details, version name and code.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class VersionInfo implements Serializable{
    public String apkName,apkUrl,upContent,vsName;
    public long vsCode;
}
