package app.onboarding

import android.content.Context

import app.viewmodel.MainViewModel

/**
 * Runs on entering composition. It applies a requested tab, then either loads events or, without a
 * connection, sets pageState to 1 so the offline dialog opens.
 */
class MainContentEffect(
    val tabIndex: Int?,
    val context: Context,
    val viewModel: MainViewModel,
    val pageState: W.l0_2,
    continuation: y7.d_2<MainContentEffect>?,
) : A7.i_2(2, continuation as y7.d_2<Any?>?), H7.p_2<Any?, Any?, Any?> {
    override fun create(value: Any?, continuation: y7.d_2<*>): y7.d_2<Unit> {
        return MainContentEffect(
            tabIndex,
            context,
            this.viewModel,
            this.pageState,
            continuation as y7.d_2<MainContentEffect>
        )
    }

    override fun invoke(
        obj: Any?,
        continuation: Any?,
    ): Any? {
        return (create(obj as S7.G_2, continuation as y7.d_2<*>) as MainContentEffect).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        u7.m_2.b(obj)
        val model = viewModel
        val index = tabIndex
        // A null tabIndex keeps the currently selected tab.
        if (index != null) {
            val selectedTab = model.selectedTab
            val value = index
            selectedTab.b(value)
        }
        // Without a connection the offline dialog is shown instead of loading.
        if (!A4.X_2.d(context)) {
            pageState.b(1)
        } else {
            model.loadEvents(false)
        }
        return Unit
    }
}
