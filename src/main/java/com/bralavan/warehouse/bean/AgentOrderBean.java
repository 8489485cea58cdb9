/*
 * Holds one agent order record as a serializable set of wrapper-typed fields, each with a getter
 * and setter, plus a toString that prints every field. Nothing here computes or checks values:
 * amounts, rates, codes and times are stored exactly as a caller or mapper sets them, and every
 * numeric or flag field is a wrapper type, so an unset value stays null. A nested empty
 * CustomPropertiesDTO and three wildcard lists hang off the record. No serialVersionUID is
 * declared, so the default one is computed from the class shape and changes when fields change,
 * which stops earlier serialized copies from loading.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields keep their capitalized names, so a mapper that reads fields directly expects keys spelled
 * the same way, while one that goes through the accessors sees lower-camel property names such as
 * userId, or updOrderMsg for IsUpdOrderMsg.
 */
public class AgentOrderBean implements Serializable{

    private Integer UserId;
    private String UserName;
    private String RealName;
    private String OrderSn;
    /**
     * Integer code with no range check; AgentTypeName further down holds a separate text, and
     * nothing here keeps the two in step.
     */
    private Integer AgentType;
    /**
     * Stored as given; no code in this class derives AgentAmt or PayAmt from Rate or OrderAmt.
     */
    private Double Rate;
    private Integer AgentId;
    private String AgentName;
    /**
     * OrderAmt, AgentAmt and PayAmt are independent Double fields, so code that adds or compares
     * them must handle null first, because unboxing a null Double throws NullPointerException.
     */
    private Double OrderAmt;
    private Double AgentAmt;
    private Double PayAmt;
    /**
     * Times are kept as raw strings and never parsed here, so their format is whatever the
     * producer wrote; AuditTime is also a String, while GuaranteeTime is an Object.
     */
    private String AddTime;
    private String PayTime;
    private String SettTime;
    /**
     * Null when unset, so compare it with equals or check for null before unboxing it into an int.
     */
    private Integer State;
    /**
     * Declared as Object, so its runtime type depends on whatever filled it; check with instanceof
     * before casting, as for Guarantee and GuaranteeTime below.
     */
    private Object AuditAdmin;
    private Object AuditRemark;
    private String AuditTime;
    private Object Guarantee;
    /**
     * GuaranteeId and GuaranteeState are separate Integer values with no link to the Object-typed
     * Guarantee field.
     */
    private Integer GuaranteeId;
    private Integer GuaranteeState;
    private Object GuaranteeTime;
    private Integer ProductMixId;
    /**
     * Stored as its own value; nothing here derives it from the size of LitOrderProductMixModel.
     */
    private Integer ProductMixCount;
    /**
     * Kept unchanged with no range check.
     */
    private Double DownPaymentRate;
    private String Phone;
    private String Address;
    private Integer AuthType;
    private Integer YYZZType;
    private String CompanyName;
    private String YYZZCode;
    /**
     * These four fields are typed Object, unlike the String fields around them, so reading one as
     * text needs an instanceof check or String.valueOf, which turns null into the text null.
     */
    private Object YYZZImgUrl;
    private Object SWDJZImgUrl;
    private Object ZZJGDMImgUrl;
    private Object SQSImgUrl;
    /**
     * The accessors for this field and IsRefund drop the Is prefix, as getUpdOrderMsg and
     * getRefund; being Boolean they can return null, so test with Boolean.TRUE.equals rather than
     * unboxing in an if.
     */
    private Boolean IsUpdOrderMsg;
    private Boolean IsRefund;
    private String AgentTypeName;
    private Integer AgentClassTypeId;
    /**
     * Separate from UserId, AgentId, ProductMixId and GuaranteeId; nothing in this class ties any
     * of them together.
     */
    private Integer Id;
    private CustomPropertiesDTO CustomProperties;
    /**
     * The wildcard element types mean elements can only be read as Object. The lists are null
     * until set, and the setters store the caller's list reference directly, so later changes to
     * that list show through the getter. For Java serialization to succeed, the list and its
     * elements must be serializable at runtime.
     */
    private List<?> LitOrderProductMixModel;
    private List<?> LitAgentOfficeImgModel;
    private List<?> LitAgentRefundModel;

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

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getOrderSn() {
        return OrderSn;
    }

    public void setOrderSn(String orderSn) {
        OrderSn = orderSn;
    }

    public Integer getAgentType() {
        return AgentType;
    }

    public void setAgentType(Integer agentType) {
        AgentType = agentType;
    }

    public Double getRate() {
        return Rate;
    }

    public void setRate(Double rate) {
        Rate = rate;
    }

    public Integer getAgentId() {
        return AgentId;
    }

    public void setAgentId(Integer agentId) {
        AgentId = agentId;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String agentName) {
        AgentName = agentName;
    }

    public Double getOrderAmt() {
        return OrderAmt;
    }

    public void setOrderAmt(Double orderAmt) {
        OrderAmt = orderAmt;
    }

    public Double getAgentAmt() {
        return AgentAmt;
    }

    public void setAgentAmt(Double agentAmt) {
        AgentAmt = agentAmt;
    }

    public Double getPayAmt() {
        return PayAmt;
    }

    public void setPayAmt(Double payAmt) {
        PayAmt = payAmt;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getSettTime() {
        return SettTime;
    }

    public void setSettTime(String settTime) {
        SettTime = settTime;
    }

    public Integer getState() {
        return State;
    }

    public void setState(Integer state) {
        State = state;
    }

    public Object getAuditAdmin() {
        return AuditAdmin;
    }

    public void setAuditAdmin(Object auditAdmin) {
        AuditAdmin = auditAdmin;
    }

    public Object getAuditRemark() {
        return AuditRemark;
    }

    public void setAuditRemark(Object auditRemark) {
        AuditRemark = auditRemark;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    public Object getGuarantee() {
        return Guarantee;
    }

    public void setGuarantee(Object guarantee) {
        Guarantee = guarantee;
    }

    public Integer getGuaranteeId() {
        return GuaranteeId;
    }

    public void setGuaranteeId(Integer guaranteeId) {
        GuaranteeId = guaranteeId;
    }

    public Integer getGuaranteeState() {
        return GuaranteeState;
    }

    public void setGuaranteeState(Integer guaranteeState) {
        GuaranteeState = guaranteeState;
    }

    public Object getGuaranteeTime() {
        return GuaranteeTime;
    }

    public void setGuaranteeTime(Object guaranteeTime) {
        GuaranteeTime = guaranteeTime;
    }

    public Integer getProductMixId() {
        return ProductMixId;
    }

    public void setProductMixId(Integer productMixId) {
        ProductMixId = productMixId;
    }

    public Integer getProductMixCount() {
        return ProductMixCount;
    }

    public void setProductMixCount(Integer productMixCount) {
        ProductMixCount = productMixCount;
    }

    public Double getDownPaymentRate() {
        return DownPaymentRate;
    }

    public void setDownPaymentRate(Double downPaymentRate) {
        DownPaymentRate = downPaymentRate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public Integer getAuthType() {
        return AuthType;
    }

    public void setAuthType(Integer authType) {
        AuthType = authType;
    }

    public Integer getYYZZType() {
        return YYZZType;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field; without it the parameter would be assigned to itself and the field left
     * unchanged. The same holds for the setters of YYZZCode and the four image fields below.
     */
    public void setYYZZType(Integer YYZZType) {
        this.YYZZType = YYZZType;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getYYZZCode() {
        return YYZZCode;
    }

    public void setYYZZCode(String YYZZCode) {
        this.YYZZCode = YYZZCode;
    }

    public Object getYYZZImgUrl() {
        return YYZZImgUrl;
    }

    public void setYYZZImgUrl(Object YYZZImgUrl) {
        this.YYZZImgUrl = YYZZImgUrl;
    }

    public Object getSWDJZImgUrl() {
        return SWDJZImgUrl;
    }

    public void setSWDJZImgUrl(Object SWDJZImgUrl) {
        this.SWDJZImgUrl = SWDJZImgUrl;
    }

    public Object getZZJGDMImgUrl() {
        return ZZJGDMImgUrl;
    }

    public void setZZJGDMImgUrl(Object ZZJGDMImgUrl) {
        this.ZZJGDMImgUrl = ZZJGDMImgUrl;
    }

    public Object getSQSImgUrl() {
        return SQSImgUrl;
    }

    public void setSQSImgUrl(Object SQSImgUrl) {
        this.SQSImgUrl = SQSImgUrl;
    }

    /**
     * Returns the stored list itself, not a copy, and null if it was never set.
     */
    public List<?> getLitOrderProductMixModel() {
        return LitOrderProductMixModel;
    }

    public void setLitOrderProductMixModel(List<?> litOrderProductMixModel) {
        LitOrderProductMixModel = litOrderProductMixModel;
    }

    public List<?> getLitAgentOfficeImgModel() {
        return LitAgentOfficeImgModel;
    }

    public void setLitAgentOfficeImgModel(List<?> litAgentOfficeImgModel) {
        LitAgentOfficeImgModel = litAgentOfficeImgModel;
    }

    public Boolean getUpdOrderMsg() {
        return IsUpdOrderMsg;
    }

    public void setUpdOrderMsg(Boolean updOrderMsg) {
        IsUpdOrderMsg = updOrderMsg;
    }

    public List<?> getLitAgentRefundModel() {
        return LitAgentRefundModel;
    }

    public void setLitAgentRefundModel(List<?> litAgentRefundModel) {
        LitAgentRefundModel = litAgentRefundModel;
    }

    public Boolean getRefund() {
        return IsRefund;
    }

    public void setRefund(Boolean refund) {
        IsRefund = refund;
    }

    public String getAgentTypeName() {
        return AgentTypeName;
    }

    public void setAgentTypeName(String agentTypeName) {
        AgentTypeName = agentTypeName;
    }

    public Integer getAgentClassTypeId() {
        return AgentClassTypeId;
    }

    public void setAgentClassTypeId(Integer agentClassTypeId) {
        AgentClassTypeId = agentClassTypeId;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public CustomPropertiesDTO getCustomProperties() {
        return CustomProperties;
    }

    public void setCustomProperties(CustomPropertiesDTO customProperties) {
        CustomProperties = customProperties;
    }

    /**
     * Has no fields, so an instance carries no data. It implements Serializable so it does not
     * block Java serialization of the outer bean, and since it does not override toString it
     * prints in Object's class-name-and-hash form.
     */
    public static class CustomPropertiesDTO implements Serializable {
    }

    @Override
    public String toString() {
        // Fields appear in accessor order rather than declaration order, so the lists and the Is
        // flags are interleaved. String fields are wrapped in single quotes and others are not, so
        // a null UserName prints as UserName='null' and a null UserId as UserId=null; lists print
        // through their own toString.
        return "AgentOrderBean{" +
                "UserId=" + UserId +
                ", UserName='" + UserName + '\'' +
                ", RealName='" + RealName + '\'' +
                ", OrderSn='" + OrderSn + '\'' +
                ", AgentType=" + AgentType +
                ", Rate=" + Rate +
                ", AgentId=" + AgentId +
                ", AgentName='" + AgentName + '\'' +
                ", OrderAmt=" + OrderAmt +
                ", AgentAmt=" + AgentAmt +
                ", PayAmt=" + PayAmt +
                ", AddTime='" + AddTime + '\'' +
                ", PayTime='" + PayTime + '\'' +
                ", SettTime='" + SettTime + '\'' +
                ", State=" + State +
                ", AuditAdmin=" + AuditAdmin +
                ", AuditRemark=" + AuditRemark +
                ", AuditTime='" + AuditTime + '\'' +
                ", Guarantee=" + Guarantee +
                ", GuaranteeId=" + GuaranteeId +
                ", GuaranteeState=" + GuaranteeState +
                ", GuaranteeTime=" + GuaranteeTime +
                ", ProductMixId=" + ProductMixId +
                ", ProductMixCount=" + ProductMixCount +
                ", DownPaymentRate=" + DownPaymentRate +
                ", Phone='" + Phone + '\'' +
                ", Address='" + Address + '\'' +
                ", AuthType=" + AuthType +
                ", YYZZType=" + YYZZType +
                ", CompanyName='" + CompanyName + '\'' +
                ", YYZZCode='" + YYZZCode + '\'' +
                ", YYZZImgUrl=" + YYZZImgUrl +
                ", SWDJZImgUrl=" + SWDJZImgUrl +
                ", ZZJGDMImgUrl=" + ZZJGDMImgUrl +
                ", SQSImgUrl=" + SQSImgUrl +
                ", LitOrderProductMixModel=" + LitOrderProductMixModel +
                ", LitAgentOfficeImgModel=" + LitAgentOfficeImgModel +
                ", IsUpdOrderMsg=" + IsUpdOrderMsg +
                ", LitAgentRefundModel=" + LitAgentRefundModel +
                ", IsRefund=" + IsRefund +
                ", AgentTypeName='" + AgentTypeName + '\'' +
                ", AgentClassTypeId=" + AgentClassTypeId +
                ", Id=" + Id +
                ", CustomProperties=" + CustomProperties +
                '}';
    }
}
