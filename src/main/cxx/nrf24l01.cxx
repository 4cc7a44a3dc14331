/*
 * Driver for the Nordic nRF24L01(+) 2.4 GHz radio over SPI.
 *
 * Pipe 1 listens on the source address and pipe 0 on the broadcast address;
 * auto acknowledge is off, so a broadcast is not answered by every listener.
 */
#include <string.h>

#include "nrf24l01.hpp"

#define SPI_BUS         0

void
generic_callback (Callback *func)
{
    if (func != NULL) {
        func->run ();
    }
}

NRF24L01::NRF24L01 (uint8_t csPin, uint8_t cePin) :
    m_spi (NULL), m_callback (NULL), m_name ("NRF24L01"), m_payload (MAX_BUFFER), m_config (_CONFIG), m_ptx (false)
{
    init (csPin, cePin);
}

NRF24L01::~NRF24L01 ()
{
    mraa_spi_stop (m_spi);
    mraa_gpio_close (m_csnPinCtx);
    mraa_gpio_close (m_cePinCtx);
}

void
NRF24L01::init (uint8_t csPin, uint8_t cePin)
{
    if (m_spi == NULL) {
        m_spi = mraa_spi_init (SPI_BUS);
    } else {
        mraa_gpio_close (m_csnPinCtx);
        mraa_gpio_close (m_cePinCtx);
    }

    m_csnPinCtx = mraa_gpio_init (csPin);
    mraa_gpio_dir (m_csnPinCtx, MRAA_GPIO_OUT);
    m_cePinCtx = mraa_gpio_init (cePin);
    mraa_gpio_dir (m_cePinCtx, MRAA_GPIO_OUT);

    ceLow ();
    csOff ();
}

void
NRF24L01::configure ()
{
    setRegister (RX_PW_P0, m_payload);
    setRegister (RX_PW_P1, m_payload);
    setRegister (EN_AA, 0x00);

    rxPowerUp ();
    rxFlushBuffer ();
}

void
NRF24L01::send (uint8_t *value)
{
    uint8_t data[MAX_BUFFER + 1];

    ceLow ();
    txFlushBuffer ();
    txPowerUp ();

    data[0] = W_TX_PAYLOAD;
    memcpy (&data[1], value, m_payload);
    transfer (data, m_payload + 1);

    /* CE high starts the transmission; dataSending () listens again once it is out */
    ceHigh ();
    while (dataSending ());
}

void
NRF24L01::send ()
{
    send (m_txBuffer);
}

void
NRF24L01::setSourceAddress (uint8_t *addr)
{
    writeRegister (RX_ADDR_P1, addr, ADDR_LEN);
}

void
NRF24L01::setDestinationAddress (uint8_t *addr)
{
    writeRegister (TX_ADDR, addr, ADDR_LEN);
}

void
NRF24L01::setBroadcastAddress (uint8_t *addr)
{
    writeRegister (RX_ADDR_P0, addr, ADDR_LEN);
}

void
NRF24L01::setPayload (uint8_t load)
{
    m_payload = load;
}

void
NRF24L01::setDataReceivedHandler (Callback *call_obj)
{
    m_callback = call_obj;
}

bool
NRF24L01::dataReady ()
{
    return !rxFifoEmpty ();
}

bool
NRF24L01::dataSending ()
{
    if (m_ptx) {
        if (getStatus () & ((1 << TX_DS) | (1 << MAX_RT))) {
            rxPowerUp ();
            return false;
        }
        return true;
    }
    return false;
}

void
NRF24L01::getData (uint8_t *data)
{
    uint8_t buffer[MAX_BUFFER + 1];

    buffer[0] = R_RX_PAYLOAD;
    memset (&buffer[1], NOP, m_payload);
    transfer (buffer, m_payload + 1);
    memcpy (data, &buffer[1], m_payload);

    setRegister (STATUS, 1 << RX_DR);
}

uint8_t
NRF24L01::getStatus ()
{
    return getRegister (STATUS);
}

bool
NRF24L01::rxFifoEmpty ()
{
    return getRegister (FIFO_STATUS) & (1 << RX_EMPTY);
}

void
NRF24L01::rxPowerUp ()
{
    m_ptx = false;
    ceLow ();
    setRegister (CONFIG, m_config | (1 << PWR_UP) | (1 << PRIM_RX));
    ceHigh ();
    setRegister (STATUS, (1 << TX_DS) | (1 << MAX_RT));
}

void
NRF24L01::rxFlushBuffer ()
{
    sendCommand (FLUSH_RX);
}

void
NRF24L01::txPowerUp ()
{
    m_ptx = true;
    setRegister (CONFIG, m_config | (1 << PWR_UP));
}

void
NRF24L01::powerDown ()
{
    ceLow ();
    setRegister (CONFIG, m_config);
}

void
NRF24L01::setChannel (uint8_t channel)
{
    setRegister (RF_CH, channel);
}

void
NRF24L01::setPower (power_t power)
{
    uint8_t setup = getRegister (RF_SETUP) & ~((1 << RF_PWR_LOW) | (1 << RF_PWR_HIGH));

    switch (power) {
        case NRF_0DBM:
            setup |= (1 << RF_PWR_LOW) | (1 << RF_PWR_HIGH);
            break;
        case NRF_6DBM:
            setup |= 1 << RF_PWR_HIGH;
            break;
        case NRF_12DBM:
            setup |= 1 << RF_PWR_LOW;
            break;
        case NRF_18DBM:
            break;
    }

    setRegister (RF_SETUP, setup);
}

uint8_t
NRF24L01::setSpeedRate (speed_rate_t rate)
{
    uint8_t setup = getRegister (RF_SETUP) & ~((1 << RF_DR_LOW) | (1 << RF_DR_HIGH));

    switch (rate) {
        case NRF_250KBPS:
            setup |= 1 << RF_DR_LOW;
            break;
        case NRF_2MBPS:
            setup |= 1 << RF_DR_HIGH;
            break;
        case NRF_1MBPS:
            break;
    }

    setRegister (RF_SETUP, setup);
    return getRegister (RF_SETUP) == setup;
}

void
NRF24L01::txFlushBuffer ()
{
    sendCommand (FLUSH_TX);
}

void
NRF24L01::pollListener ()
{
    if (dataReady ()) {
        getData (m_rxBuffer);
        generic_callback (m_callback);
    }
}

mraa_result_t
NRF24L01::ceHigh ()
{
    return mraa_gpio_write (m_cePinCtx, HIGH);
}

mraa_result_t
NRF24L01::ceLow ()
{
    return mraa_gpio_write (m_cePinCtx, LOW);
}

mraa_result_t
NRF24L01::csOn ()
{
    return mraa_gpio_write (m_csnPinCtx, LOW);
}

mraa_result_t
NRF24L01::csOff ()
{
    return mraa_gpio_write (m_csnPinCtx, HIGH);
}

/* BLE sends each byte least significant bit first, the radio most significant bit first */
static uint8_t
swapbits (uint8_t value)
{
    uint8_t swapped = 0;

    for (int i = 0; i < 8; i++) {
        swapped = (swapped << 1) | ((value >> i) & 1);
    }
    return swapped;
}

/* CRC-24 of the BLE link layer, x^24 + x^10 + x^9 + x^6 + x^4 + x^3 + x + 1 */
static void
bleCrc (const uint8_t *data, uint8_t len, uint8_t *dst)
{
    uint32_t crc = 0x555555;

    for (int i = 0; i < len; i++) {
        for (int bit = 0; bit < 8; bit++) {
            uint8_t in = ((data[i] >> bit) & 1) ^ (crc >> 23);
            crc = (crc << 1) & 0xFFFFFF;
            if (in) {
                crc ^= 0x00065B;
            }
        }
    }

    /* sent from position 23 down */
    dst[0] = swapbits (crc >> 16);
    dst[1] = swapbits (crc >> 8);
    dst[2] = swapbits (crc);
}

/* Data whitening, x^7 + x^4 + 1, seeded with 1 and the channel index */
static void
bleWhiten (uint8_t *data, uint8_t len, uint8_t channel)
{
    uint8_t lfsr = 1;

    for (int i = 0; i < 6; i++) {
        lfsr |= ((channel >> (5 - i)) & 1) << (i + 1);
    }

    for (int i = 0; i < len; i++) {
        for (int bit = 0; bit < 8; bit++) {
            uint8_t out = (lfsr >> 6) & 1;
            data[i] ^= out << bit;
            lfsr = ((lfsr << 1) & 0x7F) | out;
            lfsr ^= out << 4;
        }
    }
}

void
NRF24L01::setBeaconingMode ()
{
    /* advertising access address 0x8E89BED6 */
    uint8_t accessAddress[4] = { swapbits (0x8E), swapbits (0x89), swapbits (0xBE), swapbits (0xD6) };

    m_config    = 0;    /* no chip CRC: BLE carries its own */
    m_payload   = MAX_BUFFER;

    setRegister (EN_AA, 0x00);
    setRegister (EN_RXADDR, 1 << ERX_P0);
    setRegister (SETUP_AW, 0x02);   /* 4 byte address */
    setRegister (SETUP_RETR, 0x00);
    setSpeedRate (NRF_1MBPS);
    writeRegister (TX_ADDR, accessAddress, 4);
    writeRegister (RX_ADDR_P0, accessAddress, 4);
    setRegister (RX_PW_P0, m_payload);

    rxPowerUp ();
}

void
NRF24L01::sendBeaconingMsg (uint8_t *msg)
{
    const uint8_t channelIndex[3]   = { 37, 38, 39 };
    const uint8_t rfChannel[3]      = { 2, 26, 80 };
    uint8_t packet[MAX_BUFFER];
    uint8_t len = 0;

    memset (m_bleBuffer, 0, MAX_BUFFER);
    m_bleBuffer[0]  = 0x42;     /* ADV_NONCONN_IND, random advertiser address */
    m_bleBuffer[2]  = BLE_MAC_0;
    m_bleBuffer[3]  = BLE_MAC_1;
    m_bleBuffer[4]  = BLE_MAC_2;
    m_bleBuffer[5]  = BLE_MAC_3;
    m_bleBuffer[6]  = BLE_MAC_4;
    m_bleBuffer[7]  = BLE_MAC_5;
    m_bleBuffer[8]  = 0x02;     /* flags: LE general discoverable, no BR/EDR */
    m_bleBuffer[9]  = 0x01;
    m_bleBuffer[10] = 0x06;
    m_bleBuffer[12] = 0x09;     /* complete local name */

    /* the CRC-24 takes the last 3 bytes */
    while (BLE_PAYLOAD_OFFSET + len < MAX_BUFFER - 3 && msg[len] != 0) {
        m_bleBuffer[BLE_PAYLOAD_OFFSET + len] = msg[len];
        len++;
    }
    m_bleBuffer[11] = len + 1;
    m_bleBuffer[1]  = BLE_PAYLOAD_OFFSET - 2 + len;
    bleCrc (m_bleBuffer, BLE_PAYLOAD_OFFSET + len, &m_bleBuffer[BLE_PAYLOAD_OFFSET + len]);

    for (int i = 0; i < 3; i++) {
        memcpy (packet, m_bleBuffer, MAX_BUFFER);
        bleWhiten (packet, MAX_BUFFER, channelIndex[i]);
        for (int j = 0; j < MAX_BUFFER; j++) {
            packet[j] = swapbits (packet[j]);
        }
        setChannel (rfChannel[i]);
        send (packet);
    }
}

void
NRF24L01::transfer (uint8_t *data, uint8_t len)
{
    csOn ();
    mraa_spi_transfer_buf (m_spi, data, data, len);
    csOff ();
}

void
NRF24L01::writeRegister (uint8_t reg, uint8_t *value, uint8_t len)
{
    uint8_t data[MAX_BUFFER + 1];

    data[0] = W_REGISTER | (REGISTER_MASK & reg);
    memcpy (&data[1], value, len);
    transfer (data, len + 1);
}

void
NRF24L01::setRegister (uint8_t reg, uint8_t value)
{
    writeRegister (reg, &value, 1);
}

uint8_t
NRF24L01::getRegister (uint8_t reg)
{
    uint8_t data[2] = { (uint8_t) (R_REGISTER | (REGISTER_MASK & reg)), NOP };

    transfer (data, 2);
    return data[1];
}

void
NRF24L01::sendCommand (uint8_t cmd)
{
    transfer (&cmd, 1);
}
