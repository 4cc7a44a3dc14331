/*
 * Driver for the Nordic nRF24L01(+) 2.4 GHz radio over SPI, with the
 * chip-select and chip-enable lines on two GPIO pins.
 */
#pragma once

#include <string>
#include <stdint.h>
#include "mraa.h"

/* Registers */
#define CONFIG          0x00
#define EN_AA           0x01
#define EN_RXADDR       0x02
#define SETUP_AW        0x03
#define SETUP_RETR      0x04
#define RF_CH           0x05
#define RF_SETUP        0x06
#define STATUS          0x07
#define OBSERVE_TX      0x08
#define CD              0x09
#define RX_ADDR_P0      0x0A
#define RX_ADDR_P1      0x0B
#define RX_ADDR_P2      0x0C
#define RX_ADDR_P3      0x0D
#define RX_ADDR_P4      0x0E
#define RX_ADDR_P5      0x0F
#define TX_ADDR         0x10
#define RX_PW_P0        0x11
#define RX_PW_P1        0x12
#define RX_PW_P2        0x13
#define RX_PW_P3        0x14
#define RX_PW_P4        0x15
#define RX_PW_P5        0x16
#define FIFO_STATUS     0x17
#define DYNPD           0x1C
#define FEATURE         0x1D

/* Bit positions */
#define MASK_RX_DR      6
#define MASK_TX_DS      5
#define MASK_MAX_RT     4
#define EN_CRC          3
#define CRCO            2
#define PWR_UP          1
#define PRIM_RX         0
#define ENAA_P5         5
#define ENAA_P4         4
#define ENAA_P3         3
#define ENAA_P2         2
#define ENAA_P1         1
#define ENAA_P0         0
#define ERX_P5          5
#define ERX_P4          4
#define ERX_P3          3
#define ERX_P2          2
#define ERX_P1          1
#define ERX_P0          0
#define AW              0
#define ARD             4
#define ARC             0
#define PLL_LOCK        4
#define RF_DR           3
#define RF_PWR          1
#define LNA_HCURR       0
#define RX_DR           6
#define TX_DS           5
#define MAX_RT          4
#define RX_P_NO         1
#define TX_FULL         0
#define PLOS_CNT        4
#define ARC_CNT         0
#define TX_REUSE        6
#define FIFO_FULL       5
#define TX_EMPTY        4
#define RX_FULL         1
#define RX_EMPTY        0

/* Commands */
#define R_REGISTER      0x00
#define W_REGISTER      0x20
#define REGISTER_MASK   0x1F
#define R_RX_PAYLOAD    0x61
#define W_TX_PAYLOAD    0xA0
#define FLUSH_TX        0xE1
#define FLUSH_RX        0xE2
#define REUSE_TX_PL     0xE3
#define NOP             0xFF

/* RF_SETUP bits (RF_DR_LOW on the nRF24L01+ only) */
#define RF_DR_LOW       5
#define RF_DR_HIGH      3
#define RF_PWR_LOW      1
#define RF_PWR_HIGH     2

#define ADDR_LEN        5
#define _CONFIG         ((1 << EN_CRC) | (0 << CRCO))

#define MAX_BUFFER      32

#define HIGH            1
#define LOW             0

/* Advertiser address of the BLE beacon, least significant byte first */
#define BLE_MAC_0       0x3C
#define BLE_MAC_1       0x2A
#define BLE_MAC_2       0x91
#define BLE_MAC_3       0x5E
#define BLE_MAC_4       0x07
#define BLE_MAC_5       0xD4

/* PDU header, advertiser address, flags and the name's AD header */
#define BLE_PAYLOAD_OFFSET 13

typedef enum {
    NRF_250KBPS = 0,
    NRF_1MBPS   = 1,
    NRF_2MBPS   = 2
} speed_rate_t;

typedef enum {
    NRF_0DBM    = 0,
    NRF_6DBM    = 1,
    NRF_12DBM   = 2,
    NRF_18DBM   = 3
} power_t;

class Callback {
    public:
        virtual ~Callback () { }
        virtual void run () { }
};

void generic_callback (Callback *func);

class NRF24L01 {
    public:
        /**
         * @param csPin chip select pin, active low
         * @param cePin chip enable pin
         */
        NRF24L01 (uint8_t csPin, uint8_t cePin);
        ~NRF24L01 ();

        std::string name () { return m_name; }

        void init (uint8_t csPin, uint8_t cePin);
        /* Applies the payload width and starts listening */
        void configure ();
        /* Sends one payload to the destination address and waits until it is out */
        void send (uint8_t *data);
        void send ();
        void setSourceAddress (uint8_t *addr);
        void setDestinationAddress (uint8_t *addr);
        void setBroadcastAddress (uint8_t *addr);
        void setPayload (uint8_t load);
        void setDataReceivedHandler (Callback *call_obj);
        bool dataReady ();
        bool dataSending ();
        void getData (uint8_t *data);
        uint8_t getStatus ();
        bool rxFifoEmpty ();
        void rxPowerUp ();
        void rxFlushBuffer ();
        void txPowerUp ();
        void powerDown ();
        void setChannel (uint8_t channel);
        void setPower (power_t power);
        /* Returns 1 when the chip holds the rate afterwards */
        uint8_t setSpeedRate (speed_rate_t rate);
        void txFlushBuffer ();
        /* Reads a waiting payload into m_rxBuffer and runs the handler */
        void pollListener ();

        mraa_result_t ceHigh ();
        mraa_result_t ceLow ();
        mraa_result_t csOn ();
        mraa_result_t csOff ();

        void setBeaconingMode ();
        /* msg is NUL-terminated; what does not fit is left out */
        void sendBeaconingMsg (uint8_t *msg);

        uint8_t m_rxBuffer[MAX_BUFFER];
        uint8_t m_txBuffer[MAX_BUFFER];
        uint8_t m_bleBuffer[MAX_BUFFER];

    private:
        mraa_spi_context    m_spi;
        mraa_gpio_context   m_csnPinCtx;
        mraa_gpio_context   m_cePinCtx;
        Callback *          m_callback;
        std::string         m_name;
        uint8_t             m_payload;
        uint8_t             m_config;
        bool                m_ptx;

        void writeRegister (uint8_t reg, uint8_t *value, uint8_t len);
        void setRegister (uint8_t reg, uint8_t value);
        uint8_t getRegister (uint8_t reg);
        void sendCommand (uint8_t cmd);
        void transfer (uint8_t *data, uint8_t len);
};
