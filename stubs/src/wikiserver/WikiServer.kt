// Stand-in for the wiki's API server (api.php of each language's wiki), which no run or test may reach: a
// local HTTP server on a free port of this machine, answering the three calls the app makes (action=parse,
// prop=pageimages, prop=imageinfo) by looking the titles up in the made-up day pages and image data under
// stubs/wiki. The day pages are templates, one per language and kind of page, served under every title that
// names a day in that language's form (wikis.json), so any date has its page. start() points the app at it
// through the system property "wiki.baseUrl" that LanguageFactory reads. Images: pageimages gives URLs on the
// made-up host images.wiki.invalid with no port, as real wiki image URLs have (the app's normalizeUrl keeps no
// port), and start() makes this server the JVM's HTTP proxy (http.proxyHost, http.proxyPort), so those requests
// reach it and nothing goes off the machine; the loopback, where the API is called, stays direct under Java's
// default http.nonProxyHosts. Every file that images.json names is served as one placeholder, stubs/wiki/image.png.
package wikiserver

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object WikiServer {
    private const val IMAGE_HOST = "images.wiki.invalid"

    private class Wiki(val months: List<String>, val pages: Map<String, String>)

    private class Images(val pages: Map<String, String>, val files: Map<String, FileInfo>)

    private class FileInfo(val artist: String, val description: Map<String, String>)

    private val gson = Gson()
    private var server: HttpServer? = null
    private lateinit var dataDir: File
    private lateinit var wikis: Map<String, Wiki>
    private lateinit var images: Images

    /**
     * Starts the server once and sets "wiki.baseUrl" to it, with "{lang}" for the wiki's language
     * as the first segment of the path. The data folder is the property "wiki.stubData", else
     * stubs/wiki under the working directory.
     */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val running = server ?: run {
            dataDir = File(System.getProperty("wiki.stubData") ?: "stubs/wiki")
            wikis = gson.fromJson(File(dataDir, "wikis.json").readText(), object : TypeToken<Map<String, Wiki>>() {}.type)
            images = gson.fromJson(File(dataDir, "images.json").readText(), Images::class.java)
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/") { exchange -> exchange.use { answer(it) } }
                start()
            }
        }
        server = running
        val url = "http://${running.address.hostString}:${running.address.port}/{lang}/w/"
        System.setProperty("wiki.baseUrl", url)
        System.setProperty("http.proxyHost", running.address.address.hostAddress)
        System.setProperty("http.proxyPort", "${running.address.port}")
        return url
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.split("/").filter { it.isNotEmpty() }
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
        // Asked as the proxy for images.wiki.invalid: /images/{file} and /images/thumb/{size}px-{file}.
        val file = path.lastOrNull()?.substringAfter("px-")
        if (exchange.requestURI.host == IMAGE_HOST && path.firstOrNull() == "images" && images.files.containsKey(file)) {
            return send(exchange, 200, "image/png", File(dataDir, "image.png").readBytes())
        }
        // Only /{lang}/w/api.php is served; anything else is an error answer.
        val body = if (path.size == 3 && path[1] == "w" && path[2] == "api.php") {
            when {
                query["action"] == "parse" -> parse(path[0], query["page"].orEmpty())
                query["prop"] == "pageimages" -> pageImages(query["titles"].orEmpty(), query["pithumbsize"] ?: "320")
                query["prop"] == "imageinfo" -> imageInfo(query["titles"].orEmpty(), query["iiextmetadatalanguage"] ?: "en")
                else -> null
            }
        } else {
            null
        }
        val bytes = (body?.let { gson.toJson(it) } ?: "Not found").toByteArray()
        send(exchange, if (body != null) 200 else 404, if (body != null) "application/json; charset=utf-8" else "text/plain", bytes)
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // The page of a title, found among the titles of every day (of a leap year) in the wiki's forms.
    private fun parse(language: String, page: String): Map<String, Any> {
        val title = page.replace(' ', '_')
        val wiki = wikis[language]
        val days = listOf(31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        for ((form, file) in wiki?.pages.orEmpty()) {
            for ((month, length) in days.withIndex()) {
                for (day in 1..length) {
                    val name = form.replace("{day}", "$day").replace("{month}", wiki!!.months[month])
                    if (name == title) {
                        val text = File(dataDir, file).readText().replace("{title}", title.replace('_', ' '))
                        return mapOf("parse" to mapOf("title" to title.replace('_', ' '), "pageid" to 1000 + month * 31 + day, "text" to mapOf("*" to text)))
                    }
                }
            }
        }
        return mapOf("error" to mapOf("code" to "missingtitle", "info" to "The page you specified doesn't exist."))
    }

    private fun pageImages(titles: String, size: String): Map<String, Any> {
        val host = "http://$IMAGE_HOST"
        val pages = titles.split("|").withIndex().associate { (index, title) ->
            val file = images.pages[title]
            if (file == null) {
                "${-1 - index}" to mapOf("ns" to 0, "title" to title, "missing" to "")
            } else {
                "${100 + index}" to mapOf(
                    "pageid" to 100 + index, "ns" to 0, "title" to title, "pageimage" to file,
                    "thumbnail" to mapOf("source" to "$host/images/thumb/${size}px-$file", "width" to size.toInt(), "height" to size.toInt()),
                    "original" to mapOf("source" to "$host/images/$file", "width" to 2048, "height" to 2048),
                )
            }
        }
        return mapOf("batchcomplete" to "", "query" to mapOf("pages" to pages))
    }

    // The artist and description of a file, the description in the asked language if it has one.
    private fun imageInfo(titles: String, language: String): Map<String, Any> {
        val name = titles.removePrefix("File:").replace(' ', '_')
        val info = images.files[name]
        val page = mutableMapOf<String, Any>("ns" to 6, "title" to "File:" + name.replace('_', ' '), "imagerepository" to "shared")
        if (info == null) {
            page["missing"] = ""
        } else {
            val description = info.description[language] ?: info.description.getValue("en")
            page["imageinfo"] = listOf(mapOf("extmetadata" to mapOf(
                "ImageDescription" to mapOf("value" to description, "source" to "commons-desc-page"),
                "Artist" to mapOf("value" to info.artist, "source" to "commons-desc-page"),
            )))
        }
        return mapOf("batchcomplete" to "", "query" to mapOf("pages" to mapOf("-1" to page)))
    }
}
