/*
 * Checks two properties of web service definitions. clone must copy the port tree, so changes to
 * the copy stay out of the original, and the copied ports and operations must point back to the
 * copy. A WebServiceDefs holding a service with a request part must also survive Java
 * serialization.
 */
package com.cyrilin.transform.design.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.tplus.transform.design.DataFieldSection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class WebServiceDefTest {

    @Test
    void aClonedDefHasPortsOfItsOwn() {
        WebServiceDef def = new WebServiceDef("S");
        def.addPort("P").addOperation("op");
        WebServiceDef copy = (WebServiceDef) def.clone();
        copy.addPort("Q");
        copy.getPort("P").setUrlPattern("http://127.0.0.1:1/copy");

        assertEquals(1, def.getPorts().size());
        assertNull(def.getPort("P").getUrlPattern());
        assertSame(copy, copy.getPort("P").getWebServiceDef());
        assertSame(copy, copy.getPort("P").getOperation("op").getWebServiceDef());
    }

    @Test
    void definitionsWithAServiceSerialize() throws Exception {
        WebServiceDefs defs = new WebServiceDefs();
        WebServiceOperation operation = defs.addWebService("S").addPort("P").addOperation("op");
        operation.getRequest().addPart("parameters", new DataFieldSection("op"));
        // The result is discarded. The call is made so that the request is written in whatever
        // state the call leaves behind.
        operation.getRequest().getParameterFormat();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(defs);
        }
        WebServiceDefs read = (WebServiceDefs) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        WebServiceOperation readOperation = read.getWebService("S").getPort("P").getOperation("op");
        // The request's name joins service, operation and Request with $.
        assertEquals("S$op$Request", readOperation.getRequest().getName());
        assertEquals("op", readOperation.getRequest().getPart("parameters").getFields()[0].getName());
    }
}
