/*
 * Wraps a Boolean fixed at construction; calling the object returns it.
 */
package com.jalverel.helpontour.domain.buildconfig

/** Whether this build is the 237 global app (one app for every artist). */
class Is237GlobalApp(private val value: Boolean) {
    operator fun invoke() = value
}
