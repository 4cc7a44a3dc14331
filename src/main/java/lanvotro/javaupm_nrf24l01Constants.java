/*
 * Exposes named integer values as fields. Each value is read once through its own native getter
 * when the interface is initialized, not when the program is compiled. Because the initializers
 * are method calls, none of these fields is a compile-time constant. They cannot be used as switch
 * case labels or annotation values, and the Java compiler never inlines them into callers. The
 * values come entirely from the native library, so a change there takes effect without recompiling
 * Java code. Initializing javaupm_nrf24l01, which implements this interface, does not initialize
 * the interface; only the first read of one of its fields does.
 */
package lanvotro;

public interface javaupm_nrf24l01Constants {
  /**
   * The getters run in declaration order. If any one of them throws, the interface fails to
   * initialize with ExceptionInInitializerError, and every later read of any field here throws
   * NoClassDefFoundError.
   */
  public final static int CONFIG = javaupm_nrf24l01JNI.CONFIG_get();
  public final static int EN_AA = javaupm_nrf24l01JNI.EN_AA_get();
  public final static int EN_RXADDR = javaupm_nrf24l01JNI.EN_RXADDR_get();
  public final static int SETUP_AW = javaupm_nrf24l01JNI.SETUP_AW_get();
  public final static int SETUP_RETR = javaupm_nrf24l01JNI.SETUP_RETR_get();
  public final static int RF_CH = javaupm_nrf24l01JNI.RF_CH_get();
  public final static int RF_SETUP = javaupm_nrf24l01JNI.RF_SETUP_get();
  public final static int STATUS = javaupm_nrf24l01JNI.STATUS_get();
  public final static int OBSERVE_TX = javaupm_nrf24l01JNI.OBSERVE_TX_get();
  public final static int CD = javaupm_nrf24l01JNI.CD_get();
  public final static int RX_ADDR_P0 = javaupm_nrf24l01JNI.RX_ADDR_P0_get();
  public final static int RX_ADDR_P1 = javaupm_nrf24l01JNI.RX_ADDR_P1_get();
  public final static int RX_ADDR_P2 = javaupm_nrf24l01JNI.RX_ADDR_P2_get();
  public final static int RX_ADDR_P3 = javaupm_nrf24l01JNI.RX_ADDR_P3_get();
  public final static int RX_ADDR_P4 = javaupm_nrf24l01JNI.RX_ADDR_P4_get();
  public final static int RX_ADDR_P5 = javaupm_nrf24l01JNI.RX_ADDR_P5_get();
  public final static int TX_ADDR = javaupm_nrf24l01JNI.TX_ADDR_get();
  public final static int RX_PW_P0 = javaupm_nrf24l01JNI.RX_PW_P0_get();
  public final static int RX_PW_P1 = javaupm_nrf24l01JNI.RX_PW_P1_get();
  public final static int RX_PW_P2 = javaupm_nrf24l01JNI.RX_PW_P2_get();
  public final static int RX_PW_P3 = javaupm_nrf24l01JNI.RX_PW_P3_get();
  public final static int RX_PW_P4 = javaupm_nrf24l01JNI.RX_PW_P4_get();
  public final static int RX_PW_P5 = javaupm_nrf24l01JNI.RX_PW_P5_get();
  public final static int FIFO_STATUS = javaupm_nrf24l01JNI.FIFO_STATUS_get();
  public final static int DYNPD = javaupm_nrf24l01JNI.DYNPD_get();
  public final static int FEATURE = javaupm_nrf24l01JNI.FEATURE_get();
  /**
   * These fields are initialized the same way as those above. Their values, and whether any of
   * them share bits or overlap, are set only by the native getters, so nothing should be assumed
   * about them in Java code.
   */
  public final static int MASK_RX_DR = javaupm_nrf24l01JNI.MASK_RX_DR_get();
  public final static int MASK_TX_DS = javaupm_nrf24l01JNI.MASK_TX_DS_get();
  public final static int MASK_MAX_RT = javaupm_nrf24l01JNI.MASK_MAX_RT_get();
  public final static int EN_CRC = javaupm_nrf24l01JNI.EN_CRC_get();
  public final static int CRCO = javaupm_nrf24l01JNI.CRCO_get();
  public final static int PWR_UP = javaupm_nrf24l01JNI.PWR_UP_get();
  public final static int PRIM_RX = javaupm_nrf24l01JNI.PRIM_RX_get();
  public final static int ENAA_P5 = javaupm_nrf24l01JNI.ENAA_P5_get();
  public final static int ENAA_P4 = javaupm_nrf24l01JNI.ENAA_P4_get();
  public final static int ENAA_P3 = javaupm_nrf24l01JNI.ENAA_P3_get();
  public final static int ENAA_P2 = javaupm_nrf24l01JNI.ENAA_P2_get();
  public final static int ENAA_P1 = javaupm_nrf24l01JNI.ENAA_P1_get();
  public final static int ENAA_P0 = javaupm_nrf24l01JNI.ENAA_P0_get();
  public final static int ERX_P5 = javaupm_nrf24l01JNI.ERX_P5_get();
  public final static int ERX_P4 = javaupm_nrf24l01JNI.ERX_P4_get();
  public final static int ERX_P3 = javaupm_nrf24l01JNI.ERX_P3_get();
  public final static int ERX_P2 = javaupm_nrf24l01JNI.ERX_P2_get();
  public final static int ERX_P1 = javaupm_nrf24l01JNI.ERX_P1_get();
  public final static int ERX_P0 = javaupm_nrf24l01JNI.ERX_P0_get();
  public final static int AW = javaupm_nrf24l01JNI.AW_get();
  public final static int ARD = javaupm_nrf24l01JNI.ARD_get();
  public final static int ARC = javaupm_nrf24l01JNI.ARC_get();
  public final static int PLL_LOCK = javaupm_nrf24l01JNI.PLL_LOCK_get();
  public final static int RF_DR = javaupm_nrf24l01JNI.RF_DR_get();
  public final static int RF_PWR = javaupm_nrf24l01JNI.RF_PWR_get();
  public final static int LNA_HCURR = javaupm_nrf24l01JNI.LNA_HCURR_get();
  public final static int RX_DR = javaupm_nrf24l01JNI.RX_DR_get();
  public final static int TX_DS = javaupm_nrf24l01JNI.TX_DS_get();
  public final static int MAX_RT = javaupm_nrf24l01JNI.MAX_RT_get();
  public final static int RX_P_NO = javaupm_nrf24l01JNI.RX_P_NO_get();
  public final static int TX_FULL = javaupm_nrf24l01JNI.TX_FULL_get();
  public final static int PLOS_CNT = javaupm_nrf24l01JNI.PLOS_CNT_get();
  public final static int ARC_CNT = javaupm_nrf24l01JNI.ARC_CNT_get();
  public final static int TX_REUSE = javaupm_nrf24l01JNI.TX_REUSE_get();
  public final static int FIFO_FULL = javaupm_nrf24l01JNI.FIFO_FULL_get();
  public final static int TX_EMPTY = javaupm_nrf24l01JNI.TX_EMPTY_get();
  public final static int RX_FULL = javaupm_nrf24l01JNI.RX_FULL_get();
  public final static int RX_EMPTY = javaupm_nrf24l01JNI.RX_EMPTY_get();
  /**
   * These fields are also loaded by native getters. Combine them with other values only in the way
   * the native functions expect, since Java does not check any relation between them.
   */
  public final static int R_REGISTER = javaupm_nrf24l01JNI.R_REGISTER_get();
  public final static int W_REGISTER = javaupm_nrf24l01JNI.W_REGISTER_get();
  public final static int REGISTER_MASK = javaupm_nrf24l01JNI.REGISTER_MASK_get();
  public final static int R_RX_PAYLOAD = javaupm_nrf24l01JNI.R_RX_PAYLOAD_get();
  public final static int W_TX_PAYLOAD = javaupm_nrf24l01JNI.W_TX_PAYLOAD_get();
  public final static int FLUSH_TX = javaupm_nrf24l01JNI.FLUSH_TX_get();
  public final static int FLUSH_RX = javaupm_nrf24l01JNI.FLUSH_RX_get();
  public final static int REUSE_TX_PL = javaupm_nrf24l01JNI.REUSE_TX_PL_get();
  public final static int NOP = javaupm_nrf24l01JNI.NOP_get();
  public final static int RF_DR_LOW = javaupm_nrf24l01JNI.RF_DR_LOW_get();
  public final static int RF_DR_HIGH = javaupm_nrf24l01JNI.RF_DR_HIGH_get();
  public final static int RF_PWR_LOW = javaupm_nrf24l01JNI.RF_PWR_LOW_get();
  public final static int RF_PWR_HIGH = javaupm_nrf24l01JNI.RF_PWR_HIGH_get();
  /**
   * ADDR_LEN and MAX_BUFFER are plain ints read from the native side. Java code that sizes arrays
   * from them gets whatever the native library reports at initialization time.
   */
  public final static int ADDR_LEN = javaupm_nrf24l01JNI.ADDR_LEN_get();
  public final static int _CONFIG = javaupm_nrf24l01JNI._CONFIG_get();
  public final static int MAX_BUFFER = javaupm_nrf24l01JNI.MAX_BUFFER_get();
  /**
   * HIGH and LOW are also read from native getters, so comparing them against literal values in
   * Java ties callers to the current native definitions.
   */
  public final static int HIGH = javaupm_nrf24l01JNI.HIGH_get();
  public final static int LOW = javaupm_nrf24l01JNI.LOW_get();
  /**
   * The BLE_MAC_0 to BLE_MAC_5 fields and BLE_PAYLOAD_OFFSET follow the same pattern. Each is one
   * native getter call, made once when the interface is first used.
   */
  public final static int BLE_MAC_0 = javaupm_nrf24l01JNI.BLE_MAC_0_get();
  public final static int BLE_MAC_1 = javaupm_nrf24l01JNI.BLE_MAC_1_get();
  public final static int BLE_MAC_2 = javaupm_nrf24l01JNI.BLE_MAC_2_get();
  public final static int BLE_MAC_3 = javaupm_nrf24l01JNI.BLE_MAC_3_get();
  public final static int BLE_MAC_4 = javaupm_nrf24l01JNI.BLE_MAC_4_get();
  public final static int BLE_MAC_5 = javaupm_nrf24l01JNI.BLE_MAC_5_get();
  public final static int BLE_PAYLOAD_OFFSET = javaupm_nrf24l01JNI.BLE_PAYLOAD_OFFSET_get();
}
