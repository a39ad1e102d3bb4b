package com.calmeren.childfun.api;

import org.json.JSONObject;

/**
 * Reads the server's reply envelope. Its "ResultBody" carries "success": 1 hands the body to
 * parseResponseDataSection, anything else to parseResponseDataSectionError.
 */
public abstract class ApiResponseHandler {

    public void onResponse(JSONObject response) {
        JSONObject body = response.optJSONObject("ResultBody");
        if (body == null) {
            body = new JSONObject();
        }
        if (body.optInt("success") == 1) {
            parseResponseDataSection(body);
        } else {
            parseResponseDataSectionError(body);
        }
    }

    public abstract void parseResponseDataSection(JSONObject o);

    /**
     * Does nothing unless a caller overrides it, so failures are silent by default.
     */
    public void parseResponseDataSectionError(JSONObject o) {
    }
}
