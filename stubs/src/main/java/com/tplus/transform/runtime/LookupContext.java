// Stand-in for the transform runtime (not the real product): finds flows, messages and mappings by name, by the naming rule of the generated code.
package com.tplus.transform.runtime;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Loads, through the given class loader and its no-argument constructor, the class
 * ROOT_PACKAGE.kind.lowercase-name.name+suffix; a missing class gives NameNotFoundException, any
 * other reflection failure NamingException.
 */
public class LookupContext {
	public static final String ROOT_PACKAGE = "com.evsano";
	private final ClassLoader classLoader;

	LookupContext(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public MessageFlow lookupMessageFlow(String name) throws NamingException {
		return (MessageFlow) create("flow", name, "");
	}

	public InternalMessage lookupInternalMessage(String name) throws NamingException {
		return (InternalMessage) create("internal", name, "InternalMessage");
	}

	public ExternalMessage lookupExternalMessage(String name) throws NamingException {
		return (ExternalMessage) create("external", name, "ExternalMessage");
	}

	public MessageMapping lookupMessageMapping(String name) throws NamingException {
		return (MessageMapping) create("mapping", name, "MessageMapping");
	}

	private Object create(String kind, String name, String suffix) throws NamingException {
		String className = ROOT_PACKAGE + "." + kind + "." + name.toLowerCase() + "." + name + suffix;
		try {
			return Class.forName(className, true, classLoader).getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			NameNotFoundException notFound = new NameNotFoundException("No " + kind + " named " + name);
			notFound.setRootCause(e);
			throw notFound;
		} catch (ReflectiveOperationException e) {
			NamingException failed = new NamingException("Cannot create " + kind + " " + name + ": " + e.getCause());
			failed.setRootCause(e);
			throw failed;
		}
	}
}
