/*
 * Files are re-read on every request, in name order; the artist answer adds the requested slug as
 * one more entry.
 */
package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.File

/**
 * Stand-in for the platform's configuration API: app and artist configuration, made from the JSON
 * files in stubs/server/data: each file of app-configuration/ and artist-configuration/ is one entry,
 * named after the file.
 */
class ConfigurationRoutes(server: StandInServer) {
    init {
        server.route("GET", "/api/v1/app_configuration") { json(read("app-configuration")) }
        server.route("GET", "/api/v1/artists/{slug}/configuration") { call ->
            json(JsonObject(read("artist-configuration") + ("slug" to JsonPrimitive(call.param("slug")))))
        }
    }

    private fun read(folder: String): JsonObject {
        val files = File(DATA, folder).listFiles { f -> f.extension == "json" }.orEmpty().sortedBy { it.name }
        return JsonObject(files.associate { it.nameWithoutExtension to Json.parseToJsonElement(it.readText()) })
    }

    companion object {
        val DATA = File("stubs/server/data")
    }
}
