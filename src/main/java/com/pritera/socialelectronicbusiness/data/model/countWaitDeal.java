/*
 * Serializable set of four order counters with a toString for logging.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class countWaitDeal implements Serializable {

	public int customerCancelOrderNum;
	public int preOrderNum;
	public int reminderOrderNum;
	/**
	 * totalWaitOrderNum is its own field, not computed from the other three, so it can disagree
	 * with them.
	 */
	public int totalWaitOrderNum;

	@Override
	public String toString() {
		return "countWaitDeal{" +
				"customerCancelOrderNum=" + customerCancelOrderNum +
				", preOrderNum=" + preOrderNum +
				", reminderOrderNum=" + reminderOrderNum +
				", totalWaitOrderNum=" + totalWaitOrderNum +
				'}';
	}
}
