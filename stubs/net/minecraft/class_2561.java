// Stand-in for Minecraft's Text: a literal, or a key translated from the mods' language files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	private final String text;
	private final Object[] args;

	private class_2561(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text, null);
	}

	public static class_2561 method_30163(String text) {
		return method_43470(text);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0]);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	public String getString() {
		// String.format is used here, whereas Minecraft parses only %s-style placeholders and
		// shows the key when a pattern is bad.
		return this.args == null ? this.text : String.format(LANGUAGE.getOrDefault(this.text, this.text), this.args);
	}

	@Override
	public String toString() {
		return this.getString();
	}
}
