// Stand-in for the transform runtime (not the real product): gives the lookup context of a class.
package com.tplus.transform.runtime;

public final class LookupContextFactory {
	private LookupContextFactory() {
	}

	public static LookupContext getLookupContext(Class<?> cls) {
		return new LookupContext(cls.getClassLoader());
	}
}
