/*
 * One V1 API response envelope; the V1 subscribers branch on success and pass body, code and msg
 * on to listeners.
 */
package com.bralavan.warehouse.subscriber;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseResponseBeanV1<T> implements Serializable {
    public boolean success ;
    public String code ;
    public String msg  ;
    public T body ;
    public ArrayList<Object> errors;
    public T Data;


}
