/*
 * Covers LoginActivity against the server. A user registered by newUser logs in, and the screen
 * closes with the name saved in SessionManager. Bad input is caught on the device with field
 * errors, while a wrong password comes back from the server as a toast. loginRules calls the two
 * validators directly to pin down the accepted lengths and characters.
 */
package com.calmeren.childfun.ui.activity;

import com.calmeren.childfun.AppTestSupport;
import com.calmeren.childfun.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, its error paths and the login input rules.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields and clicks login. Any reply arrives later, so callers wait with waitFor.
     */
    private static void submit(LoginActivity a, String name, String password) {
        a.etUserName.setText(name);
        a.etPassword.setText(password);
        a.btnLogin.performClick();
    }

    @Test
    public void registeredUserLogsInAndScreenCloses() throws Exception {
        String name = newUser();
        LoginActivity a = open();
        submit(a, name, "secret1");
        waitFor(a::isFinishing);
        assertEquals(name, SessionManager.getInstance(a).getUserName());
    }

    @Test
    public void cachedNameBadInputWrongPasswordAndRegisterLink() throws Exception {
        String name = newUser();
        // A name saved before the screen opens is filled into the user name field.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setUserName(name);
        LoginActivity a = open();
        assertEquals(name, a.etUserName.getText().toString());
        // 'ab' breaks the name rule and 'abc' the password rule, so each is rejected with a field
        // error before anything is sent.
        submit(a, "ab", "secret1");
        assertNotNull(a.etUserName.getError());
        submit(a, name, "abc");
        assertNotNull(a.etPassword.getError());
        // 'wrong1' passes both rules, so it reaches the server, whose refusal shows as a toast. By
        // then the earlier field errors have been cleared.
        submit(a, name, "wrong1");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(a.etUserName.getError());
        assertNull(a.etPassword.getError());
        a.btnRegister.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRules() {
        LoginActivity a = open();
        // Accepted names run from 4 to 20 characters: 'abcd' is 4 long, the last one is 20 long,
        // and underscore and hyphen are allowed.
        for (String s : new String[]{"abcd", "A_b-9", "abcdefghij0123456789"}) {
            assertTrue(s, a.validateUserName(s));
        }
        // Rejected: empty, 3 characters, 21 characters, a space, a dot, and non-Latin letters.
        for (String s : new String[]{"", "abc", "abcdefghij0123456789x", "ab cd", "ab.cd", "张三李四"}) {
            assertFalse(s, a.validateUserName(s));
        }
        // A password needs at least 4 characters of any kind, and no upper limit is tested.
        assertFalse(a.validatePassword(""));
        assertFalse(a.validatePassword("abc"));
        assertTrue(a.validatePassword("abcd"));
        assertTrue(a.validatePassword("any length, any char: 密码!"));
    }
}
