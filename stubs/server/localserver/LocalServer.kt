// Local replacement for the app's backend: the JSON endpoints behind GoApi (and their /ja/ variants),
// the realtime-database config at /.json, and the pages the link scraper and the players read
// (base-host pages, an iframe page, video-host pages, review-mode info pages, an HLS stream).
// Everything comes from the data files in stubs/data, with {{base}} replaced by this server's own
// address. Start it from a test with LocalServer.start(), or on its own (prints its URL):
//   mvn -q test-compile exec:java -Dexec.mainClass=localserver.LocalServer -Dexec.classpathScope=test
package localserver

import com.squareup.moshi.Moshi
import java.net.InetAddress
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer

class LocalServer private constructor() {

    private val server = MockWebServer()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val failures = ConcurrentHashMap<String, Int>()
    private val lastRequests = ConcurrentHashMap<String, RecordedRequest>()
    private val counts = ConcurrentHashMap<String, AtomicInteger>()
    private lateinit var base: String
    @Volatile private lateinit var packs: List<Map<String, Any?>>
    private lateinit var episodes: List<Map<String, Any?>>
    private lateinit var generated: List<Map<String, Any?>>

    /** The full URL of [path] (which starts with "/") on this server. */
    fun url(path: String) = base + path

    fun shutdown() = server.shutdown()

    /** The last request whose path (without query) is [path], headers included. */
    fun lastRequest(path: String): RecordedRequest? = lastRequests[path]

    fun requestCount(path: String): Int = counts[path]?.get() ?: 0

    /**
     * Test switch: every request whose path starts with [pathPrefix] is answered with status [code]
     * (with [DROP], the connection closes without an answer) until the switch is set to null.
     */
    fun fail(pathPrefix: String, code: Int?) {
        if (code == null) failures.remove(pathPrefix) else failures[pathPrefix] = code
    }

    /**
     * Test switch: adds [n] packs "Extra 1".."Extra n" (keyword "extra", released 2021, genre 8), so
     * lists run past their first page.
     */
    fun addPacks(n: Int) {
        packs = packs + (1..n).map { i ->
            packs.first() + mapOf("id" to 100L + i, "uid" to 2000L + i, "title" to "Extra $i", "title_ja" to "Extra $i",
                "search_keyword" to "extra", "released" to 2021L, "genre" to "8", "update_day_of_week" to "")
        }
    }

    private fun begin(): LocalServer {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.SEVERE
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        base = "http://127.0.0.1:${server.port}"
        @Suppress("UNCHECKED_CAST")
        packs = (data("packs.json")["packs"] as List<Map<String, Any?>>)
        val episodeData = data("episodes.json")
        @Suppress("UNCHECKED_CAST")
        episodes = (episodeData["episodes"] as List<Map<String, Any?>>)
        // Long packs' episodes, numbered from a pattern; /episodes serves them, /recent does not.
        @Suppress("UNCHECKED_CAST")
        generated = (episodeData["generated"] as List<Map<String, Any?>>).flatMap { g ->
            (1..(g["count"] as Long)).map { i -> mapOf("uid" to g["uid"], "title" to (g["title"] as String).format(i),
                "uri" to (g["uri"] as String).format(i), "updated_at" to g["date"], "created_at" to g["date"]) }
        }
        return this
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        lastRequests[path] = request
        counts.getOrPut(path) { AtomicInteger() }.incrementAndGet()
        failures.entries.firstOrNull { path.startsWith(it.key) }?.let { (_, code) ->
            return if (code == DROP) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
            else MockResponse().setResponseCode(code).setBody("""{"error":"test switch"}""")
        }
        val q = { name: String -> url.queryParameter(name) }
        val first = path.substringAfter('/').substringBefore('/')
        val slug = path.substringAfter('/').substringAfter('/', "")
        return when (path.removePrefix("/ja")) {
            "/onair" -> list("packs", packs.filter { !(it["update_day_of_week"] as String?).isNullOrEmpty() }, url)
            "/genre" -> list("packs", packs.filter { q("genre") in (it["genre"] as String? ?: "").split(",") }, url)
            "/released" -> list("packs", packs.filter { number(it["released"]) == q("year") }, url)
            "/upcoming" -> list("packs", packs.filter { season(it["atype"] as String?).equals(q("year"), true) }, url)
            "/search" -> list("packs", packs.filter { p ->
                listOf("title", "title_ja", "search_keyword").any { (p[it] as String?)?.contains(q("query") ?: "", true) == true }
            }, url)
            "/recent" -> list("episodes", episodes.map { e -> e + ("anime" to packs.first { it["uid"] == e["uid"] }) }, url)
            else -> when (first) {
                ".json" -> ok(text("config.json").replace("{{hostkey}}", "127_0_0_1"), "application/json")
                "episodes" -> list("episodes", (episodes + generated).filter { number(it["uid"]) == q("uid") }, url)
                "mirror1", "mirror2", "embed", "video" -> page("$first.html", slug)
                "web", "other" -> page("web.html", slug)
                "notice" -> page("notice.html", slug)
                "info" -> packs.firstOrNull { number(it["id"]) == slug }?.let { pack ->
                    ok(listOf("title", "atype", "status", "released", "genre").fold(text("info.html")) { t, k ->
                        t.replace("{{$k}}", number(pack[k]) ?: "") }, "text/html")
                } ?: MockResponse().setResponseCode(404)
                "hls" -> if (path.endsWith(".ts")) bytes(SEGMENT, "video/mp2t")
                    else ok(text("index.m3u8"), "application/vnd.apple.mpegurl")
                "thumb" -> bytes(THUMB, "image/png")
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    /** Sorts by sort/order, then pages by offset/limit; size is the count before paging. */
    private fun list(key: String, rows: List<Map<String, Any?>>, url: HttpUrl): MockResponse {
        val sort = url.queryParameter("sort")
        @Suppress("UNCHECKED_CAST")
        val sorted = if (sort == null) rows else rows.sortedWith { a, b ->
            compareValues(a[sort] as Comparable<Any>?, b[sort] as Comparable<Any>?)
        }.let { if (url.queryParameter("order").equals("DESC", true)) it.reversed() else it }
        val page = sorted.drop(url.queryParameter("offset")?.toInt() ?: 0)
            .take(url.queryParameter("limit")?.toInt() ?: rows.size)
        val body = mapOf("size" to rows.size, "packs" to emptyList<Any>(), "episodes" to emptyList<Any>()) + (key to page)
        return ok(json.toJson(body), "application/json")
    }

    /** "Fall 2025 Anime" gives the search menu's upcoming id "Fall2025". */
    private fun season(atype: String?) = atype?.replace(Regex("\\s"), "")?.removeSuffix("Anime")

    /** Whole numbers read from JSON as their integer text, anything else as its text. */
    private fun number(value: Any?) = (value as? Number)?.toLong()?.toString() ?: value?.toString()

    private fun text(name: String) =
        LocalServer::class.java.getResource(name)!!.readText().replace("{{base}}", base)

    @Suppress("UNCHECKED_CAST")
    private fun data(name: String) = integers(json.fromJson(text(name))) as Map<String, Any?>

    /** Moshi reads every number as a Double; whole ones become Longs so they are written back as 1, not 1.0. */
    private fun integers(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        is List<*> -> value.map { integers(it) }
        is Map<*, *> -> value.entries.associate { it.key as String to integers(it.value) }.filterKeys { it != "//" }
        else -> value
    }

    private fun page(name: String, slug: String) = ok(text(name).replace("{{slug}}", slug), "text/html")

    private fun ok(body: String, type: String) =
        MockResponse().setHeader("Content-Type", "$type; charset=utf-8").setBody(body)

    private fun bytes(body: ByteArray, type: String) =
        MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(body))

    companion object {
        /** For [fail]: close the connection without an answer. */
        const val DROP = 0

        /** A transport-stream segment of null packets (PID 0x1FFF), enough for a player to fetch. */
        private val SEGMENT = ByteArray(188 * 8) { i ->
            when (i % 188) { 0 -> 0x47; 1 -> 0x1F; 2 -> 0xFF; 3 -> 0x10; else -> 0xFF }.toByte()
        }

        /** A 1×1 PNG for the packs' thumbnails. */
        private val THUMB = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPomLkKAAN4AcwrREGbAAAAAElFTkSuQmCC")

        fun start(): LocalServer = LocalServer().begin()

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start()
            println("LocalServer running at ${server.url("/")} (backend; config at ${server.url("/.json")})")
            Thread.currentThread().join()
        }
    }
}
