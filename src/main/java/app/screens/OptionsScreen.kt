/*
 * Builds the settings screen as one scrollable column of rows under a top bar with a back arrow
 * and an about button. Each row either calls the options view model, hands a language choice to
 * the main events view model, or fires a platform intent. Flags held on the screen show the
 * reminder time picker and the options dialog; both are composed after the Scaffold, so they draw
 * over the list. A launched effect runs once to read the system 24-hour setting and load the saved
 * reminder before the user edits it.
 */
package app.screens

import android.Manifest
import android.content.Intent
import android.text.format.DateFormat
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import pl.bravenor.wikianniversaries.R
import app.components.Divider as AppDivider
import app.components.NavigateUpAction
import app.components.CommonDialogs.AdsFreePurchaseInfoDialog as OptionsDialog
import app.components.ThemeText
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel
import app.viewmodel.OptionsScreenViewModel as OptionsViewModel
import kotlinx.coroutines.launch

/**
 * The opt-in covers the experimental Material 3 APIs used below: ExposedDropdownMenuBox,
 * TimePicker and TopAppBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionsScreen(
    nc: NavController, vm: OptionsViewModel, mainVM: MainViewModel
) {
    // The context is read once per composition and captured by the permission callback, the share
    // row and the launched effect.
    val ctx = LocalContext.current
    // Two places set this to true: a tap on the reminder time, or ticking the reminder checkbox.
    // Cancel or confirm in ReminderTimeDialog sets it back to false.
    val showTimePicker = remember { mutableStateOf(false) }

    // The launcher has to be registered on every composition and is only launched later from a
    // click. Its result only logs and shows a toast; it does not change the reminder checkbox or
    // the saved time.
    val launcherNotification = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            Log.i("Permission:", "App can post notifications.")
            Toast.makeText(ctx, ctx.getString(R.string.permission_granted), Toast.LENGTH_LONG).show()
        } else {
            Log.i("Permission:", "App cannot post notifications.")
            Toast.makeText(ctx, ctx.getString(R.string.permission_denied), Toast.LENGTH_LONG).show()
        }
    }

    val showDialog = remember { mutableStateOf(false)
    }

    // The top bar comes from AppTopBar, so the options screen gets both the back arrow and the
    // about button.
    Scaffold(
        topBar = {
            AppTopBar(
                stringResource(R.string.options_title), nc
            )
        },
    ) { pd: PaddingValues ->
        val rowModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 7.dp, vertical = 3.dp)
            .background(MaterialTheme.colorScheme.surfaceContainerLowest)
        // size(60.dp) comes before the padding, so the outer box stays 60 by 60 dp. The 10 dp
        // start and 20 dp end padding leave 30 dp of width for the icon itself.
        val iconModifier = Modifier
            .size(60.dp)
            .padding(start = 10.dp, end = 20.dp)
        // padding(pd) comes first so the content starts below the top bar. verticalScroll comes
        // last so every row scrolls inside that inset area.
        Column(
            modifier = Modifier
                .padding(pd)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState()),
        ) {
            // The whole row is the tap target and calls enableEditName. The checkbox inside only
            // mirrors enableEditMode.
            Row(
                modifier = rowModifier.clickable { vm.enableEditName() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_edit),
                    contentDescription = null,
                    modifier = iconModifier
                )
                // This inner row fills the width left after the icon. The title's weight(1f) takes
                // all the slack, which pushes the checkbox to the end edge.
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.name_dialog_title),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleSmall
                    )
                    // With onCheckedChange set to null, the checkbox is not interactive, so a tap
                    // on it falls through to the row's clickable.
                    Checkbox(
                        checked = vm.enableEditMode.value,
                        onCheckedChange = null,
                        modifier = Modifier.padding(horizontal = 10.dp)
                    )
                }
            }

            // Every tap passes true to enableLanguageSelection. The checkbox shows vm.languages
            // and is read-only like the one above.
            Row(
                modifier = rowModifier.clickable { vm.enableLanguageSelection(true) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_filter),
                    contentDescription = null,
                    modifier = iconModifier
                )
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.country_filter),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Checkbox(
                        checked = vm.languages.value,
                        onCheckedChange = null,
                        modifier = Modifier.padding(horizontal = 10.dp)
                    )
                }
            }

            // The open state of the menu is remembered across recompositions and is local to this
            // screen. Both dismissing the menu and choosing an item close it.
            val expanded = remember { mutableStateOf(false) }
            // The entries come straight from a string array resource. The chosen string itself,
            // not an index, is what reaches the view model.
            val languageNames = stringArrayResource(R.array.countries)
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painterResource(R.drawable.ic_language),
                    contentDescription = null,
                    modifier = iconModifier
                )
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.selector_title),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The box takes 60% of the width left beside the title. onExpandedChange
                    // toggles the menu when the anchor field is tapped.
                    ExposedDropdownMenuBox(
                        expanded = expanded.value,
                        onExpandedChange = { expanded.value = it },
                        modifier = Modifier.fillMaxWidth(0.6f)
                    ) {
                        // The field only displays a value: it is read-only and its change callback
                        // does nothing. The shown value comes from the options view model, while a
                        // selection is sent to the main view model. menuAnchor positions the menu
                        // under it.
                        OutlinedTextField(
                            value = vm.currentLanguage,
                            onValueChange = {},
                            readOnly = true,
                            modifier = Modifier.menuAnchor()
                        )
                        ExposedDropdownMenu(
                            expanded = expanded.value,
                            onDismissRequest = { expanded.value = false }
                        ) {
                            // Each array entry becomes one menu item. A click passes that entry to
                            // updateLanguage and then closes the menu.
                            languageNames.forEach { item ->
                                DropdownMenuItem(
                                    text = { Text(text = item) },
                                    onClick = {
                                        mainVM.updateLanguage(item)
                                        expanded.value = false
                                    })
                            }
                        }
                    }
                }
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painterResource(R.drawable.ic_edit),
                    contentDescription = null,
                    modifier = iconModifier
                )
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val text = stringResource(id = R.string.reminder_title)
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The spinner shows beside the time while vm.loading is true. The checkbox
                        // below is disabled for the same span, so the reminder cannot be toggled
                        // again mid-load.
                        if (vm.loading.value) CircularProgressIndicator(
                            modifier = Modifier.padding(3.dp).size(20.dp),
                            strokeWidth = 1.dp
                        )
                        // Tapping the reminder time opens the time picker
                        Text(
                            text = vm.reminderTime.value,
                            modifier = Modifier.clickable {
                                // While the reminder is off, the time text ignores taps, so the
                                // picker can only open for an enabled reminder.
                                if (vm.reminderEnabled.value) showTimePicker.value = true
                            },
                            style = MaterialTheme.typography.labelMedium
                        )
                        // editReminder runs on every toggle, in either direction. Only when the
                        // new value is checked does it also ask for the notification permission
                        // and open the picker, so both dialogs can be up at once.
                        Checkbox(
                            checked = vm.reminderEnabled.value,
                            onCheckedChange = {
                                vm.editReminder()
                                if (it) {
                                    launcherNotification.launch(Manifest.permission.POST_NOTIFICATIONS)
                                    showTimePicker.value = true
                                }
                            },
                            modifier = Modifier.padding(horizontal = 10.dp),
                            enabled = !vm.loading.value
                        )
                    }
                }
            }

            // The divider separates the app settings above from the share and rate rows below.
            AppDivider()

            Row(
                modifier = rowModifier.clickable {
                    // The chooser wraps a plain-text send intent whose text is a store listing
                    // address built from ctx.packageName. The null title leaves the chooser's
                    // heading to the system.
                    ctx.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(
                                    Intent.EXTRA_TEXT,
                                    "https://play.google.com/store/apps/details?id=${ctx.packageName}"
                                ),
                            null
                        )
                    )
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_share),
                    contentDescription = null,
                    modifier = iconModifier
                )
                Text(
                    text = stringResource(R.string.share_app),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Row(
                modifier = rowModifier.clickable { showDialog.value = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_stars),
                    contentDescription = null,
                    modifier = iconModifier
                )
                Text(
                    text = stringResource(R.string.rate_app),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium
                )
            }

            AppDivider()

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = iconModifier
                )
                // The dark mode flag is read straight from shared preferences under "darkModeOn"
                // and defaults to true when that key was never written. A plain preferences read
                // is not Compose state, so a later write does not by itself recompose this row.
                ThemeText(
                    textId = R.string.darkMode,
                    style = MaterialTheme.typography.titleSmall,
                    isDarkMode = vm.sharedPreferencesHandler.sharedPreferences.getBoolean("darkModeOn", true)
                )
            }
            // The back row pops the navigation back stack.
            Row(
                modifier = rowModifier.clickable { nc.popBackStack() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = iconModifier
                )
                Text(
                    text = stringResource(id = R.string.back_main),
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
    // The picker sits outside the Scaffold, so it overlays the whole screen while the flag is
    // true.
    if (showTimePicker.value) {
        ReminderTimeDialog(
            onCancel = { showTimePicker.value = false }) { hour, minutes, is24Hr ->
            vm.viewModelScope.launch {
                vm.saveReminder(hour, minutes, is24Hr)
            }
            showTimePicker.value = false
        }
    }
    // Visibility is kept here and passed down. The dialog reports changes through the lambda,
    // which writes them back into showDialog.
    OptionsDialog(showDialog.value, vm) { showDialog.value = it }
    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition. The 24-hour flag is stored on the view model before getReminder uses it, so
    // the loaded time is formatted to match the system setting.
    LaunchedEffect(Unit) {
        val is24Hours = DateFormat.is24HourFormat(ctx)
        vm.is24HourFormat = is24Hours
        vm.getReminder(is24Hours)
    }
}

/**
 * Dialog for picking the reminder time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderTimeDialog(
    onCancel: () -> Unit, onConfirm: (Int, Int, Boolean) -> Unit
) {
    // The dialog reads the system 24-hour setting on its own, so the picker face matches the value
    // the screen stored in vm.is24HourFormat. The state's start time is not seeded from the saved
    // reminder.
    val is24Hr = DateFormat.is24HourFormat(LocalContext.current)
    val timeState = rememberTimePickerState(is24Hour = is24Hr)
    // Turning off the platform default width lets the dialog size itself to the time picker
    // instead of the fixed platform width.
    Dialog(
        onDismissRequest = onCancel, properties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.background(MaterialTheme.colorScheme.surface)
            ) {
                TimePicker(state = timeState)
                Row {
                    TextButton(onClick = onCancel) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                    // TimePickerState.hour is always 0–23, whatever the display mode. For example,
                    // picking 2:30 PM on a 12-hour face sends (14, 30, false). The dialog does not
                    // close itself; the caller's onConfirm must clear its own flag.
                    TextButton(
                        onClick = {
                            onConfirm(
                                timeState.hour, timeState.minute, timeState.is24hour
                            )
                        }) {
                        Text(text = "Ok")
                    }
                }
            }
        })
}

// The bar of the options and about screens, written here as the raw app/components/TitledScreen.kt
// stays out of the build: the title, the back arrow and the actions.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledScreen(title: String, navController: NavController, actions: @Composable RowScope.() -> Unit = {}) = TopAppBar(
    { Text(title, style = MaterialTheme.typography.headlineSmall) },
    navigationIcon = { IconButton(NavigateUpAction(navController)) { Icon(painterResource(R.drawable.ic_back), "") } },
    actions = actions
)

// The options add the about button, which opens the about screen in place of the options.
@Composable
fun AppTopBar(title: String, navController: NavController) = TitledScreen(title, navController) {
    // This button is the only action in TitledScreen's actions slot, so it sits at the end of the
    // bar. The back arrow is supplied by TitledScreen.
    IconButton(NavigateToAboutAction(navController), Modifier.label(R.string.aboutScreenTitle), content = ComposableIcons.AboutIconLambda)
}
