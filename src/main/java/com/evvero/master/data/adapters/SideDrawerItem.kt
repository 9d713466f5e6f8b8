/*
 * Common base for drawer rows. SideDrawerButtonAdapter tells buttons from titles by checking for
 * SideDrawerButton.
 */
package com.evvero.master.data.adapters

open class SideDrawerItem {}
