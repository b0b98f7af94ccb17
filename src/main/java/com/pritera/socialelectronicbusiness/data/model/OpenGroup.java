/*
 * Serializable holder of a group's fields with no logic; the Long, Byte and Short fields are boxed
 * and may be null, unlike int id.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class OpenGroup implements Serializable{

	public int id;
	public Long groupActivityId;
	public String createDt;
	public Byte groupStatus;
	public String groupSuccessTime;
	public Byte orderSource;
	public Short groupMembers;
	public Short joinMembers;
	public String updateDt;
	public String groupMemberImgs;
	public Long shopId;
	public Long memberId;
	public String groupCode;
	public String activityName;
	public String memberName;
	/**
	 * str starts as "人" on each new instance.
	 */
	public String str="人";


}
