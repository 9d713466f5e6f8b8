/*
 * Immutable data for one package: a name, a whole-number price, a billing-period word and the
 * feature lines that PackageAdapter lists.
 */
package com.evvero.master.ui.screens.asktutor

class PackageData(
    val name: String,
    val price: Int,
    val timeUnit: String,
    val infoList: Array<String>
)
