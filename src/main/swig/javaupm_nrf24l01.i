%module(directors="1") javaupm_nrf24l01

%include "stdint.i"
%include "std_string.i"
%include "arrays_java.i"

%feature("director") Callback;

/* payloads and addresses travel as byte[], and are written back */
%apply signed char[] { uint8_t * };
%apply int { mraa_result_t };

%{
#include "nrf24l01.hpp"
%}

%include "nrf24l01.hpp"
