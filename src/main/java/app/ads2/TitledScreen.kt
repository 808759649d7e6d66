package app.ads2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.onboarding.ComposableIcons
import app.onboarding.NavigateToAboutAction
import app.onboarding.label
import pl.bravenor.wikianniversaries.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledScreen(
    title: String,
    navController: NavController,
    actions: @Composable () -> Unit = {},
) {
    val defColors = TopAppBarDefaults.topAppBarColors()
    // The title color field is 16L when unspecified, in which case the default color is used.
    val dailytitleh2 = MaterialTheme.colorScheme.surfaceContainerHigh
    val defaultTextColor = MaterialTheme.colorScheme.secondary
    // 16L is the "unspecified" color; fall back to the default colors then
    val colors = defColors.copy(
        if (dailytitleh2 == Color.Unspecified) defColors.containerColor else dailytitleh2,
        navigationIconContentColor = if (defaultTextColor == Color.Unspecified) defColors.navigationIconContentColor else defaultTextColor
    )
    // The bar is not forced to fill; flags value 3 leaves both optional arguments at their
    // defaults.
    val barModifier = Modifier.wrapContentHeight()

    TopAppBar(
        {
            Box(Modifier.fillMaxHeight(), Alignment.Center) {
                val style = MaterialTheme.typography.headlineSmall
                Text(
                    title,
                    style = style
                )
            }
        },
        barModifier,
        {
            Box(Modifier.fillMaxHeight(), Alignment.Center) {
                val modifier = Modifier
                // The icon has an empty description and is 35 units in size; tapping it runs
                // NavigateUpAction.
                Icon(
                    painterResource(2131230979),
                    "",
                    modifier.size(35.dp).clickable(onClick = NavigateUpAction(navController))
                )
            }
        },
        { actions() },
        colors = colors
    )
}

/**
 * The options screen's bar: the titled bar with the about button, which opens the about screen in
 * place of the options.
 */
@Composable
fun AppTopBar(title: String, navController: NavController) {
    TitledScreen(title, navController) {
        IconButton(
            onClick = NavigateToAboutAction(navController),
            modifier = Modifier.label(R.string.aboutScreenTitle),
            content = ComposableIcons.AboutIconLambda
        )
    }
}
