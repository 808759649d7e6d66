/*
 * Restart lambda that redraws one of two composables with the arguments it captured. Each
 * constructor fixes kind and fills only its own fields. invoke then picks the branch from kind and
 * rebuilds the change mask for the call.
 */
package app.components

import J.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.util.Calendar
import x.e_2
import x.u_2

class ContentLambda : (Composer, Int) -> Unit {
    /**
     * Set to 0 by the date-picker constructor and to 1 by the other; every call to invoke branches
     * on it.
     */
    private val kind: Int
    /**
     * Set only by the first constructor; they stay null for kind 1.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    private var currentCalendar: Calendar? = null
    private var pickerState: k_2? = null
    private var isEnabled: Boolean = false
    private var onDateSelect: ((Calendar) -> Unit)? = null
    /**
     * Set only by the second constructor; for kind 0, text stays empty and the rest stay null.
     */
    private var text: String = ""
    private var spec: e_2? = null
    private var modifier: Modifier? = null
    private var content: Function3<*, *, *, *>? = null
    private var action: (() -> Unit)? = null
    /**
     * Change mask captured at creation and reused on every invoke.
     */
    private val changed: Int

    constructor(
        startCalendar: Calendar,
        endCalendar: Calendar,
        currentCalendar: Calendar,
        pickerState: k_2,
        isEnabled: Boolean,
        onDateSelect: (Calendar) -> Unit,
        changed: Int
    ) {
        kind = 0
        this.startCalendar = startCalendar
        this.endCalendar = endCalendar
        this.currentCalendar = currentCalendar
        this.pickerState = pickerState
        this.isEnabled = isEnabled
        this.onDateSelect = onDateSelect
        this.changed = changed
    }

    constructor(
        text: String,
        isEnabled: Boolean,
        spec: e_2,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        action: () -> Unit,
        changed: Int
    ) {
        kind = 1
        this.text = text
        this.isEnabled = isEnabled
        this.spec = spec
        this.modifier = modifier
        this.content = content
        this.action = action
        this.changed = changed
    }

    override fun invoke(composer: Composer, force: Int) {
        // Sets bit 0 of the captured mask, then passes it through updateChangedFlags before
        // forwarding it.
        val changed1 = updateChangedFlags(changed or 0x1)
        if (kind == 0) {
            // The !! checks hold only because kind 0 comes from the first constructor, which sets
            // all of these fields.
            DatePickerField(
                startCalendar!!,
                endCalendar!!,
                currentCalendar!!,
                pickerState!!,
                isEnabled,
                onDateSelect!!,
                composer,
                changed1
            )
        } else {
            // Kind 1 forwards the second constructor's values to u_2.b, along with the composer
            // and the rebuilt mask.
            u_2.b(
                text,
                isEnabled,
                spec!!,
                modifier!!,
                content!!,
                action!!,
                composer,
                changed1
            )
        }
    }
}
