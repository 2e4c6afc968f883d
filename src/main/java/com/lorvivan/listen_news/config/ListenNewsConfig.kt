/*
 * ListenNewsServiceManager keeps one of these as its timer type; CLOSE means no timer is set.
 */
package com.lorvivan.listen_news.config

/**
 * Sleep timer types.
 */
object ListenNewsConfig {
    const val TINING_SETTING_CLOSE = 0
    const val TINING_SETTING_CURRENT = -1
    const val TINING_SETTING_15 = 15
    const val TINING_SETTING_30 = 30
    const val TINING_SETTING_SELF = -2
}
