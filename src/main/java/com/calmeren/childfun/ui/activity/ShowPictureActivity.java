/*
 * Acts as a launch screen. On the first launch, as recorded by SessionManager, it clears the flag
 * and goes straight to the guide screen. Otherwise it waits two seconds, then closes itself and
 * opens the main screen with a fade. The back key is swallowed, so the wait cannot be cut short
 * that way.
 */
package com.calmeren.childfun.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.calmeren.childfun.R;
import com.calmeren.childfun.session.SessionManager;

public class ShowPictureActivity extends Activity {
    DisplayImageOptions options;
    private Handler handler = new Handler();

    private void showPic() {
        // The runnable finishes this screen before starting the main one, and the fade applies to
        // that start.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowPictureActivity.this.finish();
                Intent intent = new Intent(ShowPictureActivity.this, MainActivity.class);
                ShowPictureActivity.this.startActivity(intent);
                ShowPictureActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture);
        ButterKnife.inject(this);
        if (SessionManager.getInstance(this).isFirstLaunch()) {
            // The flag is cleared before the guide opens, so later launches take the timed path.
            SessionManager.getInstance(this).setFirstLaunch(false);
            startActivity(new Intent(this, GuideActivity.class));
            overridePendingTransition(R.anim.fade, R.anim.hold);
            finish();

        } else {

            showPic();
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen destroyed during the delay, e.g. to be recreated, leaves no switch pending.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back does nothing on this screen; other keys
        // keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
