/*
 * A feedback category with a numeric id, type and display name.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

/**
 * @Description 问题反馈问题类别.
 */

public class QuestinonCategory implements Serializable {

    public int id;
    public int type;
    public String name;
}
