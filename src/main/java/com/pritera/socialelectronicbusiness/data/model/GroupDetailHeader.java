/*
 * Holds a group's status, required and joined member counts, and success time.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class GroupDetailHeader implements Serializable {

    public int id;

    public int groupMembers;

    public int joinMembers;

    public int groupStatus;

    public String groupSuccessTime;
}
