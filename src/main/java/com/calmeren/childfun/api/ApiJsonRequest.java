package com.calmeren.childfun.api;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A JSON request to the app's server: the body is sent as JSON and the reply parsed as a JSON
 * object, which ApiResponseHandler then reads.
 */
public class ApiJsonRequest extends JsonObjectRequest {
    public ApiJsonRequest(int method, String url, JSONObject jsonRequest,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
