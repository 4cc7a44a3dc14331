/*
 * Stand-in for the mraa GPIO/SPI library and the nRF24L01 radio chip.
 *
 * GPIO pins keep their level. Each SPI context is one radio chip, and all
 * the chips of the process share one air. A chip powered up in TX mode
 * sends what it has queued at once (CE is not modelled) to every chip that
 * listens on the same channel and data rate with a pipe at its TX_ADDR.
 * No auto acknowledge, no retransmits: the sender sets TX_DS.
 */
#include <string.h>

#include "mraa.h"
#include "nrf24l01.hpp"

#define FIFO_DEPTH      3
#define RATE_BITS       ((1 << RF_DR_LOW) | (1 << RF_DR_HIGH))

struct _gpio {
    int pin;
    int value;
};

struct fifo {
    uint8_t count;
    struct {
        uint8_t pipe;
        uint8_t data[MAX_BUFFER];
    } slot[FIFO_DEPTH];
};

struct _spi {
    uint8_t reg[FEATURE + 1];
    uint8_t rxAddrP0[ADDR_LEN];
    uint8_t rxAddrP1[ADDR_LEN];
    uint8_t txAddr[ADDR_LEN];
    struct fifo rx;
    struct fifo tx;
    struct _spi *next;
};

static struct _spi *air = NULL;

/* reset values of the datasheet */
static const uint8_t resetValues[FEATURE + 1] = {
    0x08, 0x3F, 0x03, 0x03, 0x03, 0x02, 0x0E, 0x0E, 0x00, 0x00, 0x00, 0x00,
    0xC3, 0xC4, 0xC5, 0xC6, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x11
};

mraa_gpio_context
mraa_gpio_init (int pin)
{
    mraa_gpio_context dev = new struct _gpio;
    dev->pin = pin;
    dev->value = 0;
    return dev;
}

mraa_result_t
mraa_gpio_dir (mraa_gpio_context dev, mraa_gpio_dir_t dir)
{
    return MRAA_SUCCESS;
}

mraa_result_t
mraa_gpio_write (mraa_gpio_context dev, int value)
{
    dev->value = value;
    return MRAA_SUCCESS;
}

mraa_result_t
mraa_gpio_close (mraa_gpio_context dev)
{
    delete dev;
    return MRAA_SUCCESS;
}

mraa_spi_context
mraa_spi_init (int bus)
{
    mraa_spi_context chip = new struct _spi ();
    memcpy (chip->reg, resetValues, sizeof (resetValues));
    memset (chip->rxAddrP0, 0xE7, ADDR_LEN);
    memset (chip->rxAddrP1, 0xC2, ADDR_LEN);
    memset (chip->txAddr, 0xE7, ADDR_LEN);
    chip->next = air;
    air = chip;
    return chip;
}

mraa_result_t
mraa_spi_stop (mraa_spi_context chip)
{
    struct _spi **link = &air;
    while (*link != chip) {
        link = &(*link)->next;
    }
    *link = chip->next;
    delete chip;
    return MRAA_SUCCESS;
}

static uint8_t
addressWidth (mraa_spi_context chip)
{
    return (chip->reg[SETUP_AW] & 0x03) + 2;
}

static uint8_t *
wideAddress (mraa_spi_context chip, uint8_t reg)
{
    switch (reg) {
        case RX_ADDR_P0: return chip->rxAddrP0;
        case RX_ADDR_P1: return chip->rxAddrP1;
        case TX_ADDR: return chip->txAddr;
    }
    return NULL;
}

static uint8_t
readRegister (mraa_spi_context chip, uint8_t reg)
{
    struct fifo *rx = &chip->rx, *tx = &chip->tx;

    switch (reg) {
        case STATUS:
            return (chip->reg[STATUS] & ((1 << RX_DR) | (1 << TX_DS) | (1 << MAX_RT)))
                | ((rx->count ? rx->slot[0].pipe : 7) << RX_P_NO)
                | ((tx->count == FIFO_DEPTH) << TX_FULL);
        case FIFO_STATUS:
            return ((tx->count == FIFO_DEPTH) << FIFO_FULL) | ((tx->count == 0) << TX_EMPTY)
                | ((rx->count == FIFO_DEPTH) << RX_FULL) | ((rx->count == 0) << RX_EMPTY);
    }
    return chip->reg[reg];
}

static void
pop (struct fifo *f)
{
    f->count--;
    memmove (&f->slot[0], &f->slot[1], f->count * sizeof (f->slot[0]));
}

static bool
pipeMatches (mraa_spi_context chip, int pipe, const uint8_t *addr, uint8_t width)
{
    if (pipe == 0) {
        return memcmp (chip->rxAddrP0, addr, width) == 0;
    }
    /* pipes 2 to 5 differ from pipe 1 in their first byte only */
    return addr[0] == (pipe == 1 ? chip->rxAddrP1[0] : chip->reg[RX_ADDR_P0 + pipe])
        && memcmp (&chip->rxAddrP1[1], &addr[1], width - 1) == 0;
}

static void
receive (mraa_spi_context chip, const uint8_t *addr, uint8_t width, const uint8_t *data)
{
    for (int pipe = 0; pipe < 6; pipe++) {
        uint8_t size = chip->reg[RX_PW_P0 + pipe];
        if ((chip->reg[EN_RXADDR] & (1 << pipe)) && size && pipeMatches (chip, pipe, addr, width)) {
            if (chip->rx.count < FIFO_DEPTH) {
                chip->rx.slot[chip->rx.count].pipe = pipe;
                memset (chip->rx.slot[chip->rx.count].data, 0, MAX_BUFFER);
                memcpy (chip->rx.slot[chip->rx.count].data, data, size);
                chip->rx.count++;
                chip->reg[STATUS] |= 1 << RX_DR;
            }
            return;
        }
    }
}

static bool
poweredUp (mraa_spi_context chip, bool primRx)
{
    return (chip->reg[CONFIG] & ((1 << PWR_UP) | (1 << PRIM_RX))) == ((1 << PWR_UP) | (primRx << PRIM_RX));
}

static void
transmit (mraa_spi_context sender)
{
    uint8_t width = addressWidth (sender);

    while (poweredUp (sender, false) && sender->tx.count) {
        for (mraa_spi_context chip = air; chip; chip = chip->next) {
            if (chip != sender && poweredUp (chip, true) && addressWidth (chip) == width
                && chip->reg[RF_CH] == sender->reg[RF_CH]
                && (chip->reg[RF_SETUP] & RATE_BITS) == (sender->reg[RF_SETUP] & RATE_BITS)) {
                receive (chip, sender->txAddr, width, sender->tx.slot[0].data);
            }
        }
        pop (&sender->tx);
        sender->reg[STATUS] |= 1 << TX_DS;
    }
}

/* one chip-select frame: a command byte, then its data */
mraa_result_t
mraa_spi_transfer_buf (mraa_spi_context chip, uint8_t *data, uint8_t *rxbuf, int length)
{
    uint8_t out[MAX_BUFFER + 1] = { 0 };
    uint8_t cmd = data[0], reg = cmd & REGISTER_MASK;
    uint8_t *wide = wideAddress (chip, reg);
    int count = length - 1;

    out[0] = readRegister (chip, STATUS);

    if (cmd == R_RX_PAYLOAD) {
        if (chip->rx.count) {
            memcpy (&out[1], chip->rx.slot[0].data, count);
            pop (&chip->rx);
        }
    } else if (cmd == W_TX_PAYLOAD) {
        if (chip->tx.count < FIFO_DEPTH) {
            memset (chip->tx.slot[chip->tx.count].data, 0, MAX_BUFFER);
            memcpy (chip->tx.slot[chip->tx.count].data, &data[1], count);
            chip->tx.count++;
        }
    } else if (cmd == FLUSH_TX) {
        chip->tx.count = 0;
    } else if (cmd == FLUSH_RX) {
        chip->rx.count = 0;
    } else if ((cmd & ~REGISTER_MASK) == R_REGISTER) {
        for (int i = 1; i < length; i++) {
            out[i] = wide ? (i <= addressWidth (chip) ? wide[i - 1] : 0) : readRegister (chip, reg);
        }
    } else if ((cmd & ~REGISTER_MASK) == W_REGISTER && count) {
        if (reg == STATUS) {
            chip->reg[STATUS] &= ~data[1];
        } else if (wide) {
            memcpy (wide, &data[1], count < addressWidth (chip) ? count : addressWidth (chip));
        } else {
            chip->reg[reg] = data[1];
        }
    }

    transmit (chip);
    memcpy (rxbuf, out, length);
    return MRAA_SUCCESS;
}
