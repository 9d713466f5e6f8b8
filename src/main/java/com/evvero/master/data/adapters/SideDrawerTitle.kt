/*
 * A drawer row that shows only a section title, which SideDrawerButtonAdapter shows as a title.
 */
package com.evvero.master.data.adapters

data class SideDrawerTitle(
    var title: String
) : SideDrawerItem()
