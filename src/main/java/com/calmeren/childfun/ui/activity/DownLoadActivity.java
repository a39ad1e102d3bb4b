/*
 * Shows a dialog-style download progress screen that cannot be closed by touching outside it,
 * driven by broadcasts with action "child.update" whose extras carry downloadedSize and fileSize
 * in bytes. onCreate binds the views, wires the cancel button to the shared
 * DownloadFlags.cancelled flag, and registers the receiver, which onDestroy unregisters. Each
 * broadcast refreshes the megabyte text, the bar and the percentage label. The static instance
 * field holds the most recently created activity for other code.
 */
package com.calmeren.childfun.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calmeren.childfun.R;
import com.calmeren.childfun.util.DownloadFlags;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class DownLoadActivity extends Activity{
    private final String ACTION_NAME = "child.update";
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.tvDialog)
    TextView tvDialog;
    @InjectView(R.id.btCancle)
    Button btCancle;
    @InjectView(R.id.tvBaifeng)
    TextView tvBaifeng;
    DecimalFormat df;

    public static DownLoadActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setFinishOnTouchOutside(false);
        super.onCreate(savedInstanceState);
        instance = this;

        setContentView(R.layout.activity_download);
        setTitle("宝贝去哪升级");
        ButterKnife.inject(this);
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared flag is the only cancel signal here; finish merely closes this
                // screen.
                DownloadFlags.cancelled = true;
                finish();
            }
        });
        // Two decimals, e.g. 1572864 bytes is 1.5 MiB and prints "1.50".
        df = new DecimalFormat("0.00");
        registerBroadcastReceiver();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 注册广播
     */
    public void registerBroadcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 广播接收器，更新下载进度
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            // getLong yields 0 when a key is missing.
            Long downloadedSize = bundle.getLong("downloadedSize");
            Long fileSize = bundle.getLong("fileSize");
            if(action.equals(ACTION_NAME)){
                // For downloadedSize 1048576 and fileSize 5242880 this shows "1.00M / 5.00M".
                tvDialog.setText(df.format(downloadedSize / 1024f / 1024f) + "M" + " / " + df.format(fileSize / 1024f / 1024f) + "M");
                // intValue truncates sizes above Integer.MAX_VALUE.
                progressBar.setMax(fileSize.intValue());//setMax(int max) 设置进度的最大值
                progressBar.setProgress(downloadedSize.intValue());
            }

            // Runs whatever the action and divides by the bar's max, which the branch above set to
            // fileSize: 1048576 of 5242880 gives 104857600 / 5242880 = 20, shown as "20%".
            long percentage = (downloadedSize*100)/progressBar.getMax();
            tvBaifeng.setText(String.valueOf(percentage)+"%");

        }

    };
}
