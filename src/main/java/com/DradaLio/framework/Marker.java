/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package com.DradaLio.framework;

public interface Marker {
}
