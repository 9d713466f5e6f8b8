/*
 * Holds a member's referral code with embed and share links, one per channel, each as a nullable
 * string.
 */
package com.caldevio.sdk.model.referal

/**
 * Every property defaults to null, so Kotlin also makes a no-argument constructor, and any link
 * the data leaves out stays null.
 */
data class MemberAccessResponse(
	val shareEmbedUrl: String? = null,
	val fullEmbedUrl: String? = null,
	val referralCode: String? = null,
	val shareUrl: String? = null,
	val smsShareUrl: String? = null,
	val whatsAppShareUrl: String? = null,
	val facebookShareUrl: String? = null,
	val facebookMessengerShareUrl: String? = null,
	val twitterShareUrl: String? = null,
	val pinterestShareUrl: String? = null,
	val emailShareUrl: String? = null,
	val gmailShareUrl: String? = null,
	val yahooShareUrl: String? = null,
	val outlookShareUrl: String? = null,
	val aolShareUrl: String? = null,
	val telegramShareUrl: String? = null,
	val webShareUrl: String? = null
)
