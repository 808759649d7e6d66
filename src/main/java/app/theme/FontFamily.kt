package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import pl.bravenor.wikianniversaries.R

/**
 * The font of the app's name on the about screen.
 */
val myFontFamily = FontFamily(Font(R.font.my_font))
