/*
 * Turns the image paths the server sends into URLs with the resource profiles of the stored
 * system config. A path names its profile before a comma, "poster,2021/img.png" for example, and
 * the profile's urlPrefix replaces that code; a path without a code gets the default profile's
 * prefix. Full URLs, and paths no stored profile matches, are returned as given.
 */
package com.caldevio.sdk.managers.MediaCatalog;

import android.content.Context;

import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.ResourceProfilesItem;

import java.util.List;

public class MediaCatalogManagerImpl implements MediaCatalogManager {

    private Context mContext;
    private PreferenceManager preferenceManager;

    public MediaCatalogManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.mContext = context;
        this.preferenceManager = preferenceManager;
    }

    @Override
    public String getImageAbsolutePath(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://"))
            return path;
        List<ResourceProfilesItem> profiles = preferenceManager.getResourceProfilesItem();
        if (profiles == null)
            return path;
        int comma = path.indexOf(',');
        String code = comma < 0 ? null : path.substring(0, comma);
        String rest = comma < 0 ? path : path.substring(comma + 1);
        for (ResourceProfilesItem profile : profiles) {
            if (profile == null || profile.getUrlPrefix() == null)
                continue;
            boolean matches = code != null ? code.equals(profile.getCode()) : Boolean.TRUE.equals(profile.isDefault());
            if (matches)
                return profile.getUrlPrefix() + rest;
        }
        return path;
    }
}
