// Stand-in for Minecraft's DrawContext: records each string drawn and each item (as [id]); shapes draw nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public record Drawn(String text, int x, int y) {
	}

	public final List<Drawn> drawn = new ArrayList<>();

	public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		// As in 1.21.11, text whose colour has no alpha is not drawn
		if (color >>> 24 != 0 && !text.isEmpty()) {
			this.drawn.add(new Drawn(text, x, y));
		}
	}

	public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		this.method_25303(textRenderer, text.getString(), x, y, color);
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		String string = text.getString();
		this.method_25303(textRenderer, string, centerX - textRenderer.method_1727(string) / 2, y, color);
	}

	public void method_51445(class_1799 stack, int x, int y) {
		if (stack.item != null) {
			this.drawn.add(new Drawn("[" + stack.item.id + "]", x, y));
		}
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}
}
