/*
 * Integer constants, one per name, numbered 0 through 5 with _all at 0.
 */
package com.evvero.master;

public class BR {
    public static final int _all = 0;

    public static final int account_item = 1;

    public static final int quizItem = 2;

    public static final int secondaryUser = 3;

    public static final int view = 4;

    public static final int viewModel = 5;
}
