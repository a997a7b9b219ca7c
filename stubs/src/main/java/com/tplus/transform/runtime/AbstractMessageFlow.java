// Stand-in for the transform runtime (not the real product): the base of generated message flows: contexts, lookups, checks of variables and errors.
package com.tplus.transform.runtime;

import java.rmi.RemoteException;

import javax.naming.NamingException;

public abstract class AbstractMessageFlow extends AbstractServiceElement implements MessageFlow {
	private TransformContext transformContext;
	private LookupContext lookupContext;

	protected AbstractMessageFlow(String name) {
		super(name, "MessageFlow");
	}

	protected abstract Object[] run0(Object[] args, TransformContext cxt) throws TransformException, RemoteException;

	protected abstract DataObject run0(DataObject input, TransformContext cxt) throws TransformException, RemoteException;

	protected abstract void clearVariables();

	public abstract DataObject getVariables();

	/** Runs the flow with cxt as its current context. */
	public Object[] run(Object[] args, TransformContext cxt) throws TransformException, RemoteException {
		transformContext = cxt;
		return run0(args, cxt);
	}

	public DataObject run(DataObject input, TransformContext cxt) throws TransformException, RemoteException {
		transformContext = cxt;
		return run0(input, cxt);
	}

	/** A flow started without a context, as by runFlow, gets an empty one. */
	protected void init() {
		if (transformContext == null) {
			transformContext = new TransformContextImpl();
		}
	}

	public TransformContext getTransformContext() {
		return transformContext;
	}

	/** A context of its own for a nested step, falling back to this flow's context. */
	protected TransformContext createNewContext() {
		return new TransformContextImpl(getTransformContext());
	}

	protected void activityEnteredTrace(String activityId, String activityName) {
		if (getLogger().isDebugEnabled()) {
			getLogger().debug(getEntityName() + ": " + activityId + " (" + activityName + ")");
		}
	}

	private LookupContext getLookupContext() {
		if (lookupContext == null) {
			lookupContext = LookupContextFactory.getLookupContext(getClass());
		}
		return lookupContext;
	}

	protected MessageFlow lookupMessageFlow(String name) throws NamingException {
		return getLookupContext().lookupMessageFlow(name);
	}

	protected InternalMessage lookupInternalMessage(String name) throws NamingException {
		return getLookupContext().lookupInternalMessage(name);
	}

	protected ExternalMessage lookupExternalMessage(String name) throws NamingException {
		return getLookupContext().lookupExternalMessage(name);
	}

	protected MessageMapping lookupMessageMapping(String name) throws NamingException {
		return getLookupContext().lookupMessageMapping(name);
	}

	protected Object createServiceObject(String name, String className) throws TransformException {
		try {
			return Class.forName(className, true, getClass().getClassLoader()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new TransformException("Cannot create " + name + " (" + className + "): " + e, e);
		}
	}

	protected DataObjectMetaInfo prepareDataObjectMetaInfo(String[] names, DesignerType[] types) {
		return DataObjectMetaInfoImpl.create("MultipleSource", names, types);
	}

	protected DataObject createDataObject(DataObjectMetaInfo metaInfo, Object[] values) {
		return new DataObjectImpl(metaInfo, values);
	}

	protected void ensureVariableCount(Object[] args, int count) throws TransformException {
		if (args == null || args.length != count) {
			throw new TransformException(getEntityName() + " takes " + count + " argument(s), got "
					+ (args == null ? 0 : args.length));
		}
	}

	protected void ensureInputVariableNotNull(int index) throws TransformException {
		checkVariable(index, "Input");
	}

	protected void ensureOutputVariableNotNull(int index) throws TransformException {
		checkVariable(index, "Output");
	}

	protected void ensureVariableNotNull(int index) throws TransformException {
		checkVariable(index, "");
	}

	private void checkVariable(int index, String scope) throws TransformException {
		if (getVariables().isNull(index)) {
			String name = getVariables().getMetaInfo().getFieldMetaInfo(index).getName();
			throw new TransformException((scope + " variable ").trim() + " " + name + " of " + getEntityName() + " is null");
		}
	}

	protected void assertOutputCount(Object[] result, int count) throws TransformException {
		if (result == null || result.length != count) {
			throw new TransformException(getEntityName() + " expected " + count + " result(s), got "
					+ (result == null ? 0 : result.length));
		}
	}

	/** A TransformException or RemoteException goes on as it is; any other becomes a TransformException. */
	protected void handleException(Exception e) throws TransformException, RemoteException {
		if (e instanceof TransformException) {
			throw (TransformException) e;
		}
		if (e instanceof RemoteException) {
			throw (RemoteException) e;
		}
		throw new TransformException(getEntityName() + ": " + e, e);
	}
}
