/*
 * Holds a page number, a page count and optional stream, subject and status filters.
 */
package com.evvero.master.ui.screens.asktutor

class SessionReq(
    var page:Int,
    var pageCount:Int,
    var stream:String?,
    var subject:String?,
    var status:String?

)
