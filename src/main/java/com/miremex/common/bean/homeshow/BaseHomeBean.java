/*
 * viewType stays 0 with the no-argument constructor; HomeShowBean sets it from its model name, and
 * BrandExclusiveBean inherits it unchanged.
 */
package com.miremex.common.bean.homeshow;

/**
 * 首页列表的一行，viewType 决定它的样式
 */
public class BaseHomeBean {
    private int viewType;

    public BaseHomeBean() {
    }

    public BaseHomeBean(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
