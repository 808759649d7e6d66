/*
 * Callback with an empty body; LoadErrorDialog uses it for dismiss requests.
 */
package app.components

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
