/*
 * Lists the package-server environments; server is read on every access, so a property set at run
 * time takes effect immediately.
 */
package com.dranotec.heracles.hybrid

/** Package server of each environment: system property `hybrid.server.<NAME>`, else the default. */
enum class HybridEnvironment(private val defaultServer: String) {
    DEV("http://localhost:8081"),
    TEST("http://localhost:8082"),
    PROD("http://localhost:8080");

    val server: String
        get() = System.getProperty("hybrid.server.$name", defaultServer)
}
