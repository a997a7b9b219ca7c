// Stand-in for the transform runtime (not the real product): a JasperReports report: copies its design files beside the class to a working folder, compiles the design there, fills it from the input's XML and exports it.
package com.tplus.transform.runtime.report.jasper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.RawMessage;
import com.tplus.transform.runtime.SimpleRawMessage;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;
import com.tplus.transform.runtime.report.Report;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.SimpleJasperReportsContext;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.query.JRXPathQueryExecuterFactory;
import net.sf.jasperreports.engine.util.JRXmlUtils;
import net.sf.jasperreports.engine.util.xml.JRXPathExecuter;
import net.sf.jasperreports.engine.util.xml.JRXPathExecuterFactory;
import net.sf.jasperreports.engine.util.xml.JRXPathExecuterUtils;

public abstract class AbstractJasperReport extends AbstractServiceElement implements Report {
	private String reportFormat;
	private String reportSourceType;
	private String reportDataSource;

	public AbstractJasperReport(String name) {
		super(name, "Report");
	}

	public void setReportFormat(String reportFormat) {
		this.reportFormat = reportFormat;
	}

	public void setReportSourceType(String reportSourceType) {
		this.reportSourceType = reportSourceType;
	}

	/** The XPath of the records; empty: the design's own xPath query selects them. */
	public void setReportDataSource(String reportDataSource) {
		this.reportDataSource = reportDataSource;
	}

	public abstract String getReportDesignFileName();

	public abstract List getOtherFileNames();

	public abstract String getCopiedLocation();

	public abstract void setCopiedLocation(String location);

	public RawMessage run(DataObject in, TransformContext cxt) throws TransformException, RemoteException {
		if (!"pdf".equals(reportFormat) || !"xml".equals(reportSourceType)) {
			throw new TransformException("Report " + getEntityName() + ": only xml to pdf is supported");
		}
		try {
			SimpleJasperReportsContext jrContext = new SimpleJasperReportsContext();
			jrContext.setProperty(JRXPathExecuterUtils.PROPERTY_XPATH_EXECUTER_FACTORY, JdkXPathExecuterFactory.class.getName());
			String design = new File(copyFiles(), getReportDesignFileName()).getPath();
			JasperReport report = JasperCompileManager.getInstance(jrContext).compile(design);
			Document document = JRXmlUtils.parse(new InputSource(new StringReader(in.toString())));
			Map<String, Object> parameters = new HashMap<>();
			parameters.put(JRXPathQueryExecuterFactory.PARAMETER_XML_DATA_DOCUMENT, document);
			JasperFillManager filler = JasperFillManager.getInstance(jrContext);
			JasperPrint print = reportDataSource == null || reportDataSource.isEmpty()
					? filler.fill(report, parameters)
					: filler.fill(report, parameters, new JRXmlDataSource(jrContext, document, reportDataSource));
			return new SimpleRawMessage(JasperExportManager.getInstance(jrContext).exportToPdf(print));
		} catch (JRException | IOException e) {
			throw new TransformException("Report " + getEntityName() + " failed: " + e.getMessage(), e);
		}
	}

	/** Copies, once, those of getOtherFileNames() that are resources beside the class. */
	private File copyFiles() throws IOException {
		String location = getCopiedLocation();
		if (location != null && new File(location).isDirectory()) {
			return new File(location);
		}
		Path folder = Files.createTempDirectory(getEntityName());
		folder.toFile().deleteOnExit();
		for (Object name : getOtherFileNames()) {
			try (InputStream resource = getClass().getResourceAsStream((String) name)) {
				if (resource != null) {
					Files.copy(resource, folder.resolve((String) name));
					folder.resolve((String) name).toFile().deleteOnExit();
				}
			}
		}
		setCopiedLocation(folder.toString());
		return folder.toFile();
	}

	/** XPath through the JDK (javax.xml.xpath), for JasperReports' XML data source. */
	public static class JdkXPathExecuterFactory implements JRXPathExecuterFactory {
		public JRXPathExecuter getXPathExecuter() {
			XPath xpath = XPathFactory.newInstance().newXPath();
			return new JRXPathExecuter() {
				public NodeList selectNodeList(Node context, String expression) throws JRException {
					try {
						return (NodeList) xpath.evaluate(expression, context, XPathConstants.NODESET);
					} catch (XPathExpressionException e) {
						throw new JRException(e);
					}
				}

				public Object selectObject(Node context, String expression) throws JRException {
					try {
						return xpath.evaluate(expression, context);
					} catch (XPathExpressionException e) {
						throw new JRException(e);
					}
				}
			};
		}
	}
}
