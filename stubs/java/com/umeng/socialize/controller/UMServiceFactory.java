/** Stand-in for the Umeng social share SDK class of the same name: only the members the app calls. */
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one UMSocialService per descriptor.
 */
public class UMServiceFactory {
    private static final Map<String, UMSocialService> SERVICES =
            new HashMap<String, UMSocialService>();

    private UMServiceFactory() {
    }

    /** Returns the same service for every call with an equal descriptor. */
    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = SERVICES.get(descriptor);
        if (service == null) {
            service = new UMSocialService();
            SERVICES.put(descriptor, service);
        }
        return service;
    }
}
