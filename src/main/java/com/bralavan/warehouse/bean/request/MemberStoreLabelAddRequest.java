/*
 * Carries only the new label's name string, null until assigned.
 */
package com.bralavan.warehouse.bean.request;

/**
 * 新增标签实体类
 */
public class MemberStoreLabelAddRequest {

    public String name;
}
