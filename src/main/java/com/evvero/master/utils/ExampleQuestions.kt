/*
 * Generates random placeholder questions from filler words. sampleQuestions numbers each question
 * and cycles its kind by index, while the text helpers draw random words from list.
 */
package com.evvero.master.utils

import com.evvero.master.utils.enums.QuestionNumberType

val list = ("Lorem ipsum dolor sit amet, consectetur adipiscing" +
      " elit. Quisque tempor elit sit amet viverra varius. Sed ac mi bibendum, varius ante eu, tristique lectus. Nunc ac rutrum lectus. Quisque posuere imperdiet pulvinar. Aliquam vehicula tempor diam, sed tristique libero accumsan ut. Suspendisse scelerisque in orci porttitor imperdiet. Nullam facilisis convallis purus, ac tristique ante vehicula non. Ut ac accumsan odio.").split(" ")
val size = list.size

fun sampleQuestions(from: Int, to: Int): ArrayList<QuestionNumber>{
   val l = ArrayList<QuestionNumber>()
   // The range is inclusive. The kind follows i % 4 (0 multi-choice, 1 multi-select, 2 input
   // value, 3 fill-blank), and the type is picked at random from the first four QuestionNumberType
   // values, so that enum needs at least four values.
   for (i in from..to) {
      l.add(QuestionNumber(i, QuestionNumberType.values()[(4 * Math.random()).toInt()], sampleQuestion(i % 4)))
   }
   return l
}

fun sampleQuestion(number: Int): ExampleQuestion {
   return when (number){
      0 -> sampleMC()
      1 -> sampleMS()
      2 -> sampleIV()
      else -> sampleFB()
   }
}

fun sampleOption(): Option {
   return Option(sample(5), false)
}

fun sampleOptionsInfo(): OptionsInfo {
   return OptionsInfo(arrayListOf(sampleOption(), sampleOption(), sampleOption(), sampleOption()))
}

fun sampleMC(): MultiChoice {
   return MultiChoice(sample(10), sampleOptionsInfo())
}

fun sampleMS(): MultiSelect {
   return MultiSelect(sample(10), sampleOptionsInfo())
}

fun sampleIV(): InputValue {
   return InputValue(sample(10))
}

fun sampleFB(): FillBlank {
   return FillBlank(sampleArray(5), options = sampleArray(1))
}

/**
 * Always returns four strings; size is the number of words in each.
 */
fun sampleArray(size: Int): ArrayList<String> {
   return arrayListOf(sample(size), sample(size), sample(size), sample(size))
}

fun sample(count: Int): String {
   val builder = StringBuilder()
   // Each word is prefixed by a space, so results start with a space; count 0 gives an empty
   // string.
   for (i in 0 until count) builder.append(" " + list[(Math.random() * size).toInt()])
   return builder.toString()
}
