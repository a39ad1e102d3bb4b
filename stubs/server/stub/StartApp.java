/*
 * The README's start: runs the app under Robolectric against StandInServer, from the launcher
 * ShowPictureActivity on to MainActivity, and prints what the home tab shows. Run it with
 * mvn test -Dtest=StartApp; it is not one of the tests.
 */
package stub;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calmeren.childfun.R;
import com.calmeren.childfun.model.PlaceItem;
import com.calmeren.childfun.session.SessionManager;
import com.calmeren.childfun.ui.activity.MainActivity;
import com.calmeren.childfun.ui.activity.ShowPictureActivity;
import com.calmeren.childfun.ui.adapter.SceneAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        StandInServer.start();
        System.out.println("stand-in server at " + StandInServer.baseUrl());
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunch(false);
        ShowPictureActivity splash = Robolectric.buildActivity(ShowPictureActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash opened " + next.getComponent().getShortClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("tabs: 首页 / 附近 / 我的, showing " + ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        RecyclerView list = null;
        TextView weather = (TextView) main.findViewById(R.id.tvWh);
        for (int i = 0; i < 500 && (list == null || list.getAdapter().getItemCount() == 0 || weather.length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            list = (RecyclerView) main.findViewById(R.id.rvFeed);
        }
        System.out.println("weather: " + weather.getText());
        for (PlaceItem item : ((SceneAdapter) list.getAdapter()).getList()) {
            System.out.println("推荐: " + item.name + "  " + item.address);
        }
    }
}
