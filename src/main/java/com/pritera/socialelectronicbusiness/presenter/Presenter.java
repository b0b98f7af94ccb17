package com.pritera.socialelectronicbusiness.presenter;

/**
 * 数据处理的presenter
 *
 */
public abstract class Presenter {
}
