package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/**
 * Stand-in for the platform's albums and their audio: a fixed catalogue whose tracks are short
 * sine tones the server makes itself as WAV files. A members-only track's audio is served only
 * to a signed-in subscriber.
 */
class AlbumRoutes(private val server: StandInServer) {
    class StoredTrack(val id: Long, val title: String, val membersOnly: Boolean, val hertz: Int)
    class StoredAlbum(val id: Long, val title: String, val tracks: List<StoredTrack>)

    val albums: List<StoredAlbum> = listOf(
        StoredAlbum(
            server.nextId(), "First Light", listOf(
                StoredTrack(server.nextId(), "Opening", false, 440),
                StoredTrack(server.nextId(), "Daybreak", false, 523),
                StoredTrack(server.nextId(), "Backstage", true, 659),
            )
        ),
        StoredAlbum(server.nextId(), "Members Sessions", listOf(StoredTrack(server.nextId(), "Soundcheck", true, 392))),
    )

    private fun track(id: Long) = albums.flatMap { it.tracks }.firstOrNull { it.id == id }

    private fun albumJson(album: StoredAlbum, withTracks: Boolean): JsonObject = buildJsonObject {
        put("id", album.id)
        put("title", album.title)
        put("track_count", album.tracks.size)
        if (withTracks) put("tracks", buildJsonArray {
            album.tracks.forEach { track ->
                add(buildJsonObject {
                    put("id", track.id)
                    put("title", track.title)
                    put("url", server.url("/media/tracks/${track.id}.wav"))
                    put("members_only", track.membersOnly)
                })
            }
        })
    }

    init {
        server.route("GET", "/api/v1/albums") { json(buildJsonArray { albums.forEach { add(albumJson(it, false)) } }) }
        server.route("GET", "/api/v1/albums/{id}") { call ->
            val album = albums.firstOrNull { it.id == call.id() } ?: throw StandInServer.Halt(404, "Not found")
            json(albumJson(album, true))
        }
        server.route("GET", "/media/tracks/{id}.wav") { call ->
            val track = track(call.id()) ?: throw StandInServer.Halt(404, "Not found")
            if (track.membersOnly && call.requireUser().subscriber.not()) throw StandInServer.Halt(403, "Members only")
            MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(tone(track.hertz)))
        }
    }

    companion object {
        private const val RATE = 8000

        /** A mono 16-bit PCM WAV file of [seconds] of a sine tone. */
        fun tone(hertz: Int, seconds: Double = 2.0): ByteArray {
            val samples = (RATE * seconds).toInt()
            val data = samples * 2
            val buffer = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            buffer.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
            buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2)
                .putShort(2).putShort(16)
            buffer.put("data".toByteArray()).putInt(data)
            repeat(samples) { i -> buffer.putShort((sin(2 * PI * hertz * i / RATE) * 8000).toInt().toShort()) }
            return buffer.array()
        }
    }
}
