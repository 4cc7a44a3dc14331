/*
 * Stand-in for the GPIO/SPI library in the C API of mraa, which no registry
 * here serves, and for the nRF24L01 radio chips on its SPI bus (mraa.cxx).
 * Only the calls that the driver makes. On a board the real library is
 * linked instead.
 */
#pragma once

#include <stdint.h>

#ifdef __cplusplus
extern "C" {
#endif

typedef enum {
    MRAA_SUCCESS = 0
} mraa_result_t;

typedef enum {
    MRAA_GPIO_OUT = 0,
    MRAA_GPIO_IN = 1
} mraa_gpio_dir_t;

typedef struct _gpio *mraa_gpio_context;
typedef struct _spi *mraa_spi_context;

mraa_gpio_context mraa_gpio_init (int pin);
mraa_result_t mraa_gpio_dir (mraa_gpio_context dev, mraa_gpio_dir_t dir);
mraa_result_t mraa_gpio_write (mraa_gpio_context dev, int value);
mraa_result_t mraa_gpio_close (mraa_gpio_context dev);

mraa_spi_context mraa_spi_init (int bus);
mraa_result_t mraa_spi_transfer_buf (mraa_spi_context dev, uint8_t *data, uint8_t *rxbuf, int length);
mraa_result_t mraa_spi_stop (mraa_spi_context dev);

#ifdef __cplusplus
}
#endif
