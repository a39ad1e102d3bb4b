/*
 * Tests MainPresenter's paging over a user's favourites list and ApiResponseHandler's split on the
 * success flag. Ui counts update and error callbacks, and load waits until their sum grows, so
 * each load call covers one request. The first test adds 25 favourites and expects three loads to
 * fill 25 items and mark the last page. It then checks an empty list, a reply with no list and a
 * path the server does not serve.
 */
package com.calmeren.childfun.ui.presenter;

import android.content.Context;

import com.calmeren.childfun.AppTestSupport;
import com.calmeren.childfun.api.ApiConfig;
import com.calmeren.childfun.api.ApiResponseHandler;
import com.calmeren.childfun.session.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules under jobs 5, 7, 9 and 13: MainPresenter's paging and last page, and ApiResponseHandler's branches.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest extends AppTestSupport {

    /**
     * Counts callbacks only; the presenter and flags passed in are ignored.
     */
    static class Ui implements MainPresenter.IUpdateUI {
        int updates;
        int errors;

        public void update(MainPresenter mp, boolean isUp, boolean isBottom) {
            updates++;
        }

        public void error(MainPresenter mp, boolean isUp, boolean isBottom) {
            errors++;
        }
    }

    final Context app = RuntimeEnvironment.getApplication();

    /**
     * The callback total is taken before the request, so the wait ends on this request's callback
     * and not an earlier one.
     */
    Ui load(MainPresenter p, Ui ui, String url) throws Exception {
        int calls = ui.updates + ui.errors;
        // Only the context and URL vary here; both flags are false and the remaining strings are
        // empty.
        p.loadData(app, false, false, url, "", "", "");
        waitFor(() -> ui.updates + ui.errors > calls);
        return ui;
    }

    @Test
    public void pagesFollowTheRecordCountAndFailuresAreErrors() throws Exception {
        String user = newUser();
        // Each id is sent wrapped in single quotes inside the JSON string, e.g. id 7 goes out as
        // "'7'".
        for (int id = 1; id <= 25; id++) {
            post("api/favourite", "{\"id\":\"'" + id + "'\",\"session_user_name\":\"" + user + "\",\"method\":\"add\"}");
        }
        SessionManager.getInstance(app).setUserName(user);
        Ui ui = new Ui();
        MainPresenter p = new MainPresenter(ui);
        // 25 records span three pages; isLastPage must stay false before each load and turn true
        // only after the third.
        for (int page = 1; page <= 3; page++) {
            assertFalse(p.isLastPage());
            load(p, ui, ApiConfig.FAVOURITE_LIST_URL);
        }
        assertTrue(p.isLastPage());
        assertEquals(25, p.getDataList().size());
        assertEquals(0, ui.errors);

        SessionManager.getInstance(app).setUserName(newUser());
        // A new user has no favourites: the one reply counts as an update and the presenter is
        // already on its last page.
        MainPresenter none = new MainPresenter(new Ui());
        assertEquals(1, load(none, (Ui) none.updateUI, ApiConfig.FAVOURITE_LIST_URL).updates);
        assertTrue(none.isLastPage());

        MainPresenter noList = new MainPresenter(new Ui());
        // The version reply has no list, which gives one update and one error and adds nothing to
        // the data list.
        Ui seen = load(noList, (Ui) noList.updateUI, ApiConfig.VERSION_URL);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(seen.updates, seen.errors));
        assertTrue(noList.getDataList().isEmpty());

        MainPresenter lost = new MainPresenter(new Ui());
        // A path the server does not serve yields only an error, and currentPage reads 1
        // afterwards.
        assertEquals(1, load(lost, (Ui) lost.updateUI, ApiConfig.BASE_URL + "api/none").errors);
        assertEquals(1, lost.currentPage);
    }

    @Test
    public void handlerSplitsOnSuccess() throws Exception {
        List<String> seen = new ArrayList<String>();
        ApiResponseHandler handler = new ApiResponseHandler() {
            public void parseResponseDataSection(JSONObject o) {
                seen.add("data " + o.optString("msg"));
            }

            public void parseResponseDataSectionError(JSONObject o) {
                seen.add("error " + o.optString("msg"));
            }
        };
        // Replies are routed by ResultBody.success: 1 goes to the data parser, 0 to the error
        // parser, and a reply with no ResultBody goes to the error parser with an empty msg, as
        // "error " shows.
        handler.onResponse(new JSONObject("{ResultBody:{success:1,msg:a}}"));
        handler.onResponse(new JSONObject("{ResultBody:{success:0,msg:b}}"));
        handler.onResponse(new JSONObject("{success:1,msg:c}"));
        assertEquals(Arrays.asList("data a", "error b", "error "), seen);
    }
}
