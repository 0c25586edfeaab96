// Stand-in for Minecraft's ScreenTexts.
package net.minecraft;

public final class class_5244 {
	/**
	 * A literal English text here, unlike Minecraft, whose cancel text is translatable.
	 */
	public static final class_2561 field_24335 = class_2561.method_43470("Cancel");
}
