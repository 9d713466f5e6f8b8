/*
 * Wraps a page of members with its offset and total; message accepts any value type.
 */
package com.caldevio.sdk.model.referal

data class MemberResponse(
	val offset: Int? = null,
	val total: Int? = null,
	val message: Any? = null,
	val members: List<MembersItem>? = null
)
