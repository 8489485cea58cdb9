/*
 * Request body holding a project id, an exact BigDecimal amount, and a pay type that stays 0 until
 * it is set.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayModeByUniAPPBody implements Serializable {

    public int ProjectId;
    public BigDecimal OrderAmount;
    public int TypeId = 0;  // 支付类型
}
