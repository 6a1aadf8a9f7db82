/*
 * Reacts to a LiveData change by running one of four actions on an ActivityAddressLocation, chosen
 * once by the kind given at construction; the emitted value itself is ignored. Each branch casts
 * activity, reads addressViewModel, and either reloads or builds an implicit intent. That intent
 * is started only when some installed app can handle it. A non-ActivityAddressLocation activity
 * makes the cast throw ClassCastException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.taldavel.jeddah.views.activities.ActivityAddressLocation
import androidx.lifecycle.Observer

class AddressActionHandler<T>(val kind: Int, val activity: Any?) : Observer<T> {

    // kind picks the action: 0 reload, 1 send e-mail, 2 open link, 3 dial phone number
    override fun onChanged(t: T) {
        when (kind) {

            0 -> {
                val owner = activity as ActivityAddressLocation

                // Sets loading before loadData() runs, so observers of loading see true first.
                owner.addressViewModel.loading.set(true)
                owner.loadData()
            }

            1 -> {
                val owner = activity as ActivityAddressLocation

                // The address text is wrapped as a one-element array, the form EXTRA_EMAIL takes
                // for recipients, since the bare mailto: URI carries no address.
                val address = ArrayList(listOf(owner.addressViewModel.address.getText())).toTypedArray()
                val intent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:"); putExtra(Intent.EXTRA_EMAIL, address); addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                // A null from resolveActivity means no app handles the intent, so nothing happens
                // instead of startActivity throwing ActivityNotFoundException.
                if (intent.resolveActivity(owner.packageManager) != null) {
                    owner.startActivity(intent)
                }
            }

            2 -> {
                val owner = activity as ActivityAddressLocation

                val i = owner.addressViewModel.address.getText()
                // The address text is parsed as the URI itself, so a value without a scheme may
                // find no handler and be skipped.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(i)).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                if (intent.resolveActivity(owner.packageManager) != null) {
                    owner.startActivity(intent)
                }
            }

            3 -> {
                val owner = activity as ActivityAddressLocation

                // The !! throws NullPointerException before any intent is built if getText() returns
                // null.
                val num = owner.addressViewModel.phoneNumber.getText()!!
                // For example, a number 5551234 gives tel:5551234, which opens the dialer
                // prefilled without placing the call.
                val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$num"); addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                if (intent.resolveActivity(owner.packageManager) != null) {
                    owner.startActivity(intent)
                }
            }

            else -> throw NullPointerException()
        }
    }
}
