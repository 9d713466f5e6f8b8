/*
 * Response body that is a plain list of per-item update results, so it maps from a JSON array.
 */
package com.caldevio.sdk.model.referal

import java.util.ArrayList

class ReferralMemberUpdateResponse(
) : ArrayList<ReferralMemberUpdateResponseItem>()
