/*
 * Generic envelope that pairs a payload of type T with extra data of type K, plus Id, RefId, a
 * Success flag and a Message. Every field is a boxed or reference type, so any of them may be
 * null, and the getters return them unchanged. toString concatenates every field, calling toString
 * on Data and ExtData and printing null for absent ones.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

public class BaseExtDataBean<T, K> implements Serializable {
    private Integer Id;
    private Integer RefId;

    private T Data;
    private Boolean Success;
    private String Message;
    private K ExtData;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getRefId() {
        return RefId;
    }

    public void setRefId(Integer refId) {
        RefId = refId;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    /**
     * Boxed Boolean that is null when never set, so check it before unboxing.
     */
    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public K getExtData() {
        return ExtData;
    }

    public void setExtData(K extData) {
        ExtData = extData;
    }

    @Override
    public String toString() {
        return "BaseExtDataBean{" +
                "Id=" + Id +
                ", RefId=" + RefId +
                ", Data=" + Data +
                ", Success=" + Success +
                ", Message='" + Message + '\'' +
                ", ExtData=" + ExtData +
                '}';
    }
}
