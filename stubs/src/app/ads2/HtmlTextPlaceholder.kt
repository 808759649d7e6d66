// TEMPORARY compile-only placeholder (start issue), until the screens issue brings
// src/main/java/app/ads2/HtmlTextKt.kt into the build: delete this file then. It shows the text
// without its links.
package app.ads2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    textRes: Int? = null,
    spanStyle: SpanStyle = SpanStyle(),
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) = Text(stringResource(textRes!!), modifier, fontSize = fontSize, textAlign = textAlign, lineHeight = lineHeight)

@Composable
fun Divider(modifier: Modifier = Modifier) = HorizontalDivider(modifier)
