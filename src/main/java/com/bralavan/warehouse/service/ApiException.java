/*
 * Turns a failed V1 response into an unchecked exception, with the response's msg as the message
 * and its code in errorCode.
 */
package com.bralavan.warehouse.service;

import com.bralavan.warehouse.subscriber.BaseResponseBeanV1;

/*服务运行中抛出的异常*/
public class ApiException extends RuntimeException {

    public String errorCode;

    /**
     * The response must be non-null, because msg and code are read from it directly.
     */
    public ApiException(BaseResponseBeanV1 resultException) {
        super(getErrorDesc(resultException));
        errorCode = resultException.code;
    }

    private static String getErrorDesc(BaseResponseBeanV1 resultException) {
        return resultException.msg;
    }
}
