// Stand-in for Minecraft's MultiplayerServerListWidget: a 36 px row a server (name, then address), "*" at the selected one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4267 extends class_339 {
	private static final int ROW_HEIGHT = 36;

	private final class_500 screen;
	private final List<class_4270> entries = new ArrayList<>();
	private class_504 selected;
	private double scrollY;

	public class_4267(class_500 screen) {
		super(0, 0, 0, 0, class_2561.method_43470(""));
		this.screen = screen;
	}

	/**
	 * Only saved servers become rows; the real list also adds the LAN scan header and any LAN
	 * servers found.
	 */
	public void method_20125(class_641 servers) {
		this.entries.clear();
		this.selected = null;
		for (int index = 0; index < servers.method_2984(); index++) {
			this.entries.add(new class_4270(servers.method_2982(index)));
		}
	}

	public class_504 method_25334() {
		return this.selected;
	}

	public void method_20122(class_504 entry) {
		this.selected = entry;
		this.screen.method_20121();
	}

	public void method_44382(double scrollY) {
		this.scrollY = scrollY;
	}

	public void method_73369(int width, int height, int x, int y) {
		this.method_55444(width, height, x, y);
	}

	public int method_25322() {
		return 305;
	}

	private int rowTop(int index) {
		return this.method_46427() + index * ROW_HEIGHT - (int) this.scrollY;
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubleClick) {
		// The doubleClick flag is ignored here; in the real list a double click on a row also
		// joins that server.
		int index = (int) Math.floor((click.comp_4799() - this.rowTop(0)) / ROW_HEIGHT);
		if (!this.method_25405(click.comp_4798(), click.comp_4799()) || index < 0 || index >= this.entries.size()) {
			return false;
		}

		this.method_20122(this.entries.get(index));
		return true;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		class_327 textRenderer = class_310.method_1551().field_1772;
		int left = this.method_46426() + (this.method_25368() - this.method_25322()) / 2;
		for (int index = 0; index < this.entries.size(); index++) {
			int top = this.rowTop(index);
			if (top < this.method_46427() || top + ROW_HEIGHT > this.method_46427() + this.method_25364()) {
				continue;
			}

			class_642 server = this.entries.get(index).method_20133();
			if (this.entries.get(index) == this.selected) {
				context.method_25303(textRenderer, "*", left, top + 2, -1);
			}
			context.method_25303(textRenderer, server.field_3752, left + 32, top + 2, -1);
			context.method_25303(textRenderer, server.field_3761, left + 32, top + 14, 0xFF808080);
		}
	}

	public abstract static class class_504 {
	}

	public static class class_4270 extends class_504 {
		private final class_642 server;

		class_4270(class_642 server) {
			this.server = server;
		}

		public class_642 method_20133() {
			return this.server;
		}
	}
}
