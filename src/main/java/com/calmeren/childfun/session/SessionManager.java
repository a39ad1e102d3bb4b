/*
 * Keeps the logged-in user name, a session id and a first-launch flag in the private "session"
 * preferences file, one key each. Every getter reads and every setter writes straight through to
 * the file, so the object itself holds no values.
 */
package com.calmeren.childfun.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 会话信息：登录的用户名、会话号和是否首次启动，保存在 SharedPreferences 里。
 */
public class SessionManager {
    private static final String PREFERENCES = "session";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_SESSION_ID = "sessionId";
    private static final String KEY_FIRST_LAUNCH = "firstLaunch";

    private final SharedPreferences preferences;

    private SessionManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The values live in the preferences, so a fresh wrapper each call sees the same state.
     */
    public static SessionManager getInstance(Context context) {
        return new SessionManager(context);
    }

    public String getUserName() {
        // An unset name reads as the empty string, not null, and DetailActivity sends that as
        // session_user_name.
        return preferences.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        // apply() changes the in-memory value at once and writes the file in the background, so a
        // read right after already sees the new name.
        preferences.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public void setSessionId(String sessionId) {
        preferences.edit().putString(KEY_SESSION_ID, sessionId).apply();
    }

    public boolean isFirstLaunch() {
        // True until setFirstLaunch(false) has been stored, so a fresh install counts as a first
        // launch.
        return preferences.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        preferences.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }
}
