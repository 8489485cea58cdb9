/*
 * Carries one task record that Gson decodes from the keys in each @SerializedName: type codes with
 * their display texts, a revenue value, audit fields and counters. Only getId adds logic, turning
 * a null id into -1. Every other accessor passes the stored value through, so boxed fields may
 * read back as null.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyTaskInfo implements Serializable {

    /**
     * Boxed, so a missing key can be detected inside the class; outside it, getId hides that null
     * behind -1.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("taskSort")
    private Integer taskSort;
    /**
     * taskType and taskTypeText, like revenueType and revenueTypeText, arrive as separate strings.
     * No code here derives the text from the code or checks that the two agree.
     */
    @SerializedName("taskType")
    private String taskType;
    @SerializedName("taskTypeText")
    private String taskTypeText;
    @SerializedName("taskDesc")
    private String taskDesc;
    /**
     * frequency and currentFrequency are separate boxed counts. Nothing here keeps
     * currentFrequency within frequency, so any such check belongs to the caller.
     */
    @SerializedName("frequency")
    private Integer frequency;
    @SerializedName("revenueType")
    private String revenueType;
    @SerializedName("revenueTypeText")
    private String revenueTypeText;
    @SerializedName("revenueValue")
    private Double revenueValue;
    @SerializedName("createBy")
    private String createBy;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("updateBy")
    private String updateBy;
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * state and taskState are independent integers read from two different JSON keys, and no code
     * here relates them.
     */
    @SerializedName("state")
    private Integer state;
    @SerializedName("currentFrequency")
    private Integer currentFrequency;
    @SerializedName("taskState")
    private Integer taskState;

    public Integer getId() {
        // Returns -1 when the key was absent or was set to null, so unboxing the result never
        // throws. Because of this, setId(-1) and setId(null) read back the same, and callers
        // should treat -1 as "no id".
        if (id == null) return -1;
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskSort() {
        return taskSort;
    }

    public void setTaskSort(Integer taskSort) {
        this.taskSort = taskSort;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskTypeText() {
        return taskTypeText;
    }

    public void setTaskTypeText(String taskTypeText) {
        this.taskTypeText = taskTypeText;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public String getRevenueType() {
        return revenueType;
    }

    public void setRevenueType(String revenueType) {
        this.revenueType = revenueType;
    }

    public String getRevenueTypeText() {
        return revenueTypeText;
    }

    public void setRevenueTypeText(String revenueTypeText) {
        this.revenueTypeText = revenueTypeText;
    }

    public Double getRevenueValue() {
        return revenueValue;
    }

    public void setRevenueValue(Double revenueValue) {
        this.revenueValue = revenueValue;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getCurrentFrequency() {
        return currentFrequency;
    }

    public void setCurrentFrequency(Integer currentFrequency) {
        this.currentFrequency = currentFrequency;
    }

    public Integer getTaskState() {
        return taskState;
    }

    public void setTaskState(Integer taskState) {
        this.taskState = taskState;
    }
}
