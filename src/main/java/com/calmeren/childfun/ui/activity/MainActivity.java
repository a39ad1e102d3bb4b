/*
 * Main screen: a three-tab host that, on creation, also sets up the map manager once per
 * application, registers as a location listener and asks the server whether a newer version
 * exists. If it does, a dialog offers the update. Accepting starts a download with this activity
 * as callback and opens DownLoadActivity. When the download completes, that screen is closed and
 * the APK is installed only if its package name and signatures match this app. The back key is
 * used for a press-twice-to-exit flow.
 */
package com.calmeren.childfun.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mapapi.BMapManager;
import com.calmeren.childfun.ChildFunApplication;
import com.calmeren.childfun.LocationChangeListener;
import com.calmeren.childfun.R;
import com.calmeren.childfun.api.ApiConfig;
import com.calmeren.childfun.api.ApiJsonRequest;
import com.calmeren.childfun.api.ApiResponseHandler;
import com.calmeren.childfun.util.ActivityLauncher;
import com.calmeren.childfun.util.ApkInstaller;
import com.calmeren.childfun.util.StringUtils;
import com.calmeren.childfun.util.download.DownloadCallback;
import com.calmeren.childfun.util.download.DownloadInfo;
import com.calmeren.childfun.ui.fragment.MainFragment;
import com.calmeren.childfun.ui.fragment.NearFragment;
import com.calmeren.childfun.ui.fragment.UserProfileFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements
		LocationChangeListener, DownloadCallback {

	@InjectView(android.R.id.tabhost)
	FragmentTabHost tabhost;

	/**
	 * Static and volatile because the Timer thread resets it while the UI thread reads it, and it
	 * is shared by every instance.
	 */
	static volatile Boolean isExit = false;

	private void checkVersion() {
		JSONObject o = new JSONObject();
		try {
			int versionCode = ActivityLauncher.getVersionCode(this);
			// The version code is sent as a string in the body and again as a query parameter on
			// the URL.
			o.put("versionCode", "" + versionCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ApiJsonRequest request = new ApiJsonRequest(Request.Method.POST,
				ApiConfig.VERSION_URL
						+ "?versionCode="
						+ ActivityLauncher.getVersionCode(MainActivity.this),
				o, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						new ApiResponseHandler() {
							@Override
							public void parseResponseDataSection(JSONObject o) {
								int hasNewVersion = o.optInt("hasNewVersion", 0);
								if (1 == hasNewVersion) {
									final String downloadUrl = o.optString(
											"downloadUrl", "");
									String versionDescription = o.optString(
											"description", "优化更新");
									String versionCode = o.optString(
											"versionCode", "v1.0.3更新");

									// Puts dots after the first and second characters, so "103"
									// becomes "1.0.3". A value shorter than two characters makes
									// substring throw StringIndexOutOfBoundsException.
									String versionName = versionCode
											.substring(0, 1)
											+ "."
											+ versionCode.substring(1, 2)
											+ "."
											+ versionCode.substring(2,
													versionCode.length());

									// 提示用户有新版本
									if (!StringUtils.isEmpty(downloadUrl)) {
										AlertDialog.Builder b = new AlertDialog.Builder(
												MainActivity.this);
										b.setMessage(versionName);
										b.setTitle(versionDescription);
										b.setPositiveButton(R.string.yes,
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														// 更新
														ApkInstaller.download(
																MainActivity.this,
																downloadUrl,
																MainActivity.this);
														Intent i = new Intent();
														i.setClass(
																MainActivity.this,
																DownLoadActivity.class);
														startActivity(i);
													}
												});
										b.setNegativeButton(R.string.no,
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.dismiss();
													}
												});
										b.show();
									}
								}
							}
						}.onResponse(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Any transport error, not only an up-to-date answer, produces this toast.
						error.printStackTrace();
						Toast.makeText(MainActivity.this, "已经是最新版本",
								Toast.LENGTH_LONG).show();
					}
				});
		// Uses the static appManager's queue, unlike LoginActivity, which gets its queue from
		// getApplication().
		ChildFunApplication.appManager.getRequestQueue().add(request);
	}

	/**
	 * The first back press sets isExit and schedules its reset after 2000 ms. A second press
	 * inside that window finishes the activity and ends the process with System.exit(0).
	 */
	private void exitBy2Click() {
		Timer tExit = null;
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

		} else {
			finish();
			System.exit(0);
		}
	} // 双击退出系统

	private void initTabs() {
		// Looks the host up again even though ButterKnife.inject has already assigned it. setup
		// must come before any addTab.
		tabhost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

		// tab1
		View indicatorSp1 = getLayoutInflater().inflate(
				R.layout.tab_indicator_home, null);
		// tab2
		View indicatorSp2 = getLayoutInflater().inflate(
				R.layout.tab_indicator_near, null);
		// tab3
		View indicatorSp3 = getLayoutInflater().inflate(
				R.layout.tab_indicator_me, null);

		// The tab tags also act as lookup keys, and onOptionsItemSelected selects "我的" by this
		// exact string.
		tabhost.addTab(tabhost.newTabSpec("首页").setIndicator(indicatorSp1),
				MainFragment.class, null);

		tabhost.addTab(tabhost.newTabSpec("附近").setIndicator(indicatorSp2),
				NearFragment.class, null);

		tabhost.addTab(tabhost.newTabSpec("我的").setIndicator(indicatorSp3),
				UserProfileFragment.class, null);

		tabhost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
	}

	@Override
	public void locationChange() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ChildFunApplication application = (ChildFunApplication) this
				.getApplication();
		// The null check means the map manager is created and initialised only once per
		// application, not once per activity.
		if (application.mapManager == null) {
			application.mapManager = new BMapManager(this);
			application.mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		}

		// Paired with removeListener in onDestroy, so the application stops holding this activity
		// once it is destroyed.
		ChildFunApplication.appManager.addListener(this);

		setContentView(R.layout.activity_main);

		ButterKnife.inject(this);

		// useCustomLogin runs after injection and before the version check and tab setup.
		useCustomLogin();

		checkVersion();

		initTabs();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ChildFunApplication.appManager.removeListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDownloadComplete(DownloadInfo downloadInfo) {
		// Reads DownLoadActivity's static instance without a null check, so that screen is
		// expected to be open when the download ends.
		DownLoadActivity.instance.finish();
		if (downloadInfo != null
				&& !StringUtils.isEmpty(downloadInfo.getFileName())) {
			File file = new File(downloadInfo.getFilePath());
			// The file must both exist and pass the signature check before the installer is
			// called.
			if (file.exists() && isSignedAsThisApp(file)) {
				ApkInstaller.install(this, file);
			}
		}
	}

	/**
	 * Returns false if the archive cannot be parsed, has no signatures, or names a different
	 * package. Otherwise it compares signatures with the installed app.
	 */
	private boolean isSignedAsThisApp(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo own = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Arrays.equals compares element by element in order, so both the count and the order
			// of signatures must match.
			return Arrays.equals(own.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public void onDownloadFail() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, back included, returns false, and super.onKeyDown is never called.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
		}
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Selects the profile tab by the tag given in initTabs.
			tabhost.setCurrentTabByTag("我的");
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Kept paired with onResume for the analytics library.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Empty here and protected. onCreate calls it after view injection.
	 */
	protected void useCustomLogin() {

	}

}
