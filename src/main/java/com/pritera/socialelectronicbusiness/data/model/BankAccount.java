/*
 * Serializable bank account record with public fields. id, amount, shopId and createDt use wrapper
 * or BigDecimal types, so each stays null until it is assigned.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 银行账户
 */

public class BankAccount implements Serializable {

    public String accountNo;//银行账号
    public String accountName;//账户名称
    public String accountNoText;
    public Integer id;
    public BigDecimal amount;
    public Long shopId;
    public Long createDt;
    public String bankName;
    public String bankCode;
    public String mobile;
    public String idCard;


}
