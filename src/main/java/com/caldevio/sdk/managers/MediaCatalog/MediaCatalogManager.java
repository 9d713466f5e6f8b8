/*
 * Declares how media catalog image paths are resolved, and the callback through which its requests
 * report.
 */
package com.caldevio.sdk.managers.MediaCatalog;

import com.caldevio.sdk.Callback;

public interface MediaCatalogManager {

    interface MediaCatalogCallback<T> extends Callback<T> {
        void onSuccess(T response);

        void onFailure(Error error);
    }

    String getImageAbsolutePath(String path);
}
