/*
 * Request body that is a plain list of ReferralMemberUpdateItem entries, so it maps to a JSON
 * array.
 */
package com.caldevio.sdk.model.referal

import java.util.ArrayList

class ReferralMemberUpdateRequest(
) : ArrayList<ReferralMemberUpdateItem>()
