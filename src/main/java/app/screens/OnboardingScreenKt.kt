/*
 * Builds a two-page onboarding flow. The details page explains why notifications are needed, and
 * the intro page asks for the permission. OnboardingScreen crossfades between the pages, keyed on
 * the view model's counter: 0 shows the details page and any other value shows the intro page. The
 * details page's button gets no navController, so its click only increments the counter. The intro
 * page's buttons set saved flags, and a launched effect reads them to request the permission and
 * navigate to events.
 */
package app.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.components.Divider
import app.components.HtmlText
import app.viewmodel.OnboardingViewModel
import pl.bravenor.wikianniversaries.R
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

/**
 * Buttons asking for the permission to post notifications.
 *
 * Permission is only requested on Android API level 33 and above
 */
@Composable
fun OnboardingButton(
    text: String = stringResource(id = R.string.Permit_Notifications),
    navController: NavHostController? = null,
    viewModel: OnboardingViewModel,
) {
    // The mode is chosen by comparing the label with the enable-notifications string. Only the
    // intro page passes that text, so only its button gets a skip button and a launcher. If both
    // string resources held the same text, both pages would take this mode.
    val isIntroButton = text == stringResource(id = R.string.enable_notifications)

    // This flag is kept across recompositions and restored after the activity is recreated.
    // Setting it restarts the effect below.
    val showDialog = rememberSaveable { DialogShownState() }

    // Either intro button sets this flag, and once it is true the effect navigates to events.
    val notificationsGranted = rememberSaveable { PermissionGrantedState() }

    // The result callback only logs the answer, so navigation goes ahead whether permission was
    // granted or refused.
    val permissionLauncher = if (isIntroButton) {
        rememberLauncherForActivityResult(
            contract = RequestPermission(),
            onResult = PermissionResultLogger
        )
    } else {
        // The details-page button gets no launcher, so its effect never requests the permission.
        null
    }

    // As wide as the page, as high as its buttons: the page's weighted columns share the rest.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isIntroButton) Arrangement.SpaceBetween else Arrangement.Center,
    ) {

        // Lets the user go on without being asked for the permission
        if (isIntroButton) {
            // Skip sets only the granted flag, so the effect navigates without launching the
            // permission request.
            Button(
                onClick = {
                   notificationsGranted.value = true
                }
            ){
                Text(text = stringResource(id = R.string.skip))
            }
        }
        // With no navController (details page), a tap moves the counter, for example from 0 to 1,
        // which crossfades to the intro page. With one (intro page), it sets both flags, so the
        // effect requests the permission and then navigates.
        Button( onClick = {
            if (navController == null) {
                viewModel.counter.intValue += 1
            } else {
                showDialog.value = true
                notificationsGranted.value = true
            }
        } ){
              Text(text= text, style = MaterialTheme.typography.titleSmall)
        }
    }
    // The effect runs on first composition, when both flags are false and nothing happens. It runs
    // again whenever either flag changes.
    LaunchedEffect (showDialog.value, notificationsGranted.value) {
        NotificationPermissionEffect(
            launcher=permissionLauncher,
            navController=navController,
            showDialog=showDialog,
            notificationsGranted=notificationsGranted
        )

    }
}

/**
 * Page switches fade over 2000 ms after a 50 ms delay.
 */
@Composable
fun OnboardingScreen(
    nc: NavHostController,
    viewModel: OnboardingViewModel,
    mainViewModel: MainViewModel,
){
    val context = LocalContext.current
    Scaffold (
        modifier = Modifier.fillMaxSize()
        ) { innerPadding ->
        Crossfade(
            targetState = viewModel.counter.intValue,
            animationSpec = tween(durationMillis = 2000, delayMillis = 50, easing = LinearOutSlowInEasing),
            label = ""
        ) { page ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // Only counter 0 shows the details page, and every other value shows the intro
                // page.
                if (page == 0) {
                    OnboardingDetails(viewModel)
                } else {
                    // This is called during composition, so it runs on every recomposition of this
                    // branch, not just once.
                    viewModel.setAppFirstStartDoneFalseToTrue()
                    OnboardingIntro(nc, viewModel)
                }
            }
        }
    }
}


/**
 * The two columns with weight 0.5 split equally the height left after the unweighted footer below.
 */
@Composable
fun ColumnScope.OnboardingDetails(
    viewModel: OnboardingViewModel
){
    Column (modifier = Modifier.weight(0.5f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        Text( text = stringResource(id = R.string.why_needed),
            modifier = Modifier.padding(top = 5.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayLarge,)
        Text( text = stringResource(id = R.string.title_notifications),
            modifier = Modifier.padding(top = 5.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall)
    }
    Column (modifier = Modifier
        .fillMaxHeight()
        .weight(0.5f),
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        Text( text = stringResource(id = R.string.why_needed_detail),
            modifier = Modifier.padding(5.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge)
        // Adds one Text per array entry in resource order, and nothing for an empty array.
        val someStrings = stringArrayResource(R.array.someStrings)
        someStrings.forEach { aString ->
            Text(text = aString,
                modifier = Modifier.padding(horizontal = 3.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium)
        }
        Text( text = stringResource(id = R.string.as_soon_traces),
            modifier = Modifier.padding(5.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge)
        Text(text = stringResource(id = R.string.cannot_act),
            modifier = Modifier.padding(horizontal = 3.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium)
    }
    // This column is unweighted, so it takes its natural height first and the weighted halves
    // share what remains.
    Column {
        Divider()
        HtmlText(
            modifier = Modifier.padding(horizontal = 5.dp),
            textRes = R.string.reminder,
            spanStyle = SpanStyle(
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline
            ),
            fontSize = 12.sp,
            textAlign = TextAlign.Justify,
            lineHeight = 14.sp,
        )
        // No navController is passed, so a tap only advances the page counter.
        OnboardingButton( viewModel = viewModel )
    }
}
/**
 * One column with weight 1 takes all the height the unweighted footer leaves.
 */
@Composable
fun ColumnScope.OnboardingIntro(
    navController: NavHostController,
    viewModel: OnboardingViewModel
){
    Column (
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        Text( text = stringResource(id = R.string.Permit_notifications),
            modifier = Modifier.padding(5.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall,
        )
        Text( text = stringResource(id = R.string.why_needed_intro),
            modifier = Modifier.padding(5.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge)
    }
    Column {
        Divider()
        // Passing the enable-notifications text and a navController switches the button into intro
        // mode.
        OnboardingButton(
            text = stringResource(id = R.string.enable_notifications),
            navController = navController,
            viewModel = viewModel
        )
    }
}
