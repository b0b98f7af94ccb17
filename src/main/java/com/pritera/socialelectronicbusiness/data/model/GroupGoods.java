/*
 * Goods in a group-buying activity, with SKUs in skus2 and a groupMembersList whose entries each
 * pair a groupMembers string with their own GoodsSku2 list.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class GroupGoods implements Serializable {

    public String goodsName;

    /**
     * goodsId is a String here, unlike the numeric goodsId in other models.
     */
    public String goodsId;

    public Integer id;

    public boolean isHandSku;

    public List<GoodsSku2> skus2;

    public String goodsImg;

    public int openRobot;

    public String groupNum;

    public List<GroupMembersListBean> groupMembersList;
    // 机器人占比
    public Integer robotScale = 100;

    public double goodsPrice;

    public String groupTime;

    public String startDate;

    public String endDate;


    public String activityName;

    public static class GroupMembersListBean implements Serializable {
        public String groupMembers;

        public List<GoodsSku2> groupGoodsList;
    }

}
