// Stand-in for the transform runtime (not the real product): the base of generated internal messages: objects, JSON parsing and validation on parse.
package com.tplus.transform.runtime;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public abstract class AbstractInternalMessage extends AbstractServiceElement implements InternalMessage {
	private static final ObjectMapper JSON = new ObjectMapper();

	protected InternalMessageValidationRules defaultValidator;
	private final Map<String, InternalMessageValidationRules> validators = new HashMap<>();

	protected AbstractInternalMessage(String name) {
		super(name, "InternalMessage");
	}

	public abstract NormalizedObject createNormalizedObject() throws RemoteException;

	public abstract DataObjectMetaInfo getMetaInfo() throws RemoteException;

	protected void addValidator(String name, InternalMessageValidationRules validator) {
		validators.put(name, validator);
	}

	/** Not kept: the generated messages set an empty MessageInfo. */
	protected void setMessageInfo(MessageInfo messageInfo) {
	}

	/** Nothing to prepare: the constructor has registered the validators. */
	protected void init() {
	}

	public DataObject createObject() throws RemoteException {
		return createNormalizedObject();
	}

	/**
	 * Parses the raw message in the format of the context property message.format (json: one
	 * object, keys the field names, an object or an array for a section), then runs the Default
	 * validator.
	 */
	public DataObject parse(RawMessage rawMessage, TransformContext cxt) throws TransformException, RemoteException {
		Object format = cxt == null ? null : cxt.getProperty("message.format");
		if (!"json".equals(format)) {
			throw new TransformException("Message format '" + format + "' is not supported for " + getEntityName());
		}
		DataObject object = createObject();
		try {
			JsonNode node = JSON.readTree(rawMessage.getAsString());
			if (node == null || !node.isObject()) {
				throw new TransformException(getEntityName() + ": a JSON object is expected");
			}
			fill(object, node);
		} catch (IOException e) {
			throw new TransformException(getEntityName() + ": invalid JSON: " + e.getMessage(), e);
		}
		InternalMessageValidationRules validator = validators.get("Default");
		if (validator != null) {
			validator.validate(object);
		}
		return object;
	}

	private static void fill(DataObject object, JsonNode node) {
		DataObjectMetaInfo metaInfo = object.getMetaInfo();
		for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> entry = it.next();
			int index = metaInfo.getFieldIndex(entry.getKey());
			JsonNode value = entry.getValue();
			if (index < 0 || value.isNull()) {
				continue;
			}
			if (metaInfo.getFieldMetaInfo(index).isSection()) {
				DataObjectSection section = object.getSection(index);
				for (JsonNode elementNode : value.isArray() ? value : JSON.createArrayNode().add(value)) {
					DataObject element = section.createElement();
					fill(element, elementNode);
					section.addElement(element);
				}
			} else {
				object.setField(index, value.asText());
			}
		}
	}
}
