/*
 * Empty interface: it declares no methods, constants or nested types.
 */
package com.jalberio.surakshya.interruption.webservice;

public interface ApiInterface {
}
