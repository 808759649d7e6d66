/*
 * Holds one shared button row that shows the custom anniversary string resource as text, styled
 * from the current MaterialTheme typography.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ButtonLambdas {

    val ButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.custom_anniversary),
            style = MaterialTheme.typography.i
        )
    }
}
