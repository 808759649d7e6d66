/*
 * Main screen host. On creation it picks a UI language until the first-start flag is set, draws
 * the Compose scaffold and increments a launch counter. On each start it reloads view model data
 * in the background, creates the ad helpers unless ads are disabled, and checks for an app update.
 * The ad helper fields are read by the content lambda when it builds navigation.
 */
package pl.bravenor.wikianniversaries.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.edit
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import app.base.InjectableActivity
import app.settings.LanguageSupport
import app.startup.AdManager
import app.startup.AppUpdateChecker
import app.startup.ConsentManager
import app.ui.MainScaffold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.Locale

class MainActivity : InjectableActivity() {
    private val viewModel: MainActivityViewModel by viewModels()

    var adManager: AdManager? = null
    var interstitialAds: ConsentManager? = null
    lateinit var appUpdater: AppUpdateChecker

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The system language is used only if it is in the supported list; otherwise English is
        // used. For example, an unlisted system language yields "en".
        if (!viewModel.preferences.sharedPreferences.getBoolean("appFirstStartDone", false)) {
            val systemLang = Locale.getDefault().language

            if (LanguageSupport.supported.contains(systemLang)) {
                viewModel.preferences.setLanguage(systemLang)
            } else {
                viewModel.preferences.setLanguage("en")
            }
        }

        setContent {
            val navHostController = rememberNavController()

            MainScaffold(
                viewModel.showAd.flowOn(Dispatchers.Default).asLiveData().observeAsState().value ?: true
            ) {
                MainContentLambda(navHostController, this)
            }
        }

        // Counts every onCreate, including recreations such as rotation. A missing key reads as 0,
        // so the first launch stores 1.
        val rateAppCounter =
            viewModel.preferences.sharedPreferences.getInt("rateAppCounter", rateAppCounterDefault) + 1

        viewModel.preferences.sharedPreferences.edit {
            putInt("rateAppCounter", rateAppCounter)
        }
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onStart() {
        super.onStart()

        //background
        with(viewModel) {
            // This runs on every start, so returning to the app reloads data. The work is tied to
            // the view model's scope rather than to the activity.
            viewModelScope.launch(Dispatchers.IO) {
                loadData()
            }
        }

        // The null check keeps one AdManager across repeated starts, while the ConsentManager
        // below is rebuilt on each start.
        if (!viewModel.preferences.sharedPreferences.getBoolean("adsDoNotShow", false) && adManager == null) {
            adManager = AdManager(this)
        }

        if (!viewModel.preferences.sharedPreferences.getBoolean("adsDoNotShow", false)) {
            interstitialAds = ConsentManager(this)
        }

        appUpdater = AppUpdateChecker(this)

        // Launcher for the in-app update flow.
        val resultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        }

        with(appUpdater) {
            appUpdateInfoTask
                .addOnSuccessListener {
                    // The update flow starts only after the update info lookup succeeds. Its
                    // result goes to the empty callback, and a failed lookup is ignored.
                    start(resultLauncher)
                }
                .addOnFailureListener {
                }
        }
    }


    companion object {
        private const val rateAppCounterDefault = 0
    }
}
