// Stand-in for Minecraft's ClickableWidget: a widget with a place, a size and a message, pressed by a left click.
package net.minecraft;

public abstract class class_339 implements class_4068 {
	public boolean field_22763 = true;
	public boolean field_22764 = true;
	protected boolean focused;
	private int x;
	private int y;
	private int width;
	private int height;
	private final class_2561 message;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.method_55444(width, height, x, y);
		this.message = message;
	}

	public int method_46426() {
		return this.x;
	}

	public int method_46427() {
		return this.y;
	}

	public int method_25368() {
		return this.width;
	}

	public int method_25364() {
		return this.height;
	}

	public void method_55444(int width, int height, int x, int y) {
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
	}

	public class_2561 method_25369() {
		return this.message;
	}

	/**
	 * The tooltip is dropped here; Minecraft's widget stores it and shows it on hover.
	 */
	public void method_47400(class_7919 tooltip) {
	}

	public boolean method_25405(double mouseX, double mouseY) {
		return this.field_22764 && this.field_22763 && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
	}

	public boolean method_25402(class_11909 click, boolean doubleClick) {
		if (click.method_74245() != 0 || !this.method_25405(click.comp_4798(), click.comp_4799())) {
			return false;
		}

		method_62888(class_310.method_1551().method_1483());
		this.method_25306(click);
		return true;
	}

	public void method_25306(class_11907 input) {
	}

	public boolean method_25404(class_11908 input) {
		return false;
	}

	public void method_25365(boolean focused) {
		this.focused = focused;
	}

	/**
	 * Silent here; Minecraft plays the button click sound.
	 */
	public static void method_62888(class_1144 soundManager) {
	}
}
