/*
 * Loads the events of the current day for the chosen content language and exposes them, with
 * screen flags, as Compose state. getEvents runs one lazily started coroutine that fills the wiki
 * repository's cache from the remote source or, if that gives nothing, from a parsed wiki page,
 * then copies the cached sections into sections and sectionNames. Parsed sections pass through
 * getImagesUrls, which attaches thumbnail and full image URLs to the entries that name an image.
 * formatDate builds the date key that is used both as the cache key and as the page title. Dark
 * mode, grid layout and the ad-free flag are read from the shared preferences.
 */
package pl.bravenor.wikianniversaries.ui.screens.viewmodels

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingRepository as BillingManager
import app.date.DateFactory
import app.remote.RemoteDataSource as FirebaseRepository
import app.images.ImagesRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import zenvario.AnniversaryProvider as ContentParser
import app.prefs.PreferencesHandler as SharedPreferencesHandler
import app.language.LanguageFactory as ContentSettings
import app.wiki.WikiRepository
import java.net.URI
import kotlin.random.Random

class EventsScreenViewModel(
    private val billingManager: BillingManager,
    val localeInfo: DateFactory,
    private val firebaseRepository: FirebaseRepository,
    private val imagesRepository: ImagesRepository,
    val languageProvider: ContentSettings,
    private val sharedPreferencesHandler: SharedPreferencesHandler,
    private val wikiRepository: WikiRepository
) : ViewModel(), ContentParser {

    private val initialLoading = mutableStateOf(true)

    /**
     * Only ever true in this class, so sections are shown as loaded unless this is changed
     * elsewhere.
     */
    private var nativeAdsDisabled = true

    private val loading = mutableStateOf(false)

    /**
     * Dark mode defaults to on when the preference has never been written.
     */
    private val darkMode = mutableStateOf(
        sharedPreferencesHandler.preferences.getBoolean("darkModeOn", true)
    )

    private val gridLayout = mutableStateOf(
        sharedPreferencesHandler.preferences.getBoolean("gridLayoutOn", false)
    )

    private val refreshing = mutableStateOf(false)

    private val selectedPage = mutableIntStateOf(0)

    private val headerTitle = mutableStateOf("")

    val imageCaption = mutableStateOf("")

    @Volatile
    private var fetchJob: Job? = null

    /**
     * Rebuilt in place on each successful load, so the UI observes the same list instances
     * throughout.
     */
    val sections = mutableStateListOf<ContentParser.SingleSectionEvents>()

    val sectionNames = mutableStateListOf<String>()

    // Read by the banner (AdViewLoader): from the second request on, the banner asks to be collapsible under this id.
    var adRequestCount = 0
    val collapsibleRequestId: String = java.util.UUID.randomUUID().toString()

    // Set when a load ends with no sections: the page is missing or no source answered.
    val loadError = mutableStateOf(false)

    fun getEvents(refresh: Boolean) {

        // A refresh drops a running fetch; without refresh the running one is left alone and no
        // new job is made below.
        if (fetchJob?.isActive == true && refresh) {
            fetchJob?.cancel()
            fetchJob = null
        }
        // A running fetch is reused unless a refresh is asked for, so repeated calls never start
        // parallel loads for the same screen.
        // The job starts lazily, below, so it is stored before it runs and can clear itself.
        if (fetchJob == null) fetchJob = viewModelScope.launch(Dispatchers.Default, CoroutineStart.LAZY) {
            // Runs on Dispatchers.Default, so the state writes below happen off the main thread.
            loading.value = true
            val date = formatDate()
            // The cache is filled only when it has nothing for this date; a cached day is never
            // fetched again until updateLanguage clears it.
            if (wikiRepository.cachedEvents(date).isNullOrEmpty()) {
                val remoteEvents = firebaseRepository.fetchEvents(languageProvider.languageCode, date)
                // The wiki page is parsed only when the remote source returns null or an empty
                // list.
                if(remoteEvents.isNullOrEmpty()) {
                    var wikiEvents = loadWikiEvents(date = date)
                    // Only Italian gets the births and deaths pages added to the day's events.
                    if(languageProvider.languageCode == "it") {
                        wikiEvents = wikiEvents?.let { events -> mergeEvents(events) }
                    }
                    // May store null when the page could not be fetched or parsed; the read below
                    // then finds nothing.
                    wikiRepository.storeEvents(date, wikiEvents)
                }
                else {
                    val events = firebaseRepository.fetchEvents(languageProvider.languageCode, date)
                    wikiRepository.storeEvents(date, events)
                }
            }

            // Read back from the cache whichever branch ran, so the screen always shows what the
            // cache holds.
            val events = wikiRepository.cachedEvents(date)
            events?.let {
                sections.clear()
                sections.addAll(if (nativeAdsDisabled) it else withNativeAds(it))

                sectionNames.clear()
                sectionNames.addAll(events.map { parsedEventGroup -> parsedEventGroup.sectionName })
                // Loading is switched off only when the cache returned a list.
                loading.value = false
            }
            loadError.value = events.isNullOrEmpty()
            // Clearing the job lets the next call start a new fetch instead of reusing a finished
            // one.
            // A job cancelled by a refresh leaves the new one in place.
            if (fetchJob == coroutineContext[Job])
                fetchJob = null
        }
        // A newly created lazy job is not active yet, so this starts it once it is stored in
        // fetchJob.
        if (fetchJob?.isActive == false) fetchJob?.start()
    }

    private suspend fun loadWikiEvents(date: String): List<ContentParser.SingleSectionEvents>? {
        val response = wikiRepository.fetchContent(date)
        // A null anywhere in the response chain makes the whole load return null.
        val content = response?.parse?.text?.content

        return content?.let { parseEventsOrNull(it) }
    }

    override fun onCleared() {
        billingManager.endConnection()
    }

    fun getDarkMode() = darkMode.value

    fun getInitialLoading() = initialLoading.value

    /**
     * Page titles are built as prefix, article and date, for example "Nati" + "_il_" + "3_"
     * followed by the month name.
     */
    private suspend fun mergeEvents(events: List<ContentParser.SingleSectionEvents>): List<ContentParser.SingleSectionEvents> {
        val deathsResponse = wikiRepository.fetchContent("Morti${getLocaleSuffix()}${formatDate()}")
        val deathsContent = deathsResponse?.parse?.text?.content

        val birthsResponse = wikiRepository.fetchContent("Nati${getLocaleSuffix()}${formatDate()}")
        val birthsContent = birthsResponse?.parse?.text?.content

        val deaths = deathsContent?.let { parseEventsOrNull(it, "Morti") }
        val births = birthsContent?.let { parseEventsOrNull(it, "Nati") }
        // Births come first, then deaths, then the day's events; a page that failed adds no
        // sections.
        return births.orEmpty() + deaths.orEmpty() + events
    }

    // Inserts native ad placeholders at random positions, one per twelve entries.
    private fun withNativeAds(events: List<ContentParser.SingleSectionEvents>): List<ContentParser.SingleSectionEvents> {
        val list = mutableListOf<ContentParser.SingleSectionEvents>()

        events.forEach { parsedEventGroup ->
            val group = ContentParser.SingleSectionEvents(parsedEventGroup.sectionName, parsedEventGroup.contentList)
            // One ad per full twelve positions past the first: 25 entries give lastIndex 24 and so
            // two draws, while fewer than 13 entries give none.
            val randomCount = group.contentList.lastIndex / 12
            val randomIndexes = List(randomCount) {
                val value = System.currentTimeMillis()
                // Each draw has its own seed; one seed gave every draw of a millisecond one index.
                Random(value + it)
                    .nextInt(1, group.contentList.lastIndex)
            }
            // Equal draws are merged, so a section can get fewer ads than randomCount.
            val uniqueRandomIndexes = randomIndexes.toSet().toList()
            val newList = group.contentList.toMutableList()
            // Each insert shifts the later entries by one, so with draws 5 and 17 the second ad
            // sits after 16 original entries.
            uniqueRandomIndexes.forEach {
                newList.add(it, ContentParser.SingleSectionEvents.ContentBody("NativeAd", null, null, null))
            }
            group.contentList = newList
            list += group
        }
        return list
    }


    /**
     * Without a prefix the page is parsed as a day page; with one it is parsed as a births or
     * deaths page under that prefix.
     */
    private suspend fun parseEventsOrNull(content: String, eventPrefix: String? = null): List<ContentParser.SingleSectionEvents>? {
        val language = languageProvider.languageCode
        val events = if (eventPrefix == null) {
            parseEvents(content, language)
        } else {
            parsePrefixedEvents(content, language, eventPrefix)
        }
        // A failed parse returns null here, before any image lookup.
        return getImagesUrls(events ?: return null)
    }

    suspend fun getImageInfo(imageUrl: String) {
        // Only the last path segment of the URL is kept as the file name, so "a/b/Foo.jpg" gives
        // "File:Foo.jpg".
        val title = "File:" + imageUrl.substringAfterLast("/")
        // Image info is asked in Polish for Polish content and in English for any other language.
        val locale = if (languageProvider.languageCode == "pl") "pl" else "en"

        val info = imagesRepository.fetchImageInfo(title, locale)
        val page = info?.query?.pages?.values?.firstOrNull()
        val credit = page?.imageinfo?.firstOrNull()?.extmetadata?.Artist?.value
            ?.let { stripHtml(it) }
        // The caption is "credit - description"; with no description it is empty even if a credit
        // exists.
        imageCaption.value = page?.imageinfo?.firstOrNull()?.extmetadata?.ImageDescription?.value
            ?.let { stripHtml(it) }
            ?.let { if (credit != null) "$credit - $it" else it } ?: ""
    }

    // Article placed before the day number in Italian page titles.
    fun getLocaleSuffix(): String {
        val day: String = localeInfo.day()

        // Days 8 and 11 take "_l'" in Italian titles, every other day "_il_".
        return if (day == "8" || day == "11") "_l'" else "_il_"
    }

    /**
     * For "en" with month name M and day 5 this gives "M_5"; for "de" it gives "5._M"; languages
     * not listed use "5_M".
     */
    fun formatDate(): String {
        val dateArgs = localeInfo
        val language = languageProvider.languageCode
        return when (language) {
            "en", "hy" -> "${dateArgs.monthName()}_${dateArgs.day()}"
            "lv" -> "${dateArgs.day()}._${getLatvianMonth(dateArgs.monthNumber())}"
            "ko" -> "${dateArgs.monthNumber()}월_${dateArgs.day()}일"
            "ja", "zh" -> "${dateArgs.monthNumber()}月${dateArgs.day()}日"
            "vi" -> "${dateArgs.day()}_tháng_${dateArgs.monthNumber()}"
            "iw" -> "${dateArgs.day()}_ב${dateArgs.monthName()}"
            "hu" -> "${dateArgs.monthName()}_${dateArgs.day()}."
            "et", "sl", "hr", "cs", "fi", "no", "nb", "sk", "de" -> "${dateArgs.day()}._${dateArgs.monthName()}"
            "es", "gl", "pt" -> "${dateArgs.day()}_de_${dateArgs.monthName()}"
            else -> "${dateArgs.day()}_${dateArgs.monthName()}"
        }
    }

    /**
     * Any value outside "1" to "12" falls back to January.
     */
    private fun getLatvianMonth(month: String): String {
        return when (month) {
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
    }

    private suspend fun getImagesUrls(events: List<ContentParser.SingleSectionEvents>): List<ContentParser.SingleSectionEvents> {
        val updatedEvents = mutableListOf<ContentParser.SingleSectionEvents>()
        events.forEach { event ->

            val imageTitle = event.contentList.map { entry ->
                findImageTitle(entry.contentText)
            }

            // One lookup per section resolves all of its image titles at once.
            val imagesInfo = imagesRepository.resolveImageUrls(imageTitle.filterNotNull())
            val updatedContent = mutableListOf<ContentParser.SingleSectionEvents.ContentBody>()

            event.contentList.forEach { entry ->
                val result = imagesInfo.filter { entry.contentText.contains(it.key) }.entries.lastOrNull()
                if (result != null) {
                    updatedContent.add(
                        ContentParser.SingleSectionEvents.ContentBody(
                            contentText = entry.contentText,
                            thumbnailUrl = normalizeUrl(result.value?.previewImageUrl),
                            fullImageUrl = normalizeUrl(result.value?.fullImageUrl),
                            imageTitle = result.key
                        )
                    )
                } else {
                    // Entries that match no title keep their original body with no image fields.
                    updatedContent.add(entry)
                }
            }
            updatedEvents += ContentParser.SingleSectionEvents(event.sectionName, updatedContent)
        }
        return updatedEvents
    }

    /**
     * Blank or null input gives null.
     */
    fun normalizeUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        return try {
            val normalized = URI(url).normalize()
            val scheme = normalized.scheme
            val host = normalized.host
            val path = normalized.path
            "$scheme://$host$path"
        } catch (_: Exception) {
            // A string that is not valid URI syntax gives null rather than an exception.
            null
        }
    }

    // The members the events, options and about screens read: the event that a notification
    // opens, the tab, the shown day, the image credits dialog, the url dialog of the entries'
    // links, ads, the list or grid layout and the content language.
    var eventKey: String? = null

    val selectedTab get() = selectedPage

    /**
     * The same date source that formatDate and getLocaleSuffix read.
     */
    val date get() = localeInfo

    val preferences get() = sharedPreferencesHandler

    /**
     * Same handler as preferences.
     */
    val settings get() = sharedPreferencesHandler

    val dialogTitle get() = headerTitle

    val dialogText get() = imageCaption

    val dialogVisible = mutableStateOf(false)

    val expandedText = mutableStateOf(true)

    val gridLayoutOn get() = gridLayout

    /**
     * Ads are shown unless this preference has been set.
     */
    fun isAdFree() = sharedPreferencesHandler.preferences.getBoolean("adsDoNotShow", false)

    fun toggleGridLayout() {
        gridLayout.value = !gridLayout.value
        // The new value is stored at once, so the layout survives a restart.
        sharedPreferencesHandler.preferences.edit().putBoolean("gridLayoutOn", gridLayout.value).apply()
    }

    // The list of the options screen gives the language code; the day is loaded again in it.
    fun updateLanguage(item: String) {
        // The cache is cleared first, since it is keyed by date only and would otherwise keep the
        // old language's events.
        sharedPreferencesHandler.setLanguage(item)
        wikiRepository.eventCache.events.clear()
        sections.clear()
        sectionNames.clear()
        // A forced refresh cancels any fetch still running for the old language.
        getEvents(true)
    }
}
