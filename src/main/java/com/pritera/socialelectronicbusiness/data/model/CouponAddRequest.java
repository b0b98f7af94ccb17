/*
 * Collects the fields of a new coupon and flattens them into an OkHttp form body. getRequestBody
 * always sends validType, stock, limitNum, scope, ableTime, type and the indexed money and name
 * arrays. It adds date, goods, category or remark fields only for the validType, scope and
 * ableTime values that need them. Arrays go out as indexed keys such as names[0] and names[1].
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class CouponAddRequest implements Serializable {
    public int type;//1 满减券
    public int scope;//使用范围 1.全场适用  2.单品适用   3.分类商品适用  4.服务适用
    public String[] names;
    public String stock;//发行总量
    public String limitNum;//限领  0-当前券无限制
    public String[] cutMoneys;
    public String[] fullMoneys;
    //可用时间类型 1.每天可用  2、选择可用天，  3、有效期内可用
    public int ableTime;
    public String timeRemark;
    public String startDt;
    public String endDt;
    public int validType;
    public String startAbleDay;
    public String ableDay;
    public String[] goodIds;

    public String[] categoryIds;

    /**
     * isOpen is never put into the form body.
     */
    public boolean isOpen = false;

    public RequestBody getRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("validType", String.valueOf(validType));
        // validType 1 sends startDt and endDt, validType 2 sends startAbleDay and ableDay, and any
        // other value sends no date fields.
        switch (validType) {
            case 1:
                builder.add("startDt", startDt);
                builder.add("endDt", endDt);
                break;
            case 2:
                builder.add("startAbleDay", startAbleDay)
                        .add("ableDay", ableDay);
                break;
            default:
                break;
        }
        builder.add("stock", stock);
        builder.add("limitNum", limitNum);
        builder.add("scope", String.valueOf(scope));

        int length;
        switch (scope) {
            case 2:
                // For scope 2, goodIds must be non-null because its length is read. For example,
                // two ids send goodIds[0] and goodIds[1].
                length = goodIds.length;
                for (int i = 0; i < length; i++) {
                    builder.add("goodIds[" + i + "]", goodIds[i]);
                }
                break;
            case 3:
                length = categoryIds.length;
                for (int i = 0; i < length; i++) {
                    builder.add("categoryIds[" + i + "]", categoryIds[i]);
                }
            default:
                break;
        }

        builder.add("ableTime", String.valueOf(ableTime));
        // Only ableTime 2 adds timeRemark. Every other value sends just the ableTime number.
        switch (ableTime) {
            case 2:
                builder.add("timeRemark", timeRemark);
                break;
            default:
                break;
        }
        builder.add("type", String.valueOf(type));

        // cutMoneys, fullMoneys and names are read for every scope, so all three must be non-null
        // before calling.
        length = cutMoneys.length;
        for (int i = 0; i < length; i++) {
            builder.add("cutMoneys[" + i + "]", cutMoneys[i]);
        }
        length = fullMoneys.length;
        for (int i = 0; i < length; i++) {
            builder.add("fullMoneys[" + i + "]", fullMoneys[i]);
        }
        length = names.length;
        for (int i = 0; i < length; i++) {
            builder.add("names[" + i + "]", names[i]);
        }
        return builder.build();
    }
}
