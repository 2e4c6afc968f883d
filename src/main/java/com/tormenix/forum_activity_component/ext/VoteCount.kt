/*
 * Bounds for the number of questions and for the options per question.
 */
package com.tormenix.forum_activity_component.ext

const val questionMinCount = 1
const val questionMaxCount = 10
const val selectorMinCount = 2
const val selectorMaxCount = 10
