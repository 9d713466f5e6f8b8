package com.evvero.master.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.caldevio.sdk.enums.TenantBuildType

object UiUtils {
    /**
     * Always yields PELNOVIA_LIVE, because "production" matches neither "beta" nor "qa".
     */
    fun getTenantBuildType(): TenantBuildType {
        // Build type is fixed at compile time
        val buildType = "production"
        return when (buildType) {
            "beta" -> TenantBuildType.PELNOVIA_BETA
            "qa" -> TenantBuildType.PELNOVIA_TEST
            else -> TenantBuildType.PELNOVIA_LIVE
        }
    }

    fun getClientType(): String {
        return "android"
    }

    /**
     * A short toast; nothing shows without a context or a message.
     */
    fun showPlainToast(context: Context?, message: String?) {
        if (context == null || message == null) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Tints the drawable with a colour resource.
     */
    fun tintChange(context: Context, drawable: Drawable, colorRes: Int) {
        tintChange(drawable, ContextCompat.getColor(context, colorRes))
    }

    /**
     * Tints the drawable with a colour; mutated first, so drawables loaded from the same resource
     * keep their own tint.
     */
    fun tintChange(drawable: Drawable, color: Int) {
        DrawableCompat.setTint(drawable.mutate(), color)
    }

    /**
     * The icon of a subject by its name, as ClassUtil picks it.
     */
    fun getDrawableForSubject(subject: String): Int {
        return ClassUtil.getSubjectIcon(subject)
    }
}
