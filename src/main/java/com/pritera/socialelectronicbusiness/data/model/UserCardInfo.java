/*
 * Serializable card record holding total and used counts as ints, plus the card number and name.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class UserCardInfo implements Serializable {
    public int userCardId;
    public int totalTime;
    public int usedTime;
    public String cardNo;
    public String cardName;
}
