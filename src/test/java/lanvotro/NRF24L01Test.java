/*
 * Runs two to four radios through sending, receiving, handlers, addressing, power, flushes, pins
 * and release. One helper builds every radio with the same channel, power, rate and payload width,
 * so that only the setting under test differs, and every radio it builds is deleted after each
 * test. The beacon tests undo the bit order and whitening of what a second radio picks up. A
 * CRC-24 helper then checks the three trailing check bytes.
 */
package lanvotro;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** Two or three radios in one JVM, sharing the air of the stand-in in stubs/. */
public class NRF24L01Test {
  private static final byte[] ADDR_A = {1, 2, 3, 4, 5};
  private static final byte[] ADDR_B = {6, 7, 8, 9, 10};
  private static final byte[] ADDR_C = {11, 12, 13, 14, 15};
  private static final byte[] BROADCAST = {-1, -1, -1, -1, -1};
  /**
   * Filled by radio() in creation order, and its size also picks the next pin pair.
   */
  private final List<NRF24L01> radios = new ArrayList<>();

  private NRF24L01 radio(byte[] source, byte[] destination) {
    // Pins come from the number of radios made so far: 7 and 8 for the first, 9 and 10 for the
    // second, and so on, so no two radios in one test share pins.
    NRF24L01 radio = new NRF24L01((short) (2 * radios.size() + 7), (short) (2 * radios.size() + 8));
    radios.add(radio);
    radio.setSourceAddress(source);
    radio.setDestinationAddress(destination);
    radio.setPayload((short) 8);
    radio.setChannel((short) 99);
    radio.setPower(power_t.NRF_0DBM);
    assertEquals(1, radio.setSpeedRate(speed_rate_t.NRF_1MBPS));
    radio.configure();
    return radio;
  }

  @After
  public void release() {
    for (NRF24L01 radio : radios) radio.delete();
  }

  private static byte[] received(NRF24L01 radio) {
    // Returning null when nothing is waiting lets a test assert that a radio heard nothing.
    if (!radio.dataReady()) return null;
    // Eight bytes matches the payload width set in radio().
    byte[] data = new byte[8];
    radio.getData(data);
    return data;
  }

  @Test
  public void opensAndReopensARadio() {
    NRF24L01 a = radio(ADDR_A, ADDR_B), b = radio(ADDR_B, ADDR_A);
    assertEquals("NRF24L01", b.name());
    // After moving to new pins and configuring again, the radio is still reached at the same
    // address.
    b.init((short) 20, (short) 21);
    b.configure();
    a.send("again!!!".getBytes());
    assertArrayEquals("again!!!".getBytes(), received(b));
  }

  @Test
  public void sendsAPayloadByteForByte() {
    NRF24L01 a = radio(ADDR_A, ADDR_B), b = radio(ADDR_B, ADDR_A);
    assertTrue(b.rxFifoEmpty());
    a.send(new byte[] {1, -2, 3, -4, 5, -6, 7, -128});
    assertFalse(a.dataSending());
    // RX_DR is bit 6 and the pipe number field starts at bit 1, so this expects 64 | 2: data ready
    // on pipe 1, while a broadcast in a later test arrives on pipe 0.
    assertEquals(1 << javaupm_nrf24l01.RX_DR | 1 << javaupm_nrf24l01.RX_P_NO, b.getStatus());
    assertFalse(b.rxFifoEmpty());
    byte[] data = new byte[32];
    // Prefilling with 9 shows that getData writes only the 8-byte payload width and leaves the
    // rest of the array as it was.
    Arrays.fill(data, (byte) 9);
    b.getData(data);
    assertArrayEquals(new byte[] {1, -2, 3, -4, 5, -6, 7, -128}, Arrays.copyOf(data, 8));
    assertEquals(9, data[8]); // no more than the payload width
    assertTrue(b.rxFifoEmpty());
    assertFalse(b.dataReady());
    assertEquals(0, b.getStatus() & 1 << javaupm_nrf24l01.RX_DR);

    // the sender listens again once its send is out
    b.setM_txBuffer(new short[] {200, 1, 2, 3, 4, 5, 6, 255, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    b.send();
    // The tx buffer holds shorts from 0 to 255, so 200 arrives as byte -56 and 255 as -1, and only
    // the first 8 of the 32 entries go out.
    assertArrayEquals(new byte[] {-56, 1, 2, 3, 4, 5, 6, -1}, received(a));
  }

  @Test
  public void handlerRunsOnlyForAWaitingPayload() {
    NRF24L01 a = radio(ADDR_A, ADDR_B), b = radio(ADDR_B, ADDR_A);
    List<short[]> got = new ArrayList<>();
    b.setDataReceivedHandler(new Callback() {
      @Override
      public void run() {
        got.add(b.getM_rxBuffer());
      }
    });
    // With nothing waiting, the handler must not run.
    b.pollListener();
    assertTrue(got.isEmpty());
    a.send("handler!".getBytes());
    b.pollListener();
    // The first poll takes the payload, so the second finds nothing and the handler has run
    // exactly once.
    b.pollListener();
    assertEquals(1, got.size());
    assertArrayEquals(new short[] {'h', 'a', 'n', 'd', 'l', 'e', 'r', '!'}, Arrays.copyOf(got.get(0), 8));
  }

  @Test
  public void broadcastReachesEveryRadioThatSetIt() {
    // Only b and c register the broadcast address, and other's source matches none of the others,
    // so other must hear nothing.
    NRF24L01 a = radio(ADDR_A, BROADCAST), b = radio(ADDR_B, ADDR_A), c = radio(ADDR_C, ADDR_A);
    NRF24L01 other = radio(new byte[] {1, 1, 1, 1, 1}, ADDR_A);
    b.setBroadcastAddress(BROADCAST);
    c.setBroadcastAddress(BROADCAST);
    a.send("to all!!".getBytes());
    // Bits 1 to 3 of the status byte hold the pipe number, and broadcast frames land on pipe 0,
    // unlike the pipe 1 seen for direct sends.
    assertEquals(0, b.getStatus() >> javaupm_nrf24l01.RX_P_NO & 7); // the broadcast pipe
    assertArrayEquals("to all!!".getBytes(), received(b));
    assertArrayEquals("to all!!".getBytes(), received(c));
    assertNull(received(other));
  }

  @Test
  public void anotherChannelRateOrAddressGetsNothing() {
    NRF24L01 a = radio(ADDR_A, ADDR_B), b = radio(ADDR_B, ADDR_A), c = radio(ADDR_C, ADDR_A);
    b.setChannel((short) 98);
    a.send("channel!".getBytes());
    assertNull(received(b));
    // c hears nothing because a addresses ADDR_B.
    assertNull(received(c));
    b.setChannel((short) 99);
    assertEquals(1, b.setSpeedRate(speed_rate_t.NRF_250KBPS));
    a.send("speed!!!".getBytes());
    // The channel matches again, but the rates differ, so still nothing is delivered.
    assertNull(received(b));
    assertEquals(1, a.setSpeedRate(speed_rate_t.NRF_250KBPS));
    a.setPower(power_t.NRF_18DBM); // keeps the rate
    a.send("matched!".getBytes());
    assertArrayEquals("matched!".getBytes(), received(b));
  }

  @Test
  public void powerAndFlushes() {
    NRF24L01 a = radio(ADDR_A, ADDR_B), b = radio(ADDR_B, ADDR_A);
    b.powerDown();
    a.send("asleep!!".getBytes());
    // A powered-down radio drops the payload, and txPowerUp alone does not make it receive either;
    // only rxPowerUp does.
    assertNull(received(b));
    b.txPowerUp();
    a.send("sending!".getBytes());
    assertNull(received(b));
    b.rxPowerUp();
    a.send("awake!!!".getBytes());
    a.send("twice!!!".getBytes());
    // Two payloads are waiting at this point, and rxFlushBuffer drops both.
    b.rxFlushBuffer();
    assertTrue(b.rxFifoEmpty());
    a.txFlushBuffer();
    a.send("flushed!".getBytes());
    // After both flushes exactly one payload arrives, so the second read returns null.
    assertArrayEquals("flushed!".getBytes(), received(b));
    assertNull(received(b));
  }

  @Test
  public void pinsAnswerTheGpioResult() {
    NRF24L01 a = radio(ADDR_A, ADDR_B);
    // Each pin call returns the GPIO result, which is 0 for all four here.
    assertArrayEquals(new int[] {0, 0, 0, 0}, new int[] {a.csOn(), a.csOff(), a.ceHigh(), a.ceLow()});
  }

  @Test
  public void deleteReleasesOnce() {
    NRF24L01 gone = new NRF24L01((short) 7, (short) 8);
    gone.delete();
    // A second delete must do no harm, and the next radios, which get pins 7 and 8 again because
    // the list is empty, still work.
    gone.delete();
    NRF24L01 a = radio(ADDR_A, ADDR_B), b = radio(ADDR_B, ADDR_A);
    a.send("reopen!!".getBytes());
    assertArrayEquals("reopen!!".getBytes(), received(b));
  }

  /** BLE's CRC-24, least significant bit first: over a packet and its own CRC it leaves 0. */
  private static int crc24(byte[] packet, int length) {
    int crc = 0xAAAAAA; // 0x555555, bit reversed
    for (int i = 0; i < length; i++) {
      crc ^= packet[i] & 0xFF;
      // Each byte enters at the low end, least significant bit first, and whenever a set low bit
      // is shifted out the feedback value is applied.
      for (int bit = 0; bit < 8; bit++) crc = (crc & 1) != 0 ? crc >>> 1 ^ 0xDA6000 : crc >>> 1;
    }
    return crc;
  }

  /** Back to BLE's bit order, then the whitening of the channel index undone. */
  private static byte[] unwhitened(byte[] air, int channelIndex) {
    byte[] packet = new byte[air.length];
    // The seed is the channel index bit-reversed into the low byte, with bit 1 set: index 37
    // (100101) becomes 0xA4, then 0xA6.
    int lfsr = Integer.reverse(channelIndex) >>> 24 | 2;
    for (int i = 0; i < air.length; i++) {
      // Each air byte's bits are reversed before the whitening is removed.
      packet[i] = (byte) (Integer.reverse(air[i] & 0xFF) >>> 24);
      for (int mask = 1; mask < 0x100; mask <<= 1, lfsr <<= 1) {
        // Bit 7 of the register is the whitening bit for the current data bit: when it is set, it
        // flips that bit and feeds back into bits 0 and 4 before the shift, and bits pushed above
        // bit 7 never feed back, so the int needs no mask.
        if ((lfsr & 0x80) != 0) {
          lfsr ^= 0x11;
          packet[i] ^= mask;
        }
      }
    }
    return packet;
  }

  @Test
  public void beaconIsAnAdvertisementOnEachChannel() {
    NRF24L01 beacon = radio(ADDR_A, ADDR_B), scanner = radio(ADDR_B, ADDR_A);
    beacon.setBeaconingMode();
    scanner.setBeaconingMode();
    int offset = javaupm_nrf24l01.BLE_PAYLOAD_OFFSET;
    // RF channels 2, 26 and 80 pair, by position, with the channel indexes 37, 38 and 39 passed to
    // unwhitened.
    int[] rfChannel = {2, 26, 80};
    for (int i = 0; i < 3; i++) {
      scanner.setChannel((short) rfChannel[i]);
      beacon.sendBeaconingMsg("Hi\0".getBytes());
      byte[] air = new byte[32];
      // The scanner is also in beaconing mode, so it gets the 32 bytes as they were sent, still
      // whitened and in the radio's bit order.
      scanner.getData(air);
      byte[] packet = unwhitened(air, 37 + i);
      // Expected bytes: a header byte, then a length that counts everything after the two header
      // bytes (offset - 2 bytes before the name plus the 2 name bytes), then the six MAC bytes,
      // fixed fields, and the name without its trailing zero.
      assertArrayEquals(new byte[] {0x42, (byte) (offset - 2 + 2), (byte) javaupm_nrf24l01.BLE_MAC_0,
          (byte) javaupm_nrf24l01.BLE_MAC_1, (byte) javaupm_nrf24l01.BLE_MAC_2, (byte) javaupm_nrf24l01.BLE_MAC_3,
          (byte) javaupm_nrf24l01.BLE_MAC_4, (byte) javaupm_nrf24l01.BLE_MAC_5, 2, 1, 6, 3, 9, 'H', 'i'},
          Arrays.copyOf(packet, offset + 2));
      // Three CRC bytes follow the name, so the CRC over header, body and those three bytes must
      // come out 0.
      assertEquals(0, crc24(packet, offset + 2 + 3));
      short[] kept = beacon.getM_bleBuffer();
      // The beacon's own buffer holds the same unwhitened bytes, stored as shorts.
      for (int j = 0; j < offset + 2 + 3; j++) assertEquals(packet[j] & 0xFF, kept[j]);
    }
    // Each getData took one beacon, so nothing is left.
    assertTrue(scanner.rxFifoEmpty());
  }

  @Test
  public void beaconCutsALongMessage() {
    NRF24L01 beacon = radio(ADDR_A, ADDR_B);
    beacon.setBeaconingMode();
    beacon.sendBeaconingMsg("a name too long to fit\0".getBytes());
    short[] kept = beacon.getM_bleBuffer();
    byte[] packet = new byte[32];
    for (int j = 0; j < 32; j++) packet[j] = (byte) kept[j];
    // Only 16 name bytes fit: the offset, 16 name bytes and 3 CRC bytes fill all 32, so the offset
    // is 13 and the length byte is 11 + 16 = 27.
    assertEquals(27, packet[1]);
    assertEquals("a name too long ", new String(packet, javaupm_nrf24l01.BLE_PAYLOAD_OFFSET, 16));
    assertEquals(0, crc24(packet, 32));
  }
}
