/*
 * Immutable holder for one row of the suggested-apps list, as AppFetcher.fetchApps returns it;
 * BackendTest reads it back through the four getters.
 */
package com.selrarix.pronet.model;

/**
 * One suggested app as the backend lists it.
 */
public class AppInfo {

    private final String appId;
    private final String title;
    private final String detail;
    private final String imagePath;

    /**
     * The first four arguments are kept exactly as given, including null or empty strings.
     */
    public AppInfo(String appId, String title, String detail, String imagePath, String url) {
        this.appId = appId;
        this.title = title;
        this.detail = detail;
        this.imagePath = imagePath;
    }

    public String getAppId() {
        return appId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getImagePath() {
        return imagePath;
    }
}
