/*
 * Publishes one server for all tests on a free loopback port, backed by an in-memory HSQLDB
 * database described through system properties. The tests then call it through the client and,
 * once, by handing a hand-written SOAP envelope straight to the provider. The static endpoint and
 * service are shared by every test, and the database properties are set before any request reaches
 * the server.
 */
package com.evsano.ws.pseassistedtransactionquery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evsano.internal.receivedtransactionrequesttopseatq.ReceivedTransactionRequestToPSEATQNormalizedObject;
import com.evsano.ws.pseassistedtransactionquery.ExportTXT_ResponseV.PSEAssistedTransactionQueryExportOut;
import com.cyrilin.transform.runtime.ws.WSHelper;
import com.cyrilin.transform.runtime.ws.server.SOAPRawMessage;
import com.tplus.transform.runtime.TransformException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PSEAssistedTransactionQueryServiceTest {
    static String endpoint;
    static Endpoint service;

    @BeforeAll
    static void publish() throws Exception {
        // An in-memory database living in this JVM, with Oracle syntax mode and a fixed scale of
        // 10 for AVG results.
        System.setProperty("db.url", "jdbc:hsqldb:mem:wsexample;sql.syntax_ora=true;sql.avg_scale=10");
        System.setProperty("db.user", "SA");
        System.setProperty("db.password", "");
        // Two comma-separated scripts with paths relative to the working directory; the schema
        // comes before the sample data that fills it.
        System.setProperty("db.init", "../001_com/src/main/resources/db/schema.sql,../stubs/db/sample-data.sql");
        endpoint = PSEAssistedTransactionQueryExample.publishAddress();
        service = Endpoint.publish(endpoint, new PSEAssistedTransactionQueryServer());
    }

    @AfterAll
    static void stop() {
        service.stop();
    }

    /**
     * Only the clearing date is set, unlike the example, which also sets the export format.
     */
    static PSEAssistedTransactionQueryExportOut exportTXT(String clearingDate) throws TransformException {
        ReceivedTransactionRequestToPSEATQNormalizedObject request = new ReceivedTransactionRequestToPSEATQNormalizedObject();
        request.setClearingDate(clearingDate);
        return new PSEAssistedTransactionQueryClient().exportTXT(request, endpoint);
    }

    @Test
    void servesTheTextExportOfTheClearingDay() throws Exception {
        PSEAssistedTransactionQueryExportOut export = exportTXT("2024-03-15");
        assertEquals("Planilla Asistida de PSE", export.getFileName());
        String text = new String(Base64.getDecoder().decode(export.getData()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("Fecha; Número de planilla;"), text);
        // split drops trailing empty strings, so the final newline adds no entry; four entries are
        // the header plus three row lines.
        assertEquals(4, text.split("\n").length, text);
        assertTrue(text.contains("\n2024-03-15 09:12:45;8800012345;88;PSE;1007;900123456;1250000;202402;452187961;1\n"), text);
    }

    @Test
    void aDayWithoutRowsComesBackAsTransformException() {
        // The sample data has no rows for this day, and the server answers with a SOAP fault that
        // the client turns into this exception.
        TransformException e = assertThrows(TransformException.class, () -> exportTXT("2024-03-16"));
        assertTrue(e.getMessage().contains("SOAP Fault"), e.getMessage());
    }

    @Test
    void anIndentedRequestIsServed() throws Exception {
        // The whitespace between elements checks that indented XML is accepted.
        String request = "<e:Envelope xmlns:e=\"http://schemas.xmlsoap.org/soap/envelope/\">\n <e:Body>\n  <ExportTXT xmlns=\""
                + ExportTXT_RequestV.TARGET_NAMESPACE + "\">\n   <Input>\n    <ClearingDate>2024-03-15</ClearingDate>\n   </Input>\n  </ExportTXT>\n </e:Body>\n</e:Envelope>";
        // invoke is called directly, without HTTP, but it still relies on the database properties
        // set in publish.
        SOAPMessage response = new PSEAssistedTransactionQueryServer().invoke(WSHelper.createSOAPMessage(request));
        String body = new SOAPRawMessage(response).getAsString();
        assertTrue(body.contains("<FileName>Planilla Asistida de PSE</FileName>"), body);
    }
}
