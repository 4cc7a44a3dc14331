/*
 * Wraps a native callback object so Java code can subclass it and override run. The public
 * constructor creates an owned native object and connects it back to this instance. delete frees
 * the native side at most once, and only while this wrapper owns it.
 */
package lanvotro;

public class Callback {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Callback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Callback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_nrf24l01JNI.delete_Callback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    javaupm_nrf24l01JNI.Callback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    javaupm_nrf24l01JNI.Callback_change_ownership(this, swigCPtr, true);
  }

  public void run() {
    // When the class is exactly Callback, the native run is called. A subclass uses the explicit
    // base version instead, so an override that calls super.run() does not loop back into itself.
    if (getClass() == Callback.class) javaupm_nrf24l01JNI.Callback_run(swigCPtr, this); else javaupm_nrf24l01JNI.Callback_runSwigExplicitCallback(swigCPtr, this);
  }

  public Callback() {
    this(javaupm_nrf24l01JNI.new_Callback(), true);
    javaupm_nrf24l01JNI.Callback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
