// Stand-in for Minecraft's ItemStack: an item, or none.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);

	final class_1792 item;

	public class_1799(class_1792 item) {
		this.item = item;
	}
}
