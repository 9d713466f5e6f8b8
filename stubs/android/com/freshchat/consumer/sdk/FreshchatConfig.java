// Stand-in for the Freshchat SDK (not served; support chat is an outside service): the settings the app
// initialises Freshchat with, kept as given.
package com.freshchat.consumer.sdk;

public class FreshchatConfig {
    private final String appId;
    private String domain;
    private boolean gallerySelectionEnabled;
    private boolean cameraCaptureEnabled;
    private boolean teamMemberInfoVisible;
    private boolean responseExpectationEnabled;

    /** The key would sign requests to the service; nothing is sent, so it is not kept. */
    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "appId=" + appId + " domain=" + domain;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isGallerySelectionEnabled() {
        return gallerySelectionEnabled;
    }

    public void setGallerySelectionEnabled(boolean gallerySelectionEnabled) {
        this.gallerySelectionEnabled = gallerySelectionEnabled;
    }

    public boolean isCameraCaptureEnabled() {
        return cameraCaptureEnabled;
    }

    public void setCameraCaptureEnabled(boolean cameraCaptureEnabled) {
        this.cameraCaptureEnabled = cameraCaptureEnabled;
    }

    public boolean isTeamMemberInfoVisible() {
        return teamMemberInfoVisible;
    }

    public void setTeamMemberInfoVisible(boolean teamMemberInfoVisible) {
        this.teamMemberInfoVisible = teamMemberInfoVisible;
    }

    public boolean isResponseExpectationEnabled() {
        return responseExpectationEnabled;
    }

    public void setResponseExpectationEnabled(boolean responseExpectationEnabled) {
        this.responseExpectationEnabled = responseExpectationEnabled;
    }
}
