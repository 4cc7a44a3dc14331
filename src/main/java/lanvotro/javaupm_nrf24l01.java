/*
 * Passes a Callback's native handle, or 0 for null, to generic_callback.
 */
package lanvotro;

public class javaupm_nrf24l01 implements javaupm_nrf24l01Constants {
  public static void generic_callback(Callback func) {
    javaupm_nrf24l01JNI.generic_callback(Callback.getCPtr(func), func);
  }

}
