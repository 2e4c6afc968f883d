/*
 * Opens a stored package by id: it trims the id, builds its local file URL and loads that.
 */
package com.dranotec.heracles.hybrid.debug

import com.dranotec.heracles.hybrid.HeraclesHybridManager

class AppIdInputHandler(activity: DebugActivity) : UrlInputHandler(activity) {
    override fun invoke(id: String) = super.invoke(HeraclesHybridManager.getInstance().localUrl(id.trim()))
}
