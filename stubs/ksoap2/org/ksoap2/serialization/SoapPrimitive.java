// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapPrimitive, written from this app's
// calls; not the library's code. A reply element holding text; toString is that text.
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
