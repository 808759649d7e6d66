/*
 * Keeps the screen's icon and divider content as composable lambdas, each stored once in an object
 * so callers pass the same instance as a slot, such as a button's content, instead of writing a
 * new lambda. Every icon passes a null contentDescription, which Compose treats as decorative, so
 * screen readers skip it. Most icons draw a drawable resource. The previous and next arrows use
 * the built-in auto-mirrored material icons, which flip in right-to-left layouts.
 */
package app.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.bravenor.wikianniversaries.R

internal object ComposableIcons {

    /**
     * Fills whatever size its parent allows, so the modifier on the surrounding container decides
     * how large it is drawn.
     */
    val AboutIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.about),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Unlike most icons here it has no fillMaxSize, so it keeps the icon's default size;
     * animatedVisibilityContent shows it that way inside a 40 dp circle.
     */
    val AddIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.add),
            contentDescription = null
        )
    }

    val CalendarIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.calendar),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }

    val CloseIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = null
        )
    }

    /**
     * A half-dp line in the outline theme colour.
     */
    val DividerLambda: @Composable () -> Unit = {
        HorizontalDivider(
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.outline
        )
    }

    val InfoIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.info),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }

    val SettingsIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.settings),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }

    val ShareIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.share),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }

    // The events header's previous and next day buttons.
    val PreviousIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null, modifier = Modifier.fillMaxSize())
    }

    val NextIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.fillMaxSize())
    }
}
