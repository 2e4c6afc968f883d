/*
 * Opens a package from a server; the name after the comma is matched against the environments,
 * ignoring case.
 */
package com.dranotec.heracles.hybrid.debug

import com.dranotec.heracles.hybrid.HeraclesHybridManager
import com.dranotec.heracles.hybrid.HybridEnvironment

/** Text `id` or `id,ENV`; an unknown or missing ENV means the current environment. */
class AppIdsInputHandler(activity: DebugActivity) : UrlInputHandler(activity) {
    override fun invoke(text: String) {
        val parts = text.split(",").map { it.trim() }
        val manager = HeraclesHybridManager.getInstance()
        // For "demo,dev" the parts are [demo, dev] and DEV matches; for "demo", getOrNull(1) is
        // null and nothing matches.
        val environment = HybridEnvironment.values().firstOrNull { it.name.equals(parts.getOrNull(1), ignoreCase = true) }
        super.invoke(manager.serverUrl(parts[0], environment ?: manager.environment))
    }
}
