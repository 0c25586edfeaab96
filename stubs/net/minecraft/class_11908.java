// Stand-in for Minecraft's KeyInput: a key pressed, by GLFW key code.
package net.minecraft;

public record class_11908(int key) {
	public boolean method_74230() {
		return this.key == 257 || this.key == 335;
	}
}
