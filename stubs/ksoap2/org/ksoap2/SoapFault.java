// Stand-in for ksoap2-android's org.ksoap2.SoapFault, written from this app's calls; not the
// library's code. It is the bodyIn of a reply whose body is a soap:Fault, and getResponse throws it.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    private final String faultcode;

    public SoapFault(String faultcode, String faultstring) {
        super(faultstring);
        this.faultcode = faultcode;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + getMessage() + "'";
    }
}
