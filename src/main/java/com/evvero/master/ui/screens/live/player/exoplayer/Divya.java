/*
 * An empty public class that declares no fields or methods.
 */
package com.evvero.master.ui.screens.live.player.exoplayer;

public class Divya {}
