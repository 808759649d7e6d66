/*
 * A reusable callback that navigates up one level through navController.
 */
package app.screens

import androidx.navigation.NavHostController

class NavigateUpHandler(private val navController: NavHostController) : Function0 <Unit>
{
    override fun invoke() {
        navController.navigateUp()
    }
}
