/*
 * Shows a sign-up form with a user name and a password typed twice, checks them on the device,
 * then posts them to the registration endpoint. The register button checks the name, then the
 * password, then the match, and marks only the first field that fails. Only when all three pass
 * does doRegister build a JSON body and queue a Volley POST. A reply whose success value is
 * nonzero opens the login screen with the user name and closes this one. Failures and network
 * errors only show a toast.
 */
package com.calmeren.childfun.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calmeren.childfun.ChildFunApplication;
import com.calmeren.childfun.R;
import com.calmeren.childfun.api.ApiConfig;
import com.calmeren.childfun.api.ApiJsonRequest;
import com.calmeren.childfun.util.ActivityLauncher;
import com.calmeren.childfun.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends Activity implements View.OnClickListener {

    @InjectView(R.id.etUserName)
    EditText etUserName;
    @InjectView(R.id.etPassword)
    EditText etPassword;
    @InjectView(R.id.etPassword2)
    EditText etPassword2;
    @InjectView(R.id.scroll)
    ScrollView scroll;
    @InjectView(R.id.ivFinish)
    ImageView ivFinish;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.ivShare)
    ImageView ivShare;
    @InjectView(R.id.btnRegister)
    Button btnRegister;
    private Handler mHandler = new Handler();//监控软键盘弹出后自动滚动

    /**
     * The body carries the keys userName and newPassword. The listeners run later, after the
     * reply; userName is final so the success path can still pass it on.
     */
    final void doRegister(final String userName, String password) {

        try {
            JSONObject js = new JSONObject();
            js.put("userName", userName);
            js.put("newPassword", password);
            ApiJsonRequest apijr = new ApiJsonRequest(Request.Method.POST, ApiConfig.registerUrl, js, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // optInt yields 0 when "success" is missing, so a reply without that key is
                    // shown as a failure with its "msg" text. A reply without "ResultBody", such
                    // as an error envelope, is read as its own body.
                    JSONObject result = response.optJSONObject("ResultBody");
                    if (result == null) {
                        result = response;
                    }
                    if (result.optInt("success") == 0) {
                        Toast.makeText(RegisterActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RegisterActivity.this,
                                "注册成功, 请登录", Toast.LENGTH_SHORT).show();
                        // The login screen receives the user name under the extra key userName.
                        Intent i = new Intent();
                        i.putExtra("userName", userName);
                        i.setClass(RegisterActivity.this,LoginActivity.class);
                        ActivityLauncher.start(RegisterActivity.this,i);
                        finish();//退出注册页面
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(RegisterActivity.this,
                            "注册失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });

            // The request only runs once it is added to the shared queue. The method returns at
            // once, and the outcome arrives in one of the two listeners.
            ChildFunApplication.appManager.getRequestQueue().add(apijr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * getCurrentFocus returns null when no view in the window has focus, and then there is no
     * keyboard to hide.
     */
    final void hideSoftKeyboard() {
        //隐藏软键盘
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm
                    = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Compiled in onCreate, so both validators that use it need onCreate to have run first.
     */
    private Pattern pattern;
    /**
     * Empty input fails before the pattern is tried; otherwise the whole string must match. For
     * example "ab_1" (4 characters) passes, while "abc" (too short) or "a b c" (spaces) fails.
     */
    final boolean validatePassword(String password) {
        if (StringUtils.isEmpty(password)) {
            return false;
        }
        return pattern.matcher(password).matches();
    }

    /**
     * True only when both strings are non-empty and exactly equal, case included: "Abc1" and
     * "abc1" do not match.
     */
    final boolean validatePasswordEqual(String password1, String password2) {
        if (!StringUtils.isEmpty(password1) && !StringUtils.isEmpty(password2)) {
            if (password1.equals(password2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same pattern as the password check, so names share the same length range and
     * character set.
     */
    final boolean validateUserName(String userName) {
        if (StringUtils.isEmpty(userName)) {
            return false;
        }
        return pattern.matcher(userName).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, hence this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Fills the @InjectView fields; every use of them below depends on this running after
        // setContentView.
        ButterKnife.inject(this);

        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("注册");
        ivShare.setVisibility(View.GONE);
        //用户名和密码为大小字母或者数字，或者下划线、连字符，组成的4-20位字符串
        pattern = Pattern.compile("^[a-zA-Z0-9_-]{4,20}$");
        etUserName.setOnClickListener(this);//点击输入框后自动滚动
        etPassword.setOnClickListener(this);
        etPassword2.setOnClickListener(this);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();   //隐藏软键盘
                String userName = etUserName.getText().toString();
                String password = etPassword.getText().toString();
                String password1 = etPassword2.getText().toString();

                // Checks stop at the first failure, so after a bad name the password fields are
                // not examined on this tap.
                if (!validateUserName(userName)) {
                    etUserName.setError("用户名大于4位小于20位，由字符，数字，下划线组成");
                    return;
                }

                if (!validatePassword(password)) {
                    etPassword.setError("密码大于4位小于20位，由字符，数字，下划线组成");
                    return;
                }

                if (!validatePasswordEqual(password, password1)) {
                    etPassword2.setError("与上一次输入的密码不一致");
                    return;
                }

                // The errors are cleared together only after all three checks pass, just before
                // sending.
                etUserName.setError(null);
                etPassword.setError(null);
                etPassword2.setError(null);

                doRegister(userName, password);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The scroll is posted to run 100 ms later rather than at once. Each tap posts another
        // run, and earlier ones are not removed.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_DOWN);//滚动到最底部
            }
        }, 100);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the analytics agent in the matching lifecycle calls.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
