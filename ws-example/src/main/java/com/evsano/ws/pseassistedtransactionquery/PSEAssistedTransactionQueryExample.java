package com.evsano.ws.pseassistedtransactionquery;

import com.evsano.internal.receivedtransactionrequesttopseatq.ReceivedTransactionRequestToPSEATQNormalizedObject;
import com.evsano.ws.pseassistedtransactionquery.ExportTXT_ResponseV.PSEAssistedTransactionQueryExportOut;
import com.tplus.transform.runtime.TransformException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.ws.Endpoint;

/**
 * Publishes the service on 127.0.0.1 at a free port, asks it for the text export of a clearing
 * day (argument 1, YYYY-MM-DD; 2024-03-15 by default), prints the export (or the TransformException
 * of a SOAP fault) and stops the service.
 * The database comes from system properties db.url, db.user, db.password and db.init.
 */
public class PSEAssistedTransactionQueryExample {

    public static void main(String[] args) throws Exception {
        String endpoint = publishAddress();
        Endpoint service = Endpoint.publish(endpoint, new PSEAssistedTransactionQueryServer());
        try {
            ReceivedTransactionRequestToPSEATQNormalizedObject request = new ReceivedTransactionRequestToPSEATQNormalizedObject();
            request.setClearingDate(args.length > 0 ? args[0] : "2024-03-15");
            request.setFormatToExporttheFile("TXT");
            PSEAssistedTransactionQueryExportOut export = new PSEAssistedTransactionQueryClient().exportTXT(request, endpoint);
            System.out.println("FileName: " + export.getFileName());
            System.out.println("Data (decoded):");
            System.out.print(new String(Base64.getDecoder().decode(export.getData()), StandardCharsets.ISO_8859_1));
        } catch (TransformException e) {
            System.out.println("TransformException: " + e.getMessage());
        } finally {
            service.stop();
        }
    }

    /** An address on 127.0.0.1 at a port that is free now. */
    static String publishAddress() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/PSEAssistedTransactionQuery";
        }
    }
}
