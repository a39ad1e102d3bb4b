/*
 * Loads place lists page by page from the server and collects them in one list, reporting each
 * outcome through IUpdateUI. currentPage is the next page to request; loadData posts it with a
 * page size of 10, the operation and scene filters, the session user name and the device location.
 * On success the presenter advances currentPage, derives the total page count from the record
 * count, parses the items into PlaceItem objects and appends them. A missing list, a parse failure
 * or a network error calls error. To reload from the start, the caller calls setCurrentPage and
 * clearList before loadData.
 */
package com.calmeren.childfun.ui.presenter;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calmeren.childfun.ChildFunApplication;
import com.calmeren.childfun.model.PlaceItem;
import com.calmeren.childfun.api.ApiConfig;
import com.calmeren.childfun.api.ApiJsonRequest;
import com.calmeren.childfun.api.ApiResponseHandler;
import com.calmeren.childfun.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter {

    /**
     * Page size sent with each request and used to turn the record count into a page count.
     */
    private static final int pageSize = 10;

    /**
     * Pages accumulate here across loads; only clearList empties it.
     */
    List<PlaceItem> dataList;
    /**
     * 1-based number of the next page to request, raised once per response that reaches parsing.
     */
    int currentPage = 1;
    /**
     * Page count from the last response; starting at 1 keeps isLastPage false before the first
     * load.
     */
    int maxPageSize = 1;

    IUpdateUI updateUI;

    public MainPresenter(IUpdateUI updateUI) {
        dataList = new ArrayList<PlaceItem>();
        this.updateUI = updateUI;
    }

    /**
     * Only rewinds the page; pair it with clearList for a full refresh, or old items stay in
     * front.
     */
    public void setCurrentPage() {
        this.currentPage = 1;
    }

    public void clearList() {
        if (dataList != null)
            dataList.clear();
    }

    public List<PlaceItem> getDataList() {
        return dataList;
    }

    /**
     * For example, 23 records give 3 pages; after the third successful load currentPage is 4, so 3
     * < 4 returns true.
     */
    public boolean isLastPage() {
        return maxPageSize < currentPage;
    }

    /**
     * isUp and isBottom are not used in the request; they are passed through unchanged to the
     * update and error callbacks.
     */
    public void loadData(final Context context, final boolean isUp, final boolean isBottom, String url, String opType, String sceneTypeId, String sceneName) {

        JSONObject postJson = new JSONObject();
        // A JSONException here is only printed, and the request is still sent with the fields
        // already added.
        try {
            postJson.put("PageIndex", currentPage);
            postJson.put("PageSize", pageSize);
            postJson.put("OpType", opType);
            postJson.put("SceneTypeId", sceneTypeId);
            postJson.put("session_user_name", SessionManager.getInstance(context).getUserName());
            // Index 0 of the application's location array is sent as Latitude and index 1 as
            // Longitude.
            postJson.put("Latitude", ((ChildFunApplication) context.getApplicationContext()).location[0]);
            postJson.put("Longitude", ((ChildFunApplication) context.getApplicationContext()).location[1]);
            postJson.put("SceneName", sceneName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response goes to an ApiResponseHandler, whose parseResponseDataSection override
        // below does the parsing.
        ApiJsonRequest nwr = new ApiJsonRequest(Request.Method.POST, url, postJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {

                new ApiResponseHandler() {
                    @Override
                    public void parseResponseDataSection(JSONObject responseData) {
                        try {

                            // Raised before the list is checked, so a response without a list
                            // still moves to the next page.
                            currentPage++;
                            // Rounds up: 25 records give 25 / 10 + 1 = 3 pages, 30 give exactly 3,
                            // and a missing count (optInt returns 0) gives 0 pages, so isLastPage
                            // turns true.
                            int recordcount = responseData.optInt("record");
                            if (recordcount % pageSize == 0)
                                maxPageSize = recordcount / pageSize;
                            else
                                maxPageSize = recordcount / pageSize + 1;

                            JSONArray items = responseData.optJSONArray("list");

                            // With no list, update and then error are both called and the data
                            // list is left unchanged.
                            if (items == null) {
                                updateUI.update(MainPresenter.this, isUp, isBottom);
                                updateUI.error(MainPresenter.this, isUp, isBottom);
                            } else {

                                // Items are gathered in a local list and appended only after all
                                // of them parse, so a JSONException midway adds nothing from this
                                // page.
                                List<PlaceItem> list = new ArrayList<PlaceItem>();
                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject item = items.getJSONObject(i);
                                    PlaceItem pi = new PlaceItem();
                                    list.add(pi);

                                    pi.id = item.optString("id");
                                    pi.name = item.optString("name");
                                    pi.iconUrl = item.optString("iconUrl");

                                    // relative icon paths are resolved against the server address
                                    if (!pi.iconUrl.startsWith("http://") && !pi.iconUrl.startsWith("https://"))
                                        pi.iconUrl = ApiConfig.BASE_URL + pi.iconUrl;

                                    pi.latitude = item.optDouble("latitude");
                                    // Reads the key spelled "longtitude"; optDouble returns NaN
                                    // when the key is missing.
                                    pi.longitude = item.optDouble("longtitude");
                                    pi.description = item.optString("description");
                                    pi.dealUrl = item.optString("dealUrl");
                                    pi.dealEndDate = item.optString("dealEndDate");
                                    pi.address = item.optString("address");
                                }
                                // Appended after the earlier pages, keeping their order.
                                dataList.addAll(list);
                                updateUI.update(MainPresenter.this, isUp, isBottom);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            updateUI.error(MainPresenter.this, isUp, isBottom);
                        }
                    }
                }.onResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure currentPage is not advanced, so the next call asks
                // for the same page again.
                updateUI.error(MainPresenter.this, isUp, isBottom);
                return;
            }
        });

        // Queued on the shared application request queue; loadData returns at once and the result
        // arrives through the listeners.
        ChildFunApplication.appManager.getRequestQueue().add(nwr);
    }

    /**
     * Both callbacks receive the presenter, so the implementer can read getDataList and
     * isLastPage.
     */
    public interface IUpdateUI {
        void update(MainPresenter mp, boolean isUp, boolean isBottom);

        void error(MainPresenter mp, boolean isUp, boolean isBottom);
    }
}
