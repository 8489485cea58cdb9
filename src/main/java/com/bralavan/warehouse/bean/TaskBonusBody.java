/*
 * Request body with the same date and encryption fields as SignBody, plus a taskId.
 */
package com.bralavan.warehouse.bean;

public class TaskBonusBody {
    /**
     * 任务请求body
     */

    public String currentDate;
    public String encryption;
    public int taskId;
}
