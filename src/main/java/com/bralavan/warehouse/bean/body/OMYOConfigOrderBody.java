package com.bralavan.warehouse.bean.body;

import java.math.BigDecimal;

public class OMYOConfigOrderBody {
    /**
     * Money fields use BigDecimal, so amount and payAmount avoid double rounding.
     */
    public BigDecimal amount;//订单金额应付金额
    public BigDecimal boxCost;//餐盒
    public int boxNum;//餐盒数量
    public BigDecimal payAmount;//实付金额
    public String remarks;//备注
    public int tableNumId; //桌号；
    public String tableNumName;//桌号名称
}
