/*
 * Builds the About screen: it reads the installed app's version name, then lays out a centered
 * column under a titled top bar. The column shows the tinted launcher image, the app name, the
 * theme author, a version line, a libraries line with the current year and an HTML-formatted text.
 * The NavHostController feeds both the top bar and a click handler that covers the whole content
 * area.
 */
package app.screens

import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.components.HtmlText
import app.theme.myFontFamily
import java.util.Calendar
import pl.bravenor.wikianniversaries.R

@Suppress("AssignedValueIsNeverRead")
@Composable
fun AboutScreen(
    nc: NavHostController
) {
    val context = LocalContext.current

    // Starts empty so the version line still renders if the lookup fails; it is recomputed on each
    // recomposition, not remembered.
    var versionName = ""
    try
    {
        // Flags 0 asks for no extra package details, and orEmpty turns a null versionName into an
        // empty string.
        versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (exception: PackageManager.NameNotFoundException) {
        // A missing package is only logged, and the screen carries on with the empty version.
        Log.e("AboutScreen", "App version possessing error", exception)
    }

    // The Column draws the surface color before applying innerPadding, so the color fills the
    // whole area while the content stays clear of the top bar; clickable makes a tap anywhere in
    // it invoke NavigateUpHandler(nc).
    Scaffold(
        topBar = {
            TitledScreen(
                title = stringResource(R.string.aboutScreenTitle),
                navController = nc,
            )
        }
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .padding(innerPadding)
                .clickable(onClick = NavigateUpHandler(nc)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            val bitmap = ImageBitmap.imageResource(R.drawable.ic_launcher_foreground)
            // SrcIn keeps only the image's opaque shape and fills it with the primary color;
            // fillMaxWidth(0.3f) caps it at 30% of the column width, and wrapContentWidth centers
            // it at its own width inside that slot.
            Image(
                bitmap = bitmap,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary, BlendMode.SrcIn),
                alignment = Alignment.Center,
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
                alpha = 1.0f,
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .wrapContentWidth()
            )
            Text(
                text = stringResource(R.string.app_name),
                color = MaterialTheme.colorScheme.primary,
                fontFamily = myFontFamily,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayLarge
            )
            Text(
                text = stringResource(R.string.aboutScreenThemeAuthor),
                fontSize = 32.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 40.dp)
            )

            // The version name is the format argument of currentAppVersion.
            Text(
                text = stringResource(R.string.currentAppVersion, versionName),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 5.dp)
            )

            // The year comes from the default time zone and is read again on every recomposition.
            Text(
                text = stringResource(
                    R.string.aboutScreenLibraries_2,
                    Calendar.getInstance()[Calendar.YEAR]
                ),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 10.dp)
            )

            // HtmlText gets the resource id rather than a resolved string, with an underline span
            // style.
            HtmlText(
                modifier = Modifier.padding(top = 10.dp),
                textRes = R.string.aboutScreenAdvText,
                spanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
