/*
 * Narrows the SDK's generic success and failure callback to group chat results, with the same
 * two-method contract.
 */
package com.caldevio.sdk.managers.groupchat

import com.caldevio.sdk.Callback
import com.caldevio.sdk.model.ErrorData

interface GroupChatCallback<T> : Callback<T> {
    public override fun onSuccess(success: T)

    public override fun onFailure(errorData: ErrorData)
}
