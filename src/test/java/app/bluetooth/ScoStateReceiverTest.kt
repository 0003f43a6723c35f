/*
 * Sends a receiver four SCO audio state broadcasts under Robolectric and checks that its listeners
 * hear exactly one disconnect followed by one connect.
 */
package app.bluetooth

import android.content.Intent
import android.media.AudioManager.EXTRA_SCO_AUDIO_STATE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

@RunWith(RobolectricTestRunner::class)
class ScoStateReceiverTest {
  @Test
  fun tellsListeners() {
    val receiver = ScoStateReceiver(getApplication())
    val heard = ArrayList<Boolean>()
    receiver.listeners.add { heard.add(it) }
    // The states -1 through 2 are error, disconnected, connected and connecting, so only 0 and 1
    // should reach listeners.
    for (state in -1..2) {
      receiver.onReceive(getApplication(), Intent().putExtra(EXTRA_SCO_AUDIO_STATE, state))
    }
    assertEquals(listOf(false, true), heard)
  }
}
