package app.onboarding

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.startup.AdManager
import app.viewmodel.MainViewModel

/** Renders the list of tab headers reflecting the overall pager state. */
class TabList(
    private val onSelect: EventsPageSelectedHandler,
    private val state: MainViewModel,
    private val navigation: AdManager,
) : Function2<Composer, Int, Unit> {
    override fun invoke(__composer: Composer, changed: Int) {
        var dirty: Int = changed
        // Composes tabs unless arguments are flagged unchanged and the composer can skip, in which
        // case the whole group is skipped.
        if (dirty and 0b1011 != 0b0010 || !__composer.skipping) {
            // One tab per page; the index doubles as the page number compared with the pager's
            // current page.
            state.pages.forEachIndexed { pageIndex, pageTitle ->
                val isSelected: Boolean = state.pagerState.currentPage == pageIndex
                Tab(
                    selected = isSelected,
                    onClick = TabClickHandler(onSelect, pageIndex, state, navigation),
                    enabled = false,
                    text = composableLambda(
                        __composer,
                        -1335557466,
                        true,
                        TopBarTitle(pageTitle),
                    ),
                    selectedContentColor = (__composer.consume(T.f0_2.a_5) as T.e0_2).q,
                    unselectedContentColor = (__composer.consume(T.f0_2.a_5) as T.e0_2).s,
                )
            }
        } else {
            __composer.skipToGroupEnd()
        }
    }
}
