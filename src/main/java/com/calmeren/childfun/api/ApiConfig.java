package com.calmeren.childfun.api;

/**
 * 服务器地址。The two base addresses are settings: the system properties childfun.base.url and
 * childfun.weather.url replace the written hosts, so a run can point the app at another server.
 */
public class ApiConfig {
    public static final String BASE_URL = System.getProperty("childfun.base.url", "http://www.app-host.example/childfuture/");
    public static final String WEATHER_URL = System.getProperty("childfun.weather.url", "http://route.showapi.com/9-5");

    public static final String VERSION_URL = BASE_URL + "api/version";
    public static final String LOGIN_URL = BASE_URL + "api/login";
    public static final String registerUrl = BASE_URL + "api/register";
    // 景点列表，OpType 区分推荐、附近和搜索
    public static final String type = BASE_URL + "api/scenes";
    public static final String searchUrl = type;
    public static final String FAVOURITE_LIST_URL = BASE_URL + "api/favourites";
    public static final String DELETE_FAVOURITE_URL = BASE_URL + "api/favourite";
}
