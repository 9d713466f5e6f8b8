/*
 * A drawer row with an icon resource, a label and a click action, which SideDrawerButtonAdapter
 * shows as a button.
 */
package com.evvero.master.data.adapters

data class SideDrawerButton(
    var icon: Int,
    var text: String,
    var onClick: () -> Unit
) : SideDrawerItem()
