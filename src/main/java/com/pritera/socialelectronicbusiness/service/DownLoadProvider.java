/*
 * FileProvider subclass that supplies the content URI for installing the downloaded APK.
 */
package com.pritera.socialelectronicbusiness.service;

import android.support.v4.content.FileProvider;

public class DownLoadProvider extends FileProvider{
    public DownLoadProvider(){
        super();
    }
}
