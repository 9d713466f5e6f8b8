// Stand-in for the Freshchat SDK (not served; support chat is an outside service): the chat user's details,
// kept as the app sets them. The restore id is the one last given to Freshchat.identifyUser.
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String firstName;
    private String lastName;
    private String email;
    private String phoneCountryCode;
    private String phone;
    private String externalId;
    private String restoreId;

    @Override
    public String toString() {
        return firstName + " " + lastName + " <" + email + "> +" + phoneCountryCode + " " + phone
                + " externalId=" + externalId + " restoreId=" + restoreId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
    }

    public String getRestoreId() {
        return restoreId;
    }

    void identify(String externalId, String restoreId) {
        this.externalId = externalId;
        this.restoreId = restoreId;
    }
}
