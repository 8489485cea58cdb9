/*
 * Supplies OSS federation credentials by building a new OSSFederationToken from the public ak, sk,
 * token and expiration fields on every request. Callers therefore assign those fields before the
 * SDK asks.
 */
package com.bralavan.warehouse.utils

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken

class STSGetter : OSSFederationCredentialProvider() {
    private var ossFederationToken //密钥
            : OSSFederationToken? = null

    // 账号金钥
    var ak = "YOUR_ACCESS_KEY_ID"
    var sk = "YOUR_ACCESS_KEY_SECRET"
    var token = ""
    var expiration = ""
    override fun getFederationToken(): OSSFederationToken {
        return OSSFederationToken(ak, sk, token, expiration)
    }
}
