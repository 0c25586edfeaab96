// Stand-in for Minecraft's Click: a mouse click at a place, with a button.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int button) implements class_11907 {
	public int method_74245() {
		return this.button;
	}
}
