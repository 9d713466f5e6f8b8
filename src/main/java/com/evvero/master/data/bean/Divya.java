/*
 * Declares an empty bean class with no fields or methods.
 */
package com.evvero.master.data.bean;

public class Divya {
}
