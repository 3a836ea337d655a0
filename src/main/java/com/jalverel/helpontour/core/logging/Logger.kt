/*
 * A minimal log sink: info carries attributes, and error carries an optional throwable.
 */
package com.jalverel.helpontour.core.logging

interface Logger {
    fun info(message: String, attributes: Map<String, Any?>)
    fun error(message: String, throwable: Throwable?)
}
