/*
 * Empty open base type that every sample question kind is returned as.
 */
package com.evvero.master.utils

open class ExampleQuestion
