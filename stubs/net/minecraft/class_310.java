// Stand-in for Minecraft's MinecraftClient: a 640x360 window showing one screen at a time.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public final class_327 field_1772 = new class_327();
	public class_437 currentScreen;
	private final class_1144 soundManager = new class_1144();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	/**
	 * The replaced screen gets no removed() call here, unlike Minecraft.
	 */
	public void method_1507(class_437 screen) {
		this.currentScreen = screen;
		if (screen != null) {
			screen.method_25423(640, 360);
		}
	}

	public class_1144 method_1483() {
		return this.soundManager;
	}
}
