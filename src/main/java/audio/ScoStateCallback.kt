/*
 * Single-method callback reporting whether SCO audio became connected or disconnected.
 */
package audio

fun interface ScoStateCallback {
  fun onScoStateChanged(connected: Boolean)
}
