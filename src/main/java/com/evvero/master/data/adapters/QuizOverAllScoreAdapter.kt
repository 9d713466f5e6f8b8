/*
 * Declares an empty class with no members and no adapter behaviour.
 */
package com.evvero.master.data.adapters

class QuizOverAllScoreAdapter ()
