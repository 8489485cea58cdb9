/*
 * Runs HttpHeaderInterceptor inside a real OkHttpClient. A second interceptor records the request
 * the first one passed on and answers 200 without any network. Both tokens are stored in DkSPUtils
 * before each test. Each case then compares the recorded URL and headers: a known tag picks the
 * host, and any tag adds vUserBaseInfo and is itself removed. An untagged request keeps its host
 * and gets only the member token.
 */
package com.bralavan.warehouse.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bralavan.warehouse.utils.DkSPUtils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The header interceptor of every request: host swap by the header_extend tag, and the token headers. */
@RunWith(RobolectricTestRunner.class)
public class HttpHeaderInterceptorTest {
    /**
     * Set by the capturing interceptor on each call and read back after the call returns.
     */
    private Request sent;

    @Before
    public void storeTokens() {
        DkSPUtils.saveString("token", "member-token");
        DkSPUtils.saveString("token_bralavan", "exchanged-token");
    }

    /**
     * A new client per call puts the interceptor under test first and the capture after it, so
     * sent is exactly what it handed on. The canned response sets request, protocol, code and
     * message, which OkHttp needs to build it.
     */
    private Request send(Request request) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(null, "{}")).build();
                }).build();
        // Closing the response releases its body.
        client.newCall(request).execute().close();
        return sent;
    }

    @Test
    public void taggedRequestGoesToItsHostWithBothTokens() throws IOException {
        String[][] hosts = {{"uapi", "u.example"}, {"VSHOP", "shop.example"}, {"appapi", "app.example"},
                {"certapi", "cert.example"}, {"payapi", "pay.example"}};
        for (String[] tagAndHost : hosts) {
            // Path and query must survive the host swap: v1/member/info?page=2 stays as it is.
            Request r = send(new Request.Builder().url("http://base.example/v1/member/info?page=2")
                    .header(HttpHeaderInterceptor.Header_Extend, tagAndHost[0]).build());
            // Only the host changes; the scheme stays http.
            assertEquals("http://" + tagAndHost[1] + "/v1/member/info?page=2", r.url().toString());
            // The tag header is stripped before the request goes on.
            assertNull(r.header(HttpHeaderInterceptor.Header_Extend));
            assertEquals("member-token", r.header("token"));
            assertEquals("exchanged-token", r.header("vUserBaseInfo"));
        }
    }

    @Test
    public void unknownTagKeepsHostButStillSendsBothTokens() throws IOException {
        // uniapi matches no host, so the URL is unchanged, yet the tagged request still gets
        // vUserBaseInfo.
        Request r = send(new Request.Builder().url("http://base.example/v1/myEnsure/ensure/count")
                .header(HttpHeaderInterceptor.Header_Extend, "uniapi").build());
        assertEquals("base.example", r.url().host());
        assertNull(r.header(HttpHeaderInterceptor.Header_Extend));
        assertEquals("exchanged-token", r.header("vUserBaseInfo"));
    }

    @Test
    public void untaggedRequestKeepsHostAndSendsOnlyTheMemberToken() throws IOException {
        Request r = send(new Request.Builder().url("http://base.example/category/list").build());
        assertEquals("base.example", r.url().host());
        assertEquals("member-token", r.header("token"));
        // Without a tag, only the member token is added.
        assertNull(r.header("vUserBaseInfo"));
    }
}
