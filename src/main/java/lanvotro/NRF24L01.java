/*
 * Java handle for a native radio driver, held as the address in swigCPtr. Every public method
 * forwards that handle and this wrapper to one javaupm_nrf24l01JNI function and returns its result
 * unchanged. delete, or finalize as a fallback, frees the native object once when this wrapper
 * owns it, then sets the handle to 0. Later calls still pass that 0 handle. setDataReceivedHandler
 * also keeps the Java Callback reachable for as long as this wrapper holds it.
 */
package lanvotro;

public class NRF24L01 {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  private Callback dataReceivedHandler; // the native side holds the handler only weakly

  /**
   * cMemoryOwn decides whether delete frees the native object or only drops the handle. Pass false
   * for an object whose lifetime is managed elsewhere.
   */
  protected NRF24L01(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to handle 0, so native calls can be given an absent radio without a Java-side null
   * check.
   */
  protected static long getCPtr(NRF24L01 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // The collector decides when this runs, if at all. Calling delete explicitly frees the native
    // driver at a known point.
    delete();
  }

  /**
   * The method is synchronized and idempotent: a second call sees handle 0 and does nothing.
   * Clearing swigCMemOwn before the native free means that free can run at most once, even if the
   * call repeats.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_nrf24l01JNI.delete_NRF24L01(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NRF24L01(short csPin, short cePin) {
    // The new native driver is owned by this wrapper, so delete or finalize will free it.
    this(javaupm_nrf24l01JNI.new_NRF24L01(csPin, cePin), true);
  }

  public String name() {
    return javaupm_nrf24l01JNI.NRF24L01_name(swigCPtr, this);
  }

  public void init(short csPin, short cePin) {
    javaupm_nrf24l01JNI.NRF24L01_init(swigCPtr, this, csPin, cePin);
  }

  public void configure() {
    javaupm_nrf24l01JNI.NRF24L01_configure(swigCPtr, this);
  }

  public void send(byte[] data) {
    javaupm_nrf24l01JNI.NRF24L01_send__SWIG_0(swigCPtr, this, data);
  }

  /**
   * Passes no data. Whatever is transmitted is decided entirely on the native side.
   */
  public void send() {
    javaupm_nrf24l01JNI.NRF24L01_send__SWIG_1(swigCPtr, this);
  }

  public void setSourceAddress(byte[] addr) {
    javaupm_nrf24l01JNI.NRF24L01_setSourceAddress(swigCPtr, this, addr);
  }

  public void setDestinationAddress(byte[] addr) {
    javaupm_nrf24l01JNI.NRF24L01_setDestinationAddress(swigCPtr, this, addr);
  }

  public void setBroadcastAddress(byte[] addr) {
    javaupm_nrf24l01JNI.NRF24L01_setBroadcastAddress(swigCPtr, this, addr);
  }

  public void setPayload(short load) {
    javaupm_nrf24l01JNI.NRF24L01_setPayload(swigCPtr, this, load);
  }

  public void setDataReceivedHandler(Callback thisCallback) {
    // The field is assigned before the native call so the Callback stays strongly reachable while
    // the native side may invoke it. Passing null stores null and passes handle 0, which drops the
    // previous handler from this wrapper.
    dataReceivedHandler = thisCallback;
    javaupm_nrf24l01JNI.NRF24L01_setDataReceivedHandler(swigCPtr, this, Callback.getCPtr(thisCallback), thisCallback);
  }

  public boolean dataReady() {
    return javaupm_nrf24l01JNI.NRF24L01_dataReady(swigCPtr, this);
  }

  public boolean dataSending() {
    return javaupm_nrf24l01JNI.NRF24L01_dataSending(swigCPtr, this);
  }

  public void getData(byte[] data) {
    javaupm_nrf24l01JNI.NRF24L01_getData(swigCPtr, this, data);
  }

  public short getStatus() {
    return javaupm_nrf24l01JNI.NRF24L01_getStatus(swigCPtr, this);
  }

  public boolean rxFifoEmpty() {
    return javaupm_nrf24l01JNI.NRF24L01_rxFifoEmpty(swigCPtr, this);
  }

  public void rxPowerUp() {
    javaupm_nrf24l01JNI.NRF24L01_rxPowerUp(swigCPtr, this);
  }

  public void rxFlushBuffer() {
    javaupm_nrf24l01JNI.NRF24L01_rxFlushBuffer(swigCPtr, this);
  }

  public void txPowerUp() {
    javaupm_nrf24l01JNI.NRF24L01_txPowerUp(swigCPtr, this);
  }

  public void powerDown() {
    javaupm_nrf24l01JNI.NRF24L01_powerDown(swigCPtr, this);
  }

  public void setChannel(short channel) {
    javaupm_nrf24l01JNI.NRF24L01_setChannel(swigCPtr, this, channel);
  }

  /**
   * A null power throws NullPointerException before any native call is made.
   */
  public void setPower(power_t power) {
    javaupm_nrf24l01JNI.NRF24L01_setPower(swigCPtr, this, power.swigValue());
  }

  /**
   * A null rate throws NullPointerException in the same way as setPower.
   */
  public short setSpeedRate(speed_rate_t rate) {
    return javaupm_nrf24l01JNI.NRF24L01_setSpeedRate(swigCPtr, this, rate.swigValue());
  }

  public void txFlushBuffer() {
    javaupm_nrf24l01JNI.NRF24L01_txFlushBuffer(swigCPtr, this);
  }

  public void pollListener() {
    javaupm_nrf24l01JNI.NRF24L01_pollListener(swigCPtr, this);
  }

  public int ceHigh() {
    return javaupm_nrf24l01JNI.NRF24L01_ceHigh(swigCPtr, this);
  }

  public int ceLow() {
    return javaupm_nrf24l01JNI.NRF24L01_ceLow(swigCPtr, this);
  }

  public int csOn() {
    return javaupm_nrf24l01JNI.NRF24L01_csOn(swigCPtr, this);
  }

  public int csOff() {
    return javaupm_nrf24l01JNI.NRF24L01_csOff(swigCPtr, this);
  }

  public void setBeaconingMode() {
    javaupm_nrf24l01JNI.NRF24L01_setBeaconingMode(swigCPtr, this);
  }

  public void sendBeaconingMsg(byte[] msg) {
    javaupm_nrf24l01JNI.NRF24L01_sendBeaconingMsg(swigCPtr, this, msg);
  }

  /**
   * This pair and the next two each cross JNI with the handle on every access, so reading a buffer
   * inside a loop costs one native call per read.
   */
  public void setM_rxBuffer(short[] value) {
    javaupm_nrf24l01JNI.NRF24L01_m_rxBuffer_set(swigCPtr, this, value);
  }

  public short[] getM_rxBuffer() {
    return javaupm_nrf24l01JNI.NRF24L01_m_rxBuffer_get(swigCPtr, this);
  }

  public void setM_txBuffer(short[] value) {
    javaupm_nrf24l01JNI.NRF24L01_m_txBuffer_set(swigCPtr, this, value);
  }

  public short[] getM_txBuffer() {
    return javaupm_nrf24l01JNI.NRF24L01_m_txBuffer_get(swigCPtr, this);
  }

  public void setM_bleBuffer(short[] value) {
    javaupm_nrf24l01JNI.NRF24L01_m_bleBuffer_set(swigCPtr, this, value);
  }

  public short[] getM_bleBuffer() {
    return javaupm_nrf24l01JNI.NRF24L01_m_bleBuffer_get(swigCPtr, this);
  }

}
