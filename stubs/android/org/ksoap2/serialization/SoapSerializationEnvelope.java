/* Stand-in for ksoap2-android: the envelope whose getResponse() gives the reply's return value as text. */
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;

public class SoapSerializationEnvelope extends SoapEnvelope {

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** 应答元素的第一个子元素的文本; SOAP Fault 时抛出异常 */
	public Object getResponse() throws IOException {
		if (bodyIn == null)
			return null;
		if ("Fault".equals(bodyIn.getLocalName())) {
			Element s = (Element) bodyIn.getElementsByTagName("faultstring").item(0);
			throw new IOException("SOAP Fault: " + (s == null ? "" : s.getTextContent()));
		}
		Element ret = firstElement(bodyIn);
		return ret == null ? null : ret.getTextContent();
	}
}
