// Stand-in for Minecraft's ThreePartsLayoutWidget: a screen's header, content and footer heights.
package net.minecraft;

public class class_8132 {
	private final class_437 screen;
	private final int headerHeight;
	private final int footerHeight;

	public class_8132(class_437 screen, int headerHeight, int footerHeight) {
		this.screen = screen;
		this.headerHeight = headerHeight;
		this.footerHeight = footerHeight;
	}

	public int method_48998() {
		return this.headerHeight;
	}

	public int method_57727() {
		return this.screen.field_22790 - this.headerHeight - this.footerHeight;
	}
}
