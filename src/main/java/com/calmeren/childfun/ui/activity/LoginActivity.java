/*
 * Login screen: a username and password form that is checked locally with a regex and a minimum
 * length, then posted as JSON through the application's Volley queue. onCreate injects the views,
 * wires the click handlers, compiles the username pattern and fills in the cached username, in
 * that order. A successful response stores the returned username in SessionManager and closes the
 * screen. The next time the screen opens, initUserName reads that same value back, so the two
 * share state across visits. Clicks on either text field scroll the form to its bottom after a
 * short delay.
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
import com.calmeren.childfun.session.SessionManager;
import com.calmeren.childfun.api.ApiConfig;
import com.calmeren.childfun.api.ApiJsonRequest;
import com.calmeren.childfun.api.ApiResponseHandler;
import com.calmeren.childfun.util.ActivityLauncher;
import com.calmeren.childfun.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnClickListener {

	@InjectView(R.id.etUserName)
	EditText etUserName;

	@InjectView(R.id.etPassword)
	EditText etPassword;

	@InjectView(R.id.scroll)
	ScrollView scroll;

	@InjectView(R.id.ivFinish)
	ImageView ivFinish;

	@InjectView(R.id.tvTitle)
	TextView tvTitle;

	@InjectView(R.id.ivShare)
	ImageView ivShare;

	@InjectView(R.id.btnLogin)
	Button btnLogin;

	@InjectView(R.id.btnRegister)
	Button btnRegister;

	/**
	 * Stays null until onCreate compiles it, so validateUserName must not run before onCreate.
	 */
	private Pattern pattern; // 验证输入用户名

	/**
	 * Created on the thread that builds the activity, so runnables posted through it run on the UI
	 * thread.
	 */
	private Handler mHandler = new Handler();

	private void initListeners() {
		btnRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(LoginActivity.this, RegisterActivity.class);
				ActivityLauncher.start(LoginActivity.this, i);
			}
		});

		// Hides the keyboard first, then checks the username before the password. Only the first
		// failing field gets an error, and both errors are cleared before the request is sent.
		btnLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				hideSoftKeyboard();

				String userName = etUserName.getText().toString();
				String password = etPassword.getText().toString();

				if (!validateUserName(userName)) {
					etUserName.setError("用户名大于4位小于20位，由字符，数字，下划线组成");
				} else if (!validatePassword(password)) {
					etPassword.setError("密码必须大于4位");
				} else {
					etUserName.setError(null);
					etPassword.setError(null);

					doLogin(userName, password);
				}
			}

		});
	}

	/**
	 * Sends the credentials as a JSON POST. Only the body's data section decides success or a
	 * message. A transport error is toasted, and the screen stays open.
	 */
	final void doLogin(String userName, String password) {
		// JSONObject.put can only throw here for a null key or a non-finite number, so the catch
		// block is not expected to run.
		try {
			JSONObject o = new JSONObject();
			o.put("userName", userName);
			o.put("password", password);

			ApiJsonRequest request = new ApiJsonRequest(Request.Method.POST,
					ApiConfig.LOGIN_URL, o,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							// ApiResponseHandler.onResponse splits the body and calls one of the
							// two methods below, either with the data section or with the error
							// data that carries "msg".
							new ApiResponseHandler() {
								@Override
								public void parseResponseDataSection(
										JSONObject o) {
									// 缓存用户名
									String userName = o.optString("userName");
									SessionManager.getInstance(
											LoginActivity.this).setUserName(
											userName);

									// 收起键盘。
									hideSoftKeyboard();
									// finish comes after setUserName, so the cached name is
									// already saved when this screen closes.
									finish();
								}

								@Override
								public void parseResponseDataSectionError(
										JSONObject o) {
									String message = o.optString("msg");
									Toast.makeText(LoginActivity.this,
											message, Toast.LENGTH_LONG).show();
								}
							}.onResponse(response);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							Toast.makeText(LoginActivity.this, "登录失败，请重试",
									Toast.LENGTH_LONG).show();
						}
					});
			// Nothing is sent until the request is added to the shared queue. Listeners then run
			// later, possibly after the user has left the screen.
			ChildFunApplication application = (ChildFunApplication) getApplication();
			application.getRequestQueue().add(request);
		} catch (JSONException e) {
			// ignore the exception
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏键盘
	 */
	final void hideSoftKeyboard() {
		// If no view has focus, no window token is available and the keyboard is left as it is.
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Prefills the field only when a non-empty name was cached by an earlier successful login.
	 */
	private void initUserName() {
		SessionManager sessionManager = SessionManager.getInstance(this);
		String cachedUserName = sessionManager.getUserName();
		if (!StringUtils.isEmpty(cachedUserName))
			etUserName.setText(cachedUserName);
	}

	/**
	 * Counts characters only. For example "abc" fails with 3, and "abcd" passes with 4.
	 */
	final boolean validatePassword(String password) {
		return !StringUtils.isEmpty(password) && password.length() >= 4;
	}

	final boolean validateUserName(String userName) {
		if (StringUtils.isEmpty(userName))
			return false;
		// matches() must cover the whole string, as the ^ and $ anchors also demand. So "user_01"
		// passes, while "ab" fails on length and "a b c d" fails on the space.
		Matcher matcher = pattern.matcher(userName);
		return matcher.matches();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature only works before the content view is set, so it must stay above
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Fills the @InjectView fields. Every use of those fields below depends on this call
		// coming first.
		ButterKnife.inject(this);

		ivFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideSoftKeyboard();
				finish();
			}
		});
		tvTitle.setText("登录");
		ivShare.setVisibility(View.GONE);
		initListeners();
		// Allows 4 to 20 ASCII letters, digits, underscores or hyphens.
		pattern = Pattern.compile("^[a-zA-Z0-9_-]{4,20}$");
		initUserName();

		etUserName.setOnClickListener(this);
		etPassword.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// The scroll to the bottom runs 100 ms after the tap, not inside the click itself.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				scroll.fullScroll(ScrollView.FOCUS_DOWN);
			}
		}, 100);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Kept paired with the onResume call so the analytics library sees this screen's sessions.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
