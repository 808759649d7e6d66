/*
 * Tests EventsScreenViewModel as MainActivity creates it, against WikiServer and Firestore. load
 * calls getEvents and blocks until the child jobs of viewModelScope finish, so the results can be
 * asserted at once. caption finds the one entry holding some text and returns the caption that
 * getImageInfo sets. The tests cover sections, links, images and captions across languages, store
 * reads, load errors and repeated loads.
 */
package pl.bravenor.wikianniversaries.ui.screens.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.screens.EventCountEffect
import app.prefs.PreferencesHandler
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.bravenor.wikianniversaries.ui.activities.MainActivity
import wikiserver.WikiServer
import zenvario.AnniversaryProvider.SingleSectionEvents.ContentBody
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EventsScreenViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferencesHandler(context)
    private lateinit var serverUrl: String

    @Before
    fun startWikiServer() {
        // Each test starts the server and keeps its URL; the error test rewrites that URL to make
        // requests fail.
        serverUrl = WikiServer.start()
    }

    // The events view model of the app, started as the launcher starts it, from its own graph.
    private fun viewModel(): EventsScreenViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return ViewModelProvider(activity)[EventsScreenViewModel::class.java]
    }

    private fun EventsScreenViewModel.load(refresh: Boolean = false) {
        getEvents(refresh)
        // Blocks the test thread until the jobs found under viewModelScope's job have completed.
        runBlocking { viewModelScope.coroutineContext.job.children.forEach { it.join() } }
    }

    private fun EventsScreenViewModel.caption(entry: String) = runBlocking {
        // single throws unless exactly one entry across all sections contains the text, and that
        // entry must have a fullImageUrl.
        getImageInfo(sections.flatMap { it.contentList }.single { entry in it.contentText }.fullImageUrl!!)
        imageCaption.value
    }

    @Test
    fun loadsTodaysDayPageWithImagesAndCaptionsInTheContentLanguage() {
        val viewModel = viewModel()
        viewModel.load()

        assertEquals(listOf("Events", "Births", "Deaths"), viewModel.sectionNames)
        val bridge = viewModel.sections[0].contentList[1]
        assertTrue(bridge.contentText.contains("The <a href=\"https://en.wikipedia.org/wiki/Bellwether_Bridge\""))
        assertEquals("Bellwether Bridge", bridge.imageTitle)
        assertTrue(bridge.thumbnailUrl!!.endsWith("/images/thumb/1024px-Bellwether_Bridge.png"))
        assertEquals("Town archive - The bridge on its opening day", viewModel.caption("Bellwether"))
        assertFalse(viewModel.loadError.value)

        // The API was built for the English wiki; its requests follow the language chosen since.
        preferences.setLanguage("pl")
        viewModel.load(true)

        assertEquals(listOf("Wydarzenia", "Urodzili się", "Zmarli"), viewModel.sectionNames)
        assertEquals("Atelier Nowak - Portret Marii Lipskiej", viewModel.caption("Maria Lipska"))
        assertFalse(viewModel.loadError.value)
    }

    @Test
    fun readsTheCacheThenTheStoreThenTheWiki() {
        val viewModel = viewModel()
        // A hundred days on, so that no other test's day (today, the days next to it, a day of this
        // month) has these documents.
        viewModel.localeInfo.calendar.add(Calendar.DAY_OF_YEAR, 100)
        // The collection is ActiveDumps/en/"<month name> <day>" for the shifted calendar, the same
        // day that load then asks for.
        val day = FirebaseFirestore.getInstance().collection("ActiveDumps").document("en")
            .collection("${viewModel.localeInfo.monthName()} ${viewModel.localeInfo.day()}")
        fun storeSection(id: String, order: Long, name: String) = day.document(id)
            .set(mapOf("orderNo" to order, "sectionName" to name, "contentList" to listOf(mapOf("contentText" to "1900 – $name"))))
        // The documents are stored out of order, so First must come before Second by orderNo 1 and
        // 2, not by document id or write order.
        storeSection("a", 2, "Second")
        storeSection("b", 1, "First")

        viewModel.load()
        assertEquals(listOf("First", "Second"), viewModel.sectionNames)
        assertEquals("1900 – First", viewModel.sections[0].contentList.single().contentText)

        // Once stored, the day is read from the cache: the changed document is not read again.
        storeSection("b", 1, "Changed")
        viewModel.load(true)
        assertEquals(listOf("First", "Second"), viewModel.sectionNames)
    }

    @Test
    fun putsItalianBirthsAndDeathsBeforeTheDaysEvents() {
        val viewModel = viewModel()
        preferences.setLanguage("it")
        viewModel.load()

        assertEquals(listOf("Nati", "Morti", "Eventi"), viewModel.sectionNames)
        assertEquals(2, viewModel.sections[0].contentList.size)
        assertEquals("Lucia Ferri", viewModel.sections[0].contentList[0].imageTitle)
    }

    @Test
    fun setsTheLoadErrorWhenThePageIsMissingOrTheServerFails() {
        // A wiki that has no page for the day.
        val viewModel = viewModel()
        preferences.setLanguage("de")
        viewModel.load()
        assertTrue(viewModel.loadError.value)
        assertTrue(viewModel.sections.isEmpty())

        // An error answer, then a retry once the server answers again.
        preferences.setLanguage("en")
        // Replacing /w/ with /none/ in wiki.baseUrl sends the requests to a path the server
        // answers with an error.
        System.setProperty("wiki.baseUrl", serverUrl.replace("/w/", "/none/"))
        viewModel.load(true)
        assertTrue(viewModel.loadError.value)

        WikiServer.start()
        viewModel.load(true)
        assertFalse(viewModel.loadError.value)
        assertEquals(3, viewModel.sections.size)
    }

    @Test
    fun countsNoYearsForATextWithNothingBeforeItsColon() {
        val count = mutableStateOf<Int?>(0)
        // Nothing before the colon leaves no year to count, so the effect turns the starting 0
        // into null.
        runBlocking { EventCountEffect(viewModel(), ContentBody(": a note", null, null, null), count) }
        assertEquals(null, count.value)
    }

    @Test
    fun aCachedDayLoadsAgainOnEachCall() {
        // A cached day loads at once on its background thread, before the call has stored its job.
        val viewModel = viewModel()
        viewModel.load()
        // After the first load has cached the day, each of the 20 rounds empties the sections and
        // must find all 3 again once load returns.
        repeat(20) {
            viewModel.sections.clear()
            viewModel.load()
            assertEquals("call $it", 3, viewModel.sections.size)
        }
    }
}
