/*
 * Album JSON is built per request from the fixed map, an unknown id halting with 404. A track's
 * pitch is its id mod 10 times 110 Hz (9003 gives 330 Hz), written as 16-bit mono samples at 8000
 * per second.
 */
package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.*
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin

/**
 * Stand-in for the platform's albums: a fixed catalogue whose tracks are 2-second sine tones the
 * server makes as WAV files (one also answers video links). A members-only track's audio is served to a signed-in subscriber only.
 */
class AlbumRoutes(server: StandInServer) {
    class Track(val id: Long, val title: String, val membersOnly: Boolean = false)

    private val albums = mapOf(
        9101L to ("First Light" to listOf(Track(9001, "Opening"), Track(9002, "Daybreak"), Track(9003, "Backstage", true))),
        9102L to ("Members Sessions" to listOf(Track(9004, "Soundcheck", true))),
    )

    init {
        fun album(id: Long) = buildJsonObject {
            val (title, tracks) = albums[id] ?: throw StandInServer.Halt(404, "Not found")
            put("id", id)
            put("title", title)
            putJsonArray("tracks") {
                for (t in tracks) addJsonObject {
                    put("id", t.id)
                    put("title", t.title)
                    put("url", server.url("/media/tracks/${t.id}.wav"))
                    put("members_only", t.membersOnly)
                }
            }
        }
        server.route("GET", "/api/v1/albums") { json(JsonArray(albums.keys.map(::album))) }
        server.route("GET", "/api/v1/albums/{id}") { json(album(it.id())) }
        server.route("GET", "/media/tracks/{id}.wav") { call ->
            val track = albums.values.flatMap { it.second }.firstOrNull { it.id == call.id() } ?: throw StandInServer.Halt(404, "Not found")
            if (track.membersOnly && !call.requireUser().subscriber) throw StandInServer.Halt(403, "Members only")
            MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(tone(track.id % 10 * 110.0)))
        }
        // A video link's file: the same tone, which media3 finds by its Content-Type and sniffing.
        server.route("GET", "/videos/{name}") { MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(tone(440.0))) }
    }

    private fun tone(hertz: Double): ByteArray {
        val size = 32000
        val b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(size)
        repeat(size / 2) { b.putShort((sin(2 * Math.PI * hertz * it / 8000) * 8000).toInt().toShort()) }
        return b.array()
    }
}
