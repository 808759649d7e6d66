package pl.bravenor.wikianniversaries

import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import pl.bravenor.wikianniversaries.ui.activities.MainActivity
import wikiserver.WikiServer

/**
 * The start command of the README (not one of the tests: `mvn -B test -Dtest=StartCommand`):
 * starts the wiki stand-in, launches MainActivity as the launcher does, taps the texts or button
 * descriptions given in -Dtaps (comma-separated, in order), then prints the text of the Compose nodes on screen (and the last toast) and saves a screenshot (-Dscreenshot,
 * target/screen.png by default) where Robolectric's native graphics run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    /**
     * An empty rule launches no activity of its own; it finds the Compose content of the activity
     * built below.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        WikiServer.start()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A missing or empty -Dtaps gives no taps; blanks are dropped after trimming, so "a, ,b"
        // taps a, then b.
        System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            // Each tap needs exactly one node with that text or description; none or several fail
            // the run.
            compose.onNode(hasText(it) or hasContentDescription(it)).performClick()
        }
        compose.waitForIdle()
        println("---- on screen ----")
        // The unmerged tree keeps texts merged into buttons as nodes of their own, so each is
        // printed.
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { show(it) }
        ShadowToast.getTextOfLatestToast()?.let { println("---- toast: $it") }
        val file = File(System.getProperty("screenshot") ?: "target/screen.png")
        try {
            // Image crossfades start at their first draw and run on the looper's clock: one draw, then 200 ms pass.
            compose.onAllNodes(isRoot())[0].captureToImage()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            file.outputStream().use {
                compose.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("---- screenshot: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("---- no screenshot here: $e")
        }
    }

    /**
     * Prints only nodes with a text or description; children of a printed node are indented one
     * step, while silent nodes add no depth.
     */
    private fun show(node: SemanticsNode, depth: Int = 0) {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        val role = node.config.getOrNull(SemanticsProperties.Role)?.let { "[$it] " } ?: ""
        if (texts.isNotEmpty()) println("  ".repeat(depth) + role + texts.joinToString(" "))
        node.children.forEach { show(it, if (texts.isNotEmpty()) depth + 1 else depth) }
    }
}
