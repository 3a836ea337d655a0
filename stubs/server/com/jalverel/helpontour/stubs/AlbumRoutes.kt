package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin

/**
 * Stand-in for the platform's albums: a fixed catalogue whose tracks are 2-second sine tones the
 * server makes as WAV files. A members-only track's audio is served to a signed-in subscriber only.
 */
class AlbumRoutes(private val server: StandInServer) {
    class Track(val id: Long, val title: String, val membersOnly: Boolean)

    private val albums = mapOf(
        "First Light" to listOf(Track(9001, "Opening", false), Track(9002, "Daybreak", false), Track(9003, "Backstage", true)),
        "Members Sessions" to listOf(Track(9004, "Soundcheck", true)),
    ).entries.mapIndexed { i, (title, tracks) -> Triple(9100L + i, title, tracks) }

    init {
        server.route("GET", "/api/v1/albums") {
            json(buildJsonArray { albums.forEach { (id, title) -> addJsonObject { put("id", id); put("title", title) } } })
        }
        server.route("GET", "/api/v1/albums/{id}") { call ->
            val (id, title, tracks) = albums.firstOrNull { it.first == call.id() } ?: throw StandInServer.Halt(404, "Not found")
            json(buildJsonObject {
                put("id", id)
                put("title", title)
                putJsonArray("tracks") {
                    tracks.forEach {
                        addJsonObject {
                            put("id", it.id)
                            put("title", it.title)
                            put("url", server.url("/media/tracks/${it.id}.wav"))
                            put("members_only", it.membersOnly)
                        }
                    }
                }
            })
        }
        server.route("GET", "/media/tracks/{id}.wav") { call ->
            val track = albums.flatMap { it.third }.firstOrNull { it.id == call.id() } ?: throw StandInServer.Halt(404, "Not found")
            if (track.membersOnly && !call.requireUser().subscriber) throw StandInServer.Halt(403, "Members only")
            MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(tone(track.id % 100 * 40 + 200)))
        }
    }

    /** Two seconds of a sine tone: mono 16-bit PCM at 8 kHz, as a WAV file. */
    private fun tone(hertz: Long): ByteArray {
        val rate = 8000
        val data = rate * 4
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(rate).putInt(rate * 2).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        repeat(data / 2) { b.putShort((sin(2 * Math.PI * hertz * it / rate) * 8000).toInt().toShort()) }
        return b.array()
    }
}
