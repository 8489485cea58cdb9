/*
 * Describes one entry of a nested hierarchy: each AddressBean can hold a child list of further
 * AddressBean objects, giving a tree of any depth. Only pid carries @SerializedName, which maps
 * the JSON key PID; the other fields have no annotation, so their keys follow the serializer's
 * field naming. toString summarises the child list instead of printing it.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressBean implements Serializable {

    private String AgentName;
    private String AgentFullName;
    private Integer Id;


    @SerializedName("PID")
    private Integer pid;
    private String AgentCode;
    private Integer AgentType;
    private Boolean IsBuy;
    private ArrayList<AddressBean> child;

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String AgentName) {
        this.AgentName = AgentName;
    }

    public String getAgentFullName() {
        return AgentFullName;
    }

    public void setAgentFullName(String AgentFullName) {
        this.AgentFullName = AgentFullName;
    }


    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getAgentCode() {
        return AgentCode;
    }

    public void setAgentCode(String AgentCode) {
        this.AgentCode = AgentCode;
    }

    public Integer getAgentType() {
        return AgentType;
    }

    public void setAgentType(Integer AgentType) {
        this.AgentType = AgentType;
    }

    /**
     * The getter and setter drop the Is prefix of the IsBuy field, and the stored Boolean may be
     * null.
     */
    public Boolean getBuy() {
        return IsBuy;
    }

    public void setBuy(Boolean buy) {
        IsBuy = buy;
    }

    public ArrayList<AddressBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<AddressBean> child) {
        this.child = child;
    }

    @Override
    public String toString() {
        // Reports only whether child is null and its size, so printing a node never walks the
        // subtree. For example, three children print childIsNull=false, childSize=3, and a null
        // list prints true and 0.
        return "AddressBean{" +
                "AgentName='" + AgentName + '\'' +
                ", AgentFullName='" + AgentFullName + '\'' +
                ", Id=" + Id +
                ", pid=" + pid +
                ", AgentCode='" + AgentCode + '\'' +
                ", AgentType=" + AgentType +
                ", IsBuy=" + IsBuy +
                ", childIsNull=" + (child == null) +
                ", childSize=" + (child == null ? 0 : child.size()) +
                '}';
    }
}
