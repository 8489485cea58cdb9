/*
 * Holds one project order record in private boxed fields with plain getters and setters, and
 * prints every field through toString. Because each field is a wrapper type, an unset value reads
 * back as null. The dates CreatedOn and PayOn are plain strings that are not parsed here, and the
 * two amounts, PayPrice and TotalPrice, are Double.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class ProjectOrderBean implements Serializable {

    private Integer Id;
    private String ProjectName;
    private String CreatedOn;
    private String PayOn;
    private Double PayPrice;
    private String OrderId;
    private String OrderStatusTypeName;
    private Integer OrderStatusTypeId;
    private Integer UserId;
    private String UserName;
    private Double TotalPrice;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getPayOn() {
        return PayOn;
    }

    public void setPayOn(String payOn) {
        PayOn = payOn;
    }

    public Double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(Double payPrice) {
        PayPrice = payPrice;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderStatusTypeName() {
        return OrderStatusTypeName;
    }

    public void setOrderStatusTypeName(String orderStatusTypeName) {
        OrderStatusTypeName = orderStatusTypeName;
    }

    public Integer getOrderStatusTypeId() {
        return OrderStatusTypeId;
    }

    public void setOrderStatusTypeId(Integer orderStatusTypeId) {
        OrderStatusTypeId = orderStatusTypeId;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        TotalPrice = totalPrice;
    }

    /**
     * Strings are wrapped in single quotes and other values are left bare, with null printed as
     * null both inside and outside the quotes. For Id 5, ProjectName "Alpha" and PayPrice 99.5
     * with every other field unset, the text starts ProjectOrderBean{Id=5, ProjectName='Alpha',
     * CreatedOn='null', PayOn='null', PayPrice=99.5, ...
     */
    @Override
    public String toString() {
        return "ProjectOrderBean{" +
                "Id=" + Id +
                ", ProjectName='" + ProjectName + '\'' +
                ", CreatedOn='" + CreatedOn + '\'' +
                ", PayOn='" + PayOn + '\'' +
                ", PayPrice=" + PayPrice +
                ", OrderId='" + OrderId + '\'' +
                ", OrderStatusTypeName='" + OrderStatusTypeName + '\'' +
                ", OrderStatusTypeId=" + OrderStatusTypeId +
                ", UserId=" + UserId +
                ", UserName='" + UserName + '\'' +
                ", TotalPrice=" + TotalPrice +
                '}';
    }
}
