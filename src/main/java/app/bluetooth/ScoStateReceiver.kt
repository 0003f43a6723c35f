/*
 * Turns Bluetooth SCO audio state broadcasts into boolean callbacks: the filter built at
 * construction matches only SCO state updates, and onReceive forwards connected or disconnected to
 * every listener in the set.
 */
package app.bluetooth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import audio.ScoStateCallback
import java.util.HashSet

typealias ScoListener = ScoStateCallback

class ScoStateReceiver(val context: Context) : BroadcastReceiver() {
  var listener: ScoStateCallback? = null

  var started = false
  val filter = IntentFilter()
  val audioManager =
    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  val listeners = HashSet<ScoListener>()
  val pending = HashSet<ScoListener>()

  init {
    filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
  }

  override fun onReceive(context: Context, intent: Intent) {
    // A missing extra yields -1, and intermediate states such as connecting match neither branch,
    // so they notify no one.
    when (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
      AudioManager.SCO_AUDIO_STATE_CONNECTED -> listeners.forEach { it.onScoStateChanged(true) }
      AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> listeners.forEach { it.onScoStateChanged(false) }
    }
  }
}
