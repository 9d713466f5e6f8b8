/*
 * An empty class that carries no state and defines no methods.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

class SolutionX
