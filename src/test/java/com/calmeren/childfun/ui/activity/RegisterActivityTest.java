/*
 * Exercises RegisterActivity through its form: a fresh name registers, closes the screen and opens
 * login, and the same credentials then log in through api/login. Bad input is flagged on the
 * fields. A taken name, a reply carrying only a msg and a dead network each end in a toast and
 * leave the screen open. The three validation methods are also called directly against tables of
 * accepted and rejected strings.
 */
package com.calmeren.childfun.ui.activity;

import com.android.volley.NetworkResponse;
import com.calmeren.childfun.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration, its refusal, error-envelope and failure paths and the register input rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTestSupport {

    /**
     * Runs the full create-start-resume cycle so the form's views and click listeners are ready.
     */
    private static RegisterActivity open() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private static void submit(RegisterActivity a, String name, String p1, String p2) {
        a.etUserName.setText(name);
        a.etPassword.setText(p1);
        a.etPassword2.setText(p2);
        a.btnRegister.performClick();
    }

    /**
     * Base-36 nanotime gives a name unused by earlier runs against the same server, led by a
     * letter; e.g. 1234567 is qglj in base 36, giving rqglj.
     */
    private static String freshName() {
        return "r" + Long.toString(System.nanoTime(), 36);
    }

    @Test
    public void newNameRegistersAndOpensLogin() throws Exception {
        String name = freshName();
        RegisterActivity a = open();
        submit(a, name, "pass_1", "pass_1");
        waitFor(a::isFinishing);
        assertEquals("注册成功, 请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A successful login with the new name shows the account exists on the server side.
        assertEquals(1, post("api/login", "{\"userName\":\"" + name + "\",\"password\":\"pass_1\"}").getInt("success"));
    }

    @Test
    public void badInputTakenNameAndNetworkFailure() throws Exception {
        RegisterActivity a = open();
        // A three-character name fails the name rule, so the error lands on the user name field.
        submit(a, "ab", "pass_1", "pass_1");
        assertNotNull(a.etUserName.getError());
        submit(a, "abcd", "pass_1", "pass_2");
        assertNotNull(a.etPassword2.getError());
        // The name returned by newUser() must be refused as already taken.
        submit(a, newUser(), "pass_1", "pass_1");
        waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));

        // Every request now gets a reply holding only msg, and the activity must show that text as
        // its toast.
        useNetwork(request -> new NetworkResponse("{\"msg\":\"server busy\"}".getBytes()));
        submit(a, freshName(), "pass_1", "pass_1");
        waitFor(() -> "server busy".equals(ShadowToast.getTextOfLatestToast()));

        goOffline();
        submit(a, freshName(), "pass_1", "pass_1");
        waitFor(() -> "注册失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // None of the failures may close the screen.
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerRules() {
        RegisterActivity a = open();
        // Each string is checked against both validators because they share one accepted set: 4 to
        // 20 letters, digits, underscores or hyphens, so abcd and a 20-character string pass while
        // abc, 21 characters, spaces, dots and Chinese characters fail.
        for (String s : new String[]{"abcd", "A_b-9", "abcdefghij0123456789"}) {
            assertTrue(s, a.validateUserName(s));
            assertTrue(s, a.validatePassword(s));
        }
        for (String s : new String[]{"", "abc", "abcdefghij0123456789x", "ab cd", "ab.cd", "张三李四"}) {
            assertFalse(s, a.validateUserName(s));
            assertFalse(s, a.validatePassword(s));
        }
        assertTrue(a.validatePasswordEqual("pass_1", "pass_1"));
        assertFalse(a.validatePasswordEqual("pass_1", "Pass_1"));
        // Two empty passwords do not count as equal, even though they match.
        assertFalse(a.validatePasswordEqual("", ""));
    }
}
