package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

/**
 * Response wrapper like BaseExtDataBean without ExtData. Java callers read the public fields
 * (result.Success, result.Data) as well as the getters.
 */
public class BaseUpdateDataBean<T> implements Serializable {
    public T Data;
    public Boolean Success;
    public String Message;

    public T getData() {
        return Data;
    }

    public Boolean getSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }
}
