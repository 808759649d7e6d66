/*
 * Holds two shared button row contents: A shows the privacy policy accept string and B the decline
 * string, each created once so callers reuse the same instance.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object TextButtonLambdas {

    val TextButtonLambdaA: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.privacy_policy_accept)
        )
    }

    val TextButtonLambdaB: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.privacy_policy_decline)
        )
    }
}
