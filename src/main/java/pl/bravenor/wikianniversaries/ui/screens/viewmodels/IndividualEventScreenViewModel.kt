/*
 * Loads the events for the date given by localeInfo, picks the one whose plain text contains
 * eventContent, and exposes it with loading and error flags as Compose state. getEvents starts or
 * restarts a lazy coroutine running loadEvents, which fills the repository cache from Firebase or,
 * if that returns nothing, from the wiki page named by dateAsTitle, with image URLs added by
 * getImagesUrls. For Italian, mergeEvents appends groups from the deaths and births pages.
 * eventContent must be set before a load reaches its search. getImageInfo runs on its own and
 * fills imageCaption from image metadata.
 */
package pl.bravenor.wikianniversaries.ui.screens.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.date.DateFactory
import java.net.URI
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.bravenor.data.parser.ContentParser
import pl.bravenor.data.parser.ContentParser.ContentParserUtils
import pl.bravenor.data.parser.ContentParser.ParsedEventGroup
import pl.bravenor.data.repository.FirebaseRepository
import pl.bravenor.data.repository.ImagesRepository
import pl.bravenor.data.repository.WikiRepository
import pl.bravenor.data.settings.ContentSettings

/**
 * Implementing ContentParser lets the view model pass itself to ContentParserUtils and call
 * fetchImageFileName directly.
 */
class IndividualEventScreenViewModel(
    private val wikiRepository: WikiRepository,
    private val localeInfo: DateFactory,
    private val firebaseRepository: FirebaseRepository,
    private val imagesRepository: ImagesRepository,
    private val contentSettings: ContentSettings
) : ViewModel(), ContentParser {
    val isError = mutableStateOf(false)
    /**
     * Stays null until a load finds a matching event; a failed match leaves any earlier value in
     * place.
     */
    val event = mutableStateOf<IndividualEvent?>(null)
    val isLoading = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val eventTitle = mutableStateOf("")
    /**
     * Written only by getImageInfo.
     */
    val imageCaption = mutableStateOf("")

    /**
     * Read inside the search in loadEvents, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventContent: String
    /**
     * Written both by getEvents on the caller's thread and by loadEvents on Dispatchers.Default,
     * so the annotation makes each write visible to the other thread.
     */
    @Volatile
    private var eventsJob: Job? = null

    /**
     * A flat copy of one parsed event; the image fields are null when getImagesUrls found no
     * matching thumbnail.
     */
    data class IndividualEvent(
        val content: String,
        val imageTitle: String?,
        val fullImageUrl: String?,
        val thumbnailUrl: String?
    )

    private fun normalizeUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        return try {
            val normalized = URI(url).normalize()

            "${normalized.scheme}://${normalized.host}${normalized.path}"
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds the page title for the date from the language code; with day "5" and month number
     * "3", "ja" gives "3月5日", "ko" gives "3월_5일" and "vi" gives "5_tháng_3". Codes not listed,
     * including "it", use day, underscore and month name.
     */
    private fun dateAsTitle(): String {
        val day = localeInfo.day()
        val monthName = localeInfo.monthName()
        val monthNumber = localeInfo.monthNumber()
        return when (contentSettings.language) {
            "lv" -> "$day._${latvianMonth(monthNumber)}"
            "cs",
            "no",
            "nb",
            "fi",
            "de",
            "hr",
            "sl",
            "sk",
            "et" -> "$day._$monthName"
            "en",
            "hy" ->"${monthName}_$day"
            "es",
            "gl",
            "pt" -> "${day}_de_$monthName"
            "iw" -> "${day}_ב$monthName"
            "hu" -> "${monthName}_$day."
            "ja",
            "zh" -> "${monthNumber}月${day}日"
            "ko" -> "${monthNumber}월_${day}일"
            "vi" -> "${day}_tháng_$monthNumber"
            else -> "${day}_$monthName"
        }
    }

    /**
     * Any number outside "1" to "12" falls back to the first month's name.
     */
    private fun latvianMonth(number: String): String = when (number) {
        "1" -> "janvāris"
        "2" -> "februāris"
        "3" -> "marts"
        "4" -> "aprīlis"
        "5" -> "maijs"
        "6" -> "jūnijs"
        "7" -> "jūlijs"
        "8" -> "augusts"
        "9" -> "septembris"
        "10" -> "oktobris"
        "11" -> "novembris"
        "12" -> "decembris"
        else -> "janvāris"
    }

    /**
     * Used only by mergeEvents: day "8" or "11" gives "_l'", so day 8 builds "Morti_l'8_" plus the
     * month name; every other day gives "_il_".
     */
    private fun monthSuffix(): String {
        val day = localeInfo.day()

        return if (day == "8" || day == "11") "_l'" else "_il_"
    }

    /**
     * Without a forced reload, an active job is kept and no second load starts; a forced reload
     * cancels it so a fresh job is created below.
     */
    fun getEvents(isForceReloaded: Boolean) {
        if (eventsJob?.isActive == true) {
            if (isForceReloaded) {
                eventsJob?.cancel()
                eventsJob = null
            }
        }

        // The job is created lazily so its reference is stored before loadEvents can run and
        // compare it against its own coroutine.
        if (eventsJob == null) {
            eventsJob = viewModelScope.launch(Dispatchers.Default, CoroutineStart.LAZY) {
                loadEvents()
            }
        }

        // The lazy launch stores the job before it runs; this starts one that has not been started
        // yet.
        if (eventsJob?.isActive == false) {
            eventsJob?.start()
        }
    }

    private suspend fun loadEvents() {
        isLoading.value = true

        val dateTitle = dateAsTitle()
        val language = contentSettings.language

        // Fetching happens only when the cache has no events for this title, so a later call for
        // the same date reuses the cached groups.
        if (wikiRepository.eventCache.events[dateTitle].isNullOrEmpty()) {
            val fetchedEvents = firebaseRepository.fetchEvents(language, dateTitle);
            // A null or empty Firebase result falls back to parsing the wiki page itself.
            val firebaseEvents = if (fetchedEvents.isNullOrEmpty()) {
                val wikiEvents = wikiRepository.fetchContent(dateTitle)
                    ?.parse
                    ?.text
                    ?.content
                    ?.let {
                    ContentParserUtils.parseEvents(
                        contentParser = this@IndividualEventScreenViewModel,
                        content = it,
                        language = contentSettings.snapshot().language
                    )?.let {
                        getImagesUrls(it)
                    }
                }
                // Only Italian merges the extra pages, and only when the main page parsed into a
                // list.
                if (language == "it" && wikiEvents != null) {
                    mergeEvents(wikiEvents)
                } else {
                    wikiEvents
                }
            } else {
                firebaseRepository.fetchEvents(language, dateTitle)
            }
            // The result, which may be null, goes to cacheEvents, and the cache is read back below
            // instead of using the result directly.
            wikiRepository.cacheEvents(dateTitle, firebaseEvents)
        }

        val cachedEvents = wikiRepository.eventCache.events[dateTitle]
        if (cachedEvents == null) {
            // When nothing is cached, the job reference is cleared so the next getEvents call can
            // start a new load. The load ends with an error.
            isError.value = true
            isLoading.value = false
            if (eventsJob == coroutineContext[Job])
                eventsJob = null

            return
        }

        // Flattens the groups into one list, group by group and in event order, so the search
        // below sees every event.
        val eventsList = mutableListOf<IndividualEvent>()
        cachedEvents.forEach { group ->
            eventsList.addAll(
                group.events.map {
                    IndividualEvent(
                        content = it.content,
                        imageTitle = it.imageTitle,
                        fullImageUrl = it.fullImageUrl,
                        thumbnailUrl = it.thumbnailUrl
                    )
                }
            )
        }

        val eventFound = eventsList.find {
            val data = ContentParserUtils.stripMarkup(it.content)

            // Each cached event's markup is stripped and then searched with eventContent compiled
            // as a literal string, so regex metacharacters in eventContent count as text
            // characters rather than pattern syntax. The first event whose text contains a match is
            // chosen.
            eventContent.toPattern(Pattern.LITERAL).matcher(data).find()
        }

        // When no event matches, isError is set and event keeps its earlier value.
        if (eventFound != null) {
            event.value = eventFound
        } else {
            isError.value = true
        }

        isLoading.value = false

        // A load cancelled by a forced reload leaves the new job in place.
        if (eventsJob == coroutineContext[Job])
            eventsJob = null
    }

    suspend fun getImageInfo(fileName: String) {
        val imageTitle = fileName.substringAfterLast("/")
        val realImageTitle = "File:$imageTitle"
        val language = if (contentSettings.language == "pl") "pl" else "en"
        val imageInfo = imagesRepository.fetchImageInfo(realImageTitle, language)
        // Only the first page and its first imageinfo entry are read.
        val extMetadata =
            imageInfo?.query?.pages?.values?.firstOrNull()?.imageinfo?.firstOrNull()?.extmetadata

        val artist = extMetadata?.artist?.value?.let {
            ContentParserUtils.stripMarkup(it)
        }
        val description = extMetadata?.imageDescription?.value?.let {
            ContentParserUtils.stripMarkup(it)
        }

        // A known artist without a description still gives an empty caption.
        imageCaption.value = when {
            description != null && artist != null -> "$artist - $description"
            description != null -> description
            else -> ""
        }
    }

    /**
     * For each group, it requests 800-pixel thumbnails for the non-null file names in one call. It
     * then gives each event the first returned entry whose key occurs in the event's content.
     * Matching is by substring, not by position. An event whose text contains no key is left
     * unchanged.
     */
    private suspend fun getImagesUrls(
        groups: List<ParsedEventGroup>
    ): List<ParsedEventGroup> {
        return groups.map { group ->
            val imageFileNames = group.events.map { event ->
                fetchImageFileName(event.content)
            }
            val thumbnails = imagesRepository.fetchThumbnails(
                fileNames = imageFileNames.filterNotNull(),
                thumbnailWidth = 800
            )
            val updatedEvents = group.events.map { event ->
                val match = thumbnails.filterKeys { key -> event.content.contains(key) }
                    .entries
                    .firstOrNull()

                if (match != null) {
                    val urls = match.value
                    event.copy(
                        imageTitle = match.key,
                        fullImageUrl = normalizeUrl(urls?.fullImageUrl),
                        thumbnailUrl = normalizeUrl(urls?.thumbnailUrl)
                    )
                } else {
                    event
                }
            }
            group.copy(events = updatedEvents)
        }
    }

    /**
     * Fetches the deaths and births pages for the same date and parses each with its own tag. A
     * page that fails to load or parse adds nothing, so the result is never null.
     */
    private suspend fun mergeEvents(it: List<ParsedEventGroup>): List<ParsedEventGroup>? {
        val moriContent = wikiRepository.fetchContent(
            "Morti${monthSuffix()}${dateAsTitle()}"
        )
            ?.parse?.text?.content
        val natiContent = wikiRepository.fetchContent(
            "Nati${monthSuffix()}${dateAsTitle()}"
        )
            ?.parse?.text?.content
        val moriEvents = moriContent.let { content ->
                content?.let {
                    ContentParserUtils.parseEventsWithTag(
                        contentParser = this@IndividualEventScreenViewModel,
                        content = it,
                        language = contentSettings.snapshot().language,
                        tag = "Morti"
                    )?.let {
                        getImagesUrls(it)
                    }
                }
            }
        val natiEvents = natiContent.let { content ->
                content?.let {
                    ContentParserUtils.parseEventsWithTag(
                        contentParser = this@IndividualEventScreenViewModel,
                        content = it,
                        language = contentSettings.snapshot().language,
                        tag = "Nati"
                    )?.let {
                        getImagesUrls(it)
                    }
                }
            }

        // Order is the main page's groups, then deaths groups, then births groups.
        return it.toMutableList() + (moriEvents.orEmpty() + natiEvents.orEmpty())
    }
}
