// Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope, written from this app's calls; not the
// library's code. Only SOAP 1.1 (VER11) is used by the app.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** The reply's body element: a SoapObject, or a SoapFault for a soap:Fault. */
    public Object bodyIn;
    /** The request's body element, a SoapObject. */
    public Object bodyOut;

    /** Only SOAP 1.1 is written, the one version the app asks for. */
    public SoapEnvelope(int version) {
    }
}
