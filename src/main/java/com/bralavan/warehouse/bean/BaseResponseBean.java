/*
 * Generic envelope whose data and datas fields share one type T.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class BaseResponseBean<T> implements Serializable {

    public String code;
    public T data;
    public T datas;
}
