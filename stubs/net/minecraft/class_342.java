// Stand-in for Minecraft's TextFieldWidget: a line of text that is typed into and drawn.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private Consumer<String> changedListener;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
		super(x, y, width, height, text);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_1852(String text) {
		this.text = text.substring(0, Math.min(text.length(), this.maxLength));
		if (this.changedListener != null) {
			this.changedListener.accept(this.text);
		}
	}

	public String method_1882() {
		return this.text;
	}

	public void method_1863(Consumer<String> changedListener) {
		this.changedListener = changedListener;
	}

	/**
	 * Always appends; the real widget inserts at its cursor, replacing any selected text.
	 */
	public void write(String typed) {
		this.method_1852(this.text + typed);
	}

	@Override
	public boolean method_25404(class_11908 input) {
		// Only Backspace works, deleting the last character; there are no cursor keys.
		if (!this.focused || input.key() != 259) {
			return false;
		}

		if (!this.text.isEmpty()) {
			this.method_1852(this.text.substring(0, this.text.length() - 1));
		}
		return true;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		context.method_25303(class_310.method_1551().field_1772, this.text, this.method_46426() + 4, this.method_46427() + 6, -1);
	}
}
