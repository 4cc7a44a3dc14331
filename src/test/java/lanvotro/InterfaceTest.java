/*
 * Checks the values that the native binding gives to Java, and how enums and callbacks behave
 * across it. Register addresses, bit positions, command bytes and sizes are read unqualified
 * through the implemented constants interface, and some are also read through the javaupm_nrf24l01
 * class. Each power and rate enum must map back from its numeric value and reject values out of
 * range. A Java Callback passed to native code must run until it is deleted.
 */
package lanvotro;

import static org.junit.Assert.*;

import org.junit.Test;

/** What the native library hands the Java side: constants, enums and callbacks. */
public class InterfaceTest implements javaupm_nrf24l01Constants {
  @Test
  public void constantsCarryTheDatasheetValues() {
    // Each expected array lines up, position by position, with the constant names beside it, so
    // adding or reordering a name needs the same change on the other side.
    assertArrayEquals(new int[] {0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C,
        0x0D, 0x0E, 0x0F, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x1C, 0x1D},
        new int[] {CONFIG, EN_AA, EN_RXADDR, SETUP_AW, SETUP_RETR, RF_CH, RF_SETUP, STATUS, OBSERVE_TX, CD,
        RX_ADDR_P0, RX_ADDR_P1, RX_ADDR_P2, RX_ADDR_P3, RX_ADDR_P4, RX_ADDR_P5, TX_ADDR, RX_PW_P0, RX_PW_P1,
        RX_PW_P2, RX_PW_P3, RX_PW_P4, RX_PW_P5, FIFO_STATUS, DYNPD, FEATURE});
    assertArrayEquals(new int[] {6, 5, 4, 3, 2, 1, 0, 5, 4, 3, 2, 1, 0, 5, 4, 3, 2, 1, 0, 0, 4, 0, 4, 3, 1, 0,
        6, 5, 4, 1, 0, 4, 0, 6, 5, 4, 1, 0, 5, 3, 1, 2},
        new int[] {MASK_RX_DR, MASK_TX_DS, MASK_MAX_RT, EN_CRC, CRCO, PWR_UP, PRIM_RX, ENAA_P5, ENAA_P4, ENAA_P3,
        ENAA_P2, ENAA_P1, ENAA_P0, ERX_P5, ERX_P4, ERX_P3, ERX_P2, ERX_P1, ERX_P0, AW, ARD, ARC, PLL_LOCK, RF_DR,
        RF_PWR, LNA_HCURR, RX_DR, TX_DS, MAX_RT, RX_P_NO, TX_FULL, PLOS_CNT, ARC_CNT, TX_REUSE, FIFO_FULL,
        TX_EMPTY, RX_FULL, RX_EMPTY, RF_DR_LOW, RF_DR_HIGH, RF_PWR_LOW, RF_PWR_HIGH});
    assertArrayEquals(new int[] {0x00, 0x20, 0x1F, 0x61, 0xA0, 0xE1, 0xE2, 0xE3, 0xFF},
        new int[] {R_REGISTER, W_REGISTER, REGISTER_MASK, R_RX_PAYLOAD, W_TX_PAYLOAD, FLUSH_TX, FLUSH_RX,
        REUSE_TX_PL, NOP});
    assertArrayEquals(new int[] {5, 0x08, 32, 1, 0}, new int[] {ADDR_LEN, _CONFIG, MAX_BUFFER, HIGH, LOW});
    // The same values are also static fields of javaupm_nrf24l01, written here in decimal: 7, 16
    // and 160 match STATUS, TX_ADDR and W_TX_PAYLOAD above.
    assertEquals(7, javaupm_nrf24l01.STATUS);
    assertEquals(16, javaupm_nrf24l01.TX_ADDR);
    assertEquals(160, javaupm_nrf24l01.W_TX_PAYLOAD);
  }

  @Test
  public void enumsComeBackFromTheirValues() {
    for (power_t power : new power_t[] {power_t.NRF_0DBM, power_t.NRF_6DBM, power_t.NRF_12DBM, power_t.NRF_18DBM})
      assertSame(power, power_t.swigToEnum(power.swigValue()));
    for (speed_rate_t rate : new speed_rate_t[] {speed_rate_t.NRF_250KBPS, speed_rate_t.NRF_1MBPS, speed_rate_t.NRF_2MBPS})
      assertSame(rate, speed_rate_t.swigToEnum(rate.swigValue()));
    // Values just past each enum's range, 4 for power and -1 for rate, must throw instead of
    // returning a constant.
    assertThrows(IllegalArgumentException.class, () -> power_t.swigToEnum(4));
    assertThrows(IllegalArgumentException.class, () -> speed_rate_t.swigToEnum(-1));
  }

  @Test
  public void nativeCodeRunsAJavaCallbackUntilItIsDeleted() {
    int[] runs = {0};
    Callback callback = new Callback() {
      @Override
      public void run() {
        runs[0]++;
      }
    };
    javaupm_nrf24l01.generic_callback(callback);
    assertEquals(1, runs[0]);
    // A null callback is accepted and runs nothing, so the count stays at 1.
    javaupm_nrf24l01.generic_callback(null);
    callback.delete();
    // A second delete must not fail, and a deleted callback is no longer run, so the count is
    // still 1 afterwards.
    callback.delete();
    javaupm_nrf24l01.generic_callback(callback);
    assertEquals(1, runs[0]);
    new Callback().run(); // the base does nothing
  }
}
