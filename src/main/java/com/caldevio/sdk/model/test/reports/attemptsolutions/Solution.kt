/*
 * Declares an empty class with no fields, constructor parameters or behavior.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

class Solution
