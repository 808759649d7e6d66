/*
 * Turns an event's HTML line into how many years ago its year lies, for the languages "en" and
 * "pl" only; other languages give null. invoke builds a fresh copy through create and runs its
 * body at once, so the answer, an Int or null, comes back without suspending. The leading year
 * counts back from the current year, or forward when it is marked BC or p.n.e.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import android.text.Html
import android.text.TextUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel

@Suppress("CognitiveComplexMethod")
internal class CalculateYearsAgoLambda(
    val viewModel: EventsScreenViewModel,
    val html: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CalculateYearsAgoLambda(viewModel, html, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?): Any? {
        return (this@CalculateYearsAgoLambda.create(p1, p2!!) as CalculateYearsAgoLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val lang = viewModel.languageProvider.sharedPreferencesHandler.getLanguage()
        return if (lang == "en" || lang == "pl") {
            val text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
            // A dash counts only as a whole piece, so "1066 – Battle" has one but "1066–1067" does
            // not.
            val words = text.split(" ".toRegex(), limit = 4)
            val isYearRange = words.contains("\u2013") || words.contains("-")
            if (!isYearRange || words.first().isEmpty() || !TextUtils.isDigitsOnly(words.first())) {
                when {
                    // For "1066: ..." the first word holds the colon, so the year is 1066 and the
                    // result is the current year minus 1066; a first word "44" followed by
                    // "p.n.e.:" falls through to the next case and gives the current year plus 44.
                    Regex(":").containsMatchIn(words.getOrElse(0) { "" }) -> {
                        val year = words.first().substringBefore(":")
                        if (year.isNotEmpty() && TextUtils.isDigitsOnly(year)) viewModel.localeInfo.getCurrentYear().toInt() - year.toInt() else null
                    }
                    Regex("p\\.n\\.e\\.:").containsMatchIn(words.getOrElse(1) { "" }) -> {
                        val year = words.first()
                        if (year.isNotEmpty() && TextUtils.isDigitsOnly(year)) {
                            val years = year.toInt()
                            viewModel.localeInfo.getCurrentYear().toInt() + years
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            } else {
                when {
                    // This case is checked before the dash case: "500 BC – ..." splits as 500, BC,
                    // –, so the result is the current year plus 500.
                    Regex("BC|p\\.n\\.e\\.").containsMatchIn(words.getOrElse(1) { "" }) -> {
                        val years = words.first().toInt()
                        viewModel.localeInfo.getCurrentYear().toInt() + years
                    }
                    Regex("[\u2013-]").containsMatchIn(words.getOrElse(1) { "" }) ->
                        viewModel.localeInfo.getCurrentYear().toInt() - words.first().toInt()
                    else -> null
                }
            }
        } else {
            null
        }
    }
}
