/*
 * Declares a navigator type for the interaction screen, with no members.
 */
package com.evvero.master.ui.activity.interaction

interface InteractionNavigator
