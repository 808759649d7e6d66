/*
 * Runs one of two close actions on a context, chosen by kind when invoked.
 */
package app.components

import A4.X_2
import android.app.Activity
import android.content.Context

class ActivityFinisher(
    private val context: Context,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {

        return when (kind) {
            // Kind 0 needs an Activity context, or the cast throws; any other kind goes to X_2.a.
            0 -> {
                (context as Activity).finish()
            }

            else -> {
                X_2.a(context)
            }
        }
    }
}
