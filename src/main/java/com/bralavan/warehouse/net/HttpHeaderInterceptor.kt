/*
 * OkHttp interceptor that attaches token headers to every request and, when a request carries the
 * header_extend marker, rewrites its base host to one of several alternate hosts before sending.
 * The marker header is stripped so it never reaches the server, and its first value, lowercased,
 * selects the host. Responses with a status of 500 or above are reported with the request method,
 * URL, code and, if isPlaintext judges it to be text, the request body.
 */
package com.bralavan.warehouse.net

import android.util.Log
import com.alibaba.fastjson.util.IOUtils
import com.tencent.bugly.crashreport.CrashReport
import com.bralavan.warehouse.utils.DkSPUtils
import java.io.EOFException
import java.net.HttpURLConnection
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 网络请求拦截器，添加token请求头，并按扩展头切换请求域名
 */
class HttpHeaderInterceptor : Interceptor {
    companion object {
        /**
         * 自定义扩展头标记
         */
        const val Header_Extend = "header_extend"
        private const val TAG = "HttpHeaderInterceptor"

        /**
         * 检查缓冲区前64字节内的前16个码点是否为可打印文本
         */
        fun isPlaintext(buffer: Buffer): Boolean {
            try {
                val prefix = Buffer()
                // At most 64 bytes are copied: a 10-byte buffer copies all 10, and a 1 KB body
                // copies only its first 64. copyTo leaves the original buffer unread.
                val byteCount = if (buffer.size() < 64) buffer.size() else 64
                buffer.copyTo(prefix, 0, byteCount)
                // Up to 16 code points are checked, and an empty or short prefix ends the loop
                // early and counts as text.
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }
    }

    interface OtherHostTag {
        companion object {
            /**
             * appApi
             */
            const val APP_API = "appapi"

            /**
             * uApi
             */
            const val U_API = "uapi"

            /**
             * vShop
             */
            const val V_SHOP = "vshop"

            /**
             * 证书 API
             */
            const val CERT_API = "certapi"

            /**
             * PAY API
             */
            const val PAY_API = "payapi"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val build = chain.request()
        val katas = build.headers(Header_Extend)
        val response: Response

        if (katas.size > 0) {
            val newBuilder = build.newBuilder()

            newBuilder.removeHeader(Header_Extend)

            val oldUrl = build.url().toString()

            var url: HttpUrl? = HttpUrl.parse(oldUrl)

            // Only the first marker value is used. A value matching none of the tags below leaves
            // the URL unchanged, but the request still takes this two-header branch.
            val urlKey = katas[0].toLowerCase()

            when (urlKey) {
                OtherHostTag.U_API -> {
                    url = HttpUrl.parse(oldUrl.replace("http://base.example", "http://u.example"))
                }
                OtherHostTag.V_SHOP -> {
                    url = HttpUrl.parse(oldUrl.replace("http://base.example", "http://shop.example"))
                }
                OtherHostTag.APP_API -> {
                    url = HttpUrl.parse(oldUrl.replace("http://base.example", "http://app.example"))
                }
                OtherHostTag.CERT_API -> {
                    url = HttpUrl.parse(oldUrl.replace("http://base.example", "http://cert.example"))
                }
                OtherHostTag.PAY_API -> {
                    url = HttpUrl.parse(oldUrl.replace("http://base.example", "http://pay.example"))
                }
            }


            newBuilder.url(url!!)

            val build = newBuilder.build()
            // vUserBaseInfo carries the stored token_bralavan value and token carries the stored
            // token value; an absent preference gives an empty string.
            val tokenOld: String = DkSPUtils.getString("token_bralavan", "")
            Log.i(TAG, "new token length = ${tokenOld.length}")
            Log.i(TAG, "new url = ${build.url()}")
            response = chain.proceed(
                build.newBuilder()
                    .header("vUserBaseInfo", DkSPUtils.getString("token_bralavan", ""))
                    .header("token", DkSPUtils.getString("token", ""))
                    .build())

            // Together the two tests report only codes 500 and above, so 4xx responses are
            // returned without a report.
            if (response.code() != HttpURLConnection.HTTP_OK && response.code() >= 500) {
                Log.e("HttpHeaderInterceptor", " url======:${response.request().url()}=======new code====${response.code()}")

                postCatchException(response)
            }
        } else {
            //old
            val m: String = DkSPUtils.getString("token", "")
            // Requests without the marker keep their URL and get only the token header.
            Log.i(TAG, "old token length = ${m.length}")
            Log.i(TAG, "old url = ${build.url()}")
            response = chain.proceed(
                build.newBuilder()
                    .header("token", m)
                    .build())

            if (response.code() != HttpURLConnection.HTTP_OK && response.code() >= 500) {
                Log.e("HttpHeaderInterceptor", " url======:${response.request().url()}=======old code====${response.code()}")
                postCatchException(response)
            }
        }

        return response
    }

    private fun postCatchException(response: Response) {
        val buffer = Buffer()
        val body: RequestBody? = response.request().body()
        if (null != body) {
            // The request body is written again into a local buffer, and a binary body is cleared
            // so the report shows an empty Body.
            body.writeTo(buffer)
            if (!isPlaintext(buffer)) {
                buffer.clear()
            }
        }

        val m = response.request().method()
        val u = response.request().url().toString()
        val c = response.code()
        // readString drains the buffer, giving for example --> POST <url>  Code:502
        // Body:{"id":1}.
        val catchedException = "--> $m $u  Code:$c  Body:${buffer.readString(IOUtils.UTF8)}"

        CrashReport.postCatchedException(Throwable(catchedException))
    }
}
