/*
 * Serializable company profile held only as strings. It has contact details, online hours, paired
 * Cn and Eng title fields, and URL fields for sections such as products, jobs and news.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class CompanyInfo implements Serializable {
    public String id;
    /**
     * All images share this one string, and this class sets no separator, so readers must know the
     * format.
     */
    public String carouUrl;//轮播图多个图片
    public String compTitleCn;
    public String compTitleEng;
    public String englishName;
    public String telePhone;
    public String fax;
    public String eMail;
    public String zipCode;
    /**
     * onlineBegin and onlineEnd are plain strings, and nothing here parses them or checks their
     * order.
     */
    public String onlineBegin;
    public String onlineEnd;
    public String onlineText;
    public String introduceUrl;//简介图片地址
    public String introduceVideoUrl;//简介视频
    public String introduceText;
    public String jobUrl;
    public String jobTitleCn;
    public String jobTitleEng;
    public String leaMsgUrl;
    public String contactUrl;//联系我们以及网址
    public String prodUrl;
    public String prodTitleCn;
    public String prodTitleEng;
    public String newsTitleCn;
    public String newsTitleEng;
    public String homeUrl;
}
