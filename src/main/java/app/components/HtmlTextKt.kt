package app.components

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat

import app.startup.AdManager
import app.components.CommonDialogs.UrlVisibilityDialog

import coil.compose.SubcomposeAsyncImage

/**
 * Full-screen zoomable image shown while [expanded] is true.
 *
 * @param text Model of the image to display
 * @param caption Optional caption text displayed at the bottom start
 * @param expanded Current expanded state
 * @param state Section state to update
 */
@Composable
private fun ExpandableSection(
    text: String,
    caption: String?,
    expanded: Boolean,
    state: SectionState,
) {
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }

    if (expanded) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .pointerInput(Unit) {
                    detectTransformGestures { centroid, pan, zoom, rotation ->
                        if (zoom != 1f) {
                            // Pinch gestures multiply the stored scale, which is bounded
                            // here; a single frame with zoom 2 then 1.5 leaves scale at 3. The
                            // 0.5–3 limit holds here and when drawing, so the stored value can't
                            // drift past it.
                            scale.floatValue = (scale.floatValue * zoom).coerceIn(0.5f, 3f)
                        } else {
                            // Panning is applied only while no zoom change arrives in the same
                            // gesture event, so a pinch never moves the image.
                            if (scale.floatValue > 1f) {
                                // The pan is multiplied by the current scale and clamped to half
                                // of the extra width and height the scaled image covers. For
                                // example, at scale 2 on a 1000 px wide box the x offset stays
                                // within -500..500, which keeps the image edge from moving inside
                                // the box.
                                offset.value = Offset(
                                    (offset.value.x + pan.x * scale.floatValue).coerceIn(
                                        -(size.width * (scale.floatValue - 1f) / 2),
                                        size.width * (scale.floatValue - 1f) / 2
                                    ),
                                    (offset.value.y + pan.y * scale.floatValue).coerceIn(
                                        -(size.height * (scale.floatValue - 1f) / 2),
                                        size.height * (scale.floatValue - 1f) / 2
                                    )
                                )
                            } else {
                                // At scale 1 or below there is no overflow to pan into, so the
                                // offset snaps back to zero.
                                offset.value = Offset.Zero
                            }
                        }
                    }
                }
        ) {
            // The graphics layer clamps the scale (0.5–3) just as the stored scale is
            // clamped, so the drawn zoom always stays in that range.
            SubcomposeAsyncImage(
                model = text,
                contentDescription = null,
                loading = { CircularProgressIndicator() },
                modifier = Modifier
                    .align(Alignment.Center)
                    .graphicsLayer(
                        scaleX = scale.floatValue.coerceIn(0.5f, 3f),
                        scaleY = scale.floatValue.coerceIn(0.5f, 3f),
                        translationX = offset.value.x,
                        translationY = offset.value.y
                    )
                    .fillMaxSize()
            )

            // The close button toggles the expand state, while the back handler below calls
            // it too, so back collapses the section.
            IconButton(
                onClick = state::toggleExpandState,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(10.dp)
                    .size(30.dp),
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }

            if (caption != null)
                CaptionText(
                    text = caption,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 5.dp, bottom = 5.dp),
                )

            // This handler is registered only while the section is expanded, because it sits
            // inside the expanded branch. When the section is collapsed, back presses fall through
            // to other handlers.
            BackHandler(
                onBack = state::toggleExpandState,
            )
        }
    }
}

/**
 * Displays formatted HTML text by converting the spans obtained from [HtmlCompat.fromHtml] (or from the
 * text resource) into an annotated string and showing it with the [Text] composable.
 *
 * @param modifier A Modifier to apply for this layout node
 * @param text The text to be displayed
 * @param textRes The resource id of the text to be displayed, used when [text] is null
 * @param spanStyle The [SpanStyle] to be applied to the links in the text
 * @param color [Color] to apply to the text. If [Color.Unspecified], and [style] has no color set,
 * this will be [LocalContentColor].
 * @param fontSize the size of glyphs to use when painting the text. See [TextStyle.fontSize].
 * @param fontStyle the typeface variant to use when drawing the letters (e.g., italic).
 * See [TextStyle.fontStyle].
 * @param letterSpacing the amount of space to add between each letter.
 * See [TextStyle.letterSpacing].
 * @param textDecoration the decorations to paint on the text (e.g., an underline).
 * See [TextStyle.textDecoration].
 * @param textAlign the alignment of the text within the lines of the paragraph.
 * See [TextStyle.textAlign].
 * @param lineHeight line height for the [Paragraph] in [TextUnit] unit, e.g. SP or EM.
 * See [TextStyle.lineHeight].
 * @param overflow how visual overflow should be handled.
 * @param softWrap whether the text should break at soft line breaks. See [TextStyle.softWrap].
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if necessary.
 * If the text exceeds the given number of lines, it will be truncated according to [overflow] and
 * [softWrap].
 * @param onTextLayout Callback that is executed when a new text layout is calculated. A
 * [TextLayoutResult] object that callback provides contains paragraph information, size of the
 * text, baselines and other details. The callback can be used to add additional decoration or
 * functionality to the text. For example, to draw selection around the text.
 * @param style Style configuration for the text such as color, font, line height etc.
 * @param inlineContent a map store composables that replaces certain ranges of the text. It's
 * used to insert composables into text layout. Check [InlineTextContent] for more information.
 * @param urlDialogEnabled Whether the dialog for a tapped url is enabled.
 * @param adsFree When false, tapping a url first asks [adManager] to show an ad.
 * @param adManager Ad manager used when a url is tapped.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String? = null,
    textRes: Int? = null,
    spanStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    urlDialogEnabled: Boolean = false,
    adsFree: Boolean = true,
    adManager: AdManager? = null,
) {
    // Both the dialog visibility and the last tapped url survive recomposition. The url string
    // starts empty until a link is tapped.
    val urlDialogState = remember { mutableStateOf(false) }
    val urlString = remember { mutableStateOf("") }
    val htmlText: CharSequence = if (text != null) {
        // Legacy mode makes block elements such as paragraphs produce double line breaks,
        // following HtmlCompat's legacy behaviour.
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    } else {
        // When text is null, textRes must be non-null; otherwise the !! throws. Resources.getText
        // keeps styling from the resource, so the result may also be Spanned.
        LocalContext.current.resources.getText(textRes!!)
    }
    // Copies links, bold/italic, underline and strikethrough spans into the annotated string
    val annotatedText = if (htmlText is Spanned) {
        buildAnnotatedString {
            // Plain characters are appended first so that span offsets from the Spanned source map
            // one-to-one onto the annotated string.
            append(htmlText.toString())
            val urlSpans = htmlText.getSpans(0, htmlText.length, URLSpan::class.java)
            val styleSpans = htmlText.getSpans(0, htmlText.length, StyleSpan::class.java)
            val underlineSpans = htmlText.getSpans(0, htmlText.length, UnderlineSpan::class.java)
            val strikethroughSpans = htmlText.getSpans(0, htmlText.length, StrikethroughSpan::class.java)
            urlSpans.forEach { span ->
                val start = htmlText.getSpanStart(span)
                val end = htmlText.getSpanEnd(span)
                addStyle(spanStyle, start, end)
                // The "url" tag is the key the tap handler looks for; if the two disagree, links
                // stop opening the dialog.
                addStringAnnotation("url", span.url, start, end)
            }
            styleSpans.forEach { span ->
                val start = htmlText.getSpanStart(span)
                val end = htmlText.getSpanEnd(span)
                // StyleSpans with any other typeface style, such as NORMAL, are ignored.
                when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                        start,
                        end
                    )
                }
            }
            underlineSpans.forEach { span ->
                val start = htmlText.getSpanStart(span)
                val end = htmlText.getSpanEnd(span)
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            }
            strikethroughSpans.forEach { span ->
                val start = htmlText.getSpanStart(span)
                val end = htmlText.getSpanEnd(span)
                addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
            }
        }
    } else {
        // A plain CharSequence carries no spans, so only the text is kept.
        buildAnnotatedString {
            append(htmlText.toString())
        }
    }
    // The latest layout is stored from onTextLayout so that taps can map a pixel position to a
    // character offset. The value is null until the first layout, and a tap before then does
    // nothing.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    Text(
        modifier = modifier.pointerInput(annotatedText, adsFree, adManager) {
            detectTapGestures(
                onTap = {
                    textLayoutResult.let { layoutResult ->
                        val positionInText =
                            layoutResult.value?.getOffsetForPosition(it)
                        // Only the first annotation at the tapped offset is checked. If it is not
                        // a "url" annotation, the tap is ignored even if a url annotation also
                        // covers that spot.
                        if (positionInText != null)
                            annotatedText.getStringAnnotations(
                                start = positionInText,
                                end = positionInText
                            ).firstOrNull()?.takeIf { item -> item.tag == "url" }?.item
                                ?.apply {
                                    // When ads are enabled, the ad is requested before the dialog
                                    // state is set. With a null adManager the ad step is skipped
                                    // and the dialog still opens.
                                    if (!adsFree)
                                        adManager?.showAd()
                                    urlString.value = this
                                    urlDialogState.value = true
                                }
                    }
                }
            )
        },
        text = annotatedText,
        color = color,
        fontSize = fontSize,
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        onTextLayout = { layoutResult ->
            textLayoutResult.value = layoutResult
            onTextLayout(layoutResult)
        },
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        style = style
    )

    // The dialog is always composed. Whether it shows depends on both the tap-driven visibility
    // and urlDialogEnabled.
    UrlVisibilityDialog(
        url = urlString.value,
        visible = urlDialogState.value,
        followLinks = urlDialogEnabled,
        onVisibilityChange = { urlDialogState.value = it }
    )
}

/**
 * Displays a horizontal divider with the given modifier.
 *
 * @param modifier Modifier to apply to the divider
 */
@Composable
fun Divider(modifier: Modifier = Modifier) {
    // Thickness is fixed at 1 dp and the colour comes from the theme outline, so callers can
    // change only layout through the modifier.
    HorizontalDivider(
        modifier = modifier,
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.outline
    )
}

/**
 * Caption text composable: white text drawn over a semi-transparent, slightly offset black copy.
 *
 * @param text Caption text to display
 * @param modifier Modifier to apply
 */
@Composable
fun CaptionText(
    text: String,
    modifier: Modifier
) {
    // The black copy is drawn first, shifted 2 dp and at 75% opacity, so it sits behind the white
    // text as a shadow that keeps the caption readable on light images. Both copies receive the
    // same caller modifier, so the offset is applied after its alignment and padding.
    Text(
        text = text,
        color = Color.Black,
        style = MaterialTheme.typography.bodySmall,
        modifier = modifier
            .offset(x = 2.dp, y = 2.dp)
            .alpha(.75f)
    )

    // This is drawn last so the white text appears on top of the shadow.
    Text(
        text = text,
        color = Color.White,
        style = MaterialTheme.typography.bodySmall,
        modifier = modifier
    )
}
