package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 招聘职位 (a job opening on the company website).
 */
public class Job implements Serializable {
    public int id;
    public String jobName;
    /** 薪资 */
    public String jobPay;
    /** 职位类型 */
    public String jobType;
    /** 工作年限 */
    public String jobLife;
    public String address;
    /** 岗位职责 */
    public String duty;
    /** 任职要求 */
    public String requires;
    /** Position in the list; smaller comes first. */
    public int sortIndex;
    /** Whether the row's action buttons are shown; list state only, not sent by the server. */
    public boolean isOpen;
}
