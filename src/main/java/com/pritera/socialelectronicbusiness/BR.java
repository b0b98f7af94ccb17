/*
 * Maps each bindable variable name to an int id that the binding code uses instead of the name.
 * Every name here has its own value. The values are neither contiguous nor in name order, so a
 * number says nothing beyond which variable it identifies.
 */
package com.pritera.socialelectronicbusiness;

/**
 * Ids of the bindable variables. A binding class passes the id of a variable to
 * notifyPropertyChanged in its setter and matches it in setVariable; _all (0) means every
 * property changed.
 */
public class BR {
    /**
     * 0 belongs to _all alone; no variable below uses it.
     */
    public static final int _all = 0;
    /**
     * Entries are sorted by name, not by id, so the last line does not hold the highest id.
     */
    public static final int actions = 35;
    public static final int activity = 58;
    public static final int authorizationDetails = 36;
    public static final int bankAccount = 37;
    public static final int bill = 6;
    public static final int category = 7;
    public static final int chargeback = 38;
    public static final int childCategory = 9;
    public static final int childItemPresenter = 10;
    public static final int click = 39;
    public static final int clickHandler = 40;
    public static final int college = 59;
    public static final int comment = 41;
    public static final int coupon = 42;
    public static final int course = 60;
    public static final int courseDetail = 61;
    public static final int courseTime = 62;
    public static final int data = 12;
    public static final int daySell = 14;
    public static final int detail = 43;
    public static final int form = 44;
    public static final int friend = 45;
    public static final int goods = 17;
    public static final int goodsSku2 = 18;
    /**
     * groupBooking has the smallest id after _all, 2.
     */
    public static final int groupBooking = 2;
    public static final int groupGoods = 19;
    public static final int groupListBean = 20;
    public static final int handler = 46;
    public static final int incomeHistory = 47;
    public static final int info = 21;
    public static final int isAgent = 22;
    public static final int item = 48;
    public static final int itemPresenter = 23;
    public static final int job = 49;
    public static final int marketing = 3;
    public static final int member = 50;
    public static final int message = 51;
    public static final int news = 52;
    public static final int openGroup = 4;
    public static final int order = 53;
    public static final int phone = 24;
    /**
     * 63 is the highest id in the class.
     */
    public static final int position = 63;
    public static final int presenter = 25;
    public static final int product = 54;
    public static final int question = 27;
    public static final int selectedPkg = 28;
    public static final int session = 55;
    public static final int shop = 29;
    public static final int sku = 56;
    public static final int tag = 30;
    public static final int title = 31;
    /**
     * title1 is a separate variable from title, with its own id.
     */
    public static final int title1 = 57;
    public static final int viewModel = 34;
}
