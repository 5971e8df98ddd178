package com.dalnorex.clicktalesdk.errors;

public class UnsupportedComponentException extends RuntimeException {

	public UnsupportedComponentException(String name, Class<?> type) {
		super("Unsupported component " + name + " of " + type.getName());
	}
}
