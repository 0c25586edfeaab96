// Stand-in for Minecraft's Screen: its widgets and drawables, focus, input routing, and init the first time it is shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	protected final class_2561 field_22785;
	protected final class_310 field_22787;
	protected final class_327 field_22793;
	protected int field_22789;
	protected int field_22790;
	public class_339 focused;
	private boolean initialized;
	private final List<class_4068> drawables = new ArrayList<>();
	private final List<class_339> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
		this.field_22787 = class_310.method_1551();
		this.field_22793 = this.field_22787.field_1772;
	}

	public void method_25423(int width, int height) {
		this.field_22789 = width;
		this.field_22790 = height;
		if (this.initialized) {
			this.method_48640();
		} else {
			this.initialized = true;
			this.method_25426();
		}
	}

	protected void method_25426() {
	}

	protected void method_48640() {
	}

	protected <T extends class_339> T method_37063(T child) {
		this.drawables.add(child);
		this.children.add(child);
		return child;
	}

	protected <T extends class_4068> T method_37060(T drawable) {
		this.drawables.add(drawable);
		return drawable;
	}

	protected void method_37066(class_339 child) {
		this.drawables.remove(child);
		this.children.remove(child);
	}

	protected void method_48265(class_339 child) {
		this.focus(child);
	}

	private void focus(class_339 child) {
		if (this.focused != null) {
			this.focused.method_25365(false);
		}

		this.focused = child;
		child.method_25365(true);
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		for (class_4068 drawable : List.copyOf(this.drawables)) {
			drawable.method_25394(context, mouseX, mouseY, deltaTicks);
		}
	}

	public boolean method_25402(class_11909 click, boolean doubleClick) {
		for (class_339 child : List.copyOf(this.children)) {
			if (child.method_25402(click, doubleClick)) {
				this.focus(child);
				return true;
			}
		}

		return false;
	}

	public boolean method_25404(class_11908 input) {
		// Escape always closes here; the real screen first asks shouldCloseOnEsc, which a screen
		// can override to stay open.
		if (input.key() == 256) {
			this.method_25419();
			return true;
		}

		// The real screen moves focus through every focusable widget, and backwards with Shift;
		// this stub visits only text fields.
		if (input.key() == 258) {
			// Tab: on to the next text field
			for (int step = 1; step <= this.children.size(); step++) {
				class_339 child = this.children.get((this.children.indexOf(this.focused) + step) % this.children.size());
				if (child instanceof class_342) {
					this.focus(child);
					return true;
				}
			}
		}

		return this.focused != null && this.focused.method_25404(input);
	}

	public void method_25419() {
		this.field_22787.method_1507(null);
	}
}
