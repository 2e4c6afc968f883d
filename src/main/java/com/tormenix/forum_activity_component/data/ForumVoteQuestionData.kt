/*
 * A new question starts with an empty title and selectorMinCount empty options, which is two.
 */
package com.tormenix.forum_activity_component.data

import com.tormenix.forum_activity_component.ext.selectorMinCount

class ForumVoteQuestionData(var title: String?, var options: List<ForumVoteQuestionSelectorData>?)

class ForumVoteQuestionSelectorData(var name: String?)

fun createNewQuestion() = ForumVoteQuestionData("", List(selectorMinCount) { createNewQuestionSelector() })

fun createNewQuestionSelector() = ForumVoteQuestionSelectorData("")
