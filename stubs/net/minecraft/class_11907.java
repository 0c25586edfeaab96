// Stand-in for Minecraft's AbstractInput: a key or mouse input.
package net.minecraft;

public interface class_11907 {
}
