/*
 * Declares the native entry points behind the lanvotro wrapper classes. The static initializer
 * loads the shared library and runs module setup before any of these methods can be used. Methods
 * ending in _get return integer constants held by the native code. The new_ and delete_ methods
 * create and release native objects addressed by a long handle, and each Class_method operation
 * takes that handle followed by the Java object it belongs to. The Callback methods and
 * SwigDirector_Callback_run let native code call run() on a Java Callback.
 */
package lanvotro;

public class javaupm_nrf24l01JNI {
    static {
        try {
            // Looks up the library by its platform-mapped file name, such as
            // libjavaupm_nrf24l01.so on Linux, in the directories listed by java.library.path.
            System.loadLibrary("javaupm_nrf24l01");
        } catch (UnsatisfiedLinkError e) {
            // Printing the error and exiting with status 1 stops the whole JVM here, so no caller
            // goes on to use unbound native methods, which would throw UnsatisfiedLinkError at
            // first use.
            System.err.println("Native code library failed to load. \n" + e);
            System.exit(1);
        }
        // Runs only after loadLibrary succeeded, since it is itself native; being private, it is
        // called from this block alone.
        swig_module_init();
    }

  /**
   * new_Callback returns a native handle as a long; the other Callback_ methods take it as their
   * first argument, and delete_Callback takes only that handle.
   */
  public final static native void delete_Callback(long jarg1);
  public final static native void Callback_run(long jarg1, Callback jarg1_);
  public final static native void Callback_runSwigExplicitCallback(long jarg1, Callback jarg1_);
  public final static native long new_Callback();
  /**
   * Links the given Java Callback to the native object at cptr; the two boolean flags are handed
   * to native code as given.
   */
  public final static native void Callback_director_connect(Callback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void Callback_change_ownership(Callback obj, long cptr, boolean take_or_release);
  /**
   * Takes a callback handle together with its Java object, in the same pairing the NRF24L01_
   * methods use.
   */
  public final static native void generic_callback(long jarg1, Callback jarg2);
  /**
   * Every _get method from here through NRF_18DBM_get calls into native code each time it runs;
   * power_t and speed_rate_t read the NRF_ values once during their class initialization and keep
   * them.
   */
  public final static native int CONFIG_get();
  public final static native int EN_AA_get();
  public final static native int EN_RXADDR_get();
  public final static native int SETUP_AW_get();
  public final static native int SETUP_RETR_get();
  public final static native int RF_CH_get();
  public final static native int RF_SETUP_get();
  public final static native int STATUS_get();
  public final static native int OBSERVE_TX_get();
  public final static native int CD_get();
  public final static native int RX_ADDR_P0_get();
  public final static native int RX_ADDR_P1_get();
  public final static native int RX_ADDR_P2_get();
  public final static native int RX_ADDR_P3_get();
  public final static native int RX_ADDR_P4_get();
  public final static native int RX_ADDR_P5_get();
  public final static native int TX_ADDR_get();
  public final static native int RX_PW_P0_get();
  public final static native int RX_PW_P1_get();
  public final static native int RX_PW_P2_get();
  public final static native int RX_PW_P3_get();
  public final static native int RX_PW_P4_get();
  public final static native int RX_PW_P5_get();
  public final static native int FIFO_STATUS_get();
  public final static native int DYNPD_get();
  public final static native int FEATURE_get();
  public final static native int MASK_RX_DR_get();
  public final static native int MASK_TX_DS_get();
  public final static native int MASK_MAX_RT_get();
  public final static native int EN_CRC_get();
  public final static native int CRCO_get();
  public final static native int PWR_UP_get();
  public final static native int PRIM_RX_get();
  public final static native int ENAA_P5_get();
  public final static native int ENAA_P4_get();
  public final static native int ENAA_P3_get();
  public final static native int ENAA_P2_get();
  public final static native int ENAA_P1_get();
  public final static native int ENAA_P0_get();
  public final static native int ERX_P5_get();
  public final static native int ERX_P4_get();
  public final static native int ERX_P3_get();
  public final static native int ERX_P2_get();
  public final static native int ERX_P1_get();
  public final static native int ERX_P0_get();
  public final static native int AW_get();
  public final static native int ARD_get();
  public final static native int ARC_get();
  public final static native int PLL_LOCK_get();
  public final static native int RF_DR_get();
  public final static native int RF_PWR_get();
  public final static native int LNA_HCURR_get();
  public final static native int RX_DR_get();
  public final static native int TX_DS_get();
  public final static native int MAX_RT_get();
  public final static native int RX_P_NO_get();
  public final static native int TX_FULL_get();
  public final static native int PLOS_CNT_get();
  public final static native int ARC_CNT_get();
  public final static native int TX_REUSE_get();
  public final static native int FIFO_FULL_get();
  public final static native int TX_EMPTY_get();
  public final static native int RX_FULL_get();
  public final static native int RX_EMPTY_get();
  public final static native int R_REGISTER_get();
  public final static native int W_REGISTER_get();
  public final static native int REGISTER_MASK_get();
  public final static native int R_RX_PAYLOAD_get();
  public final static native int W_TX_PAYLOAD_get();
  public final static native int FLUSH_TX_get();
  public final static native int FLUSH_RX_get();
  public final static native int REUSE_TX_PL_get();
  public final static native int NOP_get();
  public final static native int RF_DR_LOW_get();
  public final static native int RF_DR_HIGH_get();
  public final static native int RF_PWR_LOW_get();
  public final static native int RF_PWR_HIGH_get();
  public final static native int ADDR_LEN_get();
  public final static native int _CONFIG_get();
  public final static native int MAX_BUFFER_get();
  public final static native int HIGH_get();
  public final static native int LOW_get();
  public final static native int BLE_MAC_0_get();
  public final static native int BLE_MAC_1_get();
  public final static native int BLE_MAC_2_get();
  public final static native int BLE_MAC_3_get();
  public final static native int BLE_MAC_4_get();
  public final static native int BLE_MAC_5_get();
  public final static native int BLE_PAYLOAD_OFFSET_get();
  public final static native int NRF_250KBPS_get();
  public final static native int NRF_1MBPS_get();
  public final static native int NRF_2MBPS_get();
  public final static native int NRF_0DBM_get();
  public final static native int NRF_6DBM_get();
  public final static native int NRF_12DBM_get();
  public final static native int NRF_18DBM_get();
  /**
   * Both arguments travel as Java short; the returned long is the handle that each NRF24L01_
   * method below takes as jarg1 and that delete_NRF24L01 receives.
   */
  public final static native long new_NRF24L01(short jarg1, short jarg2);
  /**
   * In the methods that follow, jarg1 is the native handle, jarg1_ is the Java object holding it,
   * and any further arguments are the operation's inputs.
   */
  public final static native String NRF24L01_name(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_init(long jarg1, NRF24L01 jarg1_, short jarg2, short jarg3);
  public final static native void NRF24L01_configure(long jarg1, NRF24L01 jarg1_);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes keep the two send variants apart: one takes a byte array
   * and the other takes no data.
   */
  public final static native void NRF24L01_send__SWIG_0(long jarg1, NRF24L01 jarg1_, byte[] jarg2);
  public final static native void NRF24L01_send__SWIG_1(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_setSourceAddress(long jarg1, NRF24L01 jarg1_, byte[] jarg2);
  public final static native void NRF24L01_setDestinationAddress(long jarg1, NRF24L01 jarg1_, byte[] jarg2);
  public final static native void NRF24L01_setBroadcastAddress(long jarg1, NRF24L01 jarg1_, byte[] jarg2);
  public final static native void NRF24L01_setPayload(long jarg1, NRF24L01 jarg1_, short jarg2);
  /**
   * The handler is passed as a handle-and-object pair, like jarg1, so the native side receives
   * both the callback pointer and its Java Callback.
   */
  public final static native void NRF24L01_setDataReceivedHandler(long jarg1, NRF24L01 jarg1_, long jarg2, Callback jarg2_);
  public final static native boolean NRF24L01_dataReady(long jarg1, NRF24L01 jarg1_);
  public final static native boolean NRF24L01_dataSending(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_getData(long jarg1, NRF24L01 jarg1_, byte[] jarg2);
  public final static native short NRF24L01_getStatus(long jarg1, NRF24L01 jarg1_);
  public final static native boolean NRF24L01_rxFifoEmpty(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_rxPowerUp(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_rxFlushBuffer(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_txPowerUp(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_powerDown(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_setChannel(long jarg1, NRF24L01 jarg1_, short jarg2);
  /**
   * setPower and setSpeedRate take plain ints, the same type that power_t and speed_rate_t return
   * from swigValue(); setSpeedRate also returns a short.
   */
  public final static native void NRF24L01_setPower(long jarg1, NRF24L01 jarg1_, int jarg2);
  public final static native short NRF24L01_setSpeedRate(long jarg1, NRF24L01 jarg1_, int jarg2);
  public final static native void NRF24L01_txFlushBuffer(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_pollListener(long jarg1, NRF24L01 jarg1_);
  public final static native int NRF24L01_ceHigh(long jarg1, NRF24L01 jarg1_);
  public final static native int NRF24L01_ceLow(long jarg1, NRF24L01 jarg1_);
  public final static native int NRF24L01_csOn(long jarg1, NRF24L01 jarg1_);
  public final static native int NRF24L01_csOff(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_setBeaconingMode(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_sendBeaconingMsg(long jarg1, NRF24L01 jarg1_, byte[] jarg2);
  /**
   * Each buffer field has a setter taking a short[] and a getter returning one, so Java sees these
   * native buffers as arrays of short.
   */
  public final static native void NRF24L01_m_rxBuffer_set(long jarg1, NRF24L01 jarg1_, short[] jarg2);
  public final static native short[] NRF24L01_m_rxBuffer_get(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_m_txBuffer_set(long jarg1, NRF24L01 jarg1_, short[] jarg2);
  public final static native short[] NRF24L01_m_txBuffer_get(long jarg1, NRF24L01 jarg1_);
  public final static native void NRF24L01_m_bleBuffer_set(long jarg1, NRF24L01 jarg1_, short[] jarg2);
  public final static native short[] NRF24L01_m_bleBuffer_get(long jarg1, NRF24L01 jarg1_);
  /**
   * Counterpart of new_NRF24L01, taking only the handle and not the Java object.
   */
  public final static native void delete_NRF24L01(long jarg1);
  /**
   * Native code reaches Java through this static method, which dispatches run() on the given
   * Callback, so an overriding subclass's run() executes; a null self throws NullPointerException.
   */
  public static void SwigDirector_Callback_run(Callback self) {
    self.run();
  }
  private final static native void swig_module_init();
}
