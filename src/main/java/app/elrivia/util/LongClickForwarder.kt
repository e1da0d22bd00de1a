/*
 * Passes each long-pressed view to handler and returns true, consuming the long click.
 */
package app.elrivia.util

import android.view.View
import app.signing.ui.PinConfirmHandler

class LongClickForwarder(
    val handler: PinConfirmHandler
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        handler.invoke(v)
        return true
    }
}
