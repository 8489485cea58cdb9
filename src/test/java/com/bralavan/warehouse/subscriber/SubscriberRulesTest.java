/*
 * Drives each subscriber directly through onNext or onError, with no network, and records each
 * listener callback in the shared calls list, so a test can assert the exact callbacks and their
 * order. The setup gives every test a fresh activity and a stored "token" value, which lets a test
 * see whether an answer cleared the login. The V1 subscriber is judged on its success flag and the
 * 401 code, the plain subscriber on its code string, and MyNewSubscriber on the type of error it
 * receives.
 */
package com.bralavan.warehouse.subscriber;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bralavan.warehouse.bean.BaseResponseBean;
import com.bralavan.warehouse.ui.NetworkErrorActivity;
import com.bralavan.warehouse.utils.DkSPUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** How the subscribers turn an answer into success, failure, a lost login or the network screen. */
@RunWith(RobolectricTestRunner.class)
public class SubscriberRulesTest {
    /**
     * Each listener appends one line per callback, and the tests compare the whole list, so an
     * extra callback fails a test as surely as a missing one.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void loggedIn() {
        // The subscribers take an activity as their first argument, and the network-error test
        // reads the activity this one started next.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DkSPUtils.saveString("token", "member-token");
    }

    /**
     * The message is always "msg", so failure lines read "failure <body> <code> msg", for example
     * "failure b 200 msg".
     */
    private static <T> BaseResponseBeanV1<T> v1(boolean success, String code, T body) {
        BaseResponseBeanV1<T> r = new BaseResponseBeanV1<>();
        r.success = success;
        r.code = code;
        r.msg = "msg";
        r.body = body;
        return r;
    }

    /**
     * showMessage is passed on to the subscriber; success lines carry the bean and code, failure
     * lines also carry the message.
     */
    private DkSubscriberV1<String> v1Subscriber(boolean showMessage) {
        return new DkSubscriberV1<>(activity, getClass(), false, showMessage, new DkListenerV1<String>() {
            @Override
            public void onSuccess(String bean, String code, String msg) {
                calls.add("success " + bean + " " + code);
            }

            @Override
            public void onFailure(String datas, String code, String msg) {
                calls.add("failure " + datas + " " + code + " " + msg);
            }
        });
    }

    @Test
    public void v1AnswersAreJudgedByTheSuccessFlagNotTheCode() {
        // Code "500" with success true still succeeds and "200" with success false still fails,
        // and neither answer touches the stored token.
        v1Subscriber(true).onNext(v1(true, "500", "a"));
        v1Subscriber(true).onNext(v1(false, "200", "b"));
        assertEquals(List.of("success a 500", "failure b 200 msg"), calls);
        assertEquals("member-token", DkSPUtils.getString("token", ""));
    }

    @Test
    public void v1UnauthorisedClearsTheLoginAndReportsUnlessMessagesAreOff() {
        // A 401 clears the token to "" and still reports the failure; with showMessage false the
        // token is cleared again but nothing is recorded, so calls keeps its single entry.
        v1Subscriber(true).onNext(v1(false, "401", null));
        assertEquals("", DkSPUtils.getString("token", ""));
        assertEquals(List.of("failure null 401 msg"), calls);

        DkSPUtils.saveString("token", "member-token");
        v1Subscriber(false).onNext(v1(false, "401", null));
        assertEquals("", DkSPUtils.getString("token", ""));
        assertEquals(1, calls.size());
    }

    @Test
    public void v1UnauthorisedStillEndsTheRequest() {
        // This constructor has no showMessage argument; after a 401 the failure is reported first
        // and onFinish still runs after it.
        new DkSubscriberV1<String>(activity, getClass(), false, new DkListenerV1<String>() {
            @Override
            public void onSuccess(String bean, String code, String msg) {
            }

            @Override
            public void onFailure(String datas, String code, String msg) {
                calls.add("failure " + code);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        }).onNext(v1(false, "401", null));
        assertEquals(List.of("failure 401", "finish"), calls);
    }

    @Test
    public void codeAnswersSucceedOnlyOn200AndLoseTheLoginOn401() {
        DkListener<String> listener = new DkListener<String>() {
            @Override
            public void onSuccess(String bean) {
                calls.add("success " + bean);
            }

            @Override
            public void onFailure(String datas) {
                calls.add("failure " + datas);
            }
        };
        // One listener sees three answers in turn: only "200" succeeds, while "500" and "401" fail
        // with their datas, and after the 401 answer the stored token is empty.
        for (String code : new String[]{"200", "500", "401"}) {
            BaseResponseBean<String> r = new BaseResponseBean<>();
            r.code = code;
            r.datas = "d" + code;
            new DkSubscriber<>(activity, getClass(), false, listener).onNext(r);
        }
        assertEquals(List.of("success d200", "failure d500", "failure d401"), calls);
        assertEquals("", DkSPUtils.getString("token", ""));
    }

    @Test
    public void anUnknownHostOpensTheNetworkErrorScreen() {
        // The test checks that an UnknownHostException passed to onError starts
        // NetworkErrorActivity from the given activity, which Robolectric records as the next
        // started activity.
        new MyNewSubscriber<>(activity, false, new MyNewListener<String>() {
            @Override
            public void onComplete(String bean) {
            }
        }).onError(new UnknownHostException("base.example"));
        assertEquals(NetworkErrorActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
