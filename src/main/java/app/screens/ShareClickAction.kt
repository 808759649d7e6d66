/*
 * Shares one event's text through the system share sheet. On click it asks the optional ad manager
 * to show an ad unless the view model reports ad-free; a null manager shows nothing. It then
 * launches in the view model scope, turns the HTML content into plain text and opens a chooser for
 * an ACTION_SEND intent carrying that text, with the share subject string as title.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import zenvario.AnniversaryProvider.SingleSectionEvents
import app.startup.AdManager
import pl.bravenor.wikianniversaries.R
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class ShareClickAction(
    private val viewModel: MainViewModel,
    private val adManager: AdManager?,
    private val shareData: SingleSectionEvents.ContentBody,
    private val context: Context
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        viewModel.run {
            if (!isAdFree()) adManager?.showAd()
            viewModelScope.launch {
                // substringAfter drops everything up to and including the first "} ", so "{x}
                // Text" becomes "Text"; text without "} " is kept whole.
                val text = Html.fromHtml(
                    shareData.contentText,
                    Html.FROM_HTML_MODE_LEGACY
                ).toString().substringAfter("} ")
                val title = context.getString(R.string.share_subject)
                ContextCompat.startActivity(
                    context,
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TITLE, title)
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }.let {
                        Intent.createChooser(
                            it,
                            "Send to:"
                        )
                    },
                    null
                )
            }
        }
    }
}
