// Stand-in for Minecraft's Item: just its id.
package net.minecraft;

public class class_1792 {
	final String id;

	class_1792(String id) {
		this.id = id;
	}
}
